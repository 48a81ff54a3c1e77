/*
 * Chat message with recipient and sender ids, wrapped by MessageSendPayload and listed by
 * FromUserPayload.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class ChatSendPayload (
    @SerializedName("recipientId") val recipientId: String,
    @SerializedName("body") val message: String,
    @SerializedName("type") val type: String,
    @SerializedName("senderId") val senderId: String
)
