/*
 * Passes the check-in lookups (feelings, strains by type and query, places near a coordinate)
 * straight to the remote check-in source and submits a check-in under the user id stored in
 * preferences.
 */
package com.solrivio.data

import com.solrivio.data_remote.source.CheckinDataSource
import com.solrivio.domain.entity.CheckinData
import com.solrivio.domain.entity.Feeling
import com.solrivio.domain.entity.PlaceCheckin
import com.solrivio.domain.entity.Strain
import com.solrivio.domain.repository.CheckInRepository
import com.solrivio.happypref.pref.SolriVioPref

import io.reactivex.Completable
import io.reactivex.Single

class CheckInRepositoryImpl(val remoteDataSource: CheckinDataSource,
                            val pref: SolriVioPref)
    : CheckInRepository {

    override fun getFeelings(): Single<List<Feeling>> {
        return remoteDataSource.getFeelings()
    }

    override fun getStrains(type: String, query: String): Single<List<Strain>> {
        return remoteDataSource.getStrains(type, query)
    }

    override fun getPlaces(lat: Double, lng: Double): Single<List<PlaceCheckin>> {
        return remoteDataSource.getPlaces(lat, lng)
    }

    /**
     * The id is read at call time, so a missing "id" throws NullPointerException from this method
     * before any Completable exists.
     */
    override fun checkIn(checkinData: CheckinData): Completable {
        val id = pref.getString("id")!!
        return remoteDataSource.checkIn(id, checkinData)
    }

}
