/*
 * Copies the payload's p and g values unchanged into a PeG entity.
 */
package com.solrivio.data_remote.mapper

import com.solrivio.data_remote.model.PeGPayload
import com.solrivio.domain.entity.PeG

object CryptoMapper {

    fun map(payload: PeGPayload): PeG =
        PeG(payload.p, payload.g)
}
