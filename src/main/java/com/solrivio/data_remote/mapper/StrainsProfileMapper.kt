/*
 * Converts a profile strains result into a list of StrainsProfile, one per item of
 * resultPaylod.listPayload, in order.
 */
package com.solrivio.data_remote.mapper

import com.solrivio.data_remote.model.ProfileItemStrainPayload
import com.solrivio.data_remote.model.ResultProfileStrainsPayload
import com.solrivio.domain.entity.StrainsProfile

object StrainsProfileMapper {
    fun map(payload: ResultProfileStrainsPayload): List<StrainsProfile> {
        return payload.resultPaylod.listPayload.map {
            map(it)
        }
    }

    /**
     * count comes from the list item, while category and name come from its nested
     * profileStrainPayload.
     */
    fun map(payload: ProfileItemStrainPayload): StrainsProfile {
        return StrainsProfile(
            count = payload.count,
            category = payload.profileStrainPayload.category,
            name = payload.profileStrainPayload.name
        )
    }
}
