/*
 * Loads one month's Happiest data through ProfileUseCase and exposes it as LiveData. The result is
 * observed on uiScheduler and posted to happiestMonthLiveData, and any error posts null instead.
 * Each call adds a new subscription to disposables without cancelling the earlier ones.
 */
package com.solrivio.android.feature.profile.happiest.pages

import androidx.lifecycle.MutableLiveData
import com.solrivio.android.feature.base.BaseViewModel
import com.solrivio.domain.entity.HappiesMonthYearList
import com.solrivio.domain.entity.Happiest
import com.solrivio.domain.usecase.ProfileUseCase
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.plusAssign
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Scheduler

class HappiestViewModel(val useCase: ProfileUseCase, val uiScheduler: Scheduler) :
    BaseViewModel() {
    val happiestMonthLiveData = MutableLiveData<Happiest?>()
    fun getHappiestMoth(userId: String, happiesMonthYearList: HappiesMonthYearList) {
        disposables += useCase.getHappiestMonth(userId, happiesMonthYearList)
            .observeOn(uiScheduler)
            .subscribeBy(onSuccess = {
                happiestMonthLiveData.postValue(it)
            }, onError = {
                happiestMonthLiveData.postValue(null)
            })
    }
}
