/*
 * Robolectric tests of where the app goes at launch, run against the stub backend. Each test
 * builds SplashActivity, runs the main looper for a short span of simulated time and reads the
 * activity the splash started. The second test first signs up a fresh account, which leaves a
 * token stored, and then checks Main's bottom navigation. AppRule gives each test its own Koin.
 */
package com.solrivio.android

import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solrivio.AppRule
import com.solrivio.StubBackend
import com.solrivio.android.feature.main.MainActivity
import com.solrivio.android.feature.sign.SignActivity
import com.solrivio.android.feature.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/** J1: the app starts; the splash opens Sign without a stored token and Main with one. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @get:Rule
    val app = AppRule()

    private fun splashOpens(): android.content.Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Runs only the work the main looper has due within 300 ms of simulated time; if the
        // splash waited longer, isFinishing would still be false and the assertion would fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun withoutATokenTheSplashOpensSign() {
        assertEquals(SignActivity::class.java.name, splashOpens().component!!.className)
    }

    @Test
    fun withATokenTheSplashOpensMainWithItsFourTabs() {
        // A random address per run, so accounts that earlier runs left on the backend never
        // collide with this one.
        val email = "start-${UUID.randomUUID()}@example.com"
        StubBackend.signUp(email, "Start User")

        val intent = splashOpens()
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val menu = main.findViewById<BottomNavigationView>(R.id.nav_view).menu
        // The menu has more items than the four tabs; filtering on isEnabled drops the disabled
        // one, and the tabs must still come in this order.
        assertEquals(listOf(R.id.nvMap, R.id.nvChat, R.id.nvWorld, R.id.nvProfile),
            (0 until menu.size()).map { menu.getItem(it) }.filter { it.isEnabled }.map { it.itemId })
        // The disabled item sits at index 2, between chat and world.
        assertFalse(menu.getItem(2).isEnabled)
        assertEquals(R.id.nvMap, main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
    }
}
