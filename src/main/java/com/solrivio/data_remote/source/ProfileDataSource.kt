/*
 * Reads a user's profile data: places as PlaceDetail, the Happiest result for one month and year,
 * and StrainsProfile entries.
 */
package com.solrivio.data_remote.source

import com.solrivio.domain.entity.Happiest
import com.solrivio.domain.entity.PlaceDetail
import com.solrivio.domain.entity.StrainsProfile

import io.reactivex.Single

interface ProfileDataSource {

    fun getPlaces(userId: String): Single<List<PlaceDetail>>

    fun getHappiestByMonthYear(userId: String, month: Int, year: Int): Single<Happiest>

    fun getStrains(userId: String): Single<List<StrainsProfile>>
}
