/*
 * Remote calls for fetching a PeG and storing a user's public key.
 */
package com.solrivio.data_remote.source

import com.solrivio.domain.entity.PeG

import io.reactivex.Completable
import io.reactivex.Single

interface CryptoDataSource {

    fun getPeG(): Single<PeG>

    fun savePublicKey(userId: String, publicKey: String): Completable

}
