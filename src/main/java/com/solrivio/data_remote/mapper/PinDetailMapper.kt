/*
 * Builds PlaceDetail domain values from two payload shapes: a single place detail, and a list of
 * places from a profile result. Both paths read the same place fields, one from payload.place and
 * the other from payload.placeProfile.place, and both fill the same defaults. Only the profile
 * path sets count.
 */
package com.solrivio.data_remote.mapper

import com.solrivio.data_remote.model.PlaceDetailPayload
import com.solrivio.data_remote.model.ProfileItemPlacePayload
import com.solrivio.data_remote.model.ResultProfilePlacesPayload
import com.solrivio.domain.entity.PlaceDetail

object PinDetailMapper {
    /**
     * Builds a PlaceDetail from the place detail payload. timeOpen is always null here.
     */
    fun map(payload: PlaceDetailPayload): PlaceDetail {
        // id and name default to empty strings and checkInsCount to 0. address joins address, city and
        // country with ", ", e.g. "1 Main St, Springfield, US".
        return PlaceDetail(
            id = payload.place.id ?: "",
            userId = payload.place.userId,
            chatEnabled = payload.place.chatEnabled,
            lat = payload.lat,
            lng = payload.lng,
            placeName = payload.place.name ?: "",
            checkInsCount = payload.place.checkins ?: 0,
            address = payload.place.address + ", " + payload.place.city + ", " + payload.place.country,
            timeOpen = null,
            phone = payload.place.phone,
            site = payload.place.site,
            email = payload.place.email,
            facebook = payload.place.facebook,
            instagram = payload.place.instagram,
            type = payload.type,
        )
    }

    /**
     * Each item of resultPaylod.listPayload becomes one PlaceDetail through mapPlace, in order,
     * and an empty list gives an empty list.
     */
    fun map(payload: ResultProfilePlacesPayload): List<PlaceDetail> {
        return payload.resultPaylod.listPayload.map {
            mapPlace(it)
        }
    }

    /**
     * Follows the same field rules as map for PlaceDetailPayload: id and placeName default to "",
     * checkInsCount defaults to 0 and timeOpen is null.
     */
    fun mapPlace(payload: ProfileItemPlacePayload): PlaceDetail {
        // address joins the address, city and country of placeProfile.place with ", ", and count
        // is copied from the list item rather than from the place.
        return PlaceDetail(
            id = payload.placeProfile.place.id ?: "",
            userId = payload.placeProfile.place.userId,
            chatEnabled = payload.placeProfile.place.chatEnabled,
            lat = payload.placeProfile.lat,
            lng = payload.placeProfile.lng,
            placeName = payload.placeProfile.place.name ?: "",
            checkInsCount = payload.placeProfile.place.checkins ?: 0,
            address = payload.placeProfile.place.address + ", " + payload.placeProfile.place.city + ", " + payload.placeProfile.place.country,
            timeOpen = null,
            phone = payload.placeProfile.place.phone,
            site = payload.placeProfile.place.site,
            email = payload.placeProfile.place.email,
            facebook = payload.placeProfile.place.facebook,
            instagram = payload.placeProfile.place.instagram,
            type = payload.placeProfile.type,
            count = payload.count
        )
    }
}
