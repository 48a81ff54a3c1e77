/*
 * Envelope whose "result" key holds an AuthUserResultPayload.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class AuthUserPayload (
    @SerializedName("result") val authUserResult: AuthUserResultPayload
)
