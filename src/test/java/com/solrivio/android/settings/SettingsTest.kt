/*
 * Exercises the settings screen end to end on top of Session. Each test signs up a fresh user,
 * opens settings from the profile tab, and checks the result on screen as well as on the server or
 * in preferences. Refused changes are forced by revoking the token first. Logout is checked three
 * ways: the next activity, the cleared token, and a 401 for the old token. The last test recreates
 * the activity to check that restored state adds no second fragment and replays no navigation.
 */
package com.solrivio.android.settings

import android.os.Looper
import androidx.appcompat.widget.SwitchCompat
import com.onesignal.OneSignal
import com.solrivio.AppRule
import com.solrivio.android.R
import com.solrivio.android.feature.editprofile.EditProfileActivity
import com.solrivio.android.feature.settings.SettingsActivity
import com.solrivio.android.feature.settings.SettingsFragment
import com.solrivio.android.feature.sign.SignActivity
import com.solrivio.android.feature.terms.TermsActivity
import com.solrivio.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J19: settings from the own profile. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun privacyIsStoredAndShownBackThenLogoutOpensSignWithTheSessionCleared() {
        val s = Session()
        var settings = s.openSettings()
        click(settings, R.id.switchPrivacy)
        // Privacy is written to the server asynchronously, so the test polls the server's copy of
        // the user until isPrivate becomes true.
        waitUntil { s.serverUser().getBoolean("isPrivate") }
        settings.finish()

        // A second openSettings starts a new settings activity from Main, so the switch state seen
        // here comes from a fresh load.
        settings = s.openSettings()
        waitUntil { settings.findViewById<SwitchCompat>(R.id.switchPrivacy).isChecked }
        click(settings, R.id.btnLogout)
        assertEquals(SignActivity::class.java.name, next(settings).component!!.className)
        assertNull(s.pref.getString("token"))
        // The token in Session was read before logout, so this shows the server no longer accepts
        // it, not just that the app forgot it.
        assertEquals(401, http("GET", "/auth-service/user/${s.id}", s.token).first)
    }

    @Test
    fun pushSwitchRegistersTheDeviceAndRefusedChangesFlipBackAndSaySo() {
        val s = Session()
        var settings = s.openSettings()
        val push = settings.findViewById<SwitchCompat>(R.id.switchPush)
        // Push starts switched on for a new user.
        assertTrue(push.isChecked)
        click(settings, R.id.switchPush)
        // With a default of true, the wait ends only once PUSH_ACTIVATED has been written as
        // false, not while it is still absent.
        waitUntil { !s.pref.getBoolean("PUSH_ACTIVATED", true) }
        settings.finish()

        settings = s.openSettings()
        assertFalse(settings.findViewById<SwitchCompat>(R.id.switchPush).isChecked)
        // Revoking after the screen has loaded makes the next changes fail on the server while the
        // switches are already shown.
        s.revokeToken()
        click(settings, R.id.switchPrivacy)
        waitUntil { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.error_generic) }
        // Clearing the toasts makes the next wait depend on the push change's own error, since its
        // text matches the privacy one.
        ShadowToast.reset()
        click(settings, R.id.switchPush)
        waitUntil { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.error_generic) }
        // The refused change leaves the switch off, the state it had before the click.
        assertFalse(settings.findViewById<SwitchCompat>(R.id.switchPush).isChecked)
    }

    @Test
    fun termsAndPrivacyPolicyRowsOpenTheirTexts() {
        val settings = Session().openSettings()
        // Each pair maps a row to the string the terms screen must show, so both rows share one
        // check.
        for ((row, text) in listOf(R.id.btnTerms to R.string.terms_of_service, R.id.btnPrivacyPolicy to R.string.privacy_policy)) {
            click(settings, row)
            // next consumes the Intent, so the second pass sees only the activity started by the
            // second row's click.
            val terms = launch<TermsActivity>(next(settings))
            assertEquals(settings.getString(text), terms.findViewById<android.widget.TextView>(R.id.txtTerms).text.toString())
        }
    }

    @Test
    fun withoutAPushIdThePushSwitchSaysSoAndLogoutStillSignsOut() {
        // The push id is saved and put back in finally because OneSignal.stubUserId is static and
        // would otherwise stay null for later tests.
        val pushId = OneSignal.stubUserId
        OneSignal.stubUserId = null
        try {
            val s = Session()
            val settings = s.openSettings()
            // No push id means the registration key stays unset.
            assertNull(s.pref.getString("ONESGINAL_ID_REGISTERED"))
            click(settings, R.id.switchPush)
            waitUntil { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.error_generic) }
            // The attempted change is undone, and the switch keeps its on state.
            assertTrue(settings.findViewById<SwitchCompat>(R.id.switchPush).isChecked)
            click(settings, R.id.btnLogout)
            assertEquals(SignActivity::class.java.name, next(settings).component!!.className)
            assertNull(s.pref.getString("token"))
        } finally {
            OneSignal.stubUserId = pushId
        }
    }

    @Test
    fun recreatedSettingsShowOneScreenAndOpenNothingAgain() {
        // A second SettingsActivity is built from the Intent of the one opened through Main,
        // giving a controller that can be recreated.
        val controller = Robolectric.buildActivity(SettingsActivity::class.java, Session().openSettings().intent).setup()
        click(controller.get(), R.id.btnEditProfile)
        assertEquals(EditProfileActivity::class.java.name, next(controller.get()).component!!.className)
        click(controller.get(), R.id.btnTerms)
        assertEquals(TermsActivity::class.java.name, next(controller.get()).component!!.className)

        // recreate destroys and rebuilds the activity with its saved state; idling lets restored
        // fragments attach before they are counted.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is SettingsFragment })
        // Both navigation Intents were consumed by next above, so any Intent here would be one
        // started again during recreation.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}
