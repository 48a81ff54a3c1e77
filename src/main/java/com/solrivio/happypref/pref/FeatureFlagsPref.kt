package com.solrivio.happypref.pref

/**
 * The feature names the server turned on, as last stored.
 */
class FeatureFlagsPref(val features: List<String>) {

    enum class Features { CRYPTO }

    fun hasFeature(feature: Features): Boolean = features.contains(feature.name)
}
