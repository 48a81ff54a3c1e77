/*
 * Loads a profile detail through the use case and publishes the result on LiveData, observed on
 * the given UI scheduler. The subscription is added to the inherited disposables. A success posts
 * only the detail's happiest list, and an error posts null to the profile detail stream.
 */
package com.solrivio.android.feature.profile

import androidx.lifecycle.MutableLiveData

import com.solrivio.android.feature.base.BaseViewModel
import com.solrivio.domain.entity.HappiesMonthYearList
import com.solrivio.domain.entity.ProfileDetail
import com.solrivio.domain.usecase.ProfileUseCase
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.plusAssign
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.subscribeBy

import io.reactivex.Scheduler

class ProfileViewModel(val useCase: ProfileUseCase,
                       val uiScheduler: Scheduler) : BaseViewModel() {

    val happiestListLiveData = MutableLiveData<List<HappiesMonthYearList>>()
    val profileDetailLiveData = MutableLiveData<ProfileDetail>()

    /**
     * Holds the last non-null id passed to getProfileDetail and stays empty until then; the
     * happiest tab reads it when building its pages.
     */
    var userId = ""

    fun getProfileDetail(userId: String?) {
        // A null id skips both storing the id and the request.
        userId?.also {
            this.userId = it
            disposables +=
                useCase.getProfileDetail()
                    .observeOn(uiScheduler)
                    .subscribeBy(
                        onSuccess = {
                            happiestListLiveData.postValue(it.happiest)
                        },
                        onError = {
                            profileDetailLiveData.postValue(null)
                        })
        }
    }

}
