/*
 * Implements AuthDataSource on top of ServerApi. Each method either packs its arguments into a
 * Gson JsonObject body or passes them as plain arguments, makes one request, and converts the
 * response with SignMapper. No state is kept between calls, so the methods can be called in any
 * order. Nothing here catches errors, so a failed request or a SignMapper exception reaches the
 * caller through the returned Single or Completable.
 */
package com.solrivio.data_remote.source_impl

import com.google.gson.JsonObject
import com.solrivio.data_remote.api.ServerApi
import com.solrivio.data_remote.mapper.SignMapper
import com.solrivio.data_remote.source.AuthDataSource
import com.solrivio.domain.entity.AuthUser
import com.solrivio.domain.entity.FeaturesFlags
import com.solrivio.domain.entity.User
import com.solrivio.domain.entity.UserTokenId

import io.reactivex.Completable
import io.reactivex.Single

class AuthDataSourceImpl(private val serverApi: ServerApi) : AuthDataSource {

    override fun signGoogle(authCode: String): Single<UserTokenId> {
        val params = JsonObject()
        // The Google auth code is sent under the key "code", while signFacebook sends its value
        // under "token".
        params.addProperty("code", authCode)

        return serverApi.signGoogle(params).map {
            SignMapper.map(it)
        }
    }

    override fun signFacebook(authCode: String): Single<UserTokenId> {
        val params = JsonObject()
        params.addProperty("token", authCode)

        return serverApi.signFacebook(params).map {
            SignMapper.map(it)
        }
    }

    override fun checkEmail(email: String): Single<AuthUser> = serverApi.checkUserByEmail(email).map {
        SignMapper.map(it)
    }

    override fun signinEmail(email: String, password: String): Single<UserTokenId> {
        val params = JsonObject()
        params.addProperty("email", email)
        params.addProperty("password", password)

        return serverApi.signinEmail(params).map {
            SignMapper.map(it)
        }
    }

    override fun signupEmail(email: String, password: String, fullName: String, code: String): Single<UserTokenId> {
        val params = JsonObject()
        params.addProperty("email", email)
        params.addProperty("password", password)
        params.addProperty("code", code)
        // The full name is sent as "displayName", and the verification code goes in the same
        // sign-up body.
        params.addProperty("displayName", fullName)

        return serverApi.signupEmail(params).map {
            SignMapper.map(it)
        }
    }

    override fun forgotUpdatePassword(email: String, password: String, code: String): Single<UserTokenId> {
        val params = JsonObject()
        params.addProperty("email", email)
        params.addProperty("password", password)
        params.addProperty("code", code)

        return serverApi.forgotUpdatePassword(params).map {
            SignMapper.map(it)
        }
    }

    /**
     * Email and code go straight to ServerApi as arguments instead of a JSON body. The Completable
     * only tells whether the request succeeded.
     */
    override fun checkUserCode(email: String, code: String): Completable = serverApi.verifyCode(email, code)

    override fun checkUserCodeForgotPassword(email: String, code: String): Completable =
        serverApi.verifyCodeForgotPassword(email, code)

    override fun checkEmailToReset(email: String): Completable {
        val params = JsonObject()
        params.addProperty("email", email)

        return serverApi.requestResetPasswordCode(params)
    }

    /**
     * The token is not fetched here. The caller's token is handed to SignMapper together with
     * resultUser, so the resulting User carries it.
     */
    override fun getUser(userId: String, token: String): Single<User> = serverApi.getUser(userId).map {
        SignMapper.map(it.resultUser, token)
    }

    /**
     * Because this is a getter, each read creates a new request Single. The response's feature
     * list is wrapped in FeaturesFlags with no other mapping.
     */
    override val featureFlags: Single<FeaturesFlags>
        get() = serverApi.getFeatures()
            .map { FeaturesFlags(it.features) }
}
