/*
 * Declares account reading, toggling the privacy flag and logging out.
 */
package com.solrivio.domain.repository

import com.solrivio.domain.entity.UserAccount

import io.reactivex.Completable
import io.reactivex.Single

interface SettingsRepository {

	fun getUserAccount(): Single<UserAccount>

	fun changePrivacy(isPrivate: Boolean): Completable

	fun logout(): Completable
}
