/*
 * Loads map items inside an area, given either as a SquareMap or as north-east and south-west
 * corner coordinates, and deletes a pin by id.
 */
package com.solrivio.data_remote.source

import com.solrivio.domain.entity.ItemMap
import com.solrivio.domain.entity.SquareMap

import io.reactivex.Completable
import io.reactivex.Single

interface MapsDataSource {

    fun getItemsMap(squareMap: SquareMap): Single<List<ItemMap>>

    fun getItemsMap(
        northEastLatitude: Double,
        northEastLongitude: Double,
        southWestLatitude: Double,
        southWestLongitude: Double
    ): Single<List<ItemMap>>

    fun deletePin(pinId: String): Completable

}
