/*
 * Shared helpers for the settings tests. Session creates a signed-up user, walks the app from the
 * splash onto Main, and reads the stored session from the preferences that Koin provides. The free
 * functions drive screens: they click, type and launch the next started activity. They also talk
 * to the stub backend directly over HttpURLConnection, so a test can compare what the app shows
 * with what the server holds. Construction order matters: the init block runs before token and id
 * are read, so those properties only see the values stored by the sign-up.
 */
package com.solrivio.android.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solrivio.StubBackend
import com.solrivio.android.R
import com.solrivio.android.feature.main.MainActivity
import com.solrivio.android.feature.settings.SettingsViewModel
import com.solrivio.android.feature.splash.SplashActivity
import com.solrivio.happypref.pref.SolriVioPref
import com.solrivio.grantLocation
import com.solrivio.koin
import com.solrivio.waitUntil
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.UUID

/** A user signed up through the app's use case, then the app started from the splash onto Main. */
class Session(val name: String = "Settings User", val password: String = "secret12") {
    /**
     * A fresh UUID in each address keeps each Session's account distinct from any other.
     */
    val email = "settings-${UUID.randomUUID()}@example.com"
    /**
     * Assigned once in init, after the splash has handed over to Main.
     */
    val main: MainActivity

    init {
        // Session reads clean_token and id from preferences after this with !!, so the sign-up
        // must leave them stored or construction fails with a NullPointerException.
        StubBackend.signUp(email, name, password)
        grantLocation()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper's clock by 300 ms so any posted work due in that time runs; the
        // Intent the splash started is then read from its shadow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // launch builds whatever activity the Intent names; assigning it to a MainActivity field
        // fails with a ClassCastException if the splash opened anything else.
        main = launch(shadowOf(splash).nextStartedActivity)
    }

    /**
     * A getter, so each access fetches the preferences from Koin again rather than keeping one
     * instance.
     */
    val pref get() = koin<SolriVioPref>()
    /**
     * Read once at construction; the http helper adds the Bearer prefix itself, which is why the
     * clean form is kept.
     */
    val token: String = pref.getString("clean_token")!!
    val id: String = pref.getString("id")!!

    /** The own profile tab, then its settings button. */
    fun openSettings(): Activity {
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.nvProfile
        // The profile tab fills in asynchronously, so the test waits until the settings button is
        // actually shown before clicking it.
        waitUntil { main.findViewById<View>(R.id.btnSettings)?.isShown == true }
        main.findViewById<View>(R.id.btnSettings).performClick()
        // next waits for Main to start the settings activity, and launch then builds a real
        // activity from that Intent.
        val settings = launch<Activity>(next(main))
        // The view model is read from the first fragment's store, so the settings activity must
        // already hold its fragment at this point.
        val vm = fragmentViewModel<SettingsViewModel>(settings)
        // loadData turning false marks the end of the screen's load, so callers get a screen whose
        // switches show the loaded state.
        waitUntil { vm.loadData.value == false }
        return settings
    }

    /** The user as the server holds it. */
    fun serverUser(): JSONObject = JSONObject(http("GET", "/auth-service/user/$id", token).second).getJSONObject("user")

    /** Revokes this session's token on the server, as a logout elsewhere would. */
    fun revokeToken() = check(http("POST", "/auth-service/auth/logout", token).first == 204)

    /**
     * Returns only the HTTP status of an email sign-in; the empty token makes the Authorization
     * header just "Bearer ".
     */
    fun signInStatus(password: String) =
        http("POST", "/auth-service/auth/email/signin", "", JSONObject().put("email", email).put("password", password).toString()).first
}

/** The view model a screen's fragment got from Koin (kept in the fragment's store). */
inline fun <reified T : ViewModel> fragmentViewModel(activity: Activity): T =
    ViewModelProvider((activity as FragmentActivity).supportFragmentManager.fragments[0]).get(T::class.java)

/**
 * check throws IllegalStateException if performClick returns false, which happens when the view
 * has no click listener.
 */
fun click(activity: Activity, id: Int) = check(activity.findViewById<View>(id).performClick())

/**
 * Unlike the sign package's type, this sets the text without idling the main looper.
 */
fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

/**
 * The activity class comes from the Intent's component name at runtime, so the cast to Class<T> is
 * unchecked and a wrong T fails only where the result is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> launch(intent: Intent): T =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

/**
 * Polls the activity's started-activity queue; nextStartedActivity removes the Intent it returns,
 * so a second call waits for a further start.
 */
fun next(activity: Activity): Intent {
    var intent: Intent? = null
    waitUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
    return intent!!
}

/**
 * Goes to the stub backend directly, past the app, and returns the status code with the body text.
 */
fun http(method: String, path: String, token: String, body: String? = null): Pair<Int, String> {
    val c = URL(StubBackend.URL_BASE + path).openConnection() as HttpURLConnection
    c.requestMethod = method
    c.setRequestProperty("Authorization", "Bearer $token")
    if (body != null) {
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        // The body is written before responseCode is read, because once the response has been read
        // the output stream can no longer be opened.
        c.outputStream.use { it.write(body.toByteArray()) }
    }
    val code = c.responseCode
    // Bodies of 400 and above come from errorStream, since inputStream throws for them; a null
    // errorStream, when no body is sent, gives an empty string.
    return code to ((if (code < 400) c.inputStream else c.errorStream)?.bufferedReader()?.readText() ?: "")
}
