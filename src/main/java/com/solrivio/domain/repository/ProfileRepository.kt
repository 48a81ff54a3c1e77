/*
 * Declares a per-user profile: strains, places and monthly happiest data.
 */
package com.solrivio.domain.repository

import com.solrivio.domain.entity.Happiest
import com.solrivio.domain.entity.PlaceDetail
import com.solrivio.domain.entity.StrainsProfile

import io.reactivex.Single

interface ProfileRepository {

	fun getStrains(userId: String): Single<List<StrainsProfile>>

	fun getPlaces(userId: String): Single<List<PlaceDetail>>

	/**
	 * month and year pick the period; their numbering is left to implementations.
	 */
	fun getHappiestData(
		userId: String,
		month: Int,
		year: Int
	): Single<Happiest>
}
