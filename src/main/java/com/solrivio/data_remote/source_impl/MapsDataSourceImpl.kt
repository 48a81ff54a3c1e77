/*
 * Queries the map pins inside an area and deletes a check-in pin. Both getItemsMap overloads send
 * a JSON area to the same fetchDataMap call and convert the response's pins list with
 * MapItemsMapper. They differ only in how the area is described: as four named corners or as a
 * two-point polygon. Every call, including deletePin, passes through mapNetworkErrorsEvents with
 * rxBus.
 */
package com.solrivio.data_remote.source_impl

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.solrivio.data_remote.api.ServerApi
import com.solrivio.data_remote.backend.mapNetworkErrorsEvents
import com.solrivio.data_remote.mapper.MapItemsMapper
import com.solrivio.data_remote.source.MapsDataSource
import com.solrivio.domain.entity.ItemMap
import com.solrivio.domain.entity.SquareMap
import com.solrivio.rxbus.RxBus
import io.reactivex.Completable
import io.reactivex.Single

class MapsDataSourceImpl(private val serverApi: ServerApi, private val rxBus: RxBus) : MapsDataSource {

    override fun getItemsMap(squareMap: SquareMap): Single<List<ItemMap>> {
        // Each corner becomes its own object with lng before lat, stored under the keys tl, tr, bl
        // and br.
        val json = JsonObject()

        val tl = JsonObject()
        tl.addProperty("lng", squareMap.topLeft.lng)
        tl.addProperty("lat", squareMap.topLeft.lat)
        json.add("tl", tl)

        val tr = JsonObject()
        tr.addProperty("lng", squareMap.topRight.lng)
        tr.addProperty("lat", squareMap.topRight.lat)
        json.add("tr", tr)

        val bl = JsonObject()
        bl.addProperty("lng", squareMap.bottomLeft.lng)
        bl.addProperty("lat", squareMap.bottomLeft.lat)
        json.add("bl", bl)

        val br = JsonObject()
        br.addProperty("lng", squareMap.bottomRight.lng)
        br.addProperty("lat", squareMap.bottomRight.lat)
        json.add("br", br)

        return serverApi.fetchDataMap(json)
                .map { MapItemsMapper.map(it.pins) }
                .mapNetworkErrorsEvents(rxBus)
    }

    /**
     * The pin id is handed to deleteCheckIn unchanged.
     */
    override fun deletePin(pinId: String): Completable {
        return serverApi.deleteCheckIn(pinId)
                .mapNetworkErrorsEvents(rxBus)
    }

    override fun getItemsMap(northEastLatitude: Double, northEastLongitude: Double, southWestLatitude: Double, southWestLongitude: Double): Single<List<ItemMap>> {
        val json = JsonObject()
        // The polygon array holds only the north-east corner, then the south-west one. For
        // example, NE (40.8, -73.9) and SW (40.7, -74.0) yield
        // {"polygon":[{"lng":-73.9,"lat":40.8},{"lng":-74.0,"lat":40.7}]}.
        val polygon = JsonArray()

        val northEast = JsonObject()
        val southWest = JsonObject()
        northEast.addProperty("lng", northEastLongitude)
        northEast.addProperty("lat", northEastLatitude)
        southWest.addProperty("lng", southWestLongitude)
        southWest.addProperty("lat", southWestLatitude)

        polygon.add(northEast)
        polygon.add(southWest)
        json.add("polygon", polygon)

        return serverApi.fetchDataMap(json)
                .map { MapItemsMapper.map(it.pins) }
                .mapNetworkErrorsEvents(rxBus)
    }
}
