/*
 * Passes map queries straight to the remote maps source. Items can be requested by a bounding box
 * or by a SquareMap, and pins can be deleted by id.
 */
package com.solrivio.data

import com.solrivio.data_remote.source.MapsDataSource
import com.solrivio.domain.entity.ItemMap
import com.solrivio.domain.entity.SquareMap
import com.solrivio.domain.repository.MapsRepository
import io.reactivex.Completable
import io.reactivex.Single

class MapsRepositoryImpl(
    val remoteDataSource: MapsDataSource
) : MapsRepository {
    /**
     * The four coordinates are forwarded by position, so the north-east corner must come before
     * the south-west one.
     */
    override fun getItemsMap(
        northEastLatitude: Double,
        northEastLongitude: Double,
        southWestLatitude: Double,
        southWestLongitude: Double
    ): Single<List<ItemMap>> {
        return remoteDataSource.getItemsMap(
            northEastLatitude,
            northEastLongitude,
            southWestLatitude,
            southWestLongitude
        )
    }

    override fun getItemsMap(squareMap: SquareMap): Single<List<ItemMap>> {
        return remoteDataSource.getItemsMap(squareMap)
    }

    override fun deletePin(pinId: String): Completable {
        return remoteDataSource.deletePin(pinId)
    }

}
