/*
 * Pairs a sender UserPayload with a ChatSendPayload list, and OldChatPayload lists these groups.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class FromUserPayload(
    @SerializedName("sender") val sender: UserPayload,
    @SerializedName("messages") val list: List<ChatSendPayload>
)
