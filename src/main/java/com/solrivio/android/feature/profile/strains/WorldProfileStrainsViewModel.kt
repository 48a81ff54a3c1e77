/*
 * Fetches a strains list from WorldProfileUseCase, which takes no user id, and exposes a loading
 * flag, the list, and an empty-state flag as LiveData. getStrains sets loading, observes the
 * result on uiScheduler, and keeps the subscription in the base class's disposables. An empty list
 * or an error both post the empty state.
 */
package com.solrivio.android.feature.profile.strains

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrivio.android.feature.base.BaseViewModel
import com.solrivio.domain.entity.StrainsProfile
import com.solrivio.domain.usecase.WorldProfileUseCase
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.plusAssign
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Scheduler

class WorldProfileStrainsViewModel(val useCase: WorldProfileUseCase, val uiScheduler: Scheduler) : BaseViewModel() {

    private val _strainsLiveData: MutableLiveData<List<StrainsProfile>> = MutableLiveData()
    val strainsLiveData: LiveData<List<StrainsProfile>> = _strainsLiveData

    private val _showLoadLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val showLoadLiveData: LiveData<Boolean> = _showLoadLiveData

    private val _emptyStateLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val emptyStateLiveData: LiveData<Boolean> = _emptyStateLiveData

    fun getStrains() {
        // postValue is safe from any thread, but queued posts collapse, so only the newest value
        // reaches observers.
        _showLoadLiveData.postValue(true)
        disposables += useCase.getStrains()
            .observeOn(uiScheduler)
            .subscribeBy(onSuccess = { it ->
                _showLoadLiveData.postValue(false)
                if (it.isEmpty()) {
                    // strainsLiveData is left unchanged here, so a list from an earlier call
                    // remains readable.
                    _emptyStateLiveData.postValue(true)
                } else {
                    // Only a list with at least one entry reaches strainsLiveData.
                    _strainsLiveData.postValue(it)
                }
            }, onError = {
                _emptyStateLiveData.postValue(true)
                _showLoadLiveData.postValue(false)
            })
    }
}
