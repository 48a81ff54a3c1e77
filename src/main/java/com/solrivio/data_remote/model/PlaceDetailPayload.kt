/*
 * Pin detail: a type string, lng and lat coordinates, and the non-null PlacePayload read from the
 * "place" key.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class PlaceDetailPayload(
    @SerializedName("type") val type: String,
    @SerializedName("lng") val lng: Double,
    @SerializedName("lat") val lat: Double,
    @SerializedName("place") val place: PlacePayload
)
