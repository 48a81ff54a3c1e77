/*
 * Declares four reads with no user parameter: happiest data by month and year, place details,
 * strain profiles, and a Long from getCountHappiest.
 */
package com.solrivio.data_remote.source_impl

import com.solrivio.domain.entity.Happiest
import com.solrivio.domain.entity.PlaceDetail
import com.solrivio.domain.entity.StrainsProfile
import io.reactivex.Single

interface WorldDataSource {

    fun getHappiestByMonthYear(month: Int, year: Int): Single<Happiest>

    fun getPlaces(): Single<List<PlaceDetail>>

    fun getStrains(): Single<List<StrainsProfile>>

    fun getCountHappiest(): Single<Long>
}
