package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

/**
 * A strain and how many check-ins named it in the statistics.
 */
class ProfileItemStrainPayload(
    @SerializedName("strain") val profileStrainPayload: StrainPayload,
    @SerializedName("count") val count: Int
)
