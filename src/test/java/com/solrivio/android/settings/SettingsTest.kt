package com.solrivio.android.settings

import androidx.appcompat.widget.SwitchCompat
import com.solrivio.AppRule
import com.solrivio.android.R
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
import org.robolectric.RobolectricTestRunner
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
        waitUntil { s.serverUser().getBoolean("isPrivate") }
        settings.finish()

        settings = s.openSettings()
        waitUntil { settings.findViewById<SwitchCompat>(R.id.switchPrivacy).isChecked }
        click(settings, R.id.btnLogout)
        assertEquals(SignActivity::class.java.name, next(settings).component!!.className)
        assertNull(s.pref.getString("token"))
        assertEquals(401, http("GET", "/auth-service/user/${s.id}", s.token).first)
    }

    @Test
    fun pushSwitchRegistersTheDeviceAndRefusedChangesFlipBackAndSaySo() {
        val s = Session()
        var settings = s.openSettings()
        val push = settings.findViewById<SwitchCompat>(R.id.switchPush)
        assertTrue(push.isChecked)
        click(settings, R.id.switchPush)
        waitUntil { !s.pref.getBoolean("PUSH_ACTIVATED", true) }
        settings.finish()

        settings = s.openSettings()
        assertFalse(settings.findViewById<SwitchCompat>(R.id.switchPush).isChecked)
        s.revokeToken()
        click(settings, R.id.switchPrivacy)
        waitUntil { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.error_generic) }
        ShadowToast.reset()
        click(settings, R.id.switchPush)
        waitUntil { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.error_generic) }
        assertFalse(settings.findViewById<SwitchCompat>(R.id.switchPush).isChecked)
    }

    @Test
    fun termsAndPrivacyPolicyRowsOpenTheirTexts() {
        val settings = Session().openSettings()
        for ((row, text) in listOf(R.id.btnTerms to R.string.terms_of_service, R.id.btnPrivacyPolicy to R.string.privacy_policy)) {
            click(settings, row)
            val terms = launch<TermsActivity>(next(settings))
            assertEquals(settings.getString(text), terms.findViewById<android.widget.TextView>(R.id.txtTerms).text.toString())
        }
    }
}
