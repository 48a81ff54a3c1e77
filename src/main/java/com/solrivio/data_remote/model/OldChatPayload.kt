/*
 * List of FromUserPayload sender groups read from the "messages" key.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class OldChatPayload (
    @SerializedName("messages") val list: List<FromUserPayload>
)
