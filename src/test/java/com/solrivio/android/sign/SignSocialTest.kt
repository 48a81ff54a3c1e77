/*
 * Drives Facebook and Google sign-in from the Sign screen by setting the static stubEmail,
 * stubError and stubFail fields on LoginManager and Auth before a tap. Because those fields are
 * static, resetStandIns restores them after each test and between the failure cases, so one case's
 * setting does not carry into the next. A successful sign-in must reach Main with a user name
 * equal to the part of the email before the at sign.
 */
package com.solrivio.android.sign

import android.app.Activity
import android.widget.TextView
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.Auth
import com.solrivio.AppRule
import com.solrivio.android.R
import com.solrivio.android.feature.sign.SignActivity
import com.solrivio.android.feature.terms.TermsActivity
import com.solrivio.happypref.pref.SolriVioPref
import com.solrivio.koin
import com.solrivio.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J5-J7: Facebook and Google sign-in through their stand-ins, and the terms, from the Sign screen. */
@RunWith(RobolectricTestRunner::class)
class SignSocialTest {

    @get:Rule
    val app = AppRule()

    @After
    fun resetStandIns() {
        LoginManager.stubEmail = "stub.user@example.com"
        LoginManager.stubError = null
        Auth.stubEmail = "stub.user@example.com"
        Auth.stubFail = false
    }

    /**
     * Google sign-in goes through startActivityForResult: the request code must be RC_SIGN_IN, and
     * receiveResult delivers the data built by Auth.stubSignInResultData back to the screen.
     */
    private fun googleAnswers(sign: SignActivity) {
        tap(sign, R.id.btnGoogle)
        val asked = shadowOf(sign).nextStartedActivityForResult
        assertEquals(SignActivity.RC_SIGN_IN, asked.requestCode)
        // The same Intent also sits in the plain started-activity queue; reading it here removes
        // it, so later checks of that queue see only what follows.
        assertEquals(asked.intent, shadowOf(sign).nextStartedActivity)
        shadowOf(sign).receiveResult(asked.intent, Activity.RESULT_OK, Auth.stubSignInResultData())
    }

    @Test
    fun facebookSignInReachesMain() {
        LoginManager.stubEmail = newEmail("fb")
        val sign = openSign()
        tap(sign, R.id.btnFacebook)
        landsOnMain(sign, LoginManager.stubEmail.substringBefore('@'))
    }

    @Test
    fun googleSignInReachesMain() {
        Auth.stubEmail = newEmail("google")
        val sign = openSign()
        googleAnswers(sign)
        landsOnMain(sign, Auth.stubEmail.substringBefore('@'))
    }

    @Test
    fun aRefusedOrFailedSocialSignInShowsTheGenericErrorAndStays() {
        val sign = openSign()
        val error = sign.getString(R.string.error_generic)
        // Each case is one way to fail: an empty Facebook email, a Facebook error, an empty Google
        // email, and a failed Google sign-in.
        val cases = listOf<() -> Unit>(
            { LoginManager.stubEmail = ""; tap(sign, R.id.btnFacebook) },
            { LoginManager.stubError = "denied"; tap(sign, R.id.btnFacebook) },
            { Auth.stubEmail = ""; googleAnswers(sign) },
            { Auth.stubFail = true; googleAnswers(sign) })
        for (case in cases) {
            // Toasts are cleared before each case so the wait matches that case's own error, not
            // an earlier one.
            ShadowToast.reset()
            case()
            waitUntil { ShadowToast.getTextOfLatestToast() == error }
            resetStandIns()
        }
        // Checked once after all cases: none of the four started Main or stored a token.
        assertNull(shadowOf(sign).peekNextStartedActivity())
        assertNull(koin<SolriVioPref>().getString("token"))
    }

    @Test
    fun termsOpenFromTheSignScreen() {
        val sign = openSign()
        tap(sign, R.id.txtTerms)
        val terms = opened(sign, TermsActivity::class.java)
        assertEquals(sign.getString(R.string.terms_of_service), terms.findViewById<TextView>(R.id.txtTerms).text.toString())
        terms.findViewById<android.view.View>(R.id.btnBack).performClick()
        // isFinishing after the back button shows the terms screen closes itself.
        assertTrue(terms.isFinishing)
    }
}
