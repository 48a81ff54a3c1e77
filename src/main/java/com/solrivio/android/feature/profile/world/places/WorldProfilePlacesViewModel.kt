/*
 * Loads places through WorldProfileUseCase and exposes three read-only LiveData streams: loading,
 * place list and empty state. getPlaces sets loading, subscribes on uiScheduler, and on success
 * posts either the list or the empty flag. On error it posts the empty flag and clears loading.
 * The subscription goes into disposables from BaseViewModel.
 */
package com.solrivio.android.feature.profile.world.places

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solrivio.android.feature.base.BaseViewModel
import com.solrivio.domain.entity.PlaceDetail
import com.solrivio.domain.usecase.WorldProfileUseCase
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.plusAssign
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.subscribeBy

import io.reactivex.Scheduler

class WorldProfilePlacesViewModel(val useCase: WorldProfileUseCase, val uiScheduler: Scheduler) : BaseViewModel() {

    private val _placesLiveData = MutableLiveData<List<PlaceDetail>>()
    val placesLiveData: LiveData<List<PlaceDetail>>
        get() = _placesLiveData

    private val _showLoadLiveData = MutableLiveData<Boolean>()
    val showLoadLiveData: LiveData<Boolean>
        get() = _showLoadLiveData

    private val _emptyStateLiveData = MutableLiveData<Boolean>()
    val emptyStateLiveData: LiveData<Boolean>
        get() = _emptyStateLiveData


    fun getPlaces() {
        // postValue is safe to call from any thread, and the latest posted value is applied on the
        // main thread.
        _showLoadLiveData.postValue(true)
        disposables += useCase.getPlaces().observeOn(uiScheduler).subscribeBy({
            _showLoadLiveData.postValue(false)
            // An empty result never reaches placesLiveData, so the fragment shows its empty layout
            // instead of an empty list.
            if (it.isEmpty()) {
                _emptyStateLiveData.postValue(true)
            } else {
                _placesLiveData.postValue(it)
            }

        }, {
            _emptyStateLiveData.postValue(true)
            _showLoadLiveData.postValue(false)
        })
    }
}
