/*
 * Fetches conversations through ChatListUseCase, switches to uiScheduler and publishes them sorted
 * by date in listConversationsLiveData. It raises loadData for the whole request. On success it
 * also posts OpenListMessages on the RxBus. A failed load only resets loadData and leaves the
 * previous list as it was.
 */
package com.solrivio.android.feature.chat.list

import androidx.lifecycle.MutableLiveData
import com.onesignal.OneSignal
import com.solrivio.android.feature.base.BaseViewModel
import com.solrivio.domain.entity.ItemChatList
import com.solrivio.domain.usecase.ChatListUseCase
import com.solrivio.rxbus.RxBus
import com.solrivio.rxbus.event.OpenListMessages
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.plusAssign
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Scheduler

class ChatListViewModel(
    private val useCase: ChatListUseCase,
    private val uiScheduler: Scheduler,
    private val rxBus: RxBus
) :
    BaseViewModel() {
    val listConversationsLiveData = MutableLiveData<List<ItemChatList>>()

    fun getAllConversations() {
        OneSignal.clearOneSignalNotifications()

        // The subscription is added to disposables, which ties it to this view model's disposable
        // container.
        disposables += useCase.getAllConversations()
            .observeOn(uiScheduler)
            .doOnSubscribe {
                loadData.value = true
            }
            .doFinally {
                // doFinally runs after either success or error, so the loading flag is always
                // cleared.
                loadData.value = false
            }
            .subscribeBy(
                onSuccess = {
                    rxBus.post(OpenListMessages())
                    listConversationsLiveData.postValue(it.sortedBy { messages -> messages.date })
                },
                onError = {}
            )
    }
}
