/*
 * Edge rules of the map: which GPS fixes are accepted, the icon chosen for each place kind and
 * size, a delete that fails, and no location permission. Two tests build a MapViewImpl directly on
 * a bare MapView's extended map, with no activity, and inspect the markers it draws after
 * setMapData; the others start Main through the splash.
 */
package com.solrivio.android.map

import android.content.DialogInterface
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.solrivio.android.feature.map.MapViewImpl
import com.solrivio.domain.entity.*
import com.solrivio.domain.usecase.MapsUseCase
import org.robolectric.shadows.*
import com.solrivio.*
import com.solrivio.android.R
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Rules under J8/J9: which fixes count, icons by kind and size, a failed delete, no location permission. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class MapRulesTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun noFixIsDroppedAndAJumpCountsOnceTheDeviceHoldsStill() {
        val (lat, lng) = somewhere()
        signUp()
        val main = startMain()
        deviceAt(0.0, 0.0)
        // A 0,0 fix is not accepted.
        assertNull(main.lat)
        deviceAt(lat, lng)
        waitUntil { main.lat == lat }
        deviceAt(lat + 0.01, lng)
        // A first fix 0.01° away from the last one is not taken.
        assertEquals(lat, main.lat)
        deviceAt(lat + 0.01, lng)
        // The same position reported a second time is accepted.
        waitUntil { main.lat == lat + 0.01 }
        // The camera stays where the first accepted fix put it.
        assertEquals(listOf(lat, lng, 15.0), main.camera())
    }

    @Test
    fun eachPlaceKindAndSizeGetsItsIconNewDataReplacesOld() {
        val ctx = RuntimeEnvironment.getApplication()
        val view = com.androidmapsextensions.MapView(ctx)
        val mapView = MapViewImpl(ctx).apply { onMapCreate(view.extendedMap) }
        var n = 0.0
        // Every non-BRAND subtype in both sizes, each with its own coordinate n, so each marker
        // can be found by its latitude.
        val places = SubType.values().filter { it != SubType.BRAND }.flatMap { t -> listOf(PinSize.DEFAULT, PinSize.LARGE).map { s ->
            n++; ItemMap("p$n", PinType.PLACE, n, n, place = PlaceMap("p$n", subType = t, pinSize = s)) } }
        // An item with no place draws no marker.
        mapView.setMapData(places + ItemMap("x", PinType.PLACE, 99.0, 99.0)) // no place: no pin
        assertEquals(places.size, view.extendedMap.markers.size)
        places.forEach { p ->
            val m = view.extendedMap.markers.single { it.position.latitude == p.lat }
            assertTrue(p.toString(), "img_pin_" + p.place!!.subType.subtype in m.drawnFrom)
            // Large pins are 64 px wide, default ones 40.
            assertEquals(if (p.place!!.pinSize == PinSize.LARGE) 64 else 40, m.icon.bitmap.width)
        }
        mapView.setMapData(listOf(ItemMap("u", PinType.USER, 1.0, 2.0, user = UserMap("u", "id", "N", "", "", ""))))
        // New data replaces the markers: only the user placeholder is left.
        assertEquals(listOf("img_user_place_holder"), view.extendedMap.markers.map { it.drawnFrom.substringAfterLast('/') })
    }

    @Test
    fun aFailedDeleteSaysSoAndKeepsTheSheetOpen() {
        val (lat, lng) = somewhere()
        signUp(); checkInAt(lat, lng)
        val main = startMain()
        deviceAt(lat, lng)
        main.waitForPins { main.markersAt(lat, lng).isNotEmpty() }
        main.map().clickMarker(main.markersAt(lat, lng)[0])
        val sheet = main.sheet()
        // The pin is deleted through the use case behind the sheet's back, so the sheet's own
        // delete then fails.
        koin<MapsUseCase>().deletePin(pins().single { it.lat == lat }.id).blockingAwait() // gone meanwhile
        sheet.findViewById<View>(R.id.btnDeleteCheckIn).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.error_generic) }
        // After the error toast the sheet is still attached.
        assertTrue(main.mapFragment().childFragmentManager.findFragmentByTag("CustomBottomSheetDialogFragment")!!.isAdded)
    }

    @Test
    fun withoutPermissionTheMapAsksForSettingsCheckInStaysOff() {
        signUp()
        val main = startMain(grant = false)
        waitUntil { shadowOf(main).lastRequestedPermission != null }
        val asked = shadowOf(main).lastRequestedPermission
        // Consumes the permission prompt's intent, so the next one read is the settings screen.
        shadowOf(main).nextStartedActivity // the system's permission prompt
        // -1 is PERMISSION_DENIED for every requested permission.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { -1 })
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)
        main.findViewById<View>(R.id.btnCheckIn).performClick()
        // Check-in still starts nothing without a location.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun picturesStillLoadingForReplacedDataAddNoPin() {
        val ctx = RuntimeEnvironment.getApplication()
        val view = com.androidmapsextensions.MapView(ctx)
        val mapView = MapViewImpl(ctx).apply { onMapCreate(view.extendedMap) }
        val picture = StubBackend.URL_BASE + "/files-service/files/f-missing"
        val n = java.util.UUID.randomUUID().toString()
        mapView.setMapData(listOf(ItemMap("u$n", PinType.USER, 1.0, 1.0, user = UserMap("u$n", "id", "N", picture, "", "")),
            ItemMap("b$n", PinType.PLACE, 2.0, 2.0, place = PlaceMap("b$n", picture, SubType.BRAND, pinSize = PinSize.DEFAULT))))
        // Both items are drawn at once as preview markers while their pictures load.
        val previews = view.extendedMap.markers.toList()
        assertEquals(2, previews.size)
        mapView.setMapData(listOf(ItemMap("s$n", PinType.SMOKE, 3.0, 3.0)))
        waitUntil { view.extendedMap.markers.none { it in previews } }
        // After the data is replaced, the previews are removed, late picture loads add nothing
        // back, and only the smoke marker remains.
        assertEquals(listOf(3.0), view.extendedMap.markers.map { it.position.latitude })
    }
}
