/*
 * Envelope whose "pin" key holds a PlaceDetailPayload.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class PinPlaceDetailPayload(
    @SerializedName("pin") val placeDetailPayload: PlaceDetailPayload
)
