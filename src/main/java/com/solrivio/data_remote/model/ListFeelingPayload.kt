/*
 * FeelingPayload list read from the "feelings" key.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class ListFeelingPayload(
    @SerializedName("feelings") val feelings: List<FeelingPayload>
)
