/*
 * Wraps one private SharedPreferences file, and every write goes through apply(), so a value reads
 * back at once while the disk write finishes in the background. Raw keys such as "p" go through
 * getString and set, while feature flags and the key pair have their own private keys.
 */
package com.solrivio.happypref.pref

import android.content.Context

/**
 * The app's key-value store over SharedPreferences: the session (token, id, user), push and
 * privacy choices, the server's feature flags and the chat key pair.
 */
class SolriVioPref(context: Context) {

    private val prefs = context.getSharedPreferences("solrivio_pref", Context.MODE_PRIVATE)

    fun getString(key: String, default: String? = null): String? = prefs.getString(key, default)

    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    fun set(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun set(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /**
     * Removes every entry, including the stored key pair and feature flags, not just the session.
     */
    fun clean() = prefs.edit().clear().apply()

    /**
     * Stored as a string set, so duplicate names collapse and their order is lost; before any
     * write it reads as an empty list, and hasFeature is then false.
     */
    var features: FeatureFlagsPref
        get() = FeatureFlagsPref(prefs.getStringSet(FEATURES, emptySet())!!.toList())
        set(value) = prefs.edit().putStringSet(FEATURES, value.features.toSet()).apply()

    val keysLiteral: KeysLiteral
        get() = KeysLiteral(prefs.getString(PRIVATE_KEY, null), prefs.getString(PUBLIC_KEY, null))

    /**
     * Both halves go into one edit, so a read never sees a new private key with an old public key.
     */
    fun savePrivatePublicKey(privateKey: String, publicKey: String) =
        prefs.edit().putString(PRIVATE_KEY, privateKey).putString(PUBLIC_KEY, publicKey).apply()

    class KeysLiteral(val privateKey: String?, val publicKey: String?)

    private companion object {
        const val FEATURES = "features"
        const val PRIVATE_KEY = "private_key"
        const val PUBLIC_KEY = "public_key"
    }
}
