/*
 * Loads one month's happiest data through the use case, switches the result to the UI scheduler
 * and exposes it as a LiveData of single events. A success posts the result wrapped in an Event. A
 * failure posts null, which the observer must treat as "nothing to show".
 */
package com.solrivio.android.feature.profile.world.happiest.pages

import androidx.lifecycle.MutableLiveData
import com.solrivio.android.feature.base.BaseViewModel
import com.solrivio.android.util.Event
import com.solrivio.domain.entity.HappiesMonthYearList
import com.solrivio.domain.entity.Happiest
import com.solrivio.domain.usecase.WorldProfileUseCase
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.plusAssign
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Scheduler

class WorldHappiestViewModel(
    val useCase: WorldProfileUseCase,
    val uiScheduler: Scheduler
) : BaseViewModel() {

    val happiestMonthLiveData = MutableLiveData<Event<Happiest>>()

    /**
     * Each call adds a new subscription to the disposables held by BaseViewModel, and every call
     * that completes posts its own value.
     */
    fun getHappiestMoth(happiesMonthYearList: HappiesMonthYearList) {
        disposables += useCase
            .getHappiestMonth(happiesMonthYearList)
            .observeOn(uiScheduler)
            .subscribeBy(
                onSuccess = { happiest ->
                    happiestMonthLiveData.postValue(Event(happiest))
                },
                onError = {
                    happiestMonthLiveData.postValue(null)
                })
    }
}
