/*
 * Loads a user's profile data from ServerApi: the happiest entry for a given month and year, the
 * user's strains and the user's places. Each call converts the response with its own mapper:
 * HappiestMapper after unwrapping happiestMonthPayload, StrainsProfileMapper, or PinDetailMapper.
 * It then passes the stream through mapNetworkErrorsEvents with rxBus.
 */
package com.solrivio.data_remote.source_impl

import com.solrivio.data_remote.api.ServerApi
import com.solrivio.data_remote.backend.mapNetworkErrorsEvents
import com.solrivio.data_remote.mapper.HappiestMapper
import com.solrivio.data_remote.mapper.PinDetailMapper
import com.solrivio.data_remote.mapper.StrainsProfileMapper
import com.solrivio.data_remote.source.ProfileDataSource
import com.solrivio.domain.entity.Happiest
import com.solrivio.domain.entity.PlaceDetail
import com.solrivio.domain.entity.StrainsProfile
import com.solrivio.rxbus.RxBus
import io.reactivex.Single

class ProfileDataSourceImpl(private val serverApi: ServerApi, private val rxBus: RxBus) : ProfileDataSource {
    override fun getHappiestByMonthYear(userId: String, month: Int, year: Int): Single<Happiest> {
        return serverApi.fetchHappiest(userId, year, month)
                .map { HappiestMapper.map(it.happiestMonthPayload) }
                .mapNetworkErrorsEvents(rxBus)
    }

    override fun getStrains(userId: String): Single<List<StrainsProfile>> {
        return serverApi.fetchProfileStrains(userId)
                .map { StrainsProfileMapper.map(it) }
                .mapNetworkErrorsEvents(rxBus)
    }

    /**
     * Places reuse PinDetailMapper, the same mapper DetailDataSourceImpl applies to a single
     * place's detail.
     */
    override fun getPlaces(userId: String): Single<List<PlaceDetail>> {
        return serverApi.fetchProfilePlaces(userId)
                .map { PinDetailMapper.map(it) }
                .mapNetworkErrorsEvents(rxBus)
    }
}
