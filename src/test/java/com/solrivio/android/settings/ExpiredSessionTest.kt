/*
 * Drives a whole app session into a refused request: Session signs up and lands on Main, the token
 * is revoked on the server, and the profile tab then triggers a call that the server answers with
 * 401.
 */
package com.solrivio.android.settings

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solrivio.AppRule
import com.solrivio.android.R
import com.solrivio.android.feature.sign.SignActivity
import com.solrivio.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J22: a request refused with 401 (token revoked on the server) takes the user to Sign. */
@RunWith(RobolectricTestRunner::class)
class ExpiredSessionTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun aRevokedTokenTakesTheUserFromMainToSignWithTheSessionCleared() {
        val s = Session()
        s.revokeToken()
        s.main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.nvProfile
        assertEquals(SignActivity::class.java.name, next(s.main).component!!.className)
        // Main is only expected to finish after the redirect, so waitUntil polls for it before the
        // cleared token is checked.
        waitUntil { s.main.isFinishing }
        assertNull(s.pref.getString("token"))
    }
}
