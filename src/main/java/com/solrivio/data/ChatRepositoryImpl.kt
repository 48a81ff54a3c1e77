/*
 * Connects a remote chat source to a local database. Socket connections trigger token sending.
 * Incoming messages are decrypted with the sender's freshly fetched public key when the crypto
 * feature is on, then stored, and the sender's stored profile is refreshed if the database asks
 * for it. Outgoing text is encrypted under the same feature, sent remotely and saved locally.
 * Feature flags are refreshed before each crypto decision, and bus events mark new, read and
 * opened messages. updatedAt is shared by every subscription of observeNewMessage.
 */
package com.solrivio.data

import com.solrivio.data_remote.mapper.ChatMapper
import com.solrivio.data_remote.source.ChatDataSource
import com.solrivio.db.source.ChatDataBaseSource
import com.solrivio.domain.entity.ChatMessage
import com.solrivio.domain.entity.UserDetail
import com.solrivio.domain.entity.UserInfo
import com.solrivio.domain.repository.ChatRepository
import com.solrivio.domain.repository.FeatureFlagRepository
import com.solrivio.domain.repository.SocketEvent
import com.solrivio.happypref.pref.FeatureFlagsPref
import com.solrivio.happypref.pref.SolriVioPref
import com.solrivio.rxbus.RxBus
import com.solrivio.rxbus.event.NewMessageEvent
import com.solrivio.rxbus.event.OpenListMessages
import com.solrivio.rxbus.event.ReadMessagesEvent
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.addTo
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.subscribeBy

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class ChatRepositoryImpl(
    private val remoteDataSource: ChatDataSource,
    private val chatDataBaseSource: ChatDataBaseSource,
    private val featureFlagRepository: FeatureFlagRepository,
    private val pref: SolriVioPref,
    private val rxBus: RxBus
) : ChatRepository {

    /**
     * Holds the epoch-millisecond string of the last accepted message. Because it starts empty,
     * the first message always passes the repeat check.
     */
    private var updatedAt = ""

    override fun startSocket() = remoteDataSource.startConnection()

    override fun stopSocket() = remoteDataSource.disconnect()

    override fun sendToken() = remoteDataSource.sendToken()

    /**
     * Only the Connected case leads to an action; every other socket event is consumed with no
     * effect. The subscription lasts until disposables is cleared.
     */
    override fun observeSocket(disposables: CompositeDisposable, scheduler: Scheduler) {
        remoteDataSource.socketEvents
            .subscribeOn(scheduler)
            .subscribeBy(
                onNext = {
                    when (it) {
                        is SocketEvent.Connected -> {
                            // Sent on each Connected event, so every reconnect sends the token
                            // again.
                            sendToken()
                        }
                        is SocketEvent.ConnectError -> {
                        }
                        is SocketEvent.Disconnect -> {
                        }
                        is SocketEvent.TokenSent -> {
                        }
                    }
                }
            )
            .addTo(disposables)
    }

    /**
     * For each message, flags are refreshed and the sender's key is fetched (which also stores
     * it). The message is then decrypted if needed and stored, and the sender id is emitted into
     * checkUpdateUser. Errors in either stage are dropped per message, so the outer stream keeps
     * running.
     */
    override fun observeNewMessage(disposables: CompositeDisposable, scheduler: Scheduler) {
        remoteDataSource.messageEvents
            .subscribeOn(scheduler)
            .flatMap { message ->
                featureFlagRepository.updateFeatureFlags()
                    .andThen(
                        getPublicKey(message.userId)
                            .toObservable()
                            .flatMap { publicKey ->
                                val currentUpdateAt = message.date.time.toString()
                                // A message with the same timestamp as the last one is not saved again
                                if (updatedAt != currentUpdateAt) {
                                    // Set before storing, so a message that fails to store still
                                    // blocks a later one with the same timestamp.
                                    updatedAt = currentUpdateAt
                                    rxBus.post(NewMessageEvent())
                                    // Changes the received object in place, replacing its text.
                                    // For example, if two messages both have date.time 1000, the
                                    // second is neither decrypted nor stored.
                                    message.apply {
                                        this.message = if (pref.features.hasFeature(FeatureFlagsPref.Features.CRYPTO)) {
                                            decryptMessage(this.message, publicKey)
                                        } else {
                                            this.message
                                        }
                                    }
                                    chatDataBaseSource.addReceivedMessage(message)
                                } else {
                                    // A repeated message still triggers the user check for its
                                    // sender.
                                    Observable.just(message.userId)
                                }
                            }
                    )
                    // A message that can't be read or stored is dropped; later ones still arrive.
                    .onErrorResumeNext(Observable.empty())
            }
            .flatMap { userId ->
                checkUpdateUser(userId).onErrorResumeNext(Observable.empty())
            }
            .subscribeBy(
                onError = {
                },
                onComplete = {
                }
            )
            .addTo(disposables)
    }

    /**
     * The user is fetched remotely and written to the database only when the database reports that
     * an update is needed. take(1) ends the chain after its first result, so each message causes
     * at most one refresh.
     */
    private fun checkUpdateUser(userId: String) = chatDataBaseSource.checkUpdateUser(userId)
        .flatMap {
            if (it) {
                remoteDataSource
                    .getUser(userId)
                    .toObservable()
            } else {
                // A placeholder that is not a UserDetail, so the next step passes it through
                // without writing.
                Observable.just(Any())
            }
        }
        .flatMap {
            if (it is UserDetail)
                chatDataBaseSource.updateUserData(it).toObservable()
            else
                Observable.just(Any())
        }
        .take(1)

    override fun observeNewMessageGeneral(): Observable<ChatMessage> =
        chatDataBaseSource.newMessages

    /**
     * Messages that are the user's own or come from userId pass through, and each one posts a read
     * event. Any other message becomes a bare Any, so subscribers see an emission but no
     * ChatMessage.
     */
    override fun observeDetailNewMessage(userId: String): Observable<Any> = chatDataBaseSource.newMessages
        .map {
            if (it.isMine || it.userId == userId) {
                rxBus.post(ReadMessagesEvent())
                it
            } else {
                Any()
            }
        }

    override fun sendTextMessage(
        text: String,
        userId: String,
        userPhoto: String,
        userName: String,
        publicKey: String?
    ): Completable = featureFlagRepository.updateFeatureFlagsAsSingle()
        .flatMapCompletable {
            // When the flag is set, publicKey must not be null; otherwise the !! throws and
            // nothing is sent.
            val hasCryptoFeature = pref.features.hasFeature(FeatureFlagsPref.Features.CRYPTO)
            val message = if (hasCryptoFeature) encryptMessage(text, publicKey!!) else text
            remoteDataSource.sendTextMessage(message, userId)
                .flatMapCompletable {
                    // The local copy is built from the plain text, not the encrypted text.
                    chatDataBaseSource.addSentMessage(
                        ChatMapper.map(text, userId),
                        userName = userName,
                        userPhoto = userPhoto
                    )
                        .ignoreElements()
                }
        }

    /**
     * A new AES instance is created on every call, keyed by the public key string.
     */
    private fun encryptMessage(message: String, publicKey: String): String {
        val aes = AES(publicKey)
        return aes.encrypt(message)
    }

    private fun decryptMessage(message: String, publicKey: String): String {
        val aes = AES(publicKey)
        return aes.decrypt(message)
    }

    /**
     * OpenListMessages is posted on every successful load, before the list is passed on.
     */
    override fun getConversation(userId: String): Single<List<ChatMessage>> = chatDataBaseSource.getConversation(userId)
        .flatMap {
            rxBus.post(OpenListMessages())
            Single.just(it)
        }

    /**
     * The key is written to the database before it is returned, which lets
     * getPublicKeyFromDatabase return it later.
     */
    override fun getPublicKey(userId: String): Single<String> = remoteDataSource.getUserPublicKey(userId)
        .flatMap {
            chatDataBaseSource
                .updatePublicKey(userId, it)
                .andThen(Single.just(it))
        }

    override fun getPublicKeyFromDatabase(userId: String): Single<String> = chatDataBaseSource.getPublicKey(userId)

    /**
     * The steps run in order: refresh flags, update conversations, read the last local message
     * date, then fetch remote messages after that date for the stored "id". A null id throws. The
     * number of conversations is posted before each one is handled.
     */
    override fun updateMessages(): Completable = featureFlagRepository.updateFeatureFlags()
        .andThen(chatDataBaseSource.updateConversations())
        .andThen(chatDataBaseSource.getLastMessageDate())
        .flatMap {
            remoteDataSource.getLastMessages(pref.getString("id")!!, it).toObservable()
        }
        .flatMapIterable { messages ->
            rxBus.post(NewMessageEvent(messages.size))
            messages
        }
        .flatMapCompletable { oldMessage ->
            val hasCryptoFeature = pref.features.hasFeature(FeatureFlagsPref.Features.CRYPTO)
            if (hasCryptoFeature) {
                // The key fetch and store are retried up to three times; after that, the error
                // fails the whole Completable.
                getPublicKey(oldMessage.userId)
                    .retry(3)
                    .flatMapCompletable { publicKey ->
                        oldMessage.publicKey = publicKey
                        // Each message in the conversation is decrypted in place before the
                        // conversation is saved.
                        oldMessage.messages.forEach {
                            it.message = decryptMessage(it.message, publicKey)
                        }
                        chatDataBaseSource.updateConversationOldMessages(oldMessage)
                    }
            } else {
                chatDataBaseSource.updateConversationOldMessages(oldMessage)
            }
        }

    /**
     * The public key is looked up only when the crypto flag is set; otherwise the result carries a
     * null key.
     */
    override fun getUserInfo(userId: String): Single<ChatRepository.UserInfoWithKey> = featureFlagRepository.updateFeatureFlags()
        .andThen(remoteDataSource.getUser(userId))
        .flatMap {
            if (pref.features.hasFeature(FeatureFlagsPref.Features.CRYPTO)) {
                getPublicKey(userId).map { key ->
                    ChatRepository.UserInfoWithKey(
                        userInfo = UserInfo(it.photo, it.firstName),
                        publicKey = key
                    )
                }
            } else {
                Single.just(
                    ChatRepository.UserInfoWithKey(
                        userInfo = UserInfo(it.photo, it.firstName),
                        publicKey = null
                    )
                )
            }
        }
}
