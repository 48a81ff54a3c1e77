/*
 * Place profile with location, contact and social fields, a picture, a check-in count, a chat flag
 * and a required pinSize; most strings are nullable.
 */
package com.solrivio.data_remote.model

import com.google.gson.annotations.SerializedName

/**
 * checkins defaults to 0 only when this class is built from Kotlin code. It has no no-argument
 * constructor, so Gson creates it without running the constructor, and a missing "checkins" key
 * leaves null.
 */
class PlacePayload(
    @SerializedName("id") val id: String?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("chatEnabled") val chatEnabled: Boolean,
    @SerializedName("country") val country: String?,
    @SerializedName("checkins") val checkins: Int? = 0,
    @SerializedName("state") val state: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("site") val site: String?,
    @SerializedName("facebook") val facebook: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("instagram") val instagram: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("picture") val picture: String?,
    @SerializedName("pinSize") val pinSize: String
)
