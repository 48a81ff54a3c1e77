/*
 * Describes the check-in calls: places near a latitude and longitude, the feeling and strain
 * lists, and submitting a user's CheckinData, which only reports completion.
 */
package com.solrivio.data_remote.source

import com.solrivio.domain.entity.CheckinData
import com.solrivio.domain.entity.Feeling
import com.solrivio.domain.entity.PlaceCheckin
import com.solrivio.domain.entity.Strain

import io.reactivex.Completable
import io.reactivex.Single

interface CheckinDataSource {

    fun getPlaces(lat: Double, lng: Double): Single<List<PlaceCheckin>>

    fun getFeelings(): Single<List<Feeling>>

    fun getStrains(type: String, query: String): Single<List<Strain>>

    fun checkIn(userId: String, checkinData: CheckinData): Completable

}
