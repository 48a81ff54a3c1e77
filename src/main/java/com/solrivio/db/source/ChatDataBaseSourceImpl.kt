/*
 * Keeps a local cache of chat conversations through ChatDao, with one row per other user holding
 * messages, profile data, a public key and a last-update time. Nearly every method reads a user's
 * rows once with firstOrError. It then either inserts a new ChatCache or changes the first row and
 * writes it back, inside a doOnSuccess side effect that runs only when the stream is subscribed.
 * Methods that store a single message also push it to a relay, exposed as newMessages, before the
 * database write. The owner id comes from the preference key "id"; most writes stamp it, and
 * getAllConversations filters by it.
 */
package com.solrivio.db.source

import com.jakewharton.rxrelay2.PublishRelay
import com.solrivio.db.dao.ChatDao
import com.solrivio.db.mapper.ChatCacheMapper
import com.solrivio.db.model.ChatCache
import com.solrivio.domain.entity.ChatMessage
import com.solrivio.domain.entity.ItemChatList
import com.solrivio.domain.entity.OldMessages
import com.solrivio.domain.entity.UserDetail
import com.solrivio.happypref.pref.SolriVioPref
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

class ChatDataBaseSourceImpl(
    private val chatDao: ChatDao,
    private val pref: SolriVioPref
) : ChatDataBaseSource {

    companion object {
        /**
         * One day in milliseconds (24 × 60 × 60 × 1000), which checkUpdateUser uses as the
         * staleness threshold.
         */
        const val ONE_DAY_MILLI = 86_400_000
    }

    /**
     * A PublishRelay never terminates and keeps no history, so subscribers only see messages
     * accepted after they subscribed.
     */
    private val onNewMessage = PublishRelay.create<ChatMessage>()

    /**
     * Exposed as a plain Observable so that subscribers can listen to the relay but cannot push
     * into it.
     */
    override var newMessages: Observable<ChatMessage> = onNewMessage

    /**
     * Only the first row of the first emitted list is examined; every other conversation is left
     * as it is, even if its owner id is empty.
     */
    override fun updateConversations(): Completable {
        return chatDao
            .getAllConversations()
            .firstOrError()
            .doOnSuccess { conversation ->
                if (!conversation.isNullOrEmpty()) {
                    val chats = conversation.first()

                    // Assign the current user as owner when missing
                    if (chats.ownerId.isEmpty()) {
                        // The !! throws when no "id" preference is stored, which fails the
                        // returned Completable; the same holds for every other owner-id lookup
                        // below.
                        chats.ownerId = pref.getString("id")!!
                        chatDao.updateConversation(chats)
                    }
                }
            }
            .ignoreElement()
    }

    override fun getConversation(userId: String): Single<List<ChatMessage>> {
        return chatDao
            .getConversation(userId)
            .firstOrError()
            .map {
                // When the user has no row, null is handed to the mapper.
                ChatCacheMapper.map(it.firstOrNull())
            }
    }

    /**
     * Only conversations stamped with the current owner id are listed.
     */
    override fun getAllConversations(): Single<List<ItemChatList>> {
        return chatDao
            .getConversationByOwner(pref.getString("id")!!)
            .firstOrError()
            .map {
                ChatCacheMapper.mapList(it)
            }
    }

    override fun deleteConversations(): Completable {
        // fromAction defers the deletion until subscription, so building the Completable alone
        // changes nothing.
        return Completable.fromAction {
            chatDao.deleteAll()
        }
    }

    /**
     * The messages are stored one after another on the subscribing thread by blocking on each
     * updateConversation. Each call re-reads the row, so three messages for one user end up
     * appended in list order. The first failure stops the rest and errors the outer Completable.
     */
    override fun updateConversations(conversations: List<ChatMessage>): Completable {
        return Completable.fromCallable {
            conversations.forEach {
                updateConversation(it).blockingAwait()
            }
        }
    }

    /**
     * Emits the message's userId once the insert or update has run, so callers can refresh that
     * conversation.
     */
    override fun addReceivedMessage(chatMessage: ChatMessage): Observable<String> {
        return chatDao
            .getConversation(chatMessage.userId)
            .firstOrError()
            .doOnSuccess {
                when {
                    it.isNullOrEmpty() -> {
                        // The relay fires before the insert, so a listener reacting at once may
                        // not find the row yet.
                        onNewMessage.accept(chatMessage)

                        // In this branch the row list is null or empty, so the hasNewMessage
                        // fallback below always yields false.
                        val newMessage = ChatCacheMapper.mapMessage(chatMessage)
                        chatDao.insertConversation(
                            ChatCache(
                                userId = chatMessage.userId,
                                hasNewMessage = it.firstOrNull()?.hasNewMessage ?: false,
                                lastUpdate = DateTime.now(),
                                messages = arrayListOf(newMessage),
                                ownerId = pref.getString("id")!!
                            )
                        )
                    }
                    else -> {
                        onNewMessage.accept(chatMessage)
                        // An existing row gets the message appended, a fresh lastUpdate and the
                        // current owner id, while its hasNewMessage flag is left unchanged.
                        val chats = it.first()

                        chats.messages.add(ChatCacheMapper.mapMessage(chatMessage))
                        chats.lastUpdate = DateTime.now()
                        chats.ownerId = pref.getString("id")!!

                        chatDao.updateConversation(chats)
                    }
                }
            }
            .flatMapObservable {
                Observable.just(chatMessage.userId)
            }
    }

    /**
     * This is the same as addReceivedMessage, except that a newly created row also gets the name
     * and photo.
     */
    override fun addSentMessage(chatMessage: ChatMessage, userName: String, userPhoto: String): Observable<String> {
        return chatDao
            .getConversation(chatMessage.userId)
            .firstOrError()
            .doOnSuccess {
                when {
                    it.isNullOrEmpty() -> {
                        onNewMessage.accept(chatMessage)
                        val newMessage = ChatCacheMapper.mapMessage(chatMessage)

                        chatDao.insertConversation(
                            ChatCache(
                                userId = chatMessage.userId,
                                hasNewMessage = it.firstOrNull()?.hasNewMessage ?: false,
                                lastUpdate = DateTime.now(),
                                name = userName,
                                photoUrl = userPhoto,
                                messages = arrayListOf(newMessage),
                                ownerId = pref.getString("id")!!
                            )
                        )
                    }
                    else -> {
                        // An existing row keeps its stored name and photo; userName and userPhoto
                        // only take effect when the row is created.
                        onNewMessage.accept(chatMessage)
                        val chats = it.first()

                        chats.messages.add(ChatCacheMapper.mapMessage(chatMessage))
                        chats.lastUpdate = DateTime.now()
                        chats.ownerId = pref.getString("id")!!

                        chatDao.updateConversation(chats)
                    }
                }
            }
            .flatMapObservable {
                Observable.just(chatMessage.userId)
            }
    }

    /**
     * Unlike addReceivedMessage, a newly created row starts with hasNewMessage set to true, and
     * the method completes without emitting the userId.
     */
    override fun updateConversation(chatMessage: ChatMessage): Completable {
        return chatDao
            .getConversation(chatMessage.userId)
            .firstOrError()
            .doOnSuccess {
                when {
                    it.isNullOrEmpty() -> {
                        onNewMessage.accept(chatMessage)

                        chatDao.insertConversation(
                            ChatCache(
                                userId = chatMessage.userId,
                                hasNewMessage = true,
                                lastUpdate = DateTime.now(),
                                messages = arrayListOf(ChatCacheMapper.mapMessage(chatMessage)),
                                ownerId = pref.getString("id")!!
                            )
                        )
                    }
                    else -> {
                        onNewMessage.accept(chatMessage)
                        val chats = it.first()

                        // A new message is appended to the existing row; a new row starts with it.
                        chats.messages.add(ChatCacheMapper.mapMessage(chatMessage))
                        chats.lastUpdate = DateTime.now()
                        chats.ownerId = pref.getString("id")!!

                        chatDao.updateConversation(chats)
                    }
                }
            }
            .ignoreElement()
    }

    /**
     * Merges a batch of earlier messages into the user's row and always sets hasNewMessage to
     * true. The photo and name are overwritten from the batch. The mapped messages are appended
     * after any already stored, with no duplicate check, so storing the same batch twice keeps
     * both copies.
     */
    override fun updateConversationOldMessages(oldMessages: OldMessages): Completable {
        return chatDao
            .getConversation(oldMessages.userId)
            .firstOrError()
            .doOnSuccess {
                when {
                    it.isNullOrEmpty() -> {
                        chatDao.insertConversation(
                            ChatCache(
                                userId = oldMessages.userId,
                                hasNewMessage = true,
                                lastUpdate = DateTime.now(),
                                messages = ChatCacheMapper.mapOldMessages(oldMessages.messages),
                                photoUrl = oldMessages.photo,
                                name = oldMessages.name,
                                ownerId = pref.getString("id")!!
                            )
                        )
                    }
                    else -> {
                        val chats = it.first()

                        chats.photoUrl = oldMessages.photo
                        chats.name = oldMessages.name
                        chats.hasNewMessage = true
                        chats.messages.addAll(ChatCacheMapper.mapOldMessages(oldMessages.messages))
                        chats.lastUpdate = DateTime.now()
                        chats.ownerId = pref.getString("id")!!

                        chatDao.updateConversation(chats)
                    }
                }
            }
            .ignoreElement()
    }

    /**
     * Saves the key without touching messages.
     */
    override fun updatePublicKey(userId: String, publicKey: String): Completable {
        return chatDao
            .getConversation(userId)
            .firstOrError()
            .doOnSuccess {
                when {
                    it.isNullOrEmpty() -> {
                        // The new row gets only userId, publicKey and lastUpdate; no owner id is
                        // passed, so it keeps the ChatCache default.
                        chatDao.insertConversation(
                            ChatCache(
                                userId = userId,
                                publicKey = publicKey,
                                lastUpdate = DateTime.now()
                            )
                        )
                    }
                    else -> {
                        val chats = it.first()

                        chats.publicKey = publicKey
                        // lastUpdate is not refreshed here, so storing a key does not affect the
                        // staleness check in checkUpdateUser.
                        chatDao.updateConversation(chats)
                    }
                }
            }
            .ignoreElement()
    }

    /**
     * RxJava 2 forbids null values from map, so the Single fails with a NullPointerException when
     * the user has no row or the row has no key.
     */
    override fun getPublicKey(userId: String): Single<String> {
        return chatDao
            .getConversation(userId)
            .firstOrError()
            .map {
                val chat = it.firstOrNull()

                chat?.publicKey
            }
    }

    /**
     * Emits true when the user's profile should be fetched again: either no row exists or the row
     * is more than a day old.
     */
    override fun checkUpdateUser(userId: String): Observable<Boolean> {
        return chatDao
            .getConversation(userId)
            .firstOrError()
            .map {
                val chat = it.firstOrNull()

                if (chat == null) {
                    true
                } else {
                    val dateNow = DateTime.now().millis
                    val lastUpdate = chat.lastUpdate.millis

                    (dateNow - lastUpdate) > ONE_DAY_MILLI
                }
            }
            .toObservable()
            .take(1)
    }

    /**
     * Copies the user's photo and first name into their row, creating an empty row without
     * messages when none exists.
     */
    override fun updateUserData(userDetail: UserDetail): Completable {
        return chatDao
            .getConversation(userDetail.userId)
            .firstOrError()
            .doOnSuccess {
                when {
                    it.isNullOrEmpty() -> {
                        chatDao.insertConversation(
                            ChatCache(
                                userId = userDetail.userId,
                                lastUpdate = DateTime.now(),
                                photoUrl = userDetail.photo,
                                name = userDetail.firstName,
                                ownerId = pref.getString("id")!!
                            )
                        )
                    }
                    else -> {
                        // On an existing row lastUpdate is left unchanged, so a profile refresh
                        // does not reset the one-day window in checkUpdateUser.
                        val chats = it.first()

                        chats.photoUrl = userDetail.photo
                        chats.name = userDetail.firstName
                        chats.ownerId = pref.getString("id")!!

                        chatDao.updateConversation(chats)
                    }
                }
            }
            .ignoreElement()
    }

    /**
     * Returns an ISO time stamp without milliseconds marking where message syncing should resume.
     * It is taken from the newest lastUpdate across all rows, regardless of owner.
     */
    override fun getLastMessageDate(): Observable<String> {
        return chatDao
            .getAllConversations()
            .firstOrError()
            .map { conversations ->
                val lastConversationUpdated = conversations.sortedBy { it.lastUpdate }.lastOrNull()
                val fmt = ISODateTimeFormat.dateTimeNoMillis()

                // With no rows, lastOrNull is null, so the current time with its year replaced is
                // used as a start far in the past.
                if (lastConversationUpdated?.lastUpdate == null) {
                    val date = DateTime.now().withYear(2000)
                    fmt.print(date)
                } else {
                    // One second is added so that a later sync skips the newest stored moment.
                    // Milliseconds are dropped on printing, so 10:15:30.700 becomes 10:15:31.
                    val lastUpdate = lastConversationUpdated.lastUpdate.plusSeconds(1)
                    fmt.print(lastUpdate)
                }
            }
            .toObservable()
            .take(1)
    }
}
