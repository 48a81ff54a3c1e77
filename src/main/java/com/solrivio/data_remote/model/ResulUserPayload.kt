package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

/**
 * The user arrives nested under the JSON key "user".
 */
class ResulUserPayload(
    @SerializedName("user") val resultUser: UserPayload
)
