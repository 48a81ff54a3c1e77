/*
 * Holds two strings read from the JSON keys "p" and "g".
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class PeGPayload (
        @SerializedName("p") val p: String,
        @SerializedName("g") val g: String
)
