/*
 * Declares a continuous stream of the user's coordinates.
 */
package com.solrivio.domain.repository

import com.solrivio.domain.entity.Coordinates

import io.reactivex.Observable

interface UserLocationRepository {

	fun getLocation(): Observable<Coordinates>
}
