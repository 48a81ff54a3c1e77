/*
 * Turns map pin payloads into domain ItemMap values, one per payload, keeping their order. For
 * each item the pinType string picks which single nested part is built: a UserMap, a PlaceMap or a
 * Cluster. getPinType and getSubType turn that string into domain types. place builds a fuller
 * Place from a PlacePayload separately from map. No state is shared, so the functions can be
 * called in any order.
 */
package com.solrivio.data_remote.mapper

import com.solrivio.data_remote.model.ClusterPayload
import com.solrivio.data_remote.model.ItemsMapPayload
import com.solrivio.data_remote.model.PlacePayload
import com.solrivio.data_remote.model.UserMapPayload
import com.solrivio.domain.entity.Cluster
import com.solrivio.domain.entity.ItemMap
import com.solrivio.domain.entity.PinSize
import com.solrivio.domain.entity.Place
import com.solrivio.domain.entity.PlaceMap
import com.solrivio.domain.entity.UserMap
import com.solrivio.domain.entity.getPinType
import com.solrivio.domain.entity.getSubType

object MapItemsMapper {
    /**
     * An empty input list gives an empty output list.
     */
    fun map(payloads: List<ItemsMapPayload>): List<ItemMap> {
        return payloads.map {
            map(it)
        }
    }

    /**
     * pinType decides which of user, place or cluster gets filled. "user" fills user,
     * "cluster" fills cluster, and any other value fills place. The other two stay null.
     */
    fun map(payload: ItemsMapPayload): ItemMap {
        // The item's id and pinType are passed on to placeMap, so a PlaceMap shares the item's id
        // and its subType is derived from the same pinType string.
        return ItemMap(
            id = payload.id,
            type = getPinType(payload.pinType),
            lat = payload.lat,
            lng = payload.lng,
            user = if (payload.pinType == "user") payload.userMap(payload.userPayload) else null,
            place = if (payload.pinType != "user" && payload.pinType != "cluster")
                placeMap(payload.pinType, payload.id, payload.placePayload) else null,
            cluster = if (payload.pinType == "cluster") clusterMap(payload.clusterPayload) else null,
        )
    }

    /**
     * Only "large" gives LARGE, and "default", null and any other string give DEFAULT.
     */
    private fun mapPinSize(pinSize: String?): PinSize {
        return when (pinSize) {
            "default" -> PinSize.DEFAULT
            "large" -> PinSize.LARGE
            else -> PinSize.DEFAULT
        }
    }

    /**
     * pinId is the map item's own id and id is the nested user's id. Missing user, strain or
     * feeling fields become empty strings.
     */
    private fun ItemsMapPayload.userMap(payload: UserMapPayload?): UserMap {
        return UserMap(
            pinId = id,
            id = payload?.id ?: "",
            name = payload?.name ?: "",
            photo = payload?.photo ?: "",
            strainngType = strain?.name ?: "",
            jointType = feeling?.name ?: ""
        )
    }

    /**
     * type is the item's pinType. picture and site stay null when missing, unlike the empty
     * strings that place uses.
     */
    private fun placeMap(
        type: String,
        id: String,
        placePaylaod: PlacePayload?
    ): PlaceMap {
        return PlaceMap(
            id = id,
            picture = placePaylaod?.picture,
            subType = getSubType(type),
            site = placePaylaod?.site,
            pinSize = mapPinSize(placePaylaod?.pinSize)
        )
    }

    /**
     * A null payload, or any missing field, becomes an empty string, and subType comes from type
     * through getSubType.
     */
    fun place(payload: PlacePayload?, type: String): Place {
        return Place(
            id = payload?.id ?: "",
            state = payload?.state ?: "",
            city = payload?.city ?: "",
            phone = payload?.phone ?: "",
            email = payload?.email ?: "",
            site = payload?.site ?: "",
            facebook = payload?.facebook ?: "",
            name = payload?.name ?: "",
            instagram = payload?.instagram ?: "",
            address = payload?.address ?: "",
            subType = getSubType(type)

        )
    }

    /**
     * A null payload or a null count gives a cluster with count 0.
     */
    private fun clusterMap(payload: ClusterPayload?): Cluster {
        return Cluster(
            payload?.count ?: 0
        )
    }
}
