package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

/**
 * Names of the features the server turns on, e.g. "CRYPTO".
 */
class FeaturePayload(
    @SerializedName("features") val features: List<String>
)
