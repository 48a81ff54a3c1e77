package com.solrivio

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Looper
import com.solrivio.data.ChangeUserInfosRepositoryImpl
import com.solrivio.domain.entity.User
import com.solrivio.domain.entity.UserInfo
import com.solrivio.domain.repository.ChangeUserInfosRepository
import com.solrivio.domain.usecase.SignUseCase
import io.reactivex.Single
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.plugins.RxJavaPlugins
import io.socket.client.Socket
import org.json.JSONArray
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Collections

/** The stub backend of stubs/server, started once for the test run when nothing listens yet. */
object StubBackend {
    const val URL_BASE = "http://127.0.0.1:8123"
    private var process: Process? = null

    @Synchronized
    fun ensureRunning() {
        if (isUp()) return
        val log = File("target/stub-server.log")
        process = ProcessBuilder("node", "server.js").directory(File("stubs/server"))
            .redirectErrorStream(true).redirectOutput(log).start()
        Runtime.getRuntime().addShutdownHook(Thread { process?.destroy() })
        repeat(100) {
            if (isUp()) return
            Thread.sleep(100)
        }
        error("the stub backend did not start: " + log.readText())
    }

    /** The last code mailed to [email]. */
    fun mailedCode(email: String): String {
        val mails = JSONArray(get("/outbox?email=$email"))
        return mails.getJSONObject(mails.length() - 1).getString("code")
    }

    fun get(path: String): String = URL(URL_BASE + path).readText()

    /** Signs [email] up through the app's own use case, with the code the backend mailed; the app is signed in. */
    fun signUp(email: String, name: String, password: String = "secret12"): User {
        val sign = GlobalContext.get().get<SignUseCase>()
        sign.checkEmail(email).blockingGet()
        return sign.signupEmail(email, password, name, mailedCode(email)).blockingGet()
    }

    private fun isUp() = try {
        (URL("$URL_BASE/").openConnection() as HttpURLConnection).run { connectTimeout = 300; responseCode == 200 }
    } catch (e: IOException) {
        false
    }
}

/** Starts the stub backend before a test and stops the app's Koin after it (each test's app starts its own). */
class AppRule : ExternalResource() {
    override fun before() = StubBackend.ensureRunning()
    override fun after() {
        // socket.io shares one connection per URL in the process: the next test's app gets its own.
        GlobalContext.getOrNull()?.getOrNull<Socket>()?.disconnect()
        if (GlobalContext.getOrNull() != null) stopKoin()
        RxJavaPlugins.reset()
    }
}

/** Runs the main looper until [condition] holds, while background work goes on. */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        Thread.sleep(20)
    }
}

/** [condition] keeps holding for [millis] while the app works on (for what must not happen). */
fun holdsFor(millis: Long, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        check(condition()) { "condition broken within $millis ms" }
        Thread.sleep(50)
    }
}

/** The errors that reach RxJava with no subscriber to take them from now on (each ends the app on a device). */
fun unhandledRxErrors(): List<Throwable> = Collections.synchronizedList(mutableListOf<Throwable>()).also { errors ->
    RxJavaPlugins.setErrorHandler { if (it is OnErrorNotImplementedException) errors += it }
}

/** From now on the user's own info can't be fetched, as when offline; every other call goes through. */
fun userInfoOffline() = loadKoinModules(module(override = true) {
    factory<ChangeUserInfosRepository> {
        object : ChangeUserInfosRepository by ChangeUserInfosRepositoryImpl(get(), get()) {
            override fun getUserInfo() = Single.error<UserInfo>(UnknownHostException("offline"))
        }
    }
})

/** Location is granted before Main starts, so its map tab asks for no permission. */
fun grantLocation() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)

inline fun <reified T : Any> koin(): T = GlobalContext.get().get()
