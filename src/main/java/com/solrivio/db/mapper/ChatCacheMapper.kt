/*
 * Converts between cached chat rows and domain objects: rows become chat list items or message
 * lists, and domain messages become cache messages for storage.
 */
package com.solrivio.db.mapper

import com.solrivio.db.model.ChatCache
import com.solrivio.db.model.MessagesCache
import com.solrivio.domain.entity.ChatMessage
import com.solrivio.domain.entity.ItemChatList
import java.util.ArrayList
import java.util.Calendar

object ChatCacheMapper {

    fun mapList(list: List<ChatCache>): List<ItemChatList> {
        return list.map { mapItemList(it) }
    }

    fun mapItemList(chatCache: ChatCache): ItemChatList {
        // The date and preview come from the last stored message, so a chat with three messages
        // shows the third one. With no messages, the date is the current time and the preview is
        // empty.
        return ItemChatList(
            id = chatCache.userId,
            name = chatCache.name,
            photo = chatCache.photoUrl,
            date = chatCache.messages.lastOrNull()?.date ?: Calendar.getInstance().time,
            lastMessage = (chatCache.messages.lastOrNull()?.text) ?: "",
            hasNewMessage = chatCache.hasNewMessage
        )
    }

    fun mapOldMessages(list: List<ChatMessage>): ArrayList<MessagesCache> {
        return ArrayList(list.map { mapMessage(it) })
    }

    fun mapMessage(chatMessage: ChatMessage): MessagesCache {
        return MessagesCache(
            text = chatMessage.message,
            type = chatMessage.type,
            date = chatMessage.date,
            isMine = chatMessage.isMine
        )
    }

    /**
     * A null row returns an empty list. Otherwise each stored message is copied into a ChatMessage
     * that also carries the row's userId and photoUrl.
     */
    fun map(chatCache: ChatCache?): ArrayList<ChatMessage> {
        if (chatCache == null) return arrayListOf()

        val collect = ArrayList<ChatMessage>()

        chatCache.messages.forEach {
            collect.add(
                ChatMessage(
                    userId = chatCache.userId,
                    message = it.text,
                    type = it.type,
                    isMine = it.isMine,
                    date = it.date,
                    photoUrl = chatCache.photoUrl
                )
            )
        }

        return collect
    }
}
