package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of every sign-in: the session token and the user id.
 */
class UserTokenIdPayload(
    @SerializedName("token") val token: String,
    @SerializedName("userId") val userId: String
)
