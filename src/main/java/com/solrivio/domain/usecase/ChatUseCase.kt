/*
 * Wraps the chat repository for one conversation screen; every stream subscribes on the injected
 * scheduler.
 */
package com.solrivio.domain.usecase

import com.solrivio.domain.entity.ChatMessage
import com.solrivio.domain.repository.ChatRepository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

class ChatUseCase(
	private val repository: ChatRepository,
	private val scheduler: Scheduler
) {

	/**
	 * The argument order differs from sendTextMessage (message before userId), so this call
	 * reorders them.
	 */
	fun sendMessage(userId: String, message: String, userPhoto: String, userName: String, publicKey: String?): Completable =
		repository
			.sendTextMessage(message, userId, userPhoto, userName, publicKey)
			.subscribeOn(scheduler)

	/**
	 * getConversation is created immediately but subscribed only after updateMessages completes;
	 * if the update fails, the error ends the Single and no conversation is loaded.
	 */
	fun getConversation(userId: String): Single<List<ChatMessage>> =
		repository
			.updateMessages().andThen(repository.getConversation(userId))
			.subscribeOn(scheduler)

	/**
	 * Emits untyped values per user, so subscribers cannot rely on a message type.
	 */
	fun observeNewMessage(userId: String): Observable<Any> =
		repository
			.observeDetailNewMessage(userId)
			.subscribeOn(scheduler)

	fun getUserInfo(userId: String): Single<ChatRepository.UserInfoWithKey> =
		repository
			.getUserInfo(userId)
			.subscribeOn(scheduler)

}
