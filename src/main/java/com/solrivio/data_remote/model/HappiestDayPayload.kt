/*
 * Day label with its Int count, an entry of HappiestMonthPayload.daysPayload.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class HappiestDayPayload(
    @SerializedName("day") val day: String,
    @SerializedName("count") val count: Int
)
