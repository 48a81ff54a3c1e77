package com.solrivio.domain.repository

import io.reactivex.Completable
import io.reactivex.Single

interface FeatureFlagRepository {

	/**
	 * FeatureFlagUseCase calls only this Completable variant, never updateFeatureFlags2.
	 */
	fun updateFeatureFlags(): Completable

	fun updateFeatureFlags2(): Single<Any>

}
