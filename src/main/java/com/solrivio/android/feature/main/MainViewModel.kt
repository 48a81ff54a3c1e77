/*
 * Keeps app-wide state for the main screen by listening on an event bus and calling use cases.
 * From construction it counts unread messages from bus events, handles an expired session and
 * forwards profile updates. The other methods start key creation, push registration, the user-info
 * load and the chat socket when called. Results reach the UI through LiveData posted on the ui
 * scheduler, and every subscription joins the shared disposables.
 */
package com.solrivio.android.feature.main

import androidx.lifecycle.MutableLiveData
import com.solrivio.android.feature.base.BaseViewModel
import com.solrivio.domain.entity.UserInfo
import com.solrivio.domain.usecase.ChangeUserInfosUseCase
import com.solrivio.domain.usecase.MainUseCase
import com.solrivio.domain.usecase.SocketUseCase
import com.solrivio.happypref.pref.SolriVioPref
import com.solrivio.rxbus.RxBus
import com.solrivio.rxbus.event.NewMessageEvent
import com.solrivio.rxbus.event.OpenListMessages
import com.solrivio.rxbus.event.ReadMessagesEvent
import com.solrivio.rxbus.event.TokenExpiredExceptionEvent
import com.solrivio.rxbus.event.UserInfoEvent
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.plusAssign
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Main screen state: chat socket and message sync, the chat badge, keys, push registration, the
 * user's own info and the logout on an expired session.
 */
class MainViewModel(
    private val useCase: MainUseCase,
    private val changeUserInfosUseCase: ChangeUserInfosUseCase,
    private val uiScheduler: Scheduler,
    private val socketUseCase: SocketUseCase,
    private val pref: SolriVioPref,
    private val rxBus: RxBus
) : BaseViewModel() {

    val messageEventLiveData = MutableLiveData<MessagesEvents>()
    val logoutLiveData = MutableLiveData<Boolean>()
    val newMessageFromNotificaiton = MutableLiveData<String>()
    val profileInfoLiveData = MutableLiveData<UserInfo>()

    /** New messages not yet seen, shown on the chat badge. */
    private var newMessages = 0

    init {
        // New-message events add to one running count, and a read or open-list event resets it to
        // zero. For example, events of 2 then 3 post NewMessage(2) then NewMessage(5), and a
        // following OpenListMessages posts ReadAll.
        disposables += Observable.merge(
            rxBus.receive(NewMessageEvent::class.java),
            rxBus.receive(ReadMessagesEvent::class.java),
            rxBus.receive(OpenListMessages::class.java)
        )
            .observeOn(uiScheduler)
            .subscribeBy(onNext = {
                if (it is NewMessageEvent) {
                    newMessages += it.count
                    // A total of zero or less posts nothing, so a NewMessageEvent with count 0
                    // does not show the badge.
                    if (newMessages > 0) messageEventLiveData.postValue(MessagesEvents.NewMessage(newMessages))
                } else {
                    newMessages = 0
                    messageEventLiveData.postValue(MessagesEvents.ReadAll)
                }
            })

        // On an expired token the socket is stopped first, then the preferences are cleaned, and
        // only then is the UI told to log out.
        disposables += rxBus.receive(TokenExpiredExceptionEvent::class.java)
            .observeOn(uiScheduler)
            .subscribeBy(onNext = {
                socketUseCase.stopSocket()
                pref.clean()
                logoutLiveData.postValue(true)
            })

        disposables += rxBus.receive(UserInfoEvent::class.java)
            .observeOn(uiScheduler)
            .subscribeBy(onNext = { profileInfoLiveData.postValue(it.userInfo) })
    }

    fun generateKeys() {
        // Errors are ignored, so a failed key creation shows nothing in the UI.
        disposables += useCase.createKeys()
            .observeOn(uiScheduler)
            .subscribeBy(onError = {})
    }

    fun getUserInfo() {
        disposables += changeUserInfosUseCase.getCurrentInfo()
            .observeOn(uiScheduler)
            .subscribeBy(onSuccess = { profileInfoLiveData.postValue(it) }, onError = {})
    }

    /**
     * The same call as getUserInfo under another name.
     */
    fun getProfileInfo() = getUserInfo()

    /**
     * May be null when nothing is stored under "id".
     */
    fun getMyId(): String? = pref.getString("id")

    /**
     * Registers this device for push with the stored push choice (on when never set).
     */
    fun setOneSignal(userId: String?) {
        userId ?: return
        // The push flag defaults to true when never stored. Only completion stores userId under
        // ONESGINAL_ID_REGISTERED, and an error is dropped with nothing stored.
        disposables += useCase.registerOneSignal(userId, pref.getBoolean("PUSH_ACTIVATED", true))
            .observeOn(uiScheduler)
            .subscribeBy(onComplete = { pref.set("ONESGINAL_ID_REGISTERED", userId) }, onError = {})
    }

    /**
     * Connects the chat socket, then syncs the messages that arrived meanwhile; with [roomTo] (the
     * sender of an opened push) that chat is opened once the sync ends.
     */
    fun getOldMessages(roomTo: String?) {
        // These calls receive this view model's disposables, so the socket use case can add its
        // subscriptions to the same set.
        socketUseCase.observeState(disposables)
        socketUseCase.observeNewMessage(disposables)
        socketUseCase.startSocket()

        // onErrorComplete turns a failed sync into completion, so the chat from the notification
        // still opens when the update fails.
        disposables += socketUseCase.updateMessages()
            .onErrorComplete()
            .observeOn(uiScheduler)
            .subscribeBy(onComplete = {
                roomTo?.let { newMessageFromNotificaiton.postValue(it) }
            })
    }
}
