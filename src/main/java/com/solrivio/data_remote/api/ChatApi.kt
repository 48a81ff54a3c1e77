/*
 * Chat channel contract: sending a JSON message reports success as a Boolean, and incoming
 * messages arrive as a Flowable stream.
 */
package com.solrivio.data_remote.api

import com.google.gson.JsonObject
import com.solrivio.data_remote.model.ChatMessagePayload

import io.reactivex.Flowable

interface ChatApi {
    fun sendText(message: JsonObject): Boolean
    fun observeNewMessage(): Flowable<ChatMessagePayload>
}
