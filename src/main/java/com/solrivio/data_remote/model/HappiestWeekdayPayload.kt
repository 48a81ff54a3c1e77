/*
 * Weekday label with its Int count, which HappiestMonthPayload may omit.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class HappiestWeekdayPayload (
    @SerializedName("weekday") val weekday: String,
    @SerializedName("count") val count: Int
)
