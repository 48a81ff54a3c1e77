/*
 * Carries the account's isPrivate flag from the "isPrivate" JSON key.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class AccountUserPayload (
    @SerializedName("isPrivate") val isPrivate: Boolean
)
