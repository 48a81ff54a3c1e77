/*
 * One entry of Pins: an id, a "type" string and lng/lat coordinates. Nested user, cluster, place,
 * feeling and strain objects are nullable, so any of them can be absent for a given pin.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class ItemsMapPayload(
    @SerializedName("id") val id: String,
    @SerializedName("type") val pinType: String,
    @SerializedName("lng") val lng: Double,
    @SerializedName("lat") val lat: Double,
    @SerializedName("user") val userPayload: UserMapPayload? = null,
    @SerializedName("cluster") val clusterPayload: ClusterPayload? = null,
    @SerializedName("place") val placePayload: PlacePayload? = null,
    @SerializedName("feeling") val feeling: FeelingPayload?,
    @SerializedName("strain") val strain: StrainPayload?
)
