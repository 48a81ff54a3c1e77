/*
 * Envelope whose "result" key holds the HappiestMonthPayload statistics.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class HappiestPayload(
    @SerializedName("result") val happiestMonthPayload: HappiestMonthPayload
)
