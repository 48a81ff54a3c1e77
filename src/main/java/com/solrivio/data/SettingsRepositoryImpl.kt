/*
 * Settings operations for the current user, whose id is read from preferences. Logout and account
 * fetches also update local preferences.
 */
package com.solrivio.data

import com.solrivio.data_remote.source.SettingsDataSource
import com.solrivio.db.source.ChatDataBaseSource
import com.solrivio.domain.entity.UserAccount
import com.solrivio.domain.repository.SettingsRepository
import com.solrivio.happypref.pref.SolriVioPref
import io.reactivex.Completable
import io.reactivex.Single

class SettingsRepositoryImpl(
    private val remoteDataSource: SettingsDataSource,
    private val pref: SolriVioPref,
    private val chatDataBaseSource: ChatDataBaseSource
) : SettingsRepository {

    override fun changePrivacy(isPrivate: Boolean): Completable {
        // The non-null assertion throws when no id is stored, so this call needs a logged-in user.
        return remoteDataSource.changePrivacy(pref.getString("id")!!, isPrivate)
    }

    override fun logout(): Completable {
        // Preferences are cleared only after the remote logout completes, so a failed logout
        // leaves local data in place.
        return remoteDataSource.logout()
            .andThen(
                Completable.fromAction{
                    pref.clean()
                }
            )
    }

    override fun getUserAccount(): Single<UserAccount> {
        return remoteDataSource.getUserAccount(pref.getString("id")!!)
            .flatMap {
                // The fetched name and photo are cached in preferences before the account is
                // emitted unchanged.
                pref.set("user_name", it.name)
                pref.set("user_photo", it.photo)
                Single.just(it)
            }
    }
}
