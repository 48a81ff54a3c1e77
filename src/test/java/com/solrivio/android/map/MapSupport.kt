package com.solrivio.android.map

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.androidmapsextensions.Marker
import com.solrivio.StubBackend
import com.solrivio.android.R
import com.solrivio.android.feature.main.ContainerHomeView
import com.solrivio.android.feature.main.MainActivity
import com.solrivio.android.feature.map.MapFragment
import com.solrivio.android.feature.map.MapView
import com.solrivio.android.feature.map.MapViewImpl
import com.solrivio.android.feature.splash.SplashActivity
import com.solrivio.android.widget.UserPreDetailBottomSheetDialog
import com.solrivio.domain.entity.CheckinData
import com.solrivio.domain.entity.ItemMap
import com.solrivio.domain.usecase.CheckInUseCase
import com.solrivio.domain.usecase.SignUseCase
import com.solrivio.koin
import com.solrivio.waitUntil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID
import kotlin.random.Random

/** Signs up a fresh user through the app's use case (token and id stored as the app stores them); returns its id. */
fun signUp(name: String = "Map User"): String {
    val email = "map-${UUID.randomUUID()}@example.com"
    val sign = koin<SignUseCase>()
    sign.checkEmail(email).blockingGet()
    return sign.signupEmail(email, "secret12", name, StubBackend.mailedCode(email)).blockingGet().id
}

/** A public check-in of the signed-in user, posted through the app's use case. */
fun checkInAt(lat: Double, lng: Double) =
    koin<CheckInUseCase>().checkIn(CheckinData(lat, lng, true, null, null, null)).blockingAwait()

/** A spot of this test's own, away from the seeded places and other tests' pins. */
fun somewhere() = Pair(Random.nextDouble(-25.0, 25.0), Random.nextDouble(-40.0, 40.0))

/** Splash → Main as the app starts with a stored token (location permissions granted unless told). */
fun startMain(grant: Boolean = true): MainActivity {
    if (grant) shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    return launched(splash, MainActivity::class.java)
}

/** The activity [from] started, launched from the Intent the app made. */
fun <T : Activity> launched(from: Activity, cls: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    check(intent?.component?.className == cls.name) { "started $intent instead of $cls" }
    return Robolectric.buildActivity(cls, intent).setup().get()
}

fun MainActivity.tab() = findViewById<ContainerHomeView>(R.id.containerView)
fun MainActivity.mapFragment() = tab().currentFragment!!.currentFragment as MapFragment
fun MainActivity.map() = mapFragment().requireView().findViewById<com.androidmapsextensions.MapView>(R.id.map).extendedMap
fun MainActivity.camera() = map().cameraPosition.let { listOf(it.target.latitude, it.target.longitude, it.zoom.toDouble()) }

/** The pins the map shows now, as the app keeps them. */
fun pins(): List<ItemMap> = (koin<MapView>() as MapViewImpl).markersValue

fun MainActivity.markersAt(lat: Double, lng: Double) =
    map().markers.filter { it.position.latitude == lat && it.position.longitude == lng }

/** What a marker's icon was drawn from (Robolectric's legacy canvas records it). */
val Marker.drawnFrom: String get() = shadowOf(getIcon().bitmap).description

/** The marker drawn from [drawable] at the spot (several pins may share one). */
fun MainActivity.markerOf(lat: Double, lng: Double, drawable: String) = markersAt(lat, lng).firstOrNull { drawable in it.drawnFrom }

/** Taps a marker until the tap is taken (a brand's preview marker gives way once its picture is loaded). */
fun MainActivity.tapUntil(marker: () -> Marker?, done: () -> Boolean) =
    waitUntil(20_000) { marker()?.let { map().clickMarker(it) }; shadowOf(Looper.getMainLooper()).idle(); done() }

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

private var fixes = 0

/** The device reports a GPS fix, as Robolectric's location shadow delivers it (fixes two seconds apart). */
fun deviceAt(lat: Double, lng: Double) {
    val lm = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    fixes++
    shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lng; accuracy = 5f
        time = System.currentTimeMillis() + fixes * 2000L
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() + fixes * 2_000_000_000L
    })
    shadowOf(Looper.getMainLooper()).idle()
}
