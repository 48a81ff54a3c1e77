package com.solrivio.android.map

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ferfalk.simplesearchview.SimpleSearchView
import com.solrivio.AppRule
import com.solrivio.android.R
import com.solrivio.android.feature.checkin.CheckInActivity
import com.solrivio.android.feature.checkin.feeling.FeelingActivity
import com.solrivio.android.feature.checkin.places.PlacesActivity
import com.solrivio.android.feature.checkin.strains.StrainsActivity
import com.solrivio.waitUntil
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class CheckInJobTest {
    @get:Rule
    val app = AppRule()

    private fun RecyclerView.texts(): List<String> {
        measure(0, 0); layout(0, 0, 1000, 4000)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.txtName).text.toString() }
    }

    /** Runs the picker the check-in screen started and hands its result back. */
    private fun <T : Activity> CheckInActivity.pick(cls: Class<T>, button: Int, choose: (T) -> Unit) {
        findViewById<View>(button).performClick()
        val started = shadowOf(this).peekNextStartedActivityForResult()
        val picker = launched(this, cls)
        choose(picker)
        waitUntil { picker.isFinishing }
        shadowOf(this).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun explore() {
        val lat = Random.nextDouble(-40.0, 40.0); val lng = Random.nextDouble(-150.0, 150.0)
        signUp("Checker")
        val main = startMain()
        deviceAt(34.0522, -118.2437)
        waitUntil { main.lat != null }
        main.findViewById<View>(R.id.btnCheckIn).performClick()
        val checkIn = launched(main, CheckInActivity::class.java)
        checkIn.pick(FeelingActivity::class.java, R.id.btnFeeling) { f ->
            val rv = f.findViewById<RecyclerView>(R.id.recyclerView)
            waitUntil { rv.adapter != null }
            println("feelings " + rv.texts() + " " + (rv.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)
            rv.getChildAt(1).performClick()
        }
        println("feeling chosen " + checkIn.findViewById<TextView>(R.id.txtFeeling).text)
        checkIn.pick(StrainsActivity::class.java, R.id.btnStrains) { s ->
            val pager = s.findViewById<ViewPager>(R.id.viewpager)
            waitUntil { pager.adapter != null }
            println("tabs " + (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
            pager.currentItem = 1
            waitUntil { true }
            s.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_search, 0)
            val sv = s.findViewById<SimpleSearchView>(R.id.searchView)
            println("search open " + sv.isSearchOpen)
            sv.searchEditText.setText("kush")
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
            val f = s.supportFragmentManager.fragments
            println("frags " + f.map { it.arguments })
            val rv = f.first { it.arguments?.getString("type") == "indica" }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            waitUntil { rv.adapter?.itemCount == 3 }
            println("indica kush " + rv.texts())
            rv.getChildAt(0).performClick()
        }
        println("strain chosen " + checkIn.findViewById<TextView>(R.id.txtStrain).text)
        checkIn.pick(PlacesActivity::class.java, R.id.btnPlaces) { p ->
            val rv = p.findViewById<RecyclerView>(R.id.recyclerView)
            waitUntil { rv.adapter != null }
            println("places " + rv.texts() + " " + p.findViewById<TextView>(R.id.txtMessage).text)
            rv.getChildAt(0).performClick()
        }
        println("place chosen " + checkIn.findViewById<TextView>(R.id.txtPlace).text)
        val sw = checkIn.findViewById<SwitchCompat>(R.id.switchPublic)
        sw.performClick()
        waitUntil { true }
        println("switch " + sw.isChecked + " " + sw.text)
        val before = main.map().markers.size
        checkIn.findViewById<View>(R.id.btnCheckin).performClick()
        waitUntil { checkIn.isFinishing }
        println("result " + shadowOf(checkIn).resultCode)
        com.solrivio.koin<com.solrivio.rxbus.RxBus>().receive(com.solrivio.rxbus.event.MapUpdateEvent::class.java).subscribe { println("EVENT") }
        val items = com.solrivio.koin<com.solrivio.domain.usecase.MapsUseCase>().getItemsMap(com.solrivio.domain.entity.SquareMap(com.solrivio.domain.entity.Cordinators(-118.25, 34.06), com.solrivio.domain.entity.Cordinators(-118.23, 34.06), com.solrivio.domain.entity.Cordinators(-118.25, 34.04), com.solrivio.domain.entity.Cordinators(-118.23, 34.04))).blockingGet()
        println("direct " + items.filter { it.lat == 34.0522 })
        println("mine before " + main.map().markers.count { it.position.latitude == 34.0522 })
        shadowOf(main).receiveResult(checkIn.intent, shadowOf(checkIn).resultCode, null)
        repeat(5) { waitUntil { true }; Thread.sleep(1000); println("markers " + main.map().markers.size + " mine " + main.map().markers.count { it.position.latitude == 34.0522 }) }
        println("after " + before + " -> " + main.map().markers.size)
    }
}
