package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

/**
 * A user as the auth service returns it; photo may be null.
 */
class UserPayload(
    @SerializedName("id") val id: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("photo") val photo: String?,
    @SerializedName("isPrivate") val isPrivate: Boolean,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("updatedAt") val updatedAt: String
)
