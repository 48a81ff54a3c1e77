/*
 * Checks a password-change form and submits the change through the use case, publishing results as
 * LiveData that the activity observes to toggle its confirm button, loading state and outcome
 * message.
 */
package com.solrivio.android.feature.password

import androidx.lifecycle.MutableLiveData

import com.solrivio.android.feature.base.BaseViewModel
import com.solrivio.domain.usecase.ChangePasswordUseCase
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.plusAssign

import io.reactivex.Scheduler

class ChangePasswordViewModel(
    private val useCase: ChangePasswordUseCase,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    val validPasswordLiveData = MutableLiveData<Boolean>()
    val changePasswordLiveData = MutableLiveData<Boolean>()

    fun checkPasswordValid(
        lastPassword: String,
        newPassword: String,
        confirmPassword: String
    ) {
        val isPasswordMatchValid = newPassword.isNotEmpty()
                && newPassword == confirmPassword
        // For example last "a", new "b", confirm "b" posts true, while new "a" or confirm "c"
        // posts false.
        val isPasswordChangeValid = lastPassword.isNotEmpty()
                && lastPassword != newPassword
        validPasswordLiveData.postValue(isPasswordMatchValid && isPasswordChangeValid)
    }

    fun changePassword(lastPassword: String, newPassword: String) {
        // loadData goes true on subscribe and false in doFinally after either outcome, and the
        // subscription is held in disposables.
        disposables += useCase.changePassword(lastPassword, newPassword)
            .observeOn(uiScheduler)
            .doOnSubscribe { loadData.postValue(true) }
            .doFinally { loadData.postValue(false) }
            .subscribe(
                {
                    changePasswordLiveData.postValue(true)
                },
                {
                    // Any error from the use case posts false here.
                    changePasswordLiveData.postValue(false)
                }
            )
    }
}
