/*
 * Fetches the feelings, strains and places offered for a check-in and posts a check-in, all
 * through ServerApi. Each read maps the raw response with CheckinMapper and then passes the stream
 * through mapNetworkErrorsEvents with the shared rxBus, as the check-in post does too. No state is
 * kept beyond the two injected collaborators.
 */
package com.solrivio.data_remote.source_impl

import com.google.gson.JsonObject
import com.solrivio.data_remote.api.ServerApi
import com.solrivio.data_remote.backend.mapNetworkErrorsEvents
import com.solrivio.data_remote.mapper.CheckinMapper
import com.solrivio.data_remote.source.CheckinDataSource
import com.solrivio.domain.entity.CheckinData
import com.solrivio.domain.entity.Feeling
import com.solrivio.domain.entity.PlaceCheckin
import com.solrivio.domain.entity.Strain
import com.solrivio.rxbus.RxBus
import io.reactivex.Completable
import io.reactivex.Single

class CheckinDataSourceImpl(private val serverApi: ServerApi, private val rxBus: RxBus) : CheckinDataSource {

    override fun getFeelings(): Single<List<Feeling>> {
        return serverApi.fetchFeelings()
                .map { CheckinMapper.map(it) }
                .mapNetworkErrorsEvents(rxBus)
    }

    override fun getStrains(type: String, query: String): Single<List<Strain>> {
        return serverApi.fechStrains(type, 50, query)
                .map { CheckinMapper.map(it) }
                .mapNetworkErrorsEvents(rxBus)
    }

    override fun getPlaces(lat: Double, lng: Double): Single<List<PlaceCheckin>> {
        return serverApi.fetchPlaces(lng, lat)
                .map { CheckinMapper.map(it) }
                .mapNetworkErrorsEvents(rxBus)
    }

    override fun checkIn(userId: String, checkinData: CheckinData): Completable {
        // Builds the request body by hand; userId, lat, lng and the public flag are sent on every
        // call.
        val json = JsonObject()
        json.addProperty("userId", userId)
        json.addProperty("lat", checkinData.lat)
        json.addProperty("lng", checkinData.lng)
        json.addProperty("public", checkinData.public)

        // Strain, feeling and place are optional: when one is null, its id key is left out of the
        // body entirely.
        if (checkinData.strain != null) {
            json.addProperty("strainId", checkinData.strain?.id)
        }

        if (checkinData.feeling != null) {
            json.addProperty("feelingId", checkinData.feeling?.id)
        }

        if (checkinData.place != null) {
            json.addProperty("placeId", checkinData.place?.id)
        }

        return serverApi.checkIn(json).mapNetworkErrorsEvents(rxBus)
    }
}
