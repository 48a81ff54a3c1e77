/*
 * Renames the user on the server, using the id that a successful sign-in saved in preferences. The
 * !! throws at call time if no id is stored.
 */
package com.solrivio.data

import com.solrivio.data_remote.source.SettingsDataSource
import com.solrivio.domain.repository.UserRepository
import com.solrivio.happypref.pref.SolriVioPref

import io.reactivex.Completable

class UserRepositoryImpl(
    val remoteDataSource: SettingsDataSource,
    val pref: SolriVioPref
) : UserRepository {
    override fun changeName(name: String): Completable {
        return remoteDataSource.changeName(
            pref.getString("id")!!,
            name
        )
    }
}
