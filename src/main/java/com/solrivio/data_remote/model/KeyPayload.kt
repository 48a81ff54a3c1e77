/*
 * Envelope whose "key" JSON field holds a UserPublicKey.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class KeyPayload(
    @SerializedName("key") val key: UserPublicKey
)
