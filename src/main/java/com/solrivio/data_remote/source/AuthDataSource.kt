/*
 * Declares the remote authentication contract: Google and Facebook sign-in, email checks, email
 * sign-in and sign-up, verification-code checks, password reset, user lookup and feature flags.
 * Calls that yield a token emit a UserTokenId through a Single, while code checks and reset
 * requests only signal success or failure through a Completable.
 */
package com.solrivio.data_remote.source

import com.solrivio.domain.entity.AuthUser
import com.solrivio.domain.entity.FeaturesFlags
import com.solrivio.domain.entity.User
import com.solrivio.domain.entity.UserTokenId

import io.reactivex.Completable
import io.reactivex.Single

interface AuthDataSource {

    fun signGoogle(authCode: String): Single<UserTokenId>

    fun signFacebook(authCode: String): Single<UserTokenId>

    fun checkEmail(email: String): Single<AuthUser>

    fun signinEmail(email: String, password: String): Single<UserTokenId>

    fun signupEmail(email: String, password: String, fullName: String, code: String): Single<UserTokenId>

    fun forgotUpdatePassword(email: String, password: String, code: String): Single<UserTokenId>

    fun checkUserCode(email: String, code: String): Completable

    fun checkUserCodeForgotPassword(email: String, code: String): Completable

    fun checkEmailToReset(email: String): Completable

    fun getUser(userId: String, token: String): Single<User>

    /**
     * A property rather than a function; in AuthDataSourceImpl its getter builds a new request on
     * every read.
     */
    val featureFlags: Single<FeaturesFlags>
}
