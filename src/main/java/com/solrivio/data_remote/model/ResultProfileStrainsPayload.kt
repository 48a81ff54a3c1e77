package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

/**
 * The strain statistics sit under "result", as a list under "strains".
 */
class ResultProfileStrainsPayload(
    @SerializedName("result") val resultPaylod: ListProfileStrainsPayload
)

class ListProfileStrainsPayload(
    @SerializedName("strains") val listPayload: List<ProfileItemStrainPayload>
)
