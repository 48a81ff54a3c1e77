/*
 * Reads world statistics from the server for the domain layer: each method calls one ServerApi
 * endpoint, maps the response with a mapper or a field access, and passes errors through
 * mapNetworkErrorsEvents with the shared RxBus. Each method returns a Single, and the mapping and
 * error steps run when that Single is subscribed.
 */
package com.solrivio.data_remote.source_impl

import com.solrivio.data_remote.api.ServerApi
import com.solrivio.data_remote.backend.mapNetworkErrorsEvents
import com.solrivio.data_remote.mapper.HappiestMapper
import com.solrivio.data_remote.mapper.PinDetailMapper
import com.solrivio.data_remote.mapper.StrainsProfileMapper
import com.solrivio.domain.entity.Happiest
import com.solrivio.domain.entity.PlaceDetail
import com.solrivio.domain.entity.StrainsProfile
import com.solrivio.rxbus.RxBus
import io.reactivex.Single

class WorldDataSourceImpl constructor(
    private val serverApi: ServerApi,
    private val rxBus: RxBus
) : WorldDataSource {
    override fun getHappiestByMonthYear(
        month: Int,
        year: Int
    ): Single<Happiest> {
        // The API takes year before month, so the two arguments are passed in the reverse order of
        // this method's parameters.
        return serverApi
            .fetchWorldHappiest(year, month)
            .map { HappiestMapper.map(it.happiestMonthPayload) }
            .mapNetworkErrorsEvents(rxBus)
    }

    override fun getStrains(): Single<List<StrainsProfile>> {
        return serverApi.fetchWorldProfileStrains()
            .map { StrainsProfileMapper.map(it) }
            .mapNetworkErrorsEvents(rxBus)
    }

    override fun getPlaces(): Single<List<PlaceDetail>> {
        return serverApi.fetchWorldProfilePlaces()
            .map { PinDetailMapper.map(it) }
            .mapNetworkErrorsEvents(rxBus)
    }

    override fun getCountHappiest(): Single<Long> {
        // The count is converted with toLong so the result matches the Single<Long> return type.
        return serverApi.fetchWorldHappiestCount()
            .map { it.result.count.toLong() }
            .mapNetworkErrorsEvents(rxBus)
    }
}
