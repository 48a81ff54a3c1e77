/*
 * Declares one call that loads every conversation summary as a single list.
 */
package com.solrivio.domain.repository

import com.solrivio.domain.entity.ItemChatList

import io.reactivex.Single

interface ChatListRepository {

	fun getAllConversations(): Single<List<ItemChatList>>

}
