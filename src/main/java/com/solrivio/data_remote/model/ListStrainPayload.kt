/*
 * StrainPayload list read from the "strains" key.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class ListStrainPayload(
    @SerializedName("strains") val strains: List<StrainPayload>
)
