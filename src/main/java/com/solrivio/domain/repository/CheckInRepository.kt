/*
 * Declares the check-in contract: feelings, strains searched by type and query, nearby places and
 * submitting a check-in.
 */
package com.solrivio.domain.repository

import com.solrivio.domain.entity.CheckinData
import com.solrivio.domain.entity.Feeling
import com.solrivio.domain.entity.PlaceCheckin
import com.solrivio.domain.entity.Strain

import io.reactivex.Completable
import io.reactivex.Single

interface CheckInRepository {

	fun getFeelings(): Single<List<Feeling>>

	fun getStrains(type: String, query: String): Single<List<Strain>>

	/**
	 * Takes raw latitude and longitude rather than a coordinates entity.
	 */
	fun getPlaces(lat: Double, lng: Double): Single<List<PlaceCheckin>>

	fun checkIn(checkinData: CheckinData): Completable

}
