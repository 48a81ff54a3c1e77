/*
 * Declares the chat contract: key lookups, loading and refreshing messages, sending text, socket
 * lifecycle and streams of incoming messages. Some methods return a reactive type. The observe*
 * methods that take a CompositeDisposable and a Scheduler return nothing, so subscriptions they
 * make belong to the caller's disposables.
 */
package com.solrivio.domain.repository

import com.solrivio.domain.entity.ChatMessage
import com.solrivio.domain.entity.UserInfo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

interface ChatRepository {

	fun getPublicKey(userId: String): Single<String>

	fun getPublicKeyFromDatabase(userId: String): Single<String>

	fun getConversation(userId: String): Single<List<ChatMessage>>

	fun updateMessages(): Completable

	/**
	 * publicKey is nullable, so callers may send without a known key.
	 */
	fun sendTextMessage(text: String, userId: String, userPhoto: String, userName: String, publicKey: String?): Completable

	fun observeNewMessage(disposables: CompositeDisposable, scheduler: Scheduler)

	fun observeSocket(disposables: CompositeDisposable, scheduler: Scheduler)

	fun observeNewMessageGeneral(): Observable<ChatMessage>

	fun observeDetailNewMessage(userId: String): Observable<Any>

	fun getUserInfo(userId: String): Single<UserInfoWithKey>

	fun startSocket()

	fun sendToken()

	fun stopSocket()

	/**
	 * Pairs a user's info with a key that may be absent.
	 */
	data class UserInfoWithKey(
		val userInfo: UserInfo,
		val publicKey: String?
	)
}
