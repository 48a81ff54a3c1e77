/*
 * Sends a name change to the user repository and returns a Completable subscribed on the injected
 * scheduler.
 */
package com.solrivio.domain.usecase

import com.solrivio.domain.repository.UserRepository
import io.reactivex.Completable
import io.reactivex.Scheduler

class UserUseCase(
    private val repository: UserRepository,
    private val scheduler: Scheduler
) {

    fun changeName(name: String): Completable = repository.changeName(name).subscribeOn(scheduler)
}
