package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

/**
 * The user shown on a map pin.
 */
class UserMapPayload(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("photo") val photo: String?
)
