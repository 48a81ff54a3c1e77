/*
 * Envelope whose "account" key holds an AccountUserPayload.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class AccountPayload(
    @SerializedName("account") val accountPayload: AccountUserPayload
)
