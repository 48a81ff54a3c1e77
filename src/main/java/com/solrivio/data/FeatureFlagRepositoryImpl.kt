/*
 * Refreshes feature flags from the auth source into preferences, as a Completable or a Single.
 * Both variants turn a failed fetch into normal completion, keeping the flags already stored.
 */
package com.solrivio.data

import com.solrivio.data_remote.source.AuthDataSource
import com.solrivio.domain.entity.FeaturesFlags
import com.solrivio.domain.repository.FeatureFlagRepository
import com.solrivio.happypref.pref.FeatureFlagsPref
import com.solrivio.happypref.pref.SolriVioPref
import io.reactivex.Completable
import io.reactivex.Single

class FeatureFlagRepositoryImpl(
    private val authDataSource: AuthDataSource,
    private val pref: SolriVioPref
) : FeatureFlagRepository {

    override fun updateFeatureFlags(): Completable {
        // On failure, a value is rebuilt from the cached flags in preferences. ignoreElement then
        // drops the value, so the Completable completes whether the fetch succeeded or not.
        return authDataSource.featureFlags
            .doOnSuccess { pref.features = FeatureFlagsPref(it.features) }
            .onErrorReturn { FeaturesFlags(pref.features.features) }
            .ignoreElement()
    }

    override fun updateFeatureFlagsAsSingle(): Single<Any> {
        return authDataSource.featureFlags
            .flatMap {
                pref.features = FeatureFlagsPref(it.features)
                Single.just(Any())
            }
            .onErrorResumeNext {  Single.just(Any())  }
    }
}
