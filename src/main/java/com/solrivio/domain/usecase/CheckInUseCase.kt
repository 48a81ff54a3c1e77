/*
 * Exposes the check-in repository calls unchanged except that each one subscribes on the injected
 * scheduler, so callers observe results wherever they choose.
 */
package com.solrivio.domain.usecase

import com.solrivio.domain.entity.CheckinData
import com.solrivio.domain.entity.Feeling
import com.solrivio.domain.entity.PlaceCheckin
import com.solrivio.domain.entity.Strain
import com.solrivio.domain.repository.CheckInRepository

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

class CheckInUseCase(
	private val repository: CheckInRepository,
	private val scheduler: Scheduler
) {

	fun getFeelings(): Single<List<Feeling>> =
		repository
			.getFeelings()
			.subscribeOn(scheduler)


	/**
	 * type and query are passed through unchecked; empty strings reach the repository as they are.
	 */
	fun getStrains(type: String, query: String): Single<List<Strain>> =
		repository
			.getStrains(type, query)
			.subscribeOn(scheduler)

	fun getPlaces(
		lat: Double,
		lng: Double
	): Single<List<PlaceCheckin>> =
		repository
			.getPlaces(lat, lng)
			.subscribeOn(scheduler)

	/**
	 * Completes with no value; any failure reaches the subscriber as an error.
	 */
	fun checkIn(checkinData: CheckinData): Completable =
		repository
			.checkIn(
				checkinData = checkinData
			)
			.subscribeOn(scheduler)

}
