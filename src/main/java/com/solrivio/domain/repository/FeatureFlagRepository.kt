package com.solrivio.domain.repository

import io.reactivex.Completable
import io.reactivex.Single

interface FeatureFlagRepository {

	/**
	 * FeatureFlagUseCase calls only this Completable variant, never updateFeatureFlagsAsSingle.
	 */
	fun updateFeatureFlags(): Completable

	fun updateFeatureFlagsAsSingle(): Single<Any>

}
