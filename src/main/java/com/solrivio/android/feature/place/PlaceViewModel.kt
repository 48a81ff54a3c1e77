/*
 * Loads one place's detail through the use case and publishes it as single-consumption events for
 * the view. A call to getDetail runs a stream whose result feeds two LiveData: one with the place
 * itself (or an error state) and one telling whether chat is available. Loading progress goes
 * through the inherited loadData flag.
 */
package com.solrivio.android.feature.place

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrivio.android.feature.base.BaseViewModel
import com.solrivio.android.util.Event
import com.solrivio.android.util.view.ViewState
import com.solrivio.domain.entity.PlaceDetail
import com.solrivio.domain.usecase.PlaceUseCase
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.plusAssign
import io.reactivex.Scheduler

class PlaceViewModel(
    private val useCase: PlaceUseCase,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val _placeLiveData = MutableLiveData<Event<ViewState<PlaceDetail>>>()
    val placeLiveData: LiveData<Event<ViewState<PlaceDetail>>> = _placeLiveData

    private val _chatAvailableLiveData = MutableLiveData<Event<ChatAvailableState>>()
    val chatAvailableLiveData: LiveData<Event<ChatAvailableState>> = _chatAvailableLiveData

    fun getDetail(id: String?) {
        // A null id does nothing: no loading flag and no event.
        id?.let {

            // The subscription joins the inherited disposables; loadData goes true on subscribe
            // and false in doFinally, after success, error or disposal.
            disposables += useCase.getDetail(id)
                .observeOn(uiScheduler)
                .doOnSubscribe { loadData.postValue(true) }
                .doFinally { loadData.postValue(false) }
                .subscribe(
                    { placeDetail ->
                        _placeLiveData.postValue(Event(ViewState.Show(placeDetail)))
                        // Any chatEnabled value other than true posts NO.
                        when (placeDetail.chatEnabled) {
                            true -> _chatAvailableLiveData.postValue(Event(ChatAvailableState.YES))
                            else -> _chatAvailableLiveData.postValue(Event(ChatAvailableState.NO))
                        }
                    },
                    {
                        // On failure only the error state is posted, so chatAvailableLiveData
                        // keeps its earlier value or stays empty.
                        _placeLiveData.postValue(Event(ViewState.Error))
                    }
                )
        }
    }

    sealed class ChatAvailableState {
        object YES : ChatAvailableState()
        object NO : ChatAvailableState()
    }
}
