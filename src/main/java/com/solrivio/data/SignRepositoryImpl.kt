/*
 * Runs the app's sign-in flows and stores the session in preferences. Google, Facebook, email
 * sign-in, sign-up and password reset all share one chain: the server returns a token, the token
 * is stored, the user is fetched with it, and saveUser writes the profile keys. Any error in the
 * chain calls pref.clean(). The code-check and email-check methods only pass through to the remote
 * source. getUser depends on the "id" key that an earlier successful sign-in writes.
 */
package com.solrivio.data

import com.solrivio.data_remote.source.AuthDataSource
import com.solrivio.domain.entity.AuthUser
import com.solrivio.domain.entity.User
import com.solrivio.domain.repository.SignRepository
import com.solrivio.happypref.pref.SolriVioPref

import io.reactivex.Completable
import io.reactivex.Single

class SignRepositoryImpl(
    val remoteDataSource: AuthDataSource,
    val pref: SolriVioPref
) : SignRepository {
    /**
     * Completes without a value, because ignoreElement drops the fetched User. Callers must read
     * the profile from the keys saveUser wrote.
     */
    override fun signGoogle(authCode: String): Completable {
        return remoteDataSource.signGoogle(authCode)
            .flatMap { userToken ->
                pref.set("token", "Bearer ${userToken.token}")
                // The token is stored in two forms: for "abc", "token" becomes "Bearer abc" and
                // "clean_token" becomes "abc". The raw form is what getUser receives next.
                pref.set("clean_token", userToken.token)
                remoteDataSource.getUser(userToken.userId, userToken.token)
            }
            .flatMap { user ->
                saveUser(user, "")
                // saveUser runs inside flatMap before the User is emitted, so the preferences are
                // filled before anything downstream reacts. Social sign-in passes an empty email.
                Single.just(user)
            }
            .doOnError {
                // Runs on any error, including a getUser failure after the tokens above were
                // already written.
                pref.clean()
            }
            .ignoreElement()
    }

    /**
     * Same chain as signGoogle, but against the Facebook endpoint.
     */
    override fun signFacebook(authCode: String): Completable {
        return remoteDataSource.signFacebook(authCode)
            .flatMap { userToken ->
                pref.set("token", "Bearer ${userToken.token}")
                pref.set("clean_token", userToken.token)
                remoteDataSource.getUser(userToken.userId, userToken.token)
            }
            .flatMap { user ->
                saveUser(user, "")
                Single.just(user)
            }
            .doOnError {
                pref.clean()
            }
            .ignoreElement()
    }

    override fun checkEmail(email: String): Single<AuthUser> {
        return remoteDataSource.checkEmail(email)
    }

    /**
     * Unlike the social flows, this returns the User and saves the email that was entered.
     */
    override fun signinEmail(email: String, password: String): Single<User> {
        return remoteDataSource.signinEmail(email, password)
            .flatMap { userToken ->
                pref.set("token", "Bearer ${userToken.token}")
                pref.set("clean_token", userToken.token)
                remoteDataSource.getUser(userToken.userId, userToken.token)
            }
            .flatMap {user->
                saveUser(user, email)
                Single.just(user)
            }
            .doOnError {
                pref.clean()
            }
    }

    override fun getUser(token: String): Single<User> {
        // If no id has been stored, the !! throws when getUser is called, before any Single is
        // built.
        return remoteDataSource.getUser(
            pref.getString("id")!!,
            token
        )
    }

    override fun signupEmail(
        email: String,
        password: String,
        fullName: String,
        code: String
    ): Single<User> {
        return remoteDataSource.signupEmail(email, password, fullName, code)
            .flatMap { userToken ->
                pref.set("token", "Bearer ${userToken.token}")
                pref.set("clean_token", userToken.token)
                remoteDataSource.getUser(userToken.userId, userToken.token)
            }
            .flatMap {user->
                saveUser(user, email)
                Single.just(user)
            }
            .doOnError {
                pref.clean()
            }
    }

    /**
     * A password reset also signs the user in. The returned token is stored and the profile is
     * saved exactly as in signinEmail.
     */
    override fun forgotUpdatePassword(
        email: String,
        password: String,
        code: String
    ): Single<User> {
        return remoteDataSource.forgotUpdatePassword(email, password, code)
            .flatMap { userToken ->
                pref.set("token", "Bearer ${userToken.token}")
                pref.set("clean_token", userToken.token)
                remoteDataSource.getUser(userToken.userId, userToken.token)
            }
            .flatMap {user->
                saveUser(user, email)
                Single.just(user)
            }
            .doOnError {
                pref.clean()
            }
    }

    /**
     * Pass-through that writes nothing to preferences, unlike the sign-in flows.
     */
    override fun checkUserCode(email: String, code: String): Completable {
        return remoteDataSource.checkUserCode(email,  code)
    }

    override fun checkUserCodeForgotPassword(email: String, code: String): Completable {
        return remoteDataSource.checkUserCodeForgotPassword(email,  code)
    }

    override fun checkEmailToReset(email: String): Completable {
        return remoteDataSource.checkEmailToReset(email)
    }

    /**
     * Overwrites the four profile keys on every successful sign-in, so the last flow to succeed
     * determines what they hold.
     */
    private fun saveUser(user: User , email: String) {
        pref.set("email", email)
        pref.set("id", user.id)
        pref.set("user_name", user.firstName)
        pref.set("user_photo", user.photo)
    }
}
