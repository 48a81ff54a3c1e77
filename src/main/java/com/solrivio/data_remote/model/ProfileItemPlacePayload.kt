package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

/**
 * A place pin and how many check-ins it had in the statistics.
 */
class ProfileItemPlacePayload(
    @SerializedName("pin") val placeProfile: PlaceDetailPayload,
    @SerializedName("count") val count: Int
)
