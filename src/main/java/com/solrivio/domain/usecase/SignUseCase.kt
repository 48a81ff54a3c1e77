/*
 * Handles sign-in and sign-up against the sign repository: Google and Facebook sign-in by auth
 * code, email lookup, email sign-in and sign-up, code checks, password reset and fetching a User
 * by token. Each method returns the repository stream unchanged except that subscription moves to
 * the injected scheduler.
 */
package com.solrivio.domain.usecase

import com.solrivio.domain.entity.AuthUser
import com.solrivio.domain.entity.User
import com.solrivio.domain.repository.SignRepository
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

class SignUseCase(private val repository: SignRepository, private val scheduler: Scheduler) {

    fun signGoogle(authCode: String): Completable {
        return repository.signGoogle(authCode).subscribeOn(scheduler)
    }

    fun signFacebook(authCode: String): Completable {
        return repository.signFacebook(authCode).subscribeOn(scheduler)
    }

    fun checkEmail(email: String): Single<AuthUser> =
        repository.checkEmail(email).subscribeOn(scheduler)

    fun signinEmail(email: String, password: String): Single<User> =
        repository.signinEmail(email, password).subscribeOn(scheduler)

    fun signupEmail(email: String, password: String, fullName: String, code: String): Single<User> =
        repository.signupEmail(email, password, fullName, code).subscribeOn(scheduler)

    fun forgotUpdatePassword(email: String, password: String, code: String): Single<User> =
        repository.forgotUpdatePassword(email, password, code).subscribeOn(scheduler)

    /**
     * The flag picks which repository check runs, either the forgot-password one or the regular
     * one. subscribeOn wraps whichever Completable was chosen, so both paths run on the scheduler.
     */
    fun checkUserCode(email: String, code: String, isForgotPassoword: Boolean): Completable =
        (if (isForgotPassoword) repository.checkUserCodeForgotPassword(email, code) else repository.checkUserCode(email, code)).subscribeOn(scheduler)

    fun checkEmailToReset(email: String): Completable =
        repository.checkEmailToReset(email).subscribeOn(scheduler)

    fun getUser(token: String): Single<User> =
        repository.getUser(token).subscribeOn(scheduler)
}
