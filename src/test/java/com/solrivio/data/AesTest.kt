/*
 * Checks that AES, keyed from preferences, gives two Diffie-Hellman users the same key. The
 * sender's key pair and the modulus p are saved in SolriVioPref, and AES is built from the other
 * user's public value. Decryption works once the receiver's pair replaces the sender's. The test
 * has one preference store, so it swaps the saved pair between the two sides.
 */
package com.solrivio.data

import com.solrivio.AppRule
import com.solrivio.happypref.pref.SolriVioPref
import com.solrivio.koin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.KeyPair
import java.security.KeyPairGenerator
import javax.crypto.interfaces.DHPrivateKey
import javax.crypto.interfaces.DHPublicKey

/** Two users' Diffie-Hellman key pairs give both of them the same AES key. */
@RunWith(RobolectricTestRunner::class)
class AesTest {

    @get:Rule
    val app = AppRule()

    private fun KeyPair.privateHex() = (private as DHPrivateKey).x.toString(16)
    private fun KeyPair.publicHex() = (public as DHPublicKey).y.toString(16)

    @Test
    fun aMessageEncryptedForAnotherUserDecryptsOnTheirSide() {
        val generator = KeyPairGenerator.getInstance("DH").apply { initialize(2048) }
        val alice = generator.generateKeyPair()
        val params = (alice.public as DHPublicKey).params
        // Bob is generated from Alice's parameters so both pairs share p and g, which a common
        // secret needs.
        val bob = KeyPairGenerator.getInstance("DH").apply { initialize(params) }.generateKeyPair()
        val pref = koin<SolriVioPref>()
        // p is stored in hex, like the key values passed to savePrivatePublicKey.
        pref.set("p", params.p.toString(16))

        pref.savePrivatePublicKey(alice.privateHex(), alice.publicHex())
        val sent = AES(bob.publicHex()).encrypt("Feeling great today")
        assertNotEquals("Feeling great today", sent)

        pref.savePrivatePublicKey(bob.privateHex(), bob.publicHex())
        assertEquals("Feeling great today", AES(alice.publicHex()).decrypt(sent))
    }
}
