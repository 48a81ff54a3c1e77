/*
 * Reads a PeG value from the server and stores a user's public key there. getPeG only converts the
 * response with CryptoMapper. savePublicKey posts a flat body with userId and publicKey keys and
 * routes its result through mapNetworkErrorsEvents with rxBus.
 */
package com.solrivio.data_remote.source_impl

import com.google.gson.JsonObject
import com.solrivio.data_remote.api.ServerApi
import com.solrivio.data_remote.backend.mapNetworkErrorsEvents
import com.solrivio.data_remote.mapper.CryptoMapper
import com.solrivio.data_remote.source.CryptoDataSource
import com.solrivio.domain.entity.PeG
import com.solrivio.rxbus.RxBus
import io.reactivex.Completable
import io.reactivex.Single

class CryptoDataSourceImpl(private val serverApi: ServerApi, private val rxBus: RxBus) : CryptoDataSource {

    override fun getPeG(): Single<PeG> {
        return serverApi.getPeG().map {
            CryptoMapper.map(it)
        }
    }

    override fun savePublicKey(userId: String, publicKey: String): Completable {
        val json = JsonObject()
        json.addProperty("userId", userId)
        json.addProperty("publicKey", publicKey)

        return serverApi.savePublicKey(json)
                .mapNetworkErrorsEvents(rxBus)
    }
}
