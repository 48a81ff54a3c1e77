package com.solrivio.data

import android.util.Base64
import com.solrivio.happypref.pref.SolriVioPref
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-256 (CBC) with the Diffie-Hellman secret shared with the owner of [publicKey]: the other
 * user's public key (hex) raised to the stored private key (hex) modulo the stored p. Both sides
 * reach the same secret, so a message encrypted by one decrypts for the other. The text travels
 * as Base64 of IV + cipher text.
 */
class AES(private val publicKey: String) : KoinComponent {

    private val pref: SolriVioPref by inject()

    private val key: SecretKeySpec by lazy {
        val p = BigInteger(pref.getString("p")!!, 16)
        val privateKey = BigInteger(pref.keysLiteral.privateKey!!, 16)
        val secret = BigInteger(publicKey, 16).modPow(privateKey, p)
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secret.toByteArray()), "AES")
    }

    fun encrypt(message: String): String {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        return Base64.encodeToString(iv + cipher.doFinal(message.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun decrypt(message: String): String {
        val bytes = Base64.decode(message, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes, 0, IV_SIZE))
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
    }

    private companion object {
        const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        const val IV_SIZE = 16
    }
}
