/*
 * Declares a single lookup of place details by id.
 */
package com.solrivio.domain.repository

import com.solrivio.domain.entity.PlaceDetail

import io.reactivex.Single

interface PlaceRepository {

	fun getDetail(id: String): Single<PlaceDetail>
}
