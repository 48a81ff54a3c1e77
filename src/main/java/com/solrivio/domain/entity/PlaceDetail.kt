/*
 * Immutable detail record for one place: id, coordinates, name and type are required, contact
 * fields default to null, and both counts default to zero.
 */
package com.solrivio.domain.entity

/**
 * Unlike Place and PlaceMap it is not Serializable, so it cannot go where a java.io.Serializable
 * is required.
 */
data class PlaceDetail(val id: String,
                       val userId: String?,
                       val chatEnabled: Boolean = false,
                       val lat: Double,
                       val lng: Double,
                       val placeName: String,
                       val checkInsCount: Int = 0,
                       val address: String? = null,
                       val timeOpen: String? = null,
                       val phone: String? = null,
                       val site: String? = null,
                       val email: String? = null,
                       val facebook: String? = null,
                       val instagram: String? = null,
                       val type: String,
                       val count: Int = 0)
