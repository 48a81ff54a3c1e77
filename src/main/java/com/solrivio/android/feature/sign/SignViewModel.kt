/*
 * Holds the sign-in screen's state and runs the backend sign-in calls. The start methods set
 * typeSign, which the activity observes to launch the matching provider flow. Once the activity
 * has a Google auth code or a Facebook token, it calls signLogin or signFacebook. Each runs the
 * SignUseCase call, observes on uiScheduler and posts true or false to its own LiveData. On
 * success, the stored user id is given to OneSignal before true is posted. Each subscription is
 * added to disposables.
 */
package com.solrivio.android.feature.sign

import androidx.lifecycle.MutableLiveData

import com.onesignal.OneSignal
import com.solrivio.android.feature.base.BaseViewModel
import com.solrivio.android.feature.base.ConstsPresentation
import com.solrivio.domain.usecase.SignUseCase
import com.solrivio.happypref.pref.SolriVioPref
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.plusAssign
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.subscribeBy

import io.reactivex.Scheduler

class SignViewModel(private val useCase: SignUseCase,
                    private val uiScheduler: Scheduler,
                    private val pref: SolriVioPref) : BaseViewModel() {

    val typeSign = MutableLiveData<String>()

    val onGoogleLoginMutableLiveData = MutableLiveData<Boolean>()

    val onFacebookLoginMutableLiveData = MutableLiveData<Boolean>()

    fun signLogin(authCode: String) {
        // Only error and completion are handled; setupOneSignalUserId runs before true is posted,
        // so OneSignal gets the id before the activity opens the main screen.
        disposables += useCase.signGoogle(authCode)
            .observeOn(uiScheduler)
            .subscribeBy(
                onError = {
                    onGoogleLoginMutableLiveData.postValue(false)
                },
                onComplete = {
                    setupOneSignalUserId()
                    onGoogleLoginMutableLiveData.postValue(true)
                }
            )
    }

    fun signFacebook(authCode: String) {
        disposables += useCase.signFacebook(authCode)
            .observeOn(uiScheduler)
            .subscribeBy(
                onError = {
                    onFacebookLoginMutableLiveData.postValue(false)
                },
                onComplete = {
                    setupOneSignalUserId()
                    onFacebookLoginMutableLiveData.postValue(true)
                }
            )
    }

    fun setupOneSignalUserId() {
        // Uses the preference value under the "id" key as OneSignal's external user id.
        OneSignal.setExternalUserId(pref.getString("id"))
    }


    fun openTermsService() {
        // Setting any value fires the activity's observer, which opens TermsActivity; the observer
        // ignores the value itself.
        this.openTermsService.value = ConstsPresentation.TERMS_SERIVICE
    }

    /**
     * On click login with Facebook button
     */
    fun startSignFacebook() {
        // Data-bound button handler; the activity reacts by clicking the Facebook LoginButton.
        typeSign.value = ConstsPresentation.SIGN_FACEBOOK
    }

    fun startSignGoogle() {
        typeSign.value = ConstsPresentation.SIGN_GOOGLE
    }

    fun startSignEmail() {
        typeSign.value = ConstsPresentation.SIGN_EMAIL
    }
}
