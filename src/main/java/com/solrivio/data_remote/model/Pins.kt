/*
 * ItemsMapPayload list read from the JSON "pins" key.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class Pins(
        @SerializedName("pins") val pins: List<ItemsMapPayload>
)
