/*
 * Declares sign-in and sign-up by social auth code or email, plus email checks and the code-based
 * password reset flow.
 */
package com.solrivio.domain.repository

import com.solrivio.domain.entity.AuthUser
import com.solrivio.domain.entity.User

import io.reactivex.Completable
import io.reactivex.Single

interface SignRepository {

	/**
	 * Social sign-ins only complete and return no User, unlike the email variants.
	 */
	fun signFacebook(authCode: String): Completable

	fun signGoogle(authCode: String): Completable

	fun checkEmail(email: String): Single<AuthUser>

	fun signinEmail(email: String, password: String): Single<User>

	fun signupEmail(email: String, password: String, fullName: String, code: String): Single<User>

	fun getUser(token: String): Single<User>

	fun checkUserCode(email: String, code: String): Completable

	fun checkEmailToReset(email: String): Completable

	fun checkUserCodeForgotPassword(email: String, code: String): Completable

	/**
	 * Final reset step; it takes the same email and code checked above along with the new
	 * password.
	 */
	fun forgotUpdatePassword(email: String, password: String, code: String): Single<User>

}
