/*
 * Envelope placing a ChatSendPayload under the "message" key.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class MessageSendPayload (
    @SerializedName("message") val message: ChatSendPayload
)
