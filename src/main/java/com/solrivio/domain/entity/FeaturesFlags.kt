package com.solrivio.domain.entity

/**
 * Names of the features the server turns on.
 */
data class FeaturesFlags(val features: List<String>)
