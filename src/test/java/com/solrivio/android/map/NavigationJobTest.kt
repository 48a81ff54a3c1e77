package com.solrivio.android.map

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solrivio.AppRule
import com.solrivio.android.R
import com.solrivio.android.feature.main.ContainerHomeView
import com.solrivio.android.feature.main.MainActivity
import com.solrivio.waitUntil
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class NavigationJobTest {
    @get:Rule
    val app = AppRule()

    private fun MainActivity.shown() = findViewById<ContainerHomeView>(R.id.containerView).let { "${it.currentPosition}:${it.currentFragment?.currentFragment?.javaClass?.simpleName} sel=${resources.getResourceEntryName(findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)} finishing=$isFinishing" }

    @Test
    fun explore() {
        val lat = Random.nextDouble(-40.0, 40.0); val lng = Random.nextDouble(-150.0, 150.0)
        signUp("Other"); checkInAt(lat, lng)
        signUp("Me")
        val main = startMain()
        println("start " + main.shown())
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        for (id in listOf(R.id.nvChat, R.id.nvWorld, R.id.nvProfile)) { nav.findViewById<View>(id).performClick(); waitUntil { true }; println("tab " + main.shown()) }
        val middle = (nav.getChildAt(0) as android.view.ViewGroup).getChildAt(2)
        println("middle " + middle.id + " enabled " + middle.isEnabled)
        middle.performClick(); waitUntil { true }; println("after middle " + main.shown())
        main.onBackPressed(); waitUntil { true }; println("back1 " + main.shown())
        deviceAt(lat, lng)
        waitUntil { main.map().markers.any { it.position.latitude == lat } }
        main.map().clickMarker(main.map().markers.first { it.position.latitude == lat })
        var sheet: com.solrivio.android.widget.UserPreDetailBottomSheetDialog? = null
        waitUntil { sheet = main.mapFragment().childFragmentManager.findFragmentByTag("CustomBottomSheetDialogFragment") as com.solrivio.android.widget.UserPreDetailBottomSheetDialog?; sheet?.view != null }
        sheet!!.requireView().findViewById<View>(R.id.imgUser).performClick()
        waitUntil { true }
        println("profile " + main.shown())
        nav.findViewById<View>(R.id.nvChat).performClick(); waitUntil { true }; println("chat " + main.shown())
        main.onBackPressed(); waitUntil { true }; println("back2 " + main.shown())
        main.onBackPressed(); waitUntil { true }; println("back3 " + main.shown())
        main.onBackPressed(); waitUntil { true }; println("back4 " + main.shown())
    }
}
