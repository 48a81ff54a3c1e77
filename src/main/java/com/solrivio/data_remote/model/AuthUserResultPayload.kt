package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

/**
 * Two flags: whether the email is known and whether that account is verified.
 */
class AuthUserResultPayload (
    @SerializedName("found") val found: Boolean,
    @SerializedName("verified") val verified: Boolean
)
