package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

/**
 * One strain; category is one of sativa, indica or hybrid.
 */
class StrainPayload(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("text") val text: String,
    @SerializedName("category") val category: String
)
