/*
 * Fetches a place's detail by id by delegating directly to the remote detail source, with no
 * caching or transformation.
 */
package com.solrivio.data

import com.solrivio.data_remote.source.DetailDataSource
import com.solrivio.domain.entity.PlaceDetail
import com.solrivio.domain.repository.PlaceRepository
import io.reactivex.Single

class PlaceRepositoryImpl(
    val remoteDataSource: DetailDataSource
) : PlaceRepository {
    override fun getDetail(id: String): Single<PlaceDetail> {
        return remoteDataSource.getPlaceDetail(id)
    }
}
