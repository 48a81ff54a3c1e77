/*
 * Converts feeling, strain and nearby-place list payloads into domain entities one element at a
 * time, each entity built from an id, a text and a name.
 */
package com.solrivio.data_remote.mapper

import com.solrivio.data_remote.model.FeelingPayload
import com.solrivio.data_remote.model.ListFeelingPayload
import com.solrivio.data_remote.model.ListPlacesPayload
import com.solrivio.data_remote.model.ListStrainPayload
import com.solrivio.data_remote.model.PlacesPayload
import com.solrivio.data_remote.model.StrainPayload
import com.solrivio.domain.entity.Feeling
import com.solrivio.domain.entity.PlaceCheckin
import com.solrivio.domain.entity.Strain

object CheckinMapper {
    /**
     * Overload resolution on each element's type picks the single-item map below.
     */
    fun map(payloads: ListFeelingPayload): List<Feeling> =
        payloads.feelings.map { CheckinMapper.map(it) }

    /**
     * The payload's text field becomes the entity's text.
     */
    fun map(payload: FeelingPayload): Feeling =
        Feeling(id = payload.id, text = payload.text, name = payload.name)

    fun map(payloads: ListStrainPayload): List<Strain> =
        payloads.strains.map { CheckinMapper.map(it) }

    fun map(payload: StrainPayload): Strain =
        Strain(id = payload.id, text = payload.text, name = payload.name)

    fun map(payloads: ListPlacesPayload): List<PlaceCheckin> =
        payloads.places.map { CheckinMapper.map(it) }

    /**
     * A place payload has no separate text, so its name fills both text and name, and a null name
     * becomes an empty string in both.
     */
    fun map(payload: PlacesPayload): PlaceCheckin {
        return PlaceCheckin(id = payload.id, text = payload.placePayload.name?: "", name = payload.placePayload.name?: "")
    }
}
