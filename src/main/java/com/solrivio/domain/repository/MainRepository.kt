/*
 * Declares device registration and key creation, both as Completables.
 */
package com.solrivio.domain.repository

import io.reactivex.Completable

interface MainRepository {

	fun registerDeviceId(deviceId: String, isAllow: Boolean): Completable

	fun createKeys(): Completable

}
