/*
 * Loads one place's detail by id from ServerApi. It unwraps the placeDetailPayload field of the
 * response, converts it with PinDetailMapper and passes the stream through mapNetworkErrorsEvents
 * with rxBus.
 */
package com.solrivio.data_remote.source_impl

import com.solrivio.data_remote.api.ServerApi
import com.solrivio.data_remote.backend.mapNetworkErrorsEvents
import com.solrivio.data_remote.mapper.PinDetailMapper
import com.solrivio.data_remote.source.DetailDataSource
import com.solrivio.domain.entity.PlaceDetail
import com.solrivio.rxbus.RxBus
import io.reactivex.Single

class DetailDataSourceImpl(private val serverApi: ServerApi, private val rxBus: RxBus) : DetailDataSource {
    override fun getPlaceDetail(id: String): Single<PlaceDetail> {
        return serverApi.getPlaceDetail(id)
                .map { PinDetailMapper.map(it.placeDetailPayload) }
                .mapNetworkErrorsEvents(rxBus)

    }
}
