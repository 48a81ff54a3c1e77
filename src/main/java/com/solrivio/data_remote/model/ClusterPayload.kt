/*
 * Integer "count" of a map cluster, nested in ItemsMapPayload.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class ClusterPayload(
    @SerializedName("count") val count: Int
)
