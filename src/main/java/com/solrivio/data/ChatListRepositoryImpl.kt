/*
 * Serves the conversation list straight from the local chat database source.
 */
package com.solrivio.data

import com.solrivio.db.source.ChatDataBaseSource
import com.solrivio.domain.entity.ItemChatList
import com.solrivio.domain.repository.ChatListRepository
import com.solrivio.happypref.pref.SolriVioPref

import io.reactivex.Single

class ChatListRepositoryImpl(val chatDataBaseSource: ChatDataBaseSource,
                             val pref: SolriVioPref)
    : ChatListRepository {

    /**
     * The database Single is returned unchanged, so its errors and threading pass through.
     */
    override fun getAllConversations(): Single<List<ItemChatList>>
    = chatDataBaseSource.getAllConversations()


}
