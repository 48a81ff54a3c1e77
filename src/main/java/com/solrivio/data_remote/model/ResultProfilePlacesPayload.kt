package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

/**
 * The place statistics sit under "result", as a list under "places".
 */
class ResultProfilePlacesPayload(
    @SerializedName("result") val resultPaylod: ListProfilePlacesPayload
)

class ListProfilePlacesPayload(
    @SerializedName("places") val listPayload: List<ProfileItemPlacePayload>
)
