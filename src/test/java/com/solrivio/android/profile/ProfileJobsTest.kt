/*
 * Runs the profile and world journeys from the app's start against a stub backend, seeding users
 * and check-ins through use cases before the UI opens. checkThisMonth is shared by the own-profile
 * and other-user tests. It finds the happiest pager, checks that it holds one page per month and
 * sits on the last page, then reads that page's day, hour, feeling count and daily chart. The
 * world test also follows the more-countries button into the countries screen and compares its
 * list with the page's top three.
 */
package com.solrivio.android.profile

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import com.solrivio.AppRule
import com.solrivio.android.R
import com.solrivio.android.feature.map.MapFragment
import com.solrivio.android.feature.profile.ProfileFragment
import com.solrivio.android.feature.profile.happiest.ProfileHappiestFragment
import com.solrivio.android.feature.profile.world.WorldProfileFragment
import com.solrivio.android.feature.profile.world.countries.CountriesActivity
import com.solrivio.android.feature.profile.world.happiest.WorldProfileHappiestFragment
import com.solrivio.domain.usecase.WorldProfileUseCase
import com.solrivio.koin
import com.solrivio.waitUntil
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime
import java.time.format.TextStyle
import java.util.Locale
import kotlin.random.Random

/** J16–J18 from the app's start against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    @get:Rule
    val app = AppRule()

    private val now = DateTime.now()
    /**
     * Page count of the happiest pager, from its first month through the current one inclusive.
     * For example, two years after the base year, in month 3, this is 2*12 + 3 - 4 = 23, and the
     * current month is page 22.
     */
    private val months = (now.year - 2019) * 12 + now.monthOfYear - 4

    /** The profile's happiest tab: one page a month, opened on this month, whose page shows [feelingCount]. */
    private fun checkThisMonth(profile: ProfileFragment, feelingCount: String, checkIns: Float, at: LocalDateTime) {
        // single() asserts there is exactly one happiest child fragment.
        val happiest = profile.childFragmentManager.fragments.filterIsInstance<ProfileHappiestFragment>().single()
        val pager = happiest.v<ViewPager>(R.id.viewpager)
        // The adapter is attached after loading, so reading count before this wait would hit null.
        waitUntil { pager.adapter != null }
        assertEquals(months, pager.adapter!!.count)
        // The pager opens on its last page, the current month.
        assertEquals(months - 1, pager.currentItem)
        assertEquals(monthTitle(now.monthOfYear, now.year), happiest.v<TextView>(R.id.txtMonthYear).str())

        // The page is found by its pager fragment tag, which exists only once the page is
        // instantiated; the current item is, so !! holds here.
        val page = page(happiest, months - 1)!!
        // The progress bar goes GONE once the month's data is in, and the texts are read only
        // after that.
        waitUntil { page.v<View>(R.id.progressBar).visibility == View.GONE }
        // The happiest day and hour come from the check-ins just made. The weekday of at is
        // expected in full US English, and its hour padded to two digits, so 9 becomes 09:00.
        assertEquals(at.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.US),
            page.v<TextView>(R.id.txtWeedDay).str())
        assertEquals("%02d:00".format(at.hour), page.v<TextView>(R.id.txtTime).str())
        // Exactly one feeling row is expected, because every check-in in each test uses the same
        // feeling.
        assertEquals(listOf(feelingCount), page.v<RecyclerView>(R.id.recyclerView).rows(R.id.txtCount))
        val entries = page.v<LineChart>(R.id.monthlyChart).data.dataSets.single().entries
        // One chart entry per day of the current month, for example 31 entries in a 31-day month.
        assertEquals(now.dayOfMonth().maximumValue, entries.size)
        assertEquals(checkIns, entries.single { it.x == now.dayOfMonth.toFloat() }.y)
        // The total equals today's value, so every other day must be zero.
        assertEquals(checkIns, entries.map { it.y }.sum())
    }

    @Test
    fun ownProfileTabShowsTheUserTheirMonthsStrainsAndPlaces() {
        signUp("Pia Profile")
        // Two check-ins with feeling 0, so both the feeling row and today's chart point read 2.
        checkIn(feeling = 0)
        checkIn(feeling = 0)
        val at = LocalDateTime.now()
        val main = openMain()
        val profile = main.tab(R.id.nvProfile) as ProfileFragment
        waitUntil { profile.v<TextView>(R.id.txtUserName).str() == "Pia Profile" }
        // The country text must match the display country of the device's first locale.
        assertEquals(main.resources.configuration.locales[0].displayCountry, profile.v<TextView>(R.id.txtCountry).str())
        // On one's own profile settings shows and back is hidden; the other-user test expects the
        // reverse.
        assertEquals(View.VISIBLE, profile.v<View>(R.id.btnSettings).visibility)
        assertEquals(View.GONE, profile.v<View>(R.id.btnBack).visibility)
        checkThisMonth(profile, "2", 2f, at)

        val tabs = profile.v<TabLayout>(R.id.tabsLayout)
        tabs.getTabAt(1)!!.select()
        // Tab 1 is the strains page, looked up by its pager tag after selecting the tab.
        val strains = page(profile, 1)!!.v<RecyclerView>(R.id.recyclerView)
        waitUntil { strains.childCount == 1 }
        assertEquals(listOf("2"), strains.rows(R.id.txtCount))
        tabs.getTabAt(2)!!.select()
        // The safe calls let the wait poll while the places page or its view does not exist yet.
        waitUntil { page(profile, 2)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 1 }
        // The place is the one checkIn picked first from the places near its default coordinates.
        assertEquals(listOf("Downtown Green"), page(profile, 2)!!.v<RecyclerView>(R.id.recyclerView).rows(R.id.txtName))

        profile.v<View>(R.id.btnSettings).performClick()
        assertEquals("com.solrivio.android.feature.settings.SettingsActivity",
            shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun anotherUsersProfileOpensFromTheMapsBottomSheetWithoutSettings() {
        // The random offset keeps this check-in's position distinct, so its marker can be matched
        // by exact latitude and longitude.
        val lat = 34.0522 + Random.nextDouble(-0.002, 0.002)
        val lng = -118.2437 + Random.nextDouble(-0.002, 0.002)
        signUp("Otto Other")
        // With atPlace = false the check-in has no place, which is why this user's places tab
        // later shows its empty layout.
        checkIn(feeling = 1, lat = lat, lng = lng, atPlace = false)
        val at = LocalDateTime.now()
        // Signing up a second user switches the stored session, so the map is viewed by another
        // user.
        signUp("Vera Viewer")
        val main = openMain()
        deviceAt(34.0522, -118.2437)
        val mapFragment = main.shown() as MapFragment
        val map = mapFragment.v<com.androidmapsextensions.MapView>(R.id.map).extendedMap
        waitUntil { map.markers.any { it.position.latitude == lat && it.position.longitude == lng } }
        map.clickMarker(map.markers.first { it.position.latitude == lat && it.position.longitude == lng })
        // The bottom sheet is found by its fragment tag, and tapping its user image replaces the
        // shown fragment with a profile.
        waitUntil { mapFragment.childFragmentManager.findFragmentByTag("CustomBottomSheetDialogFragment") != null }
        (mapFragment.childFragmentManager.findFragmentByTag("CustomBottomSheetDialogFragment") as DialogFragment)
            .v<View>(R.id.imgUser).performClick()

        val profile = main.shown() as ProfileFragment
        waitUntil { profile.isResumed }
        assertEquals("Otto Other", profile.v<TextView>(R.id.txtUserName).str())
        assertEquals(View.GONE, profile.v<View>(R.id.btnSettings).visibility)
        assertEquals(View.VISIBLE, profile.v<View>(R.id.btnBack).visibility)
        // One check-in, so the feeling count and today's chart value are both 1.
        checkThisMonth(profile, "1", 1f, at)

        profile.v<TabLayout>(R.id.tabsLayout).getTabAt(2)!!.select()
        // A user with no place check-ins gets the empty layout while the list is GONE.
        waitUntil { page(profile, 2)?.view?.findViewById<View>(R.id.layoutEmpty)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, page(profile, 2)!!.v<View>(R.id.recyclerView).visibility)
    }

    @Test
    fun worldTabShowsTheCountTopCountriesAndTheCountriesScreenListsThemAll() {
        signUp("Wim World")
        // Four check-ins at three locations, two of them at the same spot; the countries list must
        // include their countries.
        checkIn(lat = 19.4326, lng = -99.1332)
        checkIn(lat = 43.6532, lng = -79.3832)
        checkIn(lat = 43.6532, lng = -79.3832)
        checkIn(lat = 52.3731, lng = 4.8922)
        // The total is read before the UI opens and the screen's figure is compared with >=, so
        // check-ins made elsewhere on the shared backend don't stall the wait.
        val before = koin<WorldProfileUseCase>().getCountHappiest().blockingGet()
        val main = openMain()
        val world = main.tab(R.id.nvWorld) as WorldProfileFragment
        // Commas are stripped because the total is shown grouped, like 1,234,567. Unparsable text
        // counts as 0 and keeps the wait going.
        waitUntil { (world.v<TextView>(R.id.txtCountHappy).str().replace(",", "").toLongOrNull() ?: 0) >= before }

        val happiest = world.childFragmentManager.fragments.filterIsInstance<WorldProfileHappiestFragment>().single()
        // Waits until the current month's world layout is visible before reading its top three
        // names.
        waitUntil { page(happiest, months - 1)?.view?.findViewById<View>(R.id.layoutWorld)?.visibility == View.VISIBLE }
        val page = page(happiest, months - 1)!!
        val top = listOf(R.id.txtNameFirstCountrie, R.id.txtNameSecondCountrie, R.id.txtNameThirdCountrie)
            .map { page.v<TextView>(it).str() }
        assertEquals(View.VISIBLE, page.v<View>(R.id.btnMoreCountries).visibility)
        page.v<View>(R.id.btnMoreCountries).performClick()

        // The countries screen is built from the intent that the more-countries button started.
        val countries = Robolectric.buildActivity(CountriesActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get().findViewById<RecyclerView>(R.id.recyclerView)
        val names = countries.rows(R.id.txtNameCountry)
        // The countries screen begins with the page's three countries, in the same order.
        assertEquals(top, names.take(3))
        assertTrue(names.containsAll(listOf("Mexico", "Canada", "Netherlands", "United States")))
        // Positions read 1., 2., ... in row order.
        assertEquals(names.indices.map { "${it + 1}." }, countries.rows(R.id.txtPositionCountry))
        val counts = countries.rows(R.id.txtCountCountry).map { it.toInt() }
        // Counts never increase down the list.
        assertEquals(counts.sortedDescending(), counts)

        world.v<TabLayout>(R.id.tabsLayout).getTabAt(1)!!.select()
        // The expression parses as (childCount ?: 0) > 0, so a missing list keeps the wait going.
        waitUntil { page(world, 1)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0 > 0 }
        world.v<TabLayout>(R.id.tabsLayout).getTabAt(2)!!.select()
        waitUntil { page(world, 2)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0 > 0 }
        // The adapter's itemCount is checked, not the laid-out rows, since childCount counts only
        // the rows on screen.
        assertTrue(page(world, 2)!!.v<RecyclerView>(R.id.recyclerView).adapter!!.itemCount >= 4)
    }
}
