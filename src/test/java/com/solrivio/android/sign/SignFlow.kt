package com.solrivio.android.sign

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.solrivio.StubBackend
import com.solrivio.android.feature.main.MainActivity
import com.solrivio.android.feature.sign.SignActivity
import com.solrivio.android.feature.splash.SplashActivity
import com.solrivio.happypref.pref.SolriVioPref
import com.solrivio.koin
import com.solrivio.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.UUID

fun newEmail(tag: String) = "$tag-${UUID.randomUUID()}@example.com"

/** The app's start with no token: splash, then the Sign screen it opens. */
fun openSign(): SignActivity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    return opened(splash, SignActivity::class.java)
}

/** Waits for [from] to start an activity, checks it is [cls] and launches it from that Intent. */
fun <T : Activity> opened(from: Activity, cls: Class<T>): T {
    waitUntil { shadowOf(from).peekNextStartedActivity() != null }
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(cls.name, intent.component!!.className)
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** A user's tap: only an enabled view can be pressed. */
fun tap(activity: Activity, id: Int) {
    val view = activity.findViewById<View>(id)
    assertTrue("view is enabled", view.isEnabled)
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

fun type(activity: Activity, id: Int, text: String) {
    activity.findViewById<TextView>(id).text = text
    shadowOf(Looper.getMainLooper()).idle()
}

fun enabled(activity: Activity, id: Int) = activity.findViewById<View>(id).isEnabled

fun waitToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

/** Ends on Main: Main opens from the Intent [from] started, with the token and the user stored. */
fun landsOnMain(from: Activity, name: String) {
    val main = opened(from, MainActivity::class.java)
    assertTrue(main.findViewById<View>(com.solrivio.android.R.id.nav_view).isShown)
    val pref = koin<SolriVioPref>()
    assertTrue(pref.getString("token")!!.startsWith("Bearer "))
    assertTrue(pref.getString("id")!!.isNotEmpty())
    assertEquals(name, pref.getString("user_name"))
}

/** A verified user made through the app's own use case (the backend is shared). */
fun signedUpUser(email: String, password: String, name: String) {
    StubBackend.signUp(email, name, password)
    koin<SolriVioPref>().clean()
}
