package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

/**
 * The world check-in count sits under "result".
 */
class ResultWorldHappiestPayload(
    @SerializedName("result") val result: WorldCountPayload
)

class WorldCountPayload(
    @SerializedName("count") val count: Long
)
