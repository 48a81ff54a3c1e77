/*
 * Forwards a password change to the repository and runs it on the injected scheduler.
 */
package com.solrivio.domain.usecase

import com.solrivio.domain.repository.ChangeUserInfosRepository

import io.reactivex.Completable
import io.reactivex.Scheduler

class ChangePasswordUseCase(
	private val repository: ChangeUserInfosRepository,
	private val scheduler: Scheduler
) {

	/**
	 * subscribeOn only sets where the work starts; nothing runs until the Completable is
	 * subscribed.
	 */
	fun changePassword(current: String, newPassword: String): Completable =
		repository
			.changePassword(
				current = current,
				newPassword = newPassword
			)
			.subscribeOn(scheduler)
}
