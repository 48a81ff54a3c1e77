/*
 * Chat message fields: JSON "body" fills message, and "updatedAt" must parse into a Date under the
 * Gson instance's date handling.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName
import java.util.Date

class ChatMessagePayload (
    @SerializedName("userId") val userId: String,
    @SerializedName("body") val message: String,
    @SerializedName("type") val type: String,
    @SerializedName("updatedAt") val date: Date
)
