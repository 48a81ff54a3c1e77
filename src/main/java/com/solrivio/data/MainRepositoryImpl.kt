/*
 * Sets up a Diffie-Hellman key pair when preferences lack either key string, then registers the
 * public key. It fetches p and g from the server, generates the pair, and stores both keys plus p
 * and g in preferences. It then posts the public key under the stored user id.
 */
package com.solrivio.data

import com.solrivio.data_remote.source.CryptoDataSource
import com.solrivio.data_remote.source.SettingsDataSource
import com.solrivio.domain.entity.PeG
import com.solrivio.domain.repository.MainRepository
import com.solrivio.happypref.pref.SolriVioPref
import io.reactivex.Completable
import java.math.BigInteger
import java.security.KeyPairGenerator
import javax.crypto.interfaces.DHPrivateKey
import javax.crypto.interfaces.DHPublicKey
import javax.crypto.spec.DHParameterSpec

class MainRepositoryImpl(
    val remoteDataSource: CryptoDataSource,
    val settingsDataSource: SettingsDataSource,
    val pref: SolriVioPref
) : MainRepository {
    override fun registerDeviceId(deviceId: String, isAllow: Boolean): Completable {
        return settingsDataSource.registerDeviceId(deviceId, isAllow)
    }

    override fun createKeys(): Completable {
        val keysLiteral = pref.keysLiteral
        // When both keys are already present, the method returns an empty completion, so repeated
        // calls neither regenerate nor re-upload the keys.
        return if (keysLiteral.privateKey.isNullOrEmpty() || keysLiteral.publicKey.isNullOrEmpty()) {
            remoteDataSource.getPeG()
                .flatMapCompletable { peg ->
                    generateKeys(peg)
                    // generateKeys must run first, because getHexaPublicKey reads the public key
                    // that it has just saved to preferences.
                    remoteDataSource.savePublicKey(pref.getString("id")!!, getHexaPublicKey())
                }
        } else {
            Completable.complete()
        }
    }

    private fun getHexaPublicKey(): String {
        return pref.keysLiteral.publicKey ?: ""
    }

    private fun generateKeys(peg: PeG) {
        val aliceKpairGen = KeyPairGenerator.getInstance("DH")
        // p arrives as a hexadecimal string while g is parsed as decimal. The 2048 sets the
        // private exponent size in bits.
        val p = BigInteger(peg.p, 16)
        val g = BigInteger(peg.g)
        val paramSpec = DHParameterSpec(p, g, 2048)
        aliceKpairGen.initialize(paramSpec)

        val aliceKpair = aliceKpairGen.generateKeyPair()
        val alicePrivateKey = (aliceKpair.private as DHPrivateKey).x.toString(16)
        val alicePublicKey = (aliceKpair.public as DHPublicKey).y.toString(16)
        pref.set("p", peg.p)
        pref.set("g", peg.g)
        pref.savePrivatePublicKey(alicePrivateKey, alicePublicKey)
    }
}
