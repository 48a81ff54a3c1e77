/*
 * Implements ChatDataSource with a socket.io Socket for live events and ServerApi for request
 * calls. startConnection registers the socket listeners and then connects. Each listener turns a
 * socket event into a SocketEvent or ChatMessage and pushes it into a PublishRelay, which callers
 * see through socketEvents and messageEvents. PublishRelay does not replay, so a subscriber must
 * attach before startConnection to see Connected. Request calls pass their streams through
 * mapNetworkErrorsEvents with rxBus.
 */
package com.solrivio.data_remote.source_impl

import android.util.Log

import com.google.gson.JsonObject
import com.jakewharton.rxrelay2.PublishRelay
import com.solrivio.data_remote.api.ServerApi
import com.solrivio.data_remote.backend.mapNetworkErrorsEvents
import com.solrivio.data_remote.mapper.ChatMapper
import com.solrivio.data_remote.source.ChatDataSource
import com.solrivio.domain.entity.ChatMessage
import com.solrivio.domain.entity.OldMessages
import com.solrivio.domain.entity.UserDetail
import com.solrivio.domain.repository.SocketEvent
import com.solrivio.happypref.pref.SolriVioPref
import com.solrivio.rxbus.RxBus

import io.reactivex.Observable
import io.reactivex.Single
import io.socket.client.Ack
import io.socket.client.Socket

import java.net.URISyntaxException

import org.json.JSONObject

class ChatDataSourceImpl(
    private val pref: SolriVioPref,
    private val serverApi: ServerApi,
    private val socket: Socket,
    private val rxBus: RxBus
) : ChatDataSource {

    /**
     * Holds the updatedAt of the last message forwarded. An incoming message whose updatedAt
     * equals this value is dropped.
     */
    private var updatedAt = ""

    private val onSocketEvent: PublishRelay<SocketEvent> = PublishRelay.create()

    private val onMessageEvent: PublishRelay<ChatMessage> = PublishRelay.create()

    /**
     * The relays are exposed typed as Observable, so callers can only listen. Reassigning the var
     * changes what later subscribers get, but not the relay that the socket listeners feed.
     */
    override var socketEvents: Observable<SocketEvent> = onSocketEvent

    override var messageEvents: Observable<ChatMessage> = onMessageEvent

    /**
     * Handlers are registered before socket.connect() so that no early event fires without a
     * listener. A second call adds a second set of handlers to the socket, so lifecycle events
     * would then be relayed twice.
     */
    @Throws(URISyntaxException::class)
    override fun startConnection() {
        socket.on(EVENT_CONNECT) {
            Log.i(TAG, "call: onConnect\n\n")
            onSocketEvent.accept(SocketEvent.Connected)
        }

        socket.on(EVENT_DISCONNECT) {
            Log.i(TAG, "call: onDisconnect\n\n")
            onSocketEvent.accept(SocketEvent.Disconnect)
        }

        socket.on(EVENT_CONNECT_ERROR) {
            Log.i(TAG, "call: onConnectError\n\n")
            onSocketEvent.accept(SocketEvent.ConnectError)
        }

        // A timeout is reported as ConnectError, so subscribers cannot tell it apart from other
        // connection errors.
        socket.on(EVENT_CONNECT_TIMEOUT) {
            Log.i(TAG, "call: onConnectErrorTimeout\n\n")
            onSocketEvent.accept(SocketEvent.ConnectError)
        }

        socket.on(EVENT_NEW_MESSAGE) {
            Log.i(TAG, "call: onNewMessage\n\n")

            // Only a JSONObject in the first argument is handled; any other payload is ignored.
            if (it[0] is JSONObject) {
                val jsonObject = it[0] as JSONObject
                // getString throws JSONException when updatedAt is absent, so such a message never
                // reaches the relay.
                val currentUpdateAt = jsonObject.getString("updatedAt")
                // The server may deliver the same message more than once; skip repeats
                if (updatedAt != currentUpdateAt) {
                    // Only the last value is kept, so only back-to-back repeats are dropped. For
                    // example, updatedAt values A, A, B, A forward A, B, A.
                    updatedAt = currentUpdateAt

                    Log.i(TAG, "call: message = $jsonObject\n\n")

                    val message = ChatMapper.map(jsonObject)
                    onMessageEvent.accept(message)
                }
            }
        }

        // Listens on the same event name that sendToken emits on, and reports an incoming one as
        // TokenSent.
        socket.on(EVENT_TOKEN) {
            Log.i(TAG, "call: send Token\n\n")
            onSocketEvent.accept(SocketEvent.TokenSent)
        }

        socket.connect()
    }

    /**
     * Sends over HTTP through ServerApi, not over the socket. The body holds the text, the fixed
     * type "text" and the recipient, and the response is converted with ChatMapper.
     */
    override fun sendTextMessage(text: String, userId: String): Observable<ChatMessage> {
        val params = JsonObject()
        params.addProperty("body", text)
        params.addProperty("type", "text")
        params.addProperty("recipientId", userId)

        return serverApi.sendMessage(params).map {
            ChatMapper.map(it)
        }.mapNetworkErrorsEvents(rxBus)
    }

    override fun sendToken() {
        val jsonObject = JSONObject()
        // The token is read from SolriVioPref under "clean_token" at call time. The Ack callback
        // is empty, so any server reply is ignored.
        jsonObject.put("token", pref.getString("clean_token"))
        socket.emit(EVENT_TOKEN, jsonObject, Ack { })
    }

    override fun getUserPublicKey(userId: String): Single<String> =
        serverApi.getUserPublicKey(userId).map {
            // Only the publicKey nested inside the response's key is kept.
            it.key.publicKey
        }.mapNetworkErrorsEvents(rxBus)

    override fun getUser(userId: String): Single<UserDetail> = serverApi.getUser(userId).map {
        ChatMapper.map(it)
    }.mapNetworkErrorsEvents(rxBus)

    /**
     * Only closes the socket. The handlers added by startConnection stay registered on it.
     */
    override fun disconnect() {
        socket.disconnect()
    }

    /**
     * userId and lastMessageAt are forwarded unchanged to getOldMessages, and ChatMapper converts
     * the returned list.
     */
    override fun getLastMessages(userId: String, lastMessageAt: String): Single<List<OldMessages>> =
        serverApi.getOldMessages(userId, lastMessageAt).map {
            ChatMapper.map(it)
        }.mapNetworkErrorsEvents(rxBus)

    companion object {
        private val TAG = ChatDataSourceImpl::class.java.simpleName

        // These names must match the server's. "connect", "connect_timeout", "connect_error" and
        // "disconnect" are socket.io client events, while the last two constants are app-specific.
        private const val EVENT_CONNECT = "connect"
        private const val EVENT_CONNECT_TIMEOUT = "connect_timeout"
        private const val EVENT_CONNECT_ERROR = "connect_error"
        private const val EVENT_DISCONNECT = "disconnect"
        private const val EVENT_NEW_MESSAGE = "wih-new-message"
        private const val EVENT_TOKEN = "wih-authorize"
    }
}
