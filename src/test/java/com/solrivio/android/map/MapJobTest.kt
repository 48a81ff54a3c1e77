package com.solrivio.android.map

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.solrivio.AppRule
import com.solrivio.android.R
import com.solrivio.android.feature.chat.detail.ChatDetailActivity
import com.solrivio.android.feature.checkin.CheckInActivity
import com.solrivio.android.feature.place.PlaceActivity
import com.solrivio.android.feature.profile.ProfileFragment
import com.solrivio.domain.entity.PinType
import com.solrivio.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** J8 the map tab and J9 pin taps, from the app's start against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class MapJobTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun mapLoadsThePinsOfTheRegionAndTheDeviceLocationMovesTheCameraOnceAndEnablesCheckIn() {
        val (lat, lng) = somewhere()
        signUp("Neighbour"); checkInAt(lat + 0.002, lng)
        signUp("Pin Maker"); checkInAt(lat + 0.001, lng); checkInAt(lat, lng)
        val main = startMain()
        main.findViewById<View>(R.id.btnCheckIn).performClick()
        assertNull("no check-in before a location", shadowOf(main).nextStartedActivity)
        // World view: the two recent check-ins near each other come as one cluster.
        waitUntil { pins().any { it.type == PinType.CLUSTER && Math.abs(it.lat - lat) < 0.01 && main.markersAt(it.lat, it.lng).isNotEmpty() } }

        deviceAt(lat, lng)
        waitUntil { pins().count { it.type == PinType.USER && it.lng == lng } == 2 }
        assertEquals(listOf(lat, lng, 15.0), main.camera())
        assertEquals(listOf(lat, lat + 0.002), pins().filter { it.type == PinType.USER && it.lng == lng }.map { it.lat }.sorted())
        assertEquals(PinType.SMOKE, pins().single { it.lat == lat + 0.001 }.type)
        assertTrue(main.markerOf(lat, lng, "img_user_place_holder") != null)
        assertEquals(1, main.markersAt(lat + 0.001, lng).size)

        deviceAt(lat + 0.01, lng)
        assertEquals(listOf(lat, lng, 15.0), main.camera())
        main.findViewById<View>(R.id.btnCheckIn).performClick()
        val checkIn = shadowOf(main).nextStartedActivity
        assertEquals(CheckInActivity::class.java.name, checkIn.component!!.className)
        assertEquals(lat, checkIn.getDoubleExtra("lat", 0.0), 0.0)

        // Panned to the seeded places: each subtype with its icon, large pins larger.
        main.map().moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(34.0522, -118.2437), 15f))
        waitUntil { main.markerOf(34.0561, -118.238, "img_pin_doctor") != null }
        val large = main.markerOf(34.0535, -118.2452, "img_pin_dispensary")!!
        assertTrue(large.icon.bitmap.width > main.markerOf(34.0561, -118.238, "img_pin_doctor")!!.icon.bitmap.width)
        assertTrue(main.markerOf(34.047, -118.2395, "img_pin_headshop") != null)
    }

    @Test
    fun ownPinSheetDeletesTheCheckInOnlyOnceConfirmedAndStartsACheckIn() {
        val (lat, lng) = somewhere()
        signUp("Own Pin"); checkInAt(lat, lng)
        val main = startMain()
        deviceAt(lat, lng)
        waitUntil { main.markersAt(lat, lng).isNotEmpty() }
        main.map().clickMarker(main.markersAt(lat, lng)[0])
        val sheet = main.sheet()
        assertEquals("Own Pin", sheet.findViewById<android.widget.TextView>(R.id.txtHeader).text)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.btnChat).visibility)

        sheet.findViewById<View>(R.id.btnCheckIn).performClick()
        assertEquals(CheckInActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        sheet.findViewById<View>(R.id.btnDeleteCheckIn).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        sheet.findViewById<View>(R.id.btnDeleteCheckIn).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(1, main.markersAt(lat, lng).size)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { main.markersAt(lat, lng).isEmpty() }
        waitUntil { main.mapFragment().childFragmentManager.findFragmentByTag("CustomBottomSheetDialogFragment") == null }
    }

    @Test
    fun otherUsersPinOpensChatAndProfilePlacePinOpensDetailBrandPinOpensItsSite() {
        val (lat, lng) = somewhere()
        val other = signUp("Someone Else"); checkInAt(lat, lng)
        signUp("Me")
        val main = startMain()
        deviceAt(lat, lng)
        waitUntil { main.markersAt(lat, lng).isNotEmpty() }
        main.map().clickMarker(main.markersAt(lat, lng)[0])
        val sheet = main.sheet()
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.btnDeleteCheckIn).visibility)
        sheet.findViewById<View>(R.id.btnChat).performClick()
        val chat = shadowOf(main).nextStartedActivity
        assertEquals(ChatDetailActivity::class.java.name, chat.component!!.className)
        assertEquals(other, chat.getStringExtra("user_id"))
        sheet.findViewById<View>(R.id.imgUser).performClick()
        waitUntil { main.tab().currentFragment!!.currentFragment is ProfileFragment }
        assertEquals(other, main.tab().currentFragment!!.currentFragment!!.requireArguments().getString("user_id"))
        main.onBackPressed()
        waitUntil { main.camera() == listOf(lat, lng, 15.0) } // the map comes back where it was

        main.map().moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(34.0561, -118.238), 15f))
        main.tapUntil({ main.markerOf(34.0561, -118.238, "img_pin_doctor") }) { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("p3", launched(main, PlaceActivity::class.java).intent.getStringExtra("id"))

        main.map().moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(34.0545, -118.2601), 15f))
        main.tapUntil({ main.markersAt(34.0545, -118.2601).firstOrNull() }) { shadowOf(main).peekNextStartedActivity() != null }
        val site = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, site.action)
        assertEquals("https://sunsetfarms.example", site.dataString)
    }
}
