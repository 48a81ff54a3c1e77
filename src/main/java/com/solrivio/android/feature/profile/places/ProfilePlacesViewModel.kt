/*
 * Loads a user's places through ProfileUseCase and exposes the outcome as three LiveData values:
 * the list, a loading flag and an empty flag. getPlaces raises the loading flag and subscribes to
 * the use case's single-result stream, observed on uiScheduler. When the result arrives it clears
 * loading and posts either the list or the empty flag. The subscription is added to the
 * disposables held by BaseViewModel.
 */
package com.solrivio.android.feature.profile.places

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solrivio.android.feature.base.BaseViewModel
import com.solrivio.domain.entity.PlaceDetail
import com.solrivio.domain.usecase.ProfileUseCase
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.plusAssign
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.subscribeBy

import io.reactivex.Scheduler

class ProfilePlacesViewModel(
    val useCase: ProfileUseCase,
    val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * A private mutable backing field sits behind each read-only LiveData, so only this class can
     * post values.
     */
    private val _placesLiveData = MutableLiveData<List<PlaceDetail>>()
    val placesLiveData: LiveData<List<PlaceDetail>> = _placesLiveData

    private val _showLoadLiveData = MutableLiveData<Boolean>()
    val showLoadLiveData: LiveData<Boolean> = _showLoadLiveData

    private val _emptyStateLiveData = MutableLiveData<Boolean>()
    val emptyStateLiveData: LiveData<Boolean> = _emptyStateLiveData

    fun getPlaces(userId: String) {
        _showLoadLiveData.postValue(true)
        // Each call adds a separate subscription, so repeated calls run side by side.
        disposables += useCase.getPlaces(userId)
            .observeOn(uiScheduler)
            .subscribeBy(
                onSuccess = {
                    _showLoadLiveData.postValue(false)
                    if (it.isEmpty()) {
                        // An empty result goes to the empty state instead of the list, so
                        // placesLiveData only carries non-empty lists. An error posts the same
                        // flag, so observers cannot tell failure from no places.
                        _emptyStateLiveData.postValue(true)
                    } else {
                        _placesLiveData.postValue(it)
                    }
                },
                onError = {
                    _emptyStateLiveData.postValue(true)
                    _showLoadLiveData.postValue(false)
                })
    }
}
