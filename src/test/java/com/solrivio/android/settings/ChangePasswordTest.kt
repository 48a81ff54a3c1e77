/*
 * Covers changing the password from settings. open() walks from a Session's settings to the
 * change-password screen, fill() types all three fields and reports whether confirm is enabled,
 * and outcomes are checked through the backend's sign-in status codes. The second test runs
 * several invalid triples through the same screen before a well-formed one whose current password
 * is wrong.
 */
package com.solrivio.android.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import com.solrivio.AppRule
import com.solrivio.android.R
import com.solrivio.android.feature.password.ChangePasswordActivity
import com.solrivio.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J21: change password from settings. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    @get:Rule
    val app = AppRule()

    private fun open(s: Session): Activity {
        val settings = s.openSettings()
        click(settings, R.id.btnChangePassword)
        return launch<ChangePasswordActivity>(next(settings))
    }

    /** Types the three fields and tells whether confirm is enabled. */
    private fun fill(a: Activity, current: String, new: String, confirm: String): Boolean {
        type(a, R.id.edtPassword, current)
        type(a, R.id.edtNewPassword, new)
        type(a, R.id.edtConfirmPassword, confirm)
        // Idling lets the text watchers update the confirm button before its state is read.
        shadowOf(Looper.getMainLooper()).idle()
        return a.findViewById<View>(R.id.btnConfirm).isEnabled
    }

    @Test
    fun passwordIsChangedAndOnlyTheNewOneSignsIn() {
        val s = Session()
        val screen = open(s)
        assertTrue(fill(screen, s.password, "newSecret9", "newSecret9"))
        click(screen, R.id.btnConfirm)
        waitUntil { screen.isFinishing }
        assertEquals(screen.getString(R.string.changed_successfully), ShadowToast.getTextOfLatestToast())
        // 200 for the new password and 401 for the old one show that the change reached the
        // backend.
        assertEquals(200, s.signInStatus("newSecret9"))
        assertEquals(401, s.signInStatus(s.password))
    }

    @Test
    fun confirmNeedsAValidTripleAndAWrongCurrentPasswordFailsAndSaysSo() {
        val s = Session()
        val screen = open(s)
        // An empty current password keeps confirm disabled.
        assertFalse(fill(screen, "", "newSecret9", "newSecret9"))
        // A confirmation that differs from the new password keeps it disabled.
        assertFalse(fill(screen, s.password, "newSecret9", "newSecret8"))
        // An empty new password keeps it disabled.
        assertFalse(fill(screen, s.password, "", ""))
        // A new password equal to the current one keeps it disabled.
        assertFalse(fill(screen, s.password, s.password, s.password))
        // The triple is well formed, so confirm enables even though the server will refuse the
        // current password.
        assertTrue(fill(screen, "wrongPass1", "newSecret9", "newSecret9"))
        click(screen, R.id.btnConfirm)
        waitUntil { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.error_generic) }
        assertFalse(screen.isFinishing)
        // After the refusal, confirm is disabled again.
        assertFalse(screen.findViewById<View>(R.id.btnConfirm).isEnabled)
        assertFalse(s.main.isFinishing) // a refused password (400) is no expired session
        // The old password still signs in, so nothing changed.
        assertEquals(200, s.signInStatus(s.password))
    }
}
