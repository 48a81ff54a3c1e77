/*
 * Gives callers a shared stream of user coordinates that always starts producing something. With
 * permission, real locations race against a one-second fallback that emits a zero coordinate
 * first. Without permission, callers get only the zero coordinate. Repository errors are logged or
 * ignored and turned into silence, so the stream never fails.
 */
package com.solrivio.domain.usecase

import com.jakewharton.rxrelay2.BehaviorRelay
import com.solrivio.domain.entity.Coordinates
import com.solrivio.domain.repository.UserLocationRepository
import com.solrivio.domain.util.DeveloperTool
import com.solrivio.domain.util.DoOnError
import com.solrivio.domain.util.ILogger
import com.solrivio.domain.util.Logs

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.util.concurrent.TimeUnit

class GetUserLocationUseCase(
	private val userLocationRepository: UserLocationRepository,
	private val scheduler: Scheduler
) {

	private val SHOW = Logs.show
	private val LOGGER: ILogger = DeveloperTool.getLogger()
	private val TAG = "GetUserLocationUseCase"

	/**
	 * Zero coordinate used as the "unknown location" value.
	 */
	private val noLocation = Coordinates(lat = 0.0, lng = 0.0)
	private val fallbackDelaySeconds = 1L

	/**
	 * Built once per instance, so all permitted callers share it. It reads SHOW, LOGGER, TAG and
	 * scheduler through createLocationStream, so it must stay below them because initializers run
	 * in declaration order.
	 */
	private val userLocationStream =
		createUserLocationStream(
			createLocationStream(userLocationRepository),
			noLocation,
			fallbackDelaySeconds
		)

	/**
	 * A new relay is made per call; it replays noLocation to each subscriber and never completes.
	 */
	operator fun invoke(hasPermission: Boolean): Observable<Coordinates> =
		if (hasPermission) userLocationStream
		else BehaviorRelay.createDefault(noLocation)

	/**
	 * When SHOW is set, errors go to the logger's suppressed handler; otherwise they are ignored.
	 * Either way onErrorResumeNext(never) swaps the error for a stream that neither emits nor
	 * ends.
	 */
	private fun createLocationStream(locationRepository: UserLocationRepository): Observable<Coordinates> =
		locationRepository
			.getLocation()
			.doOnError(
				if (SHOW) LOGGER.suppressed(TAG, "createLocationStream suppressed")
				else DoOnError.ignore
			)
			.onErrorResumeNext(Observable.never())
			.observeOn(scheduler)

	private fun createUserLocationStream(
		locationStream: Observable<Coordinates>,
		noLocation: Coordinates,
		fallbackDelaySeconds: Long
	): Observable<Coordinates> {

		// Subscribes only after the delay, then emits noLocation before any real coordinate. With
		// a delay of 1, that is (0.0, 0.0) at about one second.
		val fallbackLocation: Observable<Coordinates> =
			locationStream
				.startWith(noLocation)
				.delaySubscription(fallbackDelaySeconds, TimeUnit.SECONDS, scheduler)

		// ambArray keeps whichever source emits first. If a real location arrives before one
		// second, the fallback is dropped; otherwise the zero coordinate wins and later locations
		// come through the fallback's own subscription. replay(1).refCount() shares one upstream,
		// gives late subscribers the latest value and disconnects when the last subscriber leaves.
		return Observable
			.ambArray(locationStream, fallbackLocation)
			.replay(1)
			.refCount()
	}
}
