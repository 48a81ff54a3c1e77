/*
 * Checks the edge rules of the profile and world happiest pagers: which arrow hides at the first
 * and last page, how many country rows a world page shows, that a clock before the pager's first
 * month gives no pages, and that a recreated world strains list keeps one divider. A fake
 * WorldProfileRepository, bound through a Koin override before Main opens, fixes the countries for
 * each month. last is the index of the current month's page, one below the page count used in
 * ProfileJobsTest.
 */
package com.solrivio.android.profile

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.solrivio.AppRule
import com.solrivio.android.R
import com.solrivio.android.feature.profile.ProfileFragment
import com.solrivio.android.feature.profile.happiest.ProfileHappiestFragment
import com.solrivio.android.feature.profile.world.WorldProfileFragment
import com.solrivio.android.feature.profile.world.happiest.WorldProfileHappiestFragment
import com.solrivio.domain.entity.Happiest
import com.solrivio.domain.entity.HappiestCountries
import com.solrivio.domain.entity.HappiestMoth
import com.solrivio.domain.entity.PlaceDetail
import com.solrivio.domain.entity.StrainsProfile
import com.solrivio.domain.repository.WorldProfileRepository
import com.solrivio.holdsFor
import com.solrivio.waitUntil
import io.reactivex.Single
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** The rules the happiest pagers rest on: the arrows at both ends, and how many countries a world page shows. */
@RunWith(RobolectricTestRunner::class)
class ProfileRulesTest {

    @get:Rule
    val app = AppRule()

    private val now = DateTime.now()
    /**
     * Page count minus one, so 23 pages give index 22.
     */
    private val last = (now.year - 2019) * 12 + now.monthOfYear - 5

    /**
     * Visibility of the left and right arrows, in that order.
     */
    private fun Fragment.arrows() = listOf(v<View>(R.id.btnLeft).visibility, v<View>(R.id.btnRight).visibility)
    private fun Fragment.title() = v<TextView>(R.id.txtMonthYear).str()

    @Test
    fun arrowsAndSwipesKeepTheMonthTitleAndHideTheArrowAtEachEnd() {
        signUp("Ari Arrows")
        val profile = openMain().tab(R.id.nvProfile) as ProfileFragment
        val happiest = profile.childFragmentManager.fragments.filterIsInstance<ProfileHappiestFragment>().single()
        val pager = happiest.v<ViewPager>(R.id.viewpager)
        waitUntil { pager.adapter != null }
        val shown = listOf(View.VISIBLE, View.VISIBLE)
        // On the last month the right arrow is INVISIBLE, keeping its space in the layout, while
        // the left arrow shows.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), happiest.arrows())

        // Right on the last page leaves the pager where it is.
        happiest.v<View>(R.id.btnRight).performClick()
        assertEquals(last, pager.currentItem)
        // Left steps back one page and retitles the pager to the previous month, and away from
        // either end both arrows show.
        happiest.v<View>(R.id.btnLeft).performClick()
        val before = now.minusMonths(1)
        assertEquals(last - 1, pager.currentItem)
        assertEquals(monthTitle(before.monthOfYear, before.year), happiest.title())
        assertEquals(shown, happiest.arrows())

        pager.currentItem = 0 // a swipe to the first page
        assertEquals(monthTitle(5, 2019), happiest.title())
        // At the first page the left arrow hides, and clicking it does not move the pager.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), happiest.arrows())
        happiest.v<View>(R.id.btnLeft).performClick()
        assertEquals(0, pager.currentItem)
        // Right from page 0 moves to page 1, the following month.
        happiest.v<View>(R.id.btnRight).performClick()
        assertEquals(1, pager.currentItem)
        assertEquals(monthTitle(6, 2019), happiest.title())
        assertEquals(shown, happiest.arrows())

        // Jumping straight to the last page restores the end-of-range arrows and the current
        // month's title.
        pager.currentItem = last
        assertEquals(monthTitle(now.monthOfYear, now.year), happiest.title())
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), happiest.arrows())
    }

    /** World figures as a backend would give them: this month 3 countries, the month before 1, two before none. */
    private object World : WorldProfileRepository {
        override fun getStrains() = Single.just(emptyList<StrainsProfile>())
        override fun getPlaces() = Single.just(emptyList<PlaceDetail>())
        /**
         * A fixed total, so the wait can match the grouped display 1,234,567 exactly.
         */
        override fun getCountHappiest() = Single.just(1234567L)
        override fun getHappiestData(month: Int, year: Int): Single<Happiest> {
            // back counts months before now: 0 for this month and 1 for the previous one. Across a
            // year boundary, asking in month 1 about month 12 of the year before gives 1*12 + 1 -
            // 12 = 1.
            val back = (DateTime.now().year - year) * 12 + DateTime.now().monthOfYear - month
            // getOrElse maps back 0 to three countries, back 1 to one, and any other value to
            // none; take never goes past the three available.
            val countries = listOf("Spain" to "9", "Chile" to "5", "Japan" to "2").take(listOf(3, 1).getOrElse(back) { 0 })
            return Single.just(Happiest(HappiestMoth("Friday", "20:00"), emptyList(),
                countries.map { HappiestCountries(it.first, it.second) }, emptyList()))
        }
    }

    @Test
    fun aWorldPageShowsUpToThreeCountriesAndMoreOnlyBeyondThem() {
        signUp("Cleo Countries")
        // override = true lets this factory replace the existing repository binding. It is loaded
        // before openMain, so the world fragment gets the fake.
        loadKoinModules(module(override = true) { factory<WorldProfileRepository> { World } })
        val world = openMain().tab(R.id.nvWorld) as WorldProfileFragment
        waitUntil { world.v<TextView>(R.id.txtCountHappy).str() == "1,234,567" }
        val happiest = world.childFragmentManager.fragments.filterIsInstance<WorldProfileHappiestFragment>().single()
        val rows = listOf(R.id.layoutFirstCountrie, R.id.layoutSecondCountrie, R.id.layoutThirdCountrie, R.id.btnMoreCountries)

        // Polls the page until its progress bar is GONE, then reports the visibility of the three
        // country rows and the more button.
        fun shownOn(position: Int): List<Int> {
            waitUntil { page(happiest, position)?.view?.findViewById<View>(R.id.progressBar)?.visibility == View.GONE }
            return rows.map { page(happiest, position)!!.v<View>(it).visibility }
        }
        // With exactly three countries the more button stays GONE, since it shows only beyond
        // three.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), shownOn(last))
        assertEquals(listOf("Spain", "Chile", "Japan"), listOf(R.id.txtNameFirstCountrie, R.id.txtNameSecondCountrie,
            R.id.txtNameThirdCountrie).map { page(happiest, last)!!.v<TextView>(it).str() })
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), happiest.arrows())

        happiest.v<View>(R.id.btnLeft).performClick()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), happiest.arrows())
        // With one country only the first row shows.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE), shownOn(last - 1))
        happiest.v<View>(R.id.btnLeft).performClick()
        shownOn(last - 2)
        // With no countries the whole world layout is GONE.
        assertEquals(View.GONE, page(happiest, last - 2)!!.v<View>(R.id.layoutWorld).visibility)
    }

    @Test
    fun withTheClockBeforeMay2019BothHappiestPagersStayEmpty() {
        signUp("Elio Early")
        // The Joda clock is fixed before the pager's first month, so the page-count formula goes
        // negative (here -12 + 12 - 4 = -4), and each adapter must report 0 pages.
        DateTimeUtils.setCurrentMillisFixed(DateTime(2018, 12, 10, 12, 0).millis)
        try {
            val main = openMain()
            for (tab in listOf(R.id.nvProfile, R.id.nvWorld)) {
                val happiest = main.tab(tab).childFragmentManager.fragments
                    .single { it is ProfileHappiestFragment || it is WorldProfileHappiestFragment }
                waitUntil { happiest.v<ViewPager>(R.id.viewpager).adapter != null }
                assertEquals(0, happiest.v<ViewPager>(R.id.viewpager).adapter!!.count)
            }
        } finally {
            // Restores the system clock even if an assertion fails, so later tests see real time.
            DateTimeUtils.setCurrentMillisSystem()
        }
    }

    @Test
    fun theWorldStrainsListMadeAgainKeepsOneDivider() {
        signUp("Dina Divider")
        checkIn()
        val main = openMain()
        var world = main.tab(R.id.nvWorld) as WorldProfileFragment
        // A lambda, so each call reads the current value of world, which is reassigned after the
        // tab switch.
        val list = { page(world, 1)?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        waitUntil { list()?.adapter != null }
        // Leaving for the map and returning makes the world tab again, with its strains list.
        main.tab(R.id.nvMap)
        world = main.tab(R.id.nvWorld) as WorldProfileFragment
        waitUntil { list()?.adapter != null }
        // The list must keep exactly one item decoration over the 1500 ms span, so a divider added
        // again on recreation makes it fail.
        holdsFor(1500) { list()!!.itemDecorationCount == 1 }
    }
}
