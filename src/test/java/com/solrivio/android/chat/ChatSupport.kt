package com.solrivio.android.chat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solrivio.StubBackend
import com.solrivio.android.R
import com.solrivio.android.feature.chat.detail.ChatDetailActivity
import com.solrivio.android.feature.main.MainActivity
import com.solrivio.android.feature.splash.SplashActivity
import com.solrivio.data_remote.source.ChatDataSource
import com.solrivio.domain.repository.SocketEvent
import com.solrivio.happypref.pref.SolriVioPref
import com.solrivio.db.source.ChatDataBaseSource
import com.solrivio.grantLocation
import com.solrivio.holdsFor
import com.solrivio.koin
import com.solrivio.waitUntil
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Duration
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO

private val http = OkHttpClient()

/** A REST call as another phone makes it. */
fun call(method: String, path: String, token: String?, body: JSONObject? = null): JSONObject {
    val request = Request.Builder().url(StubBackend.URL_BASE + path)
        .method(method, body?.let { RequestBody.create(MediaType.get("application/json"), it.toString()) })
    token?.let { request.header("Authorization", "Bearer $it") }
    http.newCall(request.build()).execute().use { response ->
        val text = response.body()!!.string()
        assertTrue("$path: ${response.code()} $text", response.isSuccessful)
        return if (text.isEmpty()) JSONObject() else JSONObject(text)
    }
}

/** The app's user signs up (the sign screens are another job's) and the app starts at its splash, which opens Main. */
fun signUpAndOpenMain(name: String = "Ann Chat"): ActivityController<MainActivity> {
    val email = "chat-${UUID.randomUUID()}@example.com"
    StubBackend.signUp(email, name)
    return openMain()
}

fun openMain(): ActivityController<MainActivity> {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    return launch(shadowOf(splash).nextStartedActivity)
}

/** Location is granted first, so the map tab asks for no permission while the chat is opened. */
fun launch(intent: Intent): ActivityController<MainActivity> {
    grantLocation()
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
}

/** The user leaves Main (back): it finishes and is destroyed. */
fun ActivityController<MainActivity>.close() {
    get().finish()
    pause().stop().destroy()
}

/** The public key the server holds for the app's user, as [token]'s owner reads it. */
fun serverKey(token: String) =
    runCatching { call("GET", "/chat-service/keys/user/${myId()}", token).getJSONObject("key").getString("publicKey") }.getOrNull()

fun MainActivity.tab(itemId: Int) {
    findViewById<BottomNavigationView>(R.id.nav_view).findViewById<View>(itemId).performClick()
}

fun myId() = koin<SolriVioPref>().getString("id")!!

/** A new user on Main with its chat socket authorized (so live messages reach it) and a peer who has its key. */
fun liveMain(): Pair<MainActivity, Peer> {
    val authorized = koin<ChatDataSource>().socketEvents.filter { it == SocketEvent.TokenSent }.test()
    val main = signUpAndOpenMain().get()
    val peer = Peer()
    waitUntil { authorized.valueCount() > 0 && serverKey(peer.token) != null }
    return main to peer
}

/** The app's user has been on Main once (keys made); then a peer writes [text]. */
fun peerWhoWrote(text: String): Peer {
    val main = signUpAndOpenMain()
    val peer = Peer()
    waitUntil { serverKey(peer.token) != null }
    main.close()
    peer.send(myId(), text)
    return peer
}

/** The list reads the local database when the tab opens: the user opens it once Main has synced [peer]. */
fun openChatTab(main: MainActivity, peer: Peer) {
    waitUntil { koin<ChatDataBaseSource>().getConversation(peer.id).blockingGet().isNotEmpty() }
    main.tab(R.id.nvChat)
}

fun openChat(main: MainActivity, peer: Peer): ChatDetailActivity {
    openChatTab(main, peer)
    val list = main.findViewById<RecyclerView>(R.id.recyclerView)
    waitUntil { list.childCount == 1 }
    list.getChildAt(0).performClick()
    return Robolectric.buildActivity(ChatDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
}

/** The messages the chat shows, own ones prefixed "me: ". */
fun ChatDetailActivity.shown() = findViewById<RecyclerView>(R.id.recyclerView).let { list ->
    (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
        val mine = row.findViewById<TextView>(R.id.txtMineMessage)
        if (mine.visibility == View.VISIBLE) "me: ${mine.text}" else row.findViewById<TextView>(R.id.txtUserMessage).text.toString()
    }
}

/** A second user on another phone: signs in, makes a DH key pair from the server's p and g, uploads it. */
class Peer(val name: String = "Bob${UUID.randomUUID().toString().take(6)}") {
    val token: String
    val id: String
    private val p: BigInteger
    private val privateKey = BigInteger(256, SecureRandom()).add(BigInteger.ONE)

    init {
        val signIn = call("POST", "/auth-service/auth/facebook/signin", null,
            JSONObject().put("token", "stub-fb:peer-${UUID.randomUUID()}@example.com"))
        token = signIn.getString("token")
        id = signIn.getString("userId")
        call("PUT", "/auth-service/user/$id", token, JSONObject().put("displayName", name).put("photo", uploadPhoto()))
        val agreement = call("GET", "/chat-service/keys/agreement", token)
        p = BigInteger(agreement.getString("p"), 16)
        val publicKey = BigInteger(agreement.getString("g")).modPow(privateKey, p)
        call("PUT", "/chat-service/keys", token, JSONObject().put("publicKey", publicKey.toString(16)))
    }

    private fun uploadPhoto(): String {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "me.png", RequestBody.create(MediaType.get("image/png"), png.toByteArray())).build()
        val request = Request.Builder().url(StubBackend.URL_BASE + "/files-service/files").post(form).header("Authorization", "Bearer $token")
        return http.newCall(request.build()).execute().use { JSONObject(it.body()!!.string()) }.getJSONObject("file").getString("url")
    }

    private fun cipher(mode: Int, toId: String, iv: ByteArray): Cipher {
        val other = call("GET", "/chat-service/keys/user/$toId", token).getJSONObject("key").getString("publicKey")
        val secret = BigInteger(other, 16).modPow(privateKey, p)
        val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secret.toByteArray()), "AES")
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, key, IvParameterSpec(iv)) }
    }

    /** Sends [text] encrypted for [toId]; returns the body as it travels. */
    fun send(toId: String, text: String): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val body = Base64.getEncoder().encodeToString(iv + cipher(Cipher.ENCRYPT_MODE, toId, iv).doFinal(text.toByteArray()))
        call("POST", "/chat-service/chat/messages", token,
            JSONObject().put("body", body).put("type", "text").put("recipientId", toId))
        return body
    }

    /** The bodies [fromId] sent to this peer, as they travelled and decrypted. */
    fun received(fromId: String): List<Pair<String, String>> {
        val groups = call("GET", "/chat-service/chat/messages?lastMessageAt=2000-01-01T00:00:00Z", token).getJSONArray("messages")
        val group = (0 until groups.length()).map { groups.getJSONObject(it) }.single { it.getJSONObject("sender").getString("id") == fromId }
        val list = group.getJSONArray("messages")
        return (0 until list.length()).map { list.getJSONObject(it).getString("body") }.map { body ->
            val bytes = Base64.getDecoder().decode(body)
            body to String(cipher(Cipher.DECRYPT_MODE, fromId, bytes.copyOf(16)).doFinal(bytes, 16, bytes.size - 16))
        }
    }
}
