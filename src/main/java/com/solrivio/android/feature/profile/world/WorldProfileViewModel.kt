/*
 * Loads world profile data from the use case and exposes it as LiveData for the fragment. The
 * happiest count is requested once, at construction, and formatted into a string. Profile detail
 * is requested on each getProfileDetail call, and only its happiest list is kept. Both
 * subscriptions are added to disposables, and any failure posts null to profileDetailLiveData.
 */
package com.solrivio.android.feature.profile.world

import androidx.lifecycle.MutableLiveData
import com.solrivio.android.feature.base.BaseViewModel
import com.solrivio.android.util.Util
import com.solrivio.domain.entity.HappiesMonthYearList
import com.solrivio.domain.entity.ProfileDetail
import com.solrivio.domain.usecase.WorldProfileUseCase
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.plusAssign
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Scheduler

class WorldProfileViewModel(
    val useCase: WorldProfileUseCase,
    val uiScheduler: Scheduler
) : BaseViewModel() {

    val happiestListLiveData = MutableLiveData<List<HappiesMonthYearList>>()
    val profileDetailLiveData = MutableLiveData<ProfileDetail>()
    val countHappiestLiveData = MutableLiveData<String>()

    init {
        disposables += useCase.getCountHappiest()
            .observeOn(uiScheduler)
            .subscribeBy({ countHappiest ->
                countHappiestLiveData.postValue(Util.formatNumberStr(countHappiest))
            }, {
                // A failed count also posts null here, so it shows up through the same error toast
                // as a failed profile fetch.
                profileDetailLiveData.postValue(null)
            })
    }

    fun getProfileDetail() {
        disposables += useCase.getProfileDetail()
            .observeOn(uiScheduler)
            .subscribeBy({ profileDetail ->
                happiestListLiveData.postValue(profileDetail.happiest)
            }, {
                profileDetailLiveData.postValue(null)
            })
    }
}
