/*
 * Drives the check-in flow end to end under Robolectric against the stub backend. Each picker
 * (feeling, strains, places) is opened from CheckInActivity's started intent, driven, and its
 * result is copied back with receiveResult, because the activities run under separate controllers
 * and no result is routed between them automatically. The pick helper fixes the order: click,
 * launch, choose, wait for the finish, deliver the result. Users, Main, fixes and pins come from
 * the map test helpers and AppRule. The last test replaces the check-in repository in Koin with a
 * wrapper whose strain fetch fails until a flag is flipped.
 */
package com.solrivio.android.map

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.*
import androidx.viewpager.widget.ViewPager
import com.ferfalk.simplesearchview.SimpleSearchView
import com.solrivio.android.feature.checkin.CheckInActivity
import com.solrivio.android.feature.checkin.feeling.FeelingActivity
import com.solrivio.android.feature.checkin.places.PlacesActivity
import com.solrivio.android.feature.checkin.strains.StrainsActivity
import com.solrivio.domain.entity.PinType
import com.solrivio.domain.entity.Strain
import com.solrivio.domain.repository.CheckInRepository
import io.reactivex.Single
import java.net.UnknownHostException
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import java.time.Duration
import kotlin.random.Random
import com.solrivio.*
import com.solrivio.android.R
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** J11 check-in: feeling, strain (tabs + search), nearby place, privacy → posted; Main shows the pin. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class CheckInJobTest {
    @get:Rule
    val app = AppRule()

    /**
     * A RecyclerView attaches no rows until it is measured and laid out, so it is given a
     * 1000×5000 box first; measure(0, 0) passes unspecified specs. Only rows that fit that height
     * are read, in adapter order, through each row's txtName.
     */
    private fun RecyclerView.names(): List<String> {
        measure(0, 0); layout(0, 0, 1000, 5000)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.txtName).text.toString() }
    }

    /** Runs the picker started by [button] and hands its result back. */
    private fun <T : Activity> CheckInActivity.pick(cls: Class<T>, button: Int, choose: T.() -> Unit) {
        findViewById<View>(button).performClick()
        // launched throws unless the next started intent targets cls, so a wrong button fails here
        // rather than later.
        val picker = launched(this, cls)
        picker.choose()
        // The picker's result code and data are final only once it has called finish, so they are
        // read after this wait.
        waitUntil { picker.isFinishing }
        // The picker's own intent is passed as the request, so CheckInActivity gets the result
        // under the request code it started the picker with.
        shadowOf(this).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /**
     * Every strain page carries its type in its arguments. requireView throws if that page's view
     * has not been created yet.
     */
    private fun StrainsActivity.tab(type: String) = supportFragmentManager.fragments
        .first { it.arguments?.getString("type") == type }.requireView()

    private fun StrainsActivity.search(query: String) {
        findViewById<SimpleSearchView>(R.id.searchView).searchEditText.setText(query)
        // Advances the main looper by 600 ms so that delayed work scheduled by the text change
        // runs before the lists are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun StrainsActivity.list(type: String) = tab(type).findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun checkInPrivatelyWithFeelingStrainAndPlaceThenMainShowsThePin() {
        // The spot is randomised within a 0.02° box near the seeded places, so this run's pin can
        // be found by its exact coordinates among pins left by other runs.
        val lat = 34.04 + Random.nextDouble(0.0, 0.02); val lng = -118.25 + Random.nextDouble(0.0, 0.02)
        signUp("Checker")
        val main = startMain()
        deviceAt(lat, lng)
        // main.lat stays null until a fix is accepted, and the check-in button starts nothing
        // without it.
        waitUntil { main.lat != null }
        main.findViewById<View>(R.id.btnCheckIn).performClick()
        val checkIn = launched(main, CheckInActivity::class.java)

        checkIn.pick(FeelingActivity::class.java, R.id.btnFeeling) {
            val grid = findViewById<RecyclerView>(R.id.recyclerView)
            waitUntil { grid.adapter != null }
            // A 3-column grid with 14 feelings. names() lays the grid out first, so all 14 rows
            // are attached before the click.
            assertEquals(listOf(3, 14), listOf((grid.layoutManager as GridLayoutManager).spanCount, grid.names().size))
            grid.getChildAt(grid.names().indexOf("Bong")).performClick()
        }
        assertEquals("Bong", checkIn.text(R.id.txtFeeling))

        checkIn.pick(StrainsActivity::class.java, R.id.btnStrains) {
            val pager = findViewById<ViewPager>(R.id.viewpager)
            assertEquals("[Sativa, Indica, Hybrid]", (0..2).map { pager.adapter!!.getPageTitle(it) }.toString())
            // Waits for the first page's load (5 sativa strains) before switching to page 1 and
            // searching, so its answer cannot overwrite the search results.
            waitUntil { list("sativa").adapter?.itemCount == 5 }
            pager.currentItem = 1
            findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_search, 0)
            search("kush")
            waitUntil { list("indica").adapter?.itemCount == 3 }
            // With "kush", the indica page shows three strains in this order; the first row is
            // then picked.
            assertEquals(listOf("Bubba Kush", "Purple Kush", "Hindu Kush"), list("indica").names())
            list("indica").getChildAt(0).performClick()
        }
        assertEquals("Bubba Kush", checkIn.text(R.id.txtStrain))

        checkIn.pick(PlacesActivity::class.java, R.id.btnPlaces) {
            val places = findViewById<RecyclerView>(R.id.recyclerView)
            waitUntil { places.adapter != null }
            // The check-in coordinates lie near the seeded places, so the picker shows the "places
            // close" message and lists Glass House.
            assertEquals(getString(R.string.places_close), text(R.id.txtMessage))
            places.getChildAt(places.names().indexOf("Glass House")).performClick()
        }
        assertEquals("Glass House", checkIn.text(R.id.txtPlace))

        assertEquals("Public", checkIn.text(R.id.switchPublic))
        checkIn.findViewById<View>(R.id.switchPublic).performClick()
        // The toggle's label change and the pin hiding are checked only after the main looper has
        // run its posted work.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Private" to View.GONE, checkIn.text(R.id.switchPublic) to checkIn.findViewById<View>(R.id.imgPin).visibility)

        checkIn.findViewById<View>(R.id.btnCheckin).performClick()
        waitUntil { checkIn.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(checkIn).resultCode)
        // Main learns of the check-in only through this result; it then reloads pins until one
        // appears at exactly (lat, lng).
        shadowOf(main).receiveResult(checkIn.intent, Activity.RESULT_OK, null)
        waitUntil { pins().any { it.lat == lat && it.lng == lng } }
        // The feeling is stored in lower case ("bong") although the picker shows "Bong".
        pins().single { it.lat == lat && it.lng == lng }.run { assertEquals(listOf(PinType.USER, "bong", "Bubba Kush"), listOf(type, user!!.jointType, user!!.strainngType)) }
    }

    @Test
    fun searchSpansTheTabsBackClosesItCancelKeepsTheChoiceNoPlaceNearbyCloseLeaves() {
        signUp()
        // Opened straight from launchIntent at 10.5, 20.5, with no Main. No seeded place lies near
        // that spot, so the places picker ends with no_results.
        val checkIn = Robolectric.buildActivity(CheckInActivity::class.java,
            CheckInActivity.launchIntent(RuntimeEnvironment.getApplication(), 10.5, 20.5)).setup().get()
        checkIn.pick(StrainsActivity::class.java, R.id.btnStrains) {
            findViewById<ViewPager>(R.id.viewpager).currentItem = 1
            findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_search, 0)
            assertEquals(View.GONE, findViewById<View>(R.id.btnBack).visibility)
            search("Gelato")
            waitUntil { list("hybrid").adapter?.itemCount == 1 }
            // "Gelato" matches only a hybrid strain. The sativa page then shows its no-result text
            // and the indica list is hidden.
            assertEquals(listOf(View.VISIBLE, View.GONE), listOf(tab("sativa").findViewById<View>(R.id.txtNoResult).visibility, list("indica").visibility))
            search("")
            // An empty query brings the full lists back, 5 indica strains.
            waitUntil { list("indica").adapter?.itemCount == 5 }
            onBackPressed()
            // The first back only closes the open search; the picker stays open.
            assertFalse(isFinishing || findViewById<SimpleSearchView>(R.id.searchView).isSearchOpen)
            // names() is called only to lay the list out, so that child 0, the first sativa strain
            // (Green Crack), exists to be clicked.
            list("sativa").apply { names() }.getChildAt(0).performClick()
        }
        assertEquals("Green Crack", checkIn.text(R.id.txtStrain))
        // Leaving the picker with back delivers no choice, and the earlier strain stays.
        checkIn.pick(StrainsActivity::class.java, R.id.btnStrains) { onBackPressed() }
        assertEquals("Green Crack", checkIn.text(R.id.txtStrain))

        checkIn.pick(PlacesActivity::class.java, R.id.btnPlaces) {
            waitUntil { text(R.id.txtMessage) == getString(R.string.no_results) }
            onBackPressed()
        }
        checkIn.findViewById<View>(R.id.view3).performClick()
        // Tapping view3 leaves the check-in with RESULT_CANCELED and posts nothing.
        assertEquals(true to Activity.RESULT_CANCELED, checkIn.isFinishing to shadowOf(checkIn).resultCode)
    }

    /** Strains can't be fetched while [offline] holds; everything else goes through. */
    private class FlakyStrains(private val real: CheckInRepository) : CheckInRepository by real {
        /**
         * Volatile because the test thread flips the flag while getStrains may be called from
         * another thread.
         */
        @Volatile var offline = true
        override fun getStrains(type: String, query: String): Single<List<Strain>> =
            if (offline) Single.error(UnknownHostException("offline")) else real.getStrains(type, query)
    }

    @Test
    fun offlineTheStrainsStopLoadingTheSameSearchLoadsThemLaterAndNoUserInfoIsNoCrash() {
        signUp()
        // Whatever ends up in this list fails the final assertion.
        val crashes = unhandledRxErrors()
        userInfoOffline()
        val strains = FlakyStrains(koin())
        // override = true replaces the existing binding. It must be loaded before CheckInActivity
        // is built, so the activity receives the flaky wrapper.
        loadKoinModules(module(override = true) { factory<CheckInRepository> { strains } })
        val checkIn = Robolectric.buildActivity(CheckInActivity::class.java,
            CheckInActivity.launchIntent(RuntimeEnvironment.getApplication(), 10.5, 20.5)).setup().get()
        checkIn.findViewById<View>(R.id.btnStrains).performClick()
        launched(checkIn, StrainsActivity::class.java).run {
            waitUntil { list("sativa").visibility == View.VISIBLE }
            // A failed load shows the list with the progress bar hidden rather than a spinner left
            // running.
            assertEquals(View.GONE, tab("sativa").findViewById<View>(R.id.progressBar).visibility)
            strains.offline = false
            findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_search, 0)
            // Once strains can be fetched again, submitting the same empty query fetches again and
            // fills the sativa page with 5 strains.
            search("")
            waitUntil { list("sativa").adapter?.itemCount == 5 }
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
