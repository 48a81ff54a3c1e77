/*
 * Fetches one place's detail by its id as a Single.
 */
package com.solrivio.data_remote.source

import com.solrivio.domain.entity.PlaceDetail

import io.reactivex.Single

interface DetailDataSource {

    fun getPlaceDetail(id: String): Single<PlaceDetail>
}
