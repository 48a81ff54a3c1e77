/*
 * Envelope whose "file" key holds a DataUploadPayload.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

class FilePayload (
    @SerializedName("file") val file: DataUploadPayload
)
