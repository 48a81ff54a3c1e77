/*
 * Builds chat domain objects from socket JSON, locally typed text, send responses and history
 * payloads; every ChatMessage is stamped with the current time at mapping, not a time from the
 * payload. The fourth ChatMessage argument is true for the text-based and MessageSendPayload
 * mappings and false for the JSONObject and ChatSendPayload ones.
 */
package com.solrivio.data_remote.mapper

import com.solrivio.data_remote.model.ChatSendPayload
import com.solrivio.data_remote.model.FromUserPayload
import com.solrivio.data_remote.model.MessageSendPayload
import com.solrivio.data_remote.model.OldChatPayload
import com.solrivio.data_remote.model.ResulUserPayload
import com.solrivio.domain.entity.ChatMessage
import com.solrivio.domain.entity.OldMessages
import com.solrivio.domain.entity.UserDetail

import org.joda.time.DateTime
import org.json.JSONException
import org.json.JSONObject

object ChatMapper {

    /**
     * getString throws JSONException when senderId or body is missing, and the type is always set
     * to text.
     */
    @Throws(JSONException::class)
    fun map(payload: JSONObject): ChatMessage =
        ChatMessage(payload.getString("senderId"),
                payload.getString("body"), "text", false, DateTime.now().toDate())


    fun map(text: String, userId: String): ChatMessage =
        ChatMessage(userId, text, "text", true, DateTime.now().toDate())

    fun map(text: String, userId: String, name: String, photo: String): ChatMessage =
        ChatMessage(userId, text, "text", true, DateTime.now().toDate(), photo)

    /**
     * The first argument here is the recipient id, where the JSONObject mapping passes the sender
     * id.
     */
    fun map(messagePayload: MessageSendPayload): ChatMessage =
        ChatMessage(messagePayload.message.recipientId, messagePayload.message.message, messagePayload.message.type,
            true, DateTime.now().toDate())

    fun map(userPayload: ResulUserPayload): UserDetail =
        UserDetail(userPayload.resultUser.id, userPayload.resultUser.firstName, userPayload.resultUser.photo?:"")

    fun map(payloadOld: OldChatPayload): List<OldMessages> =
        payloadOld.list.map { map(it) }

    /**
     * Each entry of the sender's list goes through the map overload matching its element type.
     */
    fun map(payload: FromUserPayload): OldMessages =
        OldMessages(payload.sender.id, payload.sender.photo ?: "", payload.sender.firstName,
            payload.list.map { map(it) })

    fun map(message: ChatSendPayload): ChatMessage =
        ChatMessage(message.recipientId, message.message, message.type, false, DateTime.now().toDate())
}
