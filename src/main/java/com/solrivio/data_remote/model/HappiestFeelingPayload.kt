/*
 * Feeling with its Int count, an entry of HappiestMonthPayload.feelingsPayload.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class HappiestFeelingPayload(
    @SerializedName("feeling") val feelingPayload: FeelingPayload,
    @SerializedName("count") val count: Int
)
