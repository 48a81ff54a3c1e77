/*
 * Drives the place detail screen in Robolectric in two ways: by tapping a place pin on the main
 * map, and by launching the screen directly with a place id. The rows list fixes the order in
 * which shown() reports visibility, so every expected Boolean or visibility list lines up with
 * address, status, phone, site, email and the chat button. tapped() clicks a view and pops the
 * next started activity, so a null result means the click started nothing.
 */
package com.solrivio.android.map

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.solrivio.android.feature.chat.detail.ChatDetailActivity
import com.solrivio.android.feature.place.PlaceActivity
import com.solrivio.*
import com.solrivio.android.R
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** J10 place detail: rows shown or hidden, the chat button as the place allows, row intents. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class PlaceJobTest {
    @get:Rule
    val app = AppRule()

    /**
     * Reordering this list means reordering every expected list compared with shown().
     */
    private val rows = listOf(R.id.layoutAddress, R.id.layoutStatus, R.id.layoutPhone, R.id.layoutSite, R.id.layoutEmail, R.id.btnChat)
    private fun PlaceActivity.shown() = rows.map { findViewById<View>(it).visibility == View.VISIBLE }
    /**
     * nextStartedActivity removes the intent it returns, so consecutive taps each see only their
     * own intent.
     */
    private fun PlaceActivity.tapped(id: Int): Intent? { findViewById<View>(id).performClick(); return shadowOf(this).nextStartedActivity }

    /**
     * The wait ends when the name is filled or when the activity is finishing, so an id the screen
     * rejects returns a finishing activity instead of waiting on a name that never comes.
     */
    private fun open(id: String) = Robolectric.buildActivity(PlaceActivity::class.java,
        PlaceActivity.launchIntent(RuntimeEnvironment.getApplication(), id)).setup().get()
        .also { p -> waitUntil { p.text(R.id.txtName).isNotEmpty() || p.isFinishing } }

    @Test
    fun placePinOpensDetailWithRowsChatAndTheirIntents() {
        signUp()
        val main = startMain()
        deviceAt(34.0522, -118.2437)
        // The device is placed near the pin before the tap. The tap repeats until main has started
        // something, and peek leaves that intent for launched() to take.
        main.tapUntil({ main.markerOf(34.0535, -118.2452, "img_pin_dispensary") }) { shadowOf(main).peekNextStartedActivity() != null }
        val place = launched(main, PlaceActivity::class.java)
        waitUntil { place.text(R.id.txtName).isNotEmpty() }
        assertEquals("Downtown Green", place.text(R.id.txtName))
        // Only checks that the check-in count parses, since toInt throws on non-numeric text.
        place.text(R.id.txtCountCheckin).toInt()
        assertEquals("120 S Spring St, Los Angeles, United States", place.text(R.id.txtAddress))
        // For this place the status row is hidden, while the other rows and the chat button show.
        assertEquals(listOf(true, false, true, true, true, true), place.shown())
        // Each row intent is reduced to the last segment of its action plus its data, so
        // android.intent.action.DIAL becomes DIAL.
        assertEquals(listOf("DIAL tel:+1 213 555 0101", "VIEW https://downtowngreen.example", "SENDTO mailto:hello@downtowngreen.example"),
            listOf(R.id.layoutPhone, R.id.layoutSite, R.id.layoutEmail).map { place.tapped(it)!!.run { action!!.substringAfterLast('.') + " " + dataString } })
        // The chat intent must target the chat detail screen and carry the place's user in the
        // user_id extra.
        place.tapped(R.id.btnChat)!!.run { assertEquals(ChatDetailActivity::class.java.name to "u-lena", component!!.className to getStringExtra("user_id")) }
    }

    @Test
    fun emptyRowsAndChatHiddenClosesOnBackMapTapOrUnknownPlace() {
        signUp()
        val place = open("p4")
        // For this place only the address and phone rows show, and the chat button is hidden.
        assertEquals(listOf(true, false, false, true, false, false), place.shown())
        // The hidden chat button starts no activity, even when clicked directly.
        assertNull(place.tapped(R.id.btnChat))
        val map = place.findViewById<MapView>(R.id.map).map
        // single() fails unless the place map holds exactly one marker.
        assertEquals(R.drawable.img_pin_headshop, map.markers.single().icon.resourceId)
        assertFalse(place.isFinishing)
        // A tap on the map away from the marker closes the screen.
        map.clickMap(LatLng(34.047, -118.2395))
        assertTrue(place.isFinishing)

        open("p2").apply { findViewById<View>(R.id.btnBack).performClick(); assertTrue(isFinishing) }
        // An unknown id finishes the screen, and open() returns as soon as isFinishing is true.
        assertTrue(open("no-such-place").isFinishing)
    }
}
