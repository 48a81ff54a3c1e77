/*
 * Maps authentication payloads to domain entities: a token with its user id, the found and
 * verified flags of an auth check, and a User built from a user payload plus a token passed in.
 */
package com.solrivio.data_remote.mapper

import com.solrivio.data_remote.model.AuthUserPayload
import com.solrivio.data_remote.model.UserPayload
import com.solrivio.data_remote.model.UserTokenIdPayload
import com.solrivio.domain.entity.AuthUser
import com.solrivio.domain.entity.User
import com.solrivio.domain.entity.UserTokenId

object SignMapper {
    fun map(payload: UserTokenIdPayload): UserTokenId {
        return UserTokenId(
            token = payload.token,
            userId = payload.userId
        )
    }

    /**
     * Only found and verified are kept from the nested authUserResult.
     */
    fun map(payload: AuthUserPayload): AuthUser {
        return AuthUser(found = payload.authUserResult.found, verified =  payload.authUserResult.verified)
    }


    /**
     * The token is not read from payload; the caller supplies it, and it is stored as userToken.
     */
    fun map(payload: UserPayload, token: String): User {
        return User(
            id = payload.id,
            userToken = token,
            createdAt = payload.createdAt,
            firstName = payload.firstName,
            updatedAt = payload.updatedAt,
            photo = payload.photo
        )
    }
}
