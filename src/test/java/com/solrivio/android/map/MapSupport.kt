package com.solrivio.android.map

import android.Manifest.permission.*
import android.app.Activity
import android.content.Context
import android.location.*
import android.os.*
import android.view.*
import com.androidmapsextensions.Marker
import com.solrivio.StubBackend
import com.solrivio.android.R
import com.solrivio.android.feature.main.*
import com.solrivio.android.feature.map.*
import com.solrivio.android.feature.splash.SplashActivity
import com.solrivio.android.widget.UserPreDetailBottomSheetDialog
import com.solrivio.domain.entity.*
import com.solrivio.domain.usecase.*
import com.solrivio.grantLocation
import com.solrivio.koin
import com.solrivio.waitUntil
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID
import kotlin.random.Random

/** A new user signed up through the app's use case (token and id stored as the app does). */
fun signUp(name: String = "Map User"): String {
    val email = "map-${UUID.randomUUID()}@example.com"
    return StubBackend.signUp(email, name).id
}

fun checkInAt(lat: Double, lng: Double) =
    koin<CheckInUseCase>().checkIn(CheckinData(lat, lng, true, null, null, null)).blockingAwait()

/** A spot of the test's own, away from the seeded places. */
fun somewhere() = Pair(Random.nextDouble(-25.0, 25.0), Random.nextDouble(-40.0, 40.0))

/** Splash → Main as the app starts with a stored token. */
fun startMain(grant: Boolean = true): MainActivity {
    if (grant) grantLocation()
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    return launched(splash, MainActivity::class.java)
}

fun <T : Activity> launched(from: Activity, cls: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    check(intent?.component?.className == cls.name) { "started $intent instead of $cls" }
    return Robolectric.buildActivity(cls, intent).setup().get()
}

fun Activity.text(id: Int) = findViewById<android.widget.TextView>(id).text.toString()
fun MainActivity.tab() = findViewById<ContainerHomeView>(R.id.containerView)
fun MainActivity.mapFragment() = tab().currentFragment!!.currentFragment as MapFragment
fun MainActivity.map() = mapFragment().requireView().findViewById<com.androidmapsextensions.MapView>(R.id.map).extendedMap
fun MainActivity.camera() = map().cameraPosition.let { listOf(it.target.latitude, it.target.longitude, it.zoom.toDouble()) }

fun pins(): List<ItemMap> = (koin<MapView>() as MapViewImpl).markersValue

fun MainActivity.markersAt(lat: Double, lng: Double) =
    map().markers.filter { it.position.latitude == lat && it.position.longitude == lng }

/** What a marker's icon was drawn from (Robolectric's legacy canvas records it). */
val Marker.drawnFrom: String get() = shadowOf(getIcon().bitmap).description

fun MainActivity.markerOf(lat: Double, lng: Double, drawable: String) = markersAt(lat, lng).firstOrNull { drawable in it.drawnFrom }

/** Waits for the map to show [done] without touching the camera, so a stale region's answer that wins fails the wait. */
fun MainActivity.waitForPins(done: () -> Boolean) = waitUntil(30_000, done)

/** Taps a marker until the tap is taken (a brand's preview marker gives way once its picture is loaded). */
fun MainActivity.tapUntil(marker: () -> Marker?, done: () -> Boolean) =
    waitForPins { marker()?.let { map().clickMarker(it) }; shadowOf(Looper.getMainLooper()).idle(); done() }

fun MainActivity.sheet(): View {
    var sheet: UserPreDetailBottomSheetDialog? = null
    waitUntil {
        sheet = mapFragment().childFragmentManager.findFragmentByTag("CustomBottomSheetDialogFragment") as UserPreDetailBottomSheetDialog?
        sheet?.view != null
    }
    return sheet!!.requireView()
}

/** A finger tap, which (unlike performClick) a disabled view ignores. */
fun View.tap() {
    val t = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

private var fixes = 0L

/** A GPS fix, as Robolectric's location shadow delivers it (fixes two seconds apart). */
fun deviceAt(lat: Double, lng: Double) {
    val lm = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    fixes++
    shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis() + fixes * 2000
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() + fixes * 2_000_000_000
    })
    shadowOf(Looper.getMainLooper()).idle()
}
