/*
 * Sends settings actions to the settings repository: logging out, setting account privacy from the
 * given flag, and reading the UserAccount. Each returned stream subscribes on the injected
 * scheduler.
 */
package com.solrivio.domain.usecase

import com.solrivio.domain.entity.UserAccount
import com.solrivio.domain.repository.SettingsRepository
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

class SettingsUseCase(
    private val repository: SettingsRepository,
    private val scheduler: Scheduler
) {

    fun logout(): Completable {
        return repository.logout().subscribeOn(scheduler)
    }

    fun changePrivacy(isPrivate: Boolean): Completable {
        return repository.changePrivacy(isPrivate).subscribeOn(scheduler)
    }

    fun getUserAccount(): Single<UserAccount> {
        return repository.getUserAccount().subscribeOn(scheduler)
    }
}
