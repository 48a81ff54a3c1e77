/*
 * Drives one chat screen over Rx streams and posts each result to LiveData as a one-shot Event.
 * setUserData must come first: it stores the other user's id, loads their info and key, and
 * subscribes to incoming messages. sendMessage needs that id and uses the stored name, photo and
 * key. getConversations loads the history separately and brackets it with loading states. Each
 * subscription joins the shared disposables, and a failed load, info fetch or send posts true to
 * errorLiveData.
 */
package com.solrivio.android.feature.chat.detail

import androidx.lifecycle.MutableLiveData
import com.solrivio.android.feature.base.BaseViewModel
import com.solrivio.android.util.Event
import com.solrivio.domain.entity.ChatMessage
import com.solrivio.domain.entity.UserInfo
import com.solrivio.domain.usecase.ChangeUserInfosUseCase
import com.solrivio.domain.usecase.ChatUseCase
import com.solrivio.domain.usecase.FeatureFlagUseCase
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.plusAssign
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Scheduler

/**
 * One conversation: its history, the other user's name, photo and public key, live messages and
 * sending.
 */
class ChatViewModel(
    private val useCase: ChatUseCase,
    private val changeUserInfosUseCase: ChangeUserInfosUseCase,
    private val featureFlagUseCase: FeatureFlagUseCase,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    val newMessagesLiveData = MutableLiveData<Event<List<ChatMessage>>>()
    val messagesLiveData = MutableLiveData<Event<List<ChatMessage>>>()
    val imgUserLiveData = MutableLiveData<Event<String>>()
    val sendMessageAvailability = MutableLiveData<Event<MessageHasContentToSend>>()
    val cleanMessageLiveData = MutableLiveData<Event<SendMessageState>>()
    val friendInfoLiveData = MutableLiveData<Event<UserInfo>>()

    private var userId: String? = null
    /**
     * Holds empty strings until the user info arrives, so a message sent before then carries an
     * empty name and photo and a null key.
     */
    private var friendInfo = UserInfo("", "")
    private var publicKey: String? = null

    /**
     * Loads the other user's info and key and starts appending the messages stored for this chat.
     */
    fun setUserData(userId: String?) {
        this.userId = userId
        // A null id is still stored, which makes sendMessage return early until a real id is set.
        userId ?: return

        disposables += useCase.getUserInfo(userId)
            .observeOn(uiScheduler)
            .subscribeBy(
                onSuccess = {
                    friendInfo = it.userInfo
                    publicKey = it.publicKey
                    friendInfoLiveData.postValue(Event(it.userInfo))
                    imgUserLiveData.postValue(Event(it.userInfo.photo))
                },
                onError = { errorLiveData.postValue(true) }
            )

        // Only ChatMessage items pass, and each is posted as a one-item list. Errors are
        // swallowed, and an error also ends this stream without the UI hearing of it.
        disposables += useCase.observeNewMessage(userId)
            .filter { it is ChatMessage }
            .observeOn(uiScheduler)
            .subscribeBy(onNext = { newMessagesLiveData.postValue(Event(listOf(it as ChatMessage))) }, onError = {})
    }

    fun getConversations(userId: String?) {
        userId ?: return
        // doOnSubscribe posts LOADING, and doFinally posts NOT_LOADING after success, error or
        // disposal, so the loading state is cleared in each of those cases.
        disposables += useCase.getConversation(userId)
            .observeOn(uiScheduler)
            .doOnSubscribe { _contentLoadLiveData.postValue(Event(ContentLoadState.LOADING)) }
            .doFinally { _contentLoadLiveData.postValue(Event(ContentLoadState.NOT_LOADING)) }
            .subscribeBy(
                onSuccess = { messagesLiveData.postValue(Event(it)) },
                onError = { errorLiveData.postValue(true) }
            )
    }

    /**
     * Whitespace-only text counts as empty: "  " gives NO and " a " gives YES.
     */
    fun checkMessageContent(message: String) {
        sendMessageAvailability.postValue(
            Event(if (message.trim().isNotEmpty()) MessageHasContentToSend.YES else MessageHasContentToSend.NO)
        )
    }

    /**
     * A blank message only clears the field; a sent one comes back through the new-message stream.
     */
    fun sendMessage(message: String) {
        val to = userId ?: return
        // Blank input posts RESET instead of sending, so the field is cleared with no call to the
        // use case.
        if (message.trim().isEmpty()) {
            cleanMessageLiveData.postValue(Event(SendMessageState.RESET))
            return
        }
        // SENT only tells the screen to clear the field. Nothing is added to the message list
        // here.
        disposables += useCase.sendMessage(to, message, friendInfo.photo, friendInfo.name, publicKey)
            .observeOn(uiScheduler)
            .subscribeBy(
                onComplete = { cleanMessageLiveData.postValue(Event(SendMessageState.SENT)) },
                onError = { errorLiveData.postValue(true) }
            )
    }

    /**
     * Two singleton cases, so observers can match them exhaustively with when.
     */
    sealed class MessageHasContentToSend {
        object YES : MessageHasContentToSend()
        object NO : MessageHasContentToSend()
    }

    sealed class SendMessageState {
        object SENT : SendMessageState()
        object RESET : SendMessageState()
    }
}
