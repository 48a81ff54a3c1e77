/*
 * Declares map queries over a bounding box and pin deletion.
 */
package com.solrivio.domain.repository

import com.solrivio.domain.entity.ItemMap
import com.solrivio.domain.entity.SquareMap

import io.reactivex.Completable
import io.reactivex.Single

interface MapsRepository {

	fun getItemsMap(northEastLatitude: Double, northEastLongitude: Double, southWestLatitude: Double, southWestLongitude: Double): Single<List<ItemMap>>

	/**
	 * Same query as above, with the box packed into one SquareMap value.
	 */
	fun getItemsMap(squareMap: SquareMap): Single<List<ItemMap>>

	fun deletePin(pinId: String): Completable
}
