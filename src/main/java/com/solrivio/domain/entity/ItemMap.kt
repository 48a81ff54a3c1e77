/*
 * Describes one map pin by id, PinType and coordinates, with optional user, place and cluster
 * details that default to null when omitted.
 */
package com.solrivio.domain.entity

import java.io.Serializable

data class ItemMap (
        val id: String,
        val type: PinType,
        val lat: Double,
        val lng: Double,
        val user: UserMap? = null,
        val place: PlaceMap? = null,
        val cluster: Cluster? = null
): Serializable {

}
