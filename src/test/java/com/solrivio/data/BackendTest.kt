/*
 * Runs the app's use cases, resolved from Koin, against the stub backend. Sign-up must store the
 * session, and a check-in must reach the map and the monthly statistics. Keys must be created and
 * uploaded, an encrypted message from the socket must land decrypted in the chat cache, and bus
 * events must be posted for a 401 and an unknown host. A second user is played through the plain
 * OkHttp helper call, which fails the test on any unsuccessful status. Most steps block on the Rx
 * results, so each call finishes before the next starts.
 */
package com.solrivio.data

import com.solrivio.AppRule
import com.solrivio.StubBackend
import com.solrivio.data_remote.source_impl.ProfileDataSourceImpl
import com.solrivio.db.source.ChatDataBaseSource
import com.solrivio.domain.entity.CheckinData
import com.solrivio.domain.entity.Cordinators
import com.solrivio.domain.entity.HappiesMonthYearList
import com.solrivio.domain.entity.PinType
import com.solrivio.domain.entity.SquareMap
import com.solrivio.domain.usecase.CheckInUseCase
import com.solrivio.domain.usecase.MainUseCase
import com.solrivio.domain.usecase.MapsUseCase
import com.solrivio.domain.usecase.ProfileUseCase
import com.solrivio.domain.usecase.SignUseCase
import com.solrivio.domain.usecase.SocketUseCase
import com.solrivio.happypref.pref.SolriVioPref
import com.solrivio.koin
import com.solrivio.rxbus.RxBus
import com.solrivio.rxbus.event.TokenExpiredExceptionEvent
import com.solrivio.rxbus.event.UnknownHostExceptionEvent
import com.solrivio.waitUntil
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.joda.time.DateTime
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.math.BigInteger
import java.util.UUID

/** The data layer, through the app's Koin modules, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class BackendTest {

    @get:Rule
    val app = AppRule()

    /**
     * A plain client with no interceptors, so requests here carry only the headers that call sets.
     */
    private val http = OkHttpClient()

    /**
     * Uses a fresh address: checkEmail must report it unknown, then the mailed code completes
     * sign-up, which leaves the session in preferences.
     */
    private fun signUp(name: String = "Ann Test"): String {
        val email = "ann-${UUID.randomUUID()}@example.com"
        val signUseCase = koin<SignUseCase>()
        assertFalse(signUseCase.checkEmail(email).blockingGet().found)
        signUseCase.signupEmail(email, "secret12", name, StubBackend.mailedCode(email)).blockingGet()
        return email
    }

    /** A second user, acting through plain HTTP as another phone would. */
    private fun call(method: String, path: String, token: String?, body: JSONObject? = null): JSONObject {
        // A null body gives a request with no body, which OkHttp accepts for GET but rejects for
        // POST or PUT.
        val request = Request.Builder().url(StubBackend.URL_BASE + path)
            .method(method, body?.let { RequestBody.create(MediaType.get("application/json"), it.toString()) })
        token?.let { request.header("Authorization", "Bearer $it") }
        http.newCall(request.build()).execute().use { response ->
            val text = response.body()!!.string()
            // The path, code and body go into the failure message so a refused call names itself.
            assertTrue("$path: ${response.code()} $text", response.isSuccessful)
            // An empty body, as from a 204, becomes an empty JSONObject instead of a parse error.
            return if (text.isEmpty()) JSONObject() else JSONObject(text)
        }
    }

    @Test
    fun signUpStoresTheSessionAndACheckInShowsOnTheMapAndInTheStatistics() {
        signUp()
        val pref = koin<SolriVioPref>()
        val id = pref.getString("id")!!
        assertTrue(pref.getString("token")!!.startsWith("Bearer "))

        val checkIn = koin<CheckInUseCase>()
        // The first feeling and strain from the server are used; which ones does not matter, since
        // the same objects are compared below.
        val feeling = checkIn.getFeelings().blockingGet().first()
        val strain = checkIn.getStrains("sativa", "").blockingGet().first()
        // 34.05 and -118.24 lie inside the square built below, whose values span -118.3 to -118.2
        // and 34.0 to 34.1.
        checkIn.checkIn(CheckinData(34.05, -118.24, true, feeling, strain, null)).blockingAwait()

        val square = SquareMap(Cordinators(-118.3, 34.1), Cordinators(-118.2, 34.1), Cordinators(-118.3, 34.0),
            Cordinators(-118.2, 34.0))
        // single fails if the user's pin is missing or appears twice.
        val pin = koin<MapsUseCase>().getItemsMap(square).blockingGet().single { it.type == PinType.USER && it.user!!.id == id }
        assertEquals(feeling.name, pin.user!!.jointType)
        assertEquals(strain.name, pin.user!!.strainngType)

        val now = DateTime.now()
        // Statistics are asked for the current month and year, the ones the check-in just fell in,
        // so the feeling must count exactly once.
        val happiest = koin<ProfileUseCase>().getHappiestMonth(id, HappiesMonthYearList(now.monthOfYear, now.year)).blockingGet()
        assertEquals(1, happiest.feelings.single { it.id == feeling.id }.count)
    }

    @Test
    fun keysAreMadeOnceFromTheServersParametersAndUploaded() {
        signUp()
        val pref = koin<SolriVioPref>()
        // createKeys runs twice; the assertion after the second run requires the first public key
        // to be kept.
        koin<MainUseCase>().createKeys().blockingAwait()
        val publicKey = pref.keysLiteral.publicKey!!
        // The upload is read back as another client would, with the stored clean_token.
        val uploaded = call("GET", "/chat-service/keys/user/${pref.getString("id")}", pref.getString("clean_token"))
        assertEquals(publicKey, uploaded.getJSONObject("key").getString("publicKey"))

        koin<MainUseCase>().createKeys().blockingAwait()
        assertEquals(publicKey, pref.keysLiteral.publicKey)
    }

    @Test
    fun anEncryptedMessageFromAnotherUserArrivesThroughTheSocketAndIsStoredDecrypted() {
        signUp()
        val pref = koin<SolriVioPref>()
        koin<MainUseCase>().createKeys().blockingAwait()
        val socket = koin<SocketUseCase>()
        val disposables = CompositeDisposable()
        // Both observers register into disposables, which is disposed at the end after the socket
        // is stopped.
        socket.observeState(disposables)
        socket.observeNewMessage(disposables)
        socket.startSocket()

        // The other user signs in, makes a key pair from the same p and g and uploads its public key.
        val marco = call("POST", "/auth-service/auth/email/signin", null,
            JSONObject().put("email", "marco@example.com").put("password", "greenpass"))
        val marcoToken = marco.getString("token")
        val p = BigInteger(pref.getString("p")!!, 16)
        // The fixed seed makes the private value repeatable, and adding one keeps it from being
        // zero.
        val marcoPrivate = BigInteger(256, java.util.Random(7)).add(BigInteger.ONE)
        // The public value is 2 raised to the private value mod p, so g is taken as 2 here.
        val marcoPublic = BigInteger.valueOf(2).modPow(marcoPrivate, p)
        call("PUT", "/chat-service/keys", marcoToken, JSONObject().put("publicKey", marcoPublic.toString(16)))

        // Marco encrypts with his private key and the app user's public key, as his app would.
        val mine = pref.keysLiteral
        // AES reads the sender's keys from preferences, so Marco's pair is saved briefly to
        // encrypt as him, and the user's own pair is put back straight after.
        pref.savePrivatePublicKey(marcoPrivate.toString(16), marcoPublic.toString(16))
        val body = AES(mine.publicKey!!).encrypt("See you at the shop")
        pref.savePrivatePublicKey(mine.privateKey!!, mine.publicKey!!)

        Thread.sleep(500) // lets the socket connect and authorize
        call("POST", "/chat-service/chat/messages", marcoToken,
            JSONObject().put("body", body).put("type", "text").put("recipientId", pref.getString("id")))

        val cache = koin<ChatDataBaseSource>()
        // The message reaches the cache asynchronously through the socket, so the conversation is
        // polled until it holds something.
        waitUntil { cache.getConversation(marco.getString("userId")).blockingGet().isNotEmpty() }
        // single also checks that exactly one message was stored.
        assertEquals("See you at the shop", cache.getConversation(marco.getString("userId")).blockingGet().single().message)
        socket.stopSocket()
        disposables.dispose()
    }

    @Test
    fun aRefusedTokenPostsTokenExpiredAndAnUnknownHostItsOwnEvent() {
        val bus = koin<RxBus>()
        // The subscriber is attached before the failing call so the event posted during it is
        // recorded.
        val expired = bus.receive(TokenExpiredExceptionEvent::class.java).test()
        // A token the server rejects forces the 401.
        koin<SolriVioPref>().set("token", "Bearer revoked")
        koin<SolriVioPref>().set("id", "nobody")
        // awaitDone waits up to ten seconds for the error, which must be a Retrofit HttpException
        // with code 401.
        val error = koin<CheckInUseCase>().getFeelings().test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(401, (error.errors().single() as HttpException).code())
        expired.assertValueCount(1)

        val unknownHost = bus.receive(UnknownHostExceptionEvent::class.java).test()
        // A Retrofit built on a .invalid host name, which does not resolve, so the request fails
        // with an unknown-host error.
        val nowhere = Retrofit.Builder().baseUrl("http://no-such-host.invalid/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
            .create(com.solrivio.data_remote.api.ServerApi::class.java)
        // The data source posts to the bus it is given, here the same one the test observes.
        ProfileDataSourceImpl(nowhere, bus).getStrains("u1").test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
        unknownHost.assertValueCount(1)
    }
}
