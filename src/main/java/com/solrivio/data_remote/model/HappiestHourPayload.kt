/*
 * Hour label, held as a String, with its Int count.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class HappiestHourPayload (
    @SerializedName("hour") val hour: String,
    @SerializedName("count") val count: Int
)
