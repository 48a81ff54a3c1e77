/*
 * Mirrors the profile contract without a user id and adds a happiest count.
 */
package com.solrivio.domain.repository

import com.solrivio.domain.entity.Happiest
import com.solrivio.domain.entity.PlaceDetail
import com.solrivio.domain.entity.StrainsProfile

import io.reactivex.Single

interface WorldProfileRepository {

	fun getStrains(): Single<List<StrainsProfile>>

	fun getPlaces(): Single<List<PlaceDetail>>

	fun getCountHappiest(): Single<Long>

	fun getHappiestData(
		month: Int,
		year: Int
	): Single<Happiest>
}
