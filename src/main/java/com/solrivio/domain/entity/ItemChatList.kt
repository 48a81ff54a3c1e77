/*
 * One chat-list row with id, name, photo, last message, date and a new-message flag.
 */
package com.solrivio.domain.entity

import java.util.Date

class ItemChatList(val id: String, val name: String, val photo: String, val lastMessage: String, val date: Date,
                   val hasNewMessage: Boolean)
