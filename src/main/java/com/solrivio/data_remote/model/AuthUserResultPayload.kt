package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

/**
 * Two flags; the JSON "verified" value is read into the property userId.
 */
class AuthUserResultPayload (
    @SerializedName("found") val found: Boolean,
    @SerializedName("verified") val userId: Boolean
)
