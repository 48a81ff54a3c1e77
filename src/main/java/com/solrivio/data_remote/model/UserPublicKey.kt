package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

/**
 * A user's DH public key as the string it was saved with.
 */
class UserPublicKey(
    @SerializedName("publicKey") val publicKey: String
)
