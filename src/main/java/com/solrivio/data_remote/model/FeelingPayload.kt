/*
 * Feeling record with id, name and text, reused by lists, pins and statistics.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class FeelingPayload(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("text") val text: String
)
