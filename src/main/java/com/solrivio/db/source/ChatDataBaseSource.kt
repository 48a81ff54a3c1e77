/*
 * Declares the chat storage contract as RxJava types. Updates and deletes report only completion
 * through Completable, one-shot reads such as getPublicKey and getConversation return Single, and
 * getLastMessageDate, both add-message calls and checkUpdateUser emit through Observable. Callers
 * subscribe to newMessages to receive incoming ChatMessage values.
 */
package com.solrivio.db.source

import com.solrivio.domain.entity.ChatMessage
import com.solrivio.domain.entity.ItemChatList
import com.solrivio.domain.entity.OldMessages
import com.solrivio.domain.entity.UserDetail
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ChatDataBaseSource {
    fun updateUserData(userDetail: UserDetail): Completable
    fun getLastMessageDate(): Observable<String>
    fun updateConversation(chatMessage: ChatMessage): Completable
    fun addReceivedMessage(chatMessage: ChatMessage): Observable<String>
    fun addSentMessage(chatMessage: ChatMessage, userName: String, userPhoto: String): Observable<String>
    fun updateConversationOldMessages(oldMessages: OldMessages) : Completable
    fun updateConversations(): Completable
    /**
     * Overload of the no-argument updateConversations; Kotlin picks this one whenever a list of
     * ChatMessage is passed.
     */
    fun updateConversations(conversations: List<ChatMessage>): Completable
    /**
     * Declared var, so the stream can be replaced; subscribers to an earlier Observable never see
     * messages sent through a replacement.
     */
    var newMessages : Observable<ChatMessage>
    fun updatePublicKey(
        userId: String,
        publicKey: String
    ): Completable //Saves the public key of the user in the database
    fun getPublicKey(
        userId: String
    ): Single<String> //Retrieves a string that represents the public key with the passed Id of the user
    fun deleteConversations(): Completable
    fun getAllConversations(): Single<List<ItemChatList>>
    fun getConversation(userId: String): Single<List<ChatMessage>>
    fun checkUpdateUser(userId: String) : Observable<Boolean>
}
