package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

/**
 * One nearby pin with its place nested under "place".
 */
class PlacesPayload(
    @SerializedName("id") val id: String,
    @SerializedName("place") val placePayload: PlacePayload
)
