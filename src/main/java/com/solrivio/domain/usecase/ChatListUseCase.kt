package com.solrivio.domain.usecase

import com.solrivio.domain.entity.ItemChatList
import com.solrivio.domain.repository.ChatListRepository

import io.reactivex.Scheduler
import io.reactivex.Single

class ChatListUseCase(
	private val repository: ChatListRepository,
	private val scheduler: Scheduler
) {

	/**
	 * subscribeOn starts the repository call on the injected scheduler, not on the subscriber's
	 * thread.
	 */
	fun getAllConversations(): Single<List<ItemChatList>> =
		repository
			.getAllConversations()
			.subscribeOn(scheduler)
}
