/*
 * Answers world-statistics queries by handing each call straight to WorldDataSource. Every Single
 * is returned unchanged, with no caching, mapping or error handling added.
 */
package com.solrivio.data

import com.solrivio.data_remote.source_impl.WorldDataSource
import com.solrivio.domain.entity.Happiest
import com.solrivio.domain.entity.PlaceDetail
import com.solrivio.domain.entity.StrainsProfile
import com.solrivio.domain.repository.WorldProfileRepository

import io.reactivex.Single

class WorldProfileRepositoryImpl(private val worldDataSource: WorldDataSource) :
    WorldProfileRepository {
    /**
     * Month and year are forwarded as given, with no range check here.
     */
    override fun getHappiestData(month: Int, year: Int): Single<Happiest> {
        return worldDataSource.getHappiestByMonthYear(month, year)
    }

    override fun getStrains(): Single<List<StrainsProfile>> {
        return worldDataSource.getStrains()
    }

    override fun getPlaces(): Single<List<PlaceDetail>> {
        return worldDataSource.getPlaces()
    }

    override fun getCountHappiest(): Single<Long> {
        return worldDataSource.getCountHappiest()
    }
}
