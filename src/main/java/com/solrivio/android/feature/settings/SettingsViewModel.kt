package com.solrivio.android.feature.settings

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.onesignal.OneSignal
import com.solrivio.android.feature.base.BaseViewModel
import com.solrivio.android.feature.base.RxUtils
import com.solrivio.android.util.Event
import com.solrivio.domain.entity.UserAccount
import com.solrivio.domain.usecase.MainUseCase
import com.solrivio.domain.usecase.SettingsUseCase
import com.solrivio.happypref.pref.SolriVioPref
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.addTo
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.plusAssign
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Completable
import io.reactivex.Scheduler

/**
 * Each *LiveData posts true to signal a one-off navigation or action request to the screen; the
 * navigations post it wrapped in an Event, so a recreated screen does not navigate again.
 */
class SettingsViewModel(
    private val useCase: SettingsUseCase,
    private val mainUseCase: MainUseCase,
    private val uiScheduler: Scheduler,
    private val pref: SolriVioPref
) : BaseViewModel(), LifecycleObserver {

    val userLiveData = MutableLiveData<UserAccount>()

    val editProfileLiveData = MutableLiveData<Event<Boolean>>()
    val changePasswordLiveData = MutableLiveData<Event<Boolean>>()
    val privateAccountLiveData = MutableLiveData<Boolean?>()
    val termsServiceLiveData = MutableLiveData<Event<Boolean>>()
    val privacyPolicyLiveData = MutableLiveData<Event<Boolean>>()
    val contactLiveData = MutableLiveData<Boolean>()
    val logoutLiveData = MutableLiveData<Boolean>()
    val pushNotificationsLiveData = MutableLiveData<Boolean>()

    fun getUserData() {
        // Push is treated as enabled when the flag was never stored.
        val isPushActivated = pref.getBoolean("PUSH_ACTIVATED", true)
        pushNotificationsLiveData.postValue(isPushActivated)
        // On success only the privacy flag is published; userLiveData only ever receives null, on
        // failure.
        disposables += useCase.getUserAccount()
            .compose(RxUtils.applySingleSchedulers())
            .doOnSubscribe { loadData.postValue(true) }
            .doFinally { loadData.postValue(false) }
            .subscribeBy(onSuccess = {
                privateAccountLiveData.postValue(it.isPrivate)
            },
                onError = {
                    userLiveData.postValue(null)
                })
    }

    fun onEditProfileRequire() {
        editProfileLiveData.postValue(Event(true))
    }

    fun onChangePasswordRequire() {
        changePasswordLiveData.postValue(Event(true))
    }

    /**
     * The button passes the current state, so it is inverted to request the opposite.
     */
    fun onPrivateAccountRequireButton(isPrivate: Boolean) {
        onPrivateAccountRequire(!isPrivate)
    }

    fun onPrivateAccountRequire(isPrivate: Boolean) {
        disposables += useCase.changePrivacy(isPrivate)
            .observeOn(uiScheduler)
            .doOnSubscribe { loadData.postValue(true) }
            .doFinally { loadData.postValue(false) }
            .subscribe(
                {
                    privateAccountLiveData.postValue(isPrivate)
                },
                {
                    // Null marks a failed change, distinct from true or false, which is why this
                    // LiveData holds Boolean?.
                    privateAccountLiveData.postValue(null)
                })
    }

    fun onPushNotificationsRequire(allowPush: Boolean) {
        val oneSignalUserId = pref.getString(
            "ONESGINAL_ID_REGISTERED",
            OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId
        )
        // The stored id is read with OneSignal's current user id as the default; with neither there
        // is no device to register, which fails like a refused change. On failure the switch and
        // the stored flag are set back to the opposite of the request, and an error is shown.
        (oneSignalUserId?.let { mainUseCase.registerOneSignal(it, allowPush) }
            ?: Completable.error(IllegalStateException("no push id")))
            .observeOn(uiScheduler)
            .doOnSubscribe { loadData.postValue(true) }
            .doFinally { loadData.postValue(false) }
            .subscribeBy(onError = {
                pushNotificationsLiveData.postValue(!allowPush)
                pref.set("PUSH_ACTIVATED", !allowPush)
                errorLiveData.postValue(true)
            },
                onComplete = {
                    pref.set("PUSH_ACTIVATED", allowPush)
                })
            .addTo(disposables)
    }

    fun onTermsServiceRequire() {
        termsServiceLiveData.postValue(Event(true))
    }

    fun onPrivacyPolicyRequire() {
        privacyPolicyLiveData.postValue(Event(true))
    }

    fun onContactdRequire() {
        contactLiveData.postValue(true)
    }

    fun onLogoutRequire() {
        val oneSignalUserId = pref.getString(
            "ONESGINAL_ID_REGISTERED",
            OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId
        )
        // Push is switched off for this id first (with no id there is none to switch off); logout
        // only runs if that completes, and a failure of either step posts false.
        disposables += (oneSignalUserId?.let { mainUseCase.registerOneSignal(it, false) } ?: Completable.complete())
            .andThen(useCase.logout())
            .observeOn(uiScheduler)
            .doOnSubscribe { loadData.postValue(true) }
            .doFinally { loadData.postValue(false) }
            .subscribe({
                logoutLiveData.postValue(true)
            },
                {
                    logoutLiveData.postValue(false)
                })
    }

}
