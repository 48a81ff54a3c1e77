/*
 * Forwards socket lifecycle and observation calls to the chat repository. Start and stop are plain
 * synchronous calls that do not use the scheduler. The observe methods hand the caller's
 * CompositeDisposable and the scheduler to the repository, and updateMessages returns a
 * Completable subscribed on that scheduler.
 */
package com.solrivio.domain.usecase

import com.solrivio.domain.repository.ChatRepository
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class SocketUseCase(
    private val repository: ChatRepository,
    private val scheduler: Scheduler
) {

    fun startSocket() {
        repository.startSocket()
    }

    fun stopSocket() {
        repository.stopSocket()
    }

    fun observeNewMessage(disposables: CompositeDisposable) {
        repository.observeNewMessage(disposables, scheduler)
    }

    fun observeState(disposables: CompositeDisposable) {
        repository.observeSocket(disposables, scheduler)
    }

    fun updateMessages(): Completable = repository.updateMessages().subscribeOn(scheduler)
}
