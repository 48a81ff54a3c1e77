/*
 * Country name and count, which is read as a String, unlike the Int counts.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class HappiestCountryPayload (
    @SerializedName("name") val name: String,
    @SerializedName("count") val count: String
)
