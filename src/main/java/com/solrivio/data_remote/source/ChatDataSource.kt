/*
 * Defines the chat channel. A socket connection reports its lifecycle and incoming messages
 * through the socketEvents and messageEvents streams, while request-style calls send text and
 * fetch public keys, user details and older messages.
 */
package com.solrivio.data_remote.source

import com.solrivio.domain.entity.ChatMessage
import com.solrivio.domain.entity.OldMessages
import com.solrivio.domain.entity.UserDetail
import com.solrivio.domain.repository.SocketEvent

import io.reactivex.Observable
import io.reactivex.Single

interface ChatDataSource {

    fun startConnection()

    fun sendTextMessage(text: String, userId: String): Observable<ChatMessage>

    fun sendToken()

    fun getUserPublicKey(userId: String): Single<String>

    fun getUser(userId: String): Single<UserDetail>

    fun disconnect()

    fun getLastMessages(userId: String, lastMessageAt: String): Single<List<OldMessages>>

    var socketEvents: Observable<SocketEvent>

    var messageEvents: Observable<ChatMessage>
}
