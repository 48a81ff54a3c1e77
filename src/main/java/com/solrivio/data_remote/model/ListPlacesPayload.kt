/*
 * PlacesPayload list read from the JSON "pins" key, exposed as places.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class ListPlacesPayload(
    @SerializedName("pins") val places: List<PlacesPayload>
)
