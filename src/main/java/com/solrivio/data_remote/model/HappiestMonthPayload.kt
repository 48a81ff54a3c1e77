/*
 * Statistics held under HappiestPayload's "result" key. The day and feeling lists are typed
 * non-null, while weekday, hour and countries are nullable, so callers must handle their absence.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class HappiestMonthPayload(
    @SerializedName("days") val daysPayload: List<HappiestDayPayload>,
    @SerializedName("feelings") val feelingsPayload: List<HappiestFeelingPayload>,
    @SerializedName("weekday") val weekdayPayload: HappiestWeekdayPayload?,
    @SerializedName("hour") val hourPayload: HappiestHourPayload?,
    @SerializedName("countries") val countriesPayload: List<HappiestCountryPayload>?
)
