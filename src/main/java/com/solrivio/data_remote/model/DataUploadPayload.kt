package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

/**
 * Where the uploaded file can be fetched.
 */
class DataUploadPayload(
    @SerializedName("url") val url: String
)
