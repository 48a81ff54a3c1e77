/*
 * Declares a single call to rename the user.
 */
package com.solrivio.domain.repository

import io.reactivex.Completable

interface UserRepository {

	fun changeName(name: String): Completable
}
