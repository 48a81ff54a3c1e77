/*
 * Starts the app from its splash with a stored token and checks the map tab's pins, marker taps
 * and bottom navigation. Pins are seeded through the check-in use case under separate users before
 * Main starts. Each test then reads two views of them: pins() returns the item list held by the
 * map view, while markersAt returns the markers actually drawn. waitForPins polls both for up to
 * 30 s without moving the camera.
 */
package com.solrivio.android.map

import android.content.*
import android.view.*
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solrivio.android.feature.chat.list.ChatListFragment
import com.solrivio.android.feature.main.MainActivity
import com.solrivio.android.feature.map.MapFragment
import com.solrivio.android.feature.profile.world.WorldProfileFragment
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.solrivio.android.feature.chat.detail.ChatDetailActivity
import com.solrivio.android.feature.checkin.CheckInActivity
import com.solrivio.android.feature.profile.ProfileFragment
import com.solrivio.domain.entity.PinType
import org.robolectric.shadows.ShadowDialog
import com.solrivio.*
import com.solrivio.android.R
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** J8 the map tab, J9 pin taps (a place pin: PlaceJobTest), J23 bottom navigation, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class MainJobTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun mapLoadsTheRegionsPinsAndTheFirstFixMovesTheCameraAndEnablesCheckIn() {
        val (lat, lng) = somewhere()
        // Neighbour's pin sits at lat+0.002. Pin Maker checks in twice, so its older spot at
        // lat+0.001 shows as SMOKE and its newer one at lat as USER.
        signUp("Neighbour"); checkInAt(lat + 0.002, lng)
        signUp("Pin Maker"); checkInAt(lat + 0.001, lng); checkInAt(lat, lng)
        val main = startMain()
        main.findViewById<View>(R.id.btnCheckIn).performClick()
        // With no accepted fix, the check-in button starts no activity.
        assertNull("no check-in before a location", shadowOf(main).nextStartedActivity)
        // World view: recent check-ins near each other come in clusters, not one by one.
        main.waitForPins { pins().any { it.type == PinType.CLUSTER && it.cluster!!.count >= 2 && main.markersAt(it.lat, it.lng).isNotEmpty() } }
        // Before the first fix no individual user pin on this longitude is loaded; the region
        // comes in clusters only.
        assertTrue(pins().none { it.type == PinType.USER && it.lng == lng })

        deviceAt(lat, lng)
        main.waitForPins { pins().count { it.type == PinType.USER && it.lng == lng } == 2 }
        // The first accepted fix centres the camera on it at zoom 15.
        assertEquals(listOf(lat, lng, 15.0), main.camera())
        assertEquals(listOf(lat, lat + 0.002), pins().filter { it.type == PinType.USER && it.lng == lng }.map { it.lat }.sorted())
        assertEquals(PinType.SMOKE, pins().single { it.lat == lat + 0.001 }.type)
        assertNotNull(main.markerOf(lat, lng, "img_user_place_holder"))
        // A single marker is drawn at the smoke spot.
        assertEquals(1, main.markersAt(lat + 0.001, lng).size)

        // A 0.01° jump is not yet accepted: the camera stays put and the check-in still uses the
        // first fix's latitude.
        deviceAt(lat + 0.01, lng)
        assertEquals(listOf(lat, lng, 15.0), main.camera())
        main.findViewById<View>(R.id.btnCheckIn).performClick()
        assertEquals(lat, launched(main, CheckInActivity::class.java).intent.getDoubleExtra("lat", 0.0), 0.0)

        // Panned to the seeded places: each subtype with its icon, large pins larger.
        main.map().moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(34.0522, -118.2437), 15f))
        main.waitForPins { main.markerOf(34.0561, -118.238, "img_pin_doctor") != null }
        val large = main.markerOf(34.0535, -118.2452, "img_pin_dispensary")!!
        // The large dispensary icon is drawn wider than the default-size doctor icon.
        assertTrue(large.icon.bitmap.width > main.markerOf(34.0561, -118.238, "img_pin_doctor")!!.icon.bitmap.width)
        assertNotNull(main.markerOf(34.047, -118.2395, "img_pin_headshop"))
    }

    @Test
    fun ownPinSheetDeletesOnceConfirmedAndStartsACheckIn() {
        val (lat, lng) = somewhere()
        signUp("Own Pin"); checkInAt(lat, lng)
        val main = startMain()
        deviceAt(lat, lng)
        main.waitForPins { main.markersAt(lat, lng).isNotEmpty() }
        main.map().clickMarker(main.markersAt(lat, lng)[0])
        val sheet = main.sheet()
        assertEquals("Own Pin", (sheet.findViewById<android.widget.TextView>(R.id.txtHeader).text))
        // A user's own pin sheet hides the chat button.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.btnChat).visibility)

        sheet.findViewById<View>(R.id.btnCheckIn).performClick()
        launched(main, CheckInActivity::class.java)

        sheet.findViewById<View>(R.id.btnDeleteCheckIn).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        sheet.findViewById<View>(R.id.btnDeleteCheckIn).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(1, main.markersAt(lat, lng).size)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { main.markersAt(lat, lng).isEmpty() } // reloaded by the app, no nudge
        // The sheet closes once the delete succeeds.
        waitUntil { main.mapFragment().childFragmentManager.findFragmentByTag("CustomBottomSheetDialogFragment") == null }
    }

    /**
     * Pairs the container's page, the inner fragment's class and the selected nav item, so that
     * the selection and the content are checked together.
     */
    private fun MainActivity.shown() = Triple(tab().currentPosition, tab().currentFragment!!.currentFragment!!.javaClass,
        findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)

    @Test
    fun fourTabsThenBrandPinOpensItsSiteOthersPinChatAndProfileInTheMapTabWhichBackPopsThenLeaves() {
        val (lat, lng) = somewhere()
        val other = signUp("Someone Else"); checkInAt(lat, lng)
        signUp("Me")
        val main = startMain()
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        val map = Triple(0, MapFragment::class.java, R.id.nvMap)
        assertEquals(map, main.shown())
        for ((i, item) in listOf(R.id.nvChat to ChatListFragment::class.java, R.id.nvWorld to WorldProfileFragment::class.java,
                R.id.nvProfile to ProfileFragment::class.java).withIndex()) {
            // Chat, World and Profile land on pages 1, 2 and 3 in turn.
            nav.findViewById<View>(item.first).tap()
            assertEquals(Triple(i + 1, item.second, item.first), main.shown())
        }
        (nav.getChildAt(0) as ViewGroup).getChildAt(2).tap() // the disabled middle item
        assertEquals(Triple(3, ProfileFragment::class.java, R.id.nvProfile), main.shown())
        main.onBackPressed()
        // From the Profile tab, back returns to the map tab.
        assertEquals(map, main.shown())

        deviceAt(lat, lng)
        waitUntil { main.camera() == listOf(lat, lng, 15.0) }
        main.map().moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(34.0545, -118.2601), 15f))
        // Keeps tapping, because the brand's preview marker does not take the tap until its
        // picture is loaded.
        main.tapUntil({ main.markersAt(34.0545, -118.2601).firstOrNull() }) { shadowOf(main).peekNextStartedActivity() != null }
        shadowOf(main).nextStartedActivity.run { assertEquals(Intent.ACTION_VIEW to "https://sunsetfarms.example", action to dataString) }

        main.map().moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 15f))
        main.waitForPins { main.markersAt(lat, lng).isNotEmpty() }
        main.map().clickMarker(main.markersAt(lat, lng)[0])
        val sheet = main.sheet()
        // On another user's pin the delete button is hidden, and chat opens ChatDetailActivity for
        // that user.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.btnDeleteCheckIn).visibility)
        sheet.findViewById<View>(R.id.btnChat).performClick()
        shadowOf(main).nextStartedActivity.run { assertEquals(ChatDetailActivity::class.java.name to other, component!!.className to getStringExtra("user_id")) }
        sheet.findViewById<View>(R.id.imgUser).performClick()
        // The other user's profile opens inside the map tab (page 0 with nvMap selected, as
        // checked further down).
        waitUntil { main.shown().second == ProfileFragment::class.java }
        assertEquals(other, main.tab().currentFragment!!.currentFragment!!.requireArguments().getString("user_id"))

        nav.findViewById<View>(R.id.nvChat).tap()
        main.onBackPressed()
        // Leaving for Chat and pressing back returns to the map tab with the profile still on top.
        assertEquals(Triple(0, ProfileFragment::class.java, R.id.nvMap), main.shown())
        main.onBackPressed()
        // One back pops the profile; the next back leaves Main.
        assertEquals(map to false, main.shown() to main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
