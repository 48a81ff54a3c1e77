package com.solrivio.android.profile

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.solrivio.StubBackend
import com.solrivio.android.R
import com.solrivio.android.feature.main.ContainerHomeView
import com.solrivio.android.feature.main.MainActivity
import com.solrivio.android.feature.splash.SplashActivity
import com.solrivio.domain.entity.CheckinData
import com.solrivio.domain.usecase.CheckInUseCase
import com.solrivio.happypref.pref.SolriVioPref
import com.solrivio.grantLocation
import com.solrivio.koin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/** Signs a new user up (the session is stored as the app stores it) and returns the user's id. */
fun signUp(name: String): String {
    val email = "profile-${UUID.randomUUID()}@example.com"
    StubBackend.signUp(email, name)
    return koin<SolriVioPref>().getString("id")!!
}

/** Checks the signed-in user in at [lat]/[lng] with feeling number [feeling], the first sativa and the nearest place. */
fun checkIn(feeling: Int = 0, lat: Double = 34.0535, lng: Double = -118.2452, atPlace: Boolean = true) {
    val use = koin<CheckInUseCase>()
    val place = if (atPlace) use.getPlaces(lat, lng).blockingGet().first() else null
    use.checkIn(CheckinData(lat, lng, true, use.getFeelings().blockingGet()[feeling],
        use.getStrains("sativa", "").blockingGet().first(), place)).blockingAwait()
}

/** The splash opens Main (a session is stored); Main is started from the intent the splash gave. */
fun openMain(): MainActivity {
    grantLocation()
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    val intent: Intent = shadowOf(splash).nextStartedActivity
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

/** The fragment the current bottom-navigation tab shows. */
fun MainActivity.shown(): Fragment? =
    findViewById<ContainerHomeView>(R.id.containerView).currentFragment?.currentFragment

fun MainActivity.tab(id: Int): Fragment {
    findViewById<View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return shown()!!
}

/** The page at [position] of a ViewPager whose adapter lives in [host]'s child fragments. */
fun page(host: Fragment, position: Int): Fragment? =
    host.childFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpager}:$position")

inline fun <reified T : View> Fragment.v(id: Int): T = requireView().findViewById(id)

/** The device reports a GPS fix, as Robolectric's location shadow delivers it. */
fun deviceAt(lat: Double, lng: Double) {
    val lm = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lng; time = System.currentTimeMillis(); accuracy = 5f
    })
}

fun monthTitle(month: Int, year: Int) =
    RuntimeEnvironment.getApplication().resources.getStringArray(R.array.months)[month - 1] + "\n" + year

fun TextView.str() = text.toString()

/** The texts of view [id] in each row a RecyclerView shows. */
fun RecyclerView.rows(id: Int): List<String> = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).str() }
