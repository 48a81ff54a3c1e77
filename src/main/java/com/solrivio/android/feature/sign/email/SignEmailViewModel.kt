/*
 * Runs an email sign-in, sign-up and password-reset flow. Each public action either checks input
 * locally or subscribes to a SignUseCase stream, sets loadData around the request, and reports the
 * result through LiveData fields that the screen observes. Only a successful checkEmail sets
 * userEmail. Nothing in this class assigns code, so a caller must set it before register or the
 * private forgotPassword run; reading either lateinit property early throws. The forgotPassword
 * flag tells checkUserCode whether the code belongs to a reset.
 */
package com.solrivio.android.feature.sign.email

import android.content.Context
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import com.onesignal.OneSignal
import com.solrivio.android.R
import com.solrivio.android.feature.base.BaseViewModel
import com.solrivio.domain.usecase.SignUseCase
import com.solrivio.happypref.pref.SolriVioPref
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.plusAssign
import io.reactivex.Scheduler

class SignEmailViewModel(
        private val useCase: SignUseCase,
        private val uiScheduler: Scheduler,
        private val context: Context,
        private val pref: SolriVioPref
) : BaseViewModel() {

    /**
     * Holds the verified flag from checkEmail's response, or null when the call fails.
     */
    val verified = MutableLiveData<Boolean>()
    /**
     * Gets the submitted code when checkUserCode succeeds and null when it fails, so observers can
     * tell the two apart.
     */
    val verifyCode = MutableLiveData<String>()
    val loginPassword = MutableLiveData<Boolean>()
    val registeredPassword = MutableLiveData<String>()
    val registeredFullName = MutableLiveData<String>()
    val registeredSuccess = MutableLiveData<Boolean>()
    val validCodeLiveData = MutableLiveData<Boolean>()
    val validPasswordLiveDara = MutableLiveData<Boolean>()
    val forgotPasswordLiveData = MutableLiveData<Boolean>()
    val updatePasswordSuccess = MutableLiveData<Boolean>()
    val validEmailReset = MutableLiveData<Boolean>()

    /**
     * Passed to checkUserCode in subscribeVerifyCode; checkEmailToReset takes its own flag instead
     * of reading this one.
     */
    var forgotPassword = false

    /**
     * Assigned only in checkEmail's success branch; sendPassword, checkEmailToReset,
     * subscribeVerifyCode and checkSignup read it.
     */
    lateinit var userEmail: String
    lateinit var code: String
    /**
     * When the flag is false this returns without posting, so validEmailReset keeps its previous
     * value.
     */
    fun checkEmailToReset(forgotPassword: Boolean) {
        if (!forgotPassword) {
            return
        }
        // doOnSubscribe turns the loader on, and doFinally turns it off after success, error or
        // disposal; every request below repeats this pattern.
        disposables += useCase.checkEmailToReset(userEmail)
                .observeOn(uiScheduler)
                .doOnSubscribe { loadData.value = true }
                .doFinally { loadData.value = false }
                .subscribe({
                    validEmailReset.postValue(true)
                }, {
                    validEmailReset.postValue(false)
                })
    }

    fun checkEmail(email: String) {
        disposables += useCase.checkEmail(email)
                .observeOn(uiScheduler)
                .doOnSubscribe { loadData.value = true }
                .doFinally { loadData.value = false }
                .subscribe({
                    // userEmail is stored only after the server accepts the address, so the later
                    // steps use the checked email.
                    userEmail = email
                    verified.postValue(it.verified)
                }) {
                    verified.postValue(null)
                }
    }

    fun checkEmailEnable(email: String): Boolean {
        if (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return true
        }
        return false
    }

    fun sendPassword(password: String) {
        // If the stored email fails the pattern, nothing is requested and loginPassword is not
        // posted.
        if (checkEmailEnable(userEmail)) {
            disposables += useCase.signinEmail(userEmail, password)
                    .observeOn(uiScheduler)
                    .doOnSubscribe { loadData.value = true }
                    .doFinally { loadData.value = false }
                    .subscribe({
                        // Links the push-notification user to the stored id only after a
                        // successful sign-in.
                        setupOneSignalUserId()
                        loginPassword.postValue(true)
                    }) {
                        loginPassword.postValue(false)
                    }
        }
    }

    fun checkPassowordEnable(password: String) {
        validPasswordLiveDara.postValue(password.isNotEmpty())
    }

    fun forgotPassword() {
        forgotPasswordLiveData.postValue(true)
    }

    /**
     * For example, "1234" posts and returns true, while "123" posts and returns false.
     */
    fun checkCodeIsValid(code: String): Boolean {
        validCodeLiveData.postValue(code.length == 4)
        return code.length == 4
    }

    fun veryfyCode(one: String,
                   two: String,
                   three: String,
                   four: String) {
        // Joins the four boxes in order: "1","2","3","4" becomes "1234". The combined length is
        // not checked here.
        val code = one + two + three + four
        subscribeVerifyCode(code)
    }

    private fun subscribeVerifyCode(code: String) {
        disposables += useCase.checkUserCode(userEmail, code, forgotPassword)
                .observeOn(uiScheduler)
                .doOnSubscribe { loadData.value = true }
                .doFinally { loadData.value = false }
                .subscribe({ verifyCode.postValue(code) })
                {
                    verifyCode.postValue(null)
                }
    }

    fun checkSignupeEnable(password: String,
                           confirmPassword: String,
                           fullName: String): Boolean {
        // The length check alone already rules out empty names; "Al" fails and "Ali" passes.
        val nameSates = fullName.isNotEmpty() && fullName.length >= 3
        val passwordState = password.isNotEmpty() && password == confirmPassword
        return nameSates && passwordState
    }

    fun checkUpdatePasswordEnable(password: String,
                                  confirmPassword: String): Boolean {
        return password.isNotEmpty() && password == confirmPassword
    }

    fun checkSignup(fullName: String,
                    password: String,
                    confirmPassword: String) {

        val nameSates = fullName.isNotEmpty() && fullName.length >= 3
        val passwordState = password.isNotEmpty() && password == confirmPassword

        if (nameSates && passwordState){
            register(userEmail, password, fullName)
        }else {

            // setValue must run on the main thread. Empty and mismatched passwords both map to the
            // same string resource, and a valid password clears the error to null.
            registeredPassword.value = when {
                password.isEmpty() -> context.getString(R.string.password_empty_error)
                password != confirmPassword -> context.getString(R.string.password_empty_error)
                else -> null
            }
            // Both error fields are written on every failed attempt, so an error that has been
            // corrected is cleared.
            registeredFullName.value = if (nameSates) null else context.getString(R.string.name_empty_error)
        }


    }

    private fun register(email: String,
                         password: String,
                         fullName: String) {
        // Sends the code property, which must already be set, together with the form values.
        disposables += useCase.signupEmail(email, password, fullName, code)
        .observeOn(uiScheduler)
        .doOnSubscribe { loadData.value = true }
        .doFinally { loadData.value = false }
        .subscribe({
            registeredSuccess.postValue(true)
        }){
            registeredSuccess.postValue(false)
        }
    }

    fun checkPasswords(password: String,
                       confirmPassword: String) {

        if (password.isNotEmpty() && password == confirmPassword) {
            // Calls the private overload that takes a password, not the public no-argument
            // forgotPassword, which only posts an event.
            return forgotPassword(password)
        } else {

            registeredPassword.value = when {
                password.isEmpty() -> context.getString(R.string.password_empty_error)
                password != confirmPassword -> context.getString(R.string.password_empty_error)
                else -> null
            }

        }
    }

    /**
     * Sends the new password with userEmail and code. On success it registers the OneSignal id
     * before posting updatePasswordSuccess.
     */
    private fun forgotPassword(password: String) {
        disposables += useCase.forgotUpdatePassword(userEmail, password, code)
                .observeOn(uiScheduler)
                .doOnSubscribe { loadData.value = true }
                .doFinally { loadData.value = false }
                .subscribe({
                    setupOneSignalUserId()
                    updatePasswordSuccess.postValue(true)
                }){
                    updatePasswordSuccess.postValue(false)
                }
    }

    private fun setupOneSignalUserId(){
        // Reads the stored "id" entry from the app preferences and passes it to OneSignal as the
        // external user id.
        val id = pref.getString("id")
        OneSignal.setExternalUserId(id)
    }
}
