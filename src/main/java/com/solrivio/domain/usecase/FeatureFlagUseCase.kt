package com.solrivio.domain.usecase

import com.solrivio.domain.repository.FeatureFlagRepository

import io.reactivex.Completable
import io.reactivex.Scheduler

class FeatureFlagUseCase(
	private val repository: FeatureFlagRepository,
	private val scheduler: Scheduler
) {

	/**
	 * Uses updateFeatureFlags only, so updateFeatureFlagsAsSingle is never reached from here.
	 */
	fun updateFeatures(): Completable =
		repository
			.updateFeatureFlags()
			.subscribeOn(scheduler)
}
