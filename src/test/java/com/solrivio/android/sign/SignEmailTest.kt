/*
 * Walks the email sign-in, sign-up and password-reset paths from the app's first screen. The
 * SignFlow helpers tap only enabled views, idle the main looper after each input, and launch each
 * next activity from the Intent that was started. Mailed codes are read back from the stub
 * backend, and each path uses a fresh address from newEmail. Every path ends with landsOnMain,
 * which checks that Main is shown and that the token, id and user name are stored.
 */
package com.solrivio.android.sign

import com.solrivio.AppRule
import com.solrivio.StubBackend
import com.solrivio.android.R
import com.solrivio.android.feature.sign.email.SignCodeActivity
import com.solrivio.android.feature.sign.email.SignEmailActivity
import com.solrivio.android.feature.sign.email.SignForgotPasswordActvity
import com.solrivio.android.feature.sign.email.SignPasswordActivity
import com.solrivio.android.feature.sign.email.SignupActvity
import com.solrivio.domain.usecase.SignUseCase
import com.solrivio.koin
import com.solrivio.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J2-J4: email sign-in, sign-up with the mailed code, and the forgotten password, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class SignEmailTest {

    @get:Rule
    val app = AppRule()

    /**
     * Opens Sign from the splash and taps the email button; Next must be disabled on the empty
     * field before the address is typed.
     */
    private fun emailScreen(email: String): SignEmailActivity {
        val screen = opened(openSign().also { tap(it, R.id.btnEmail) }, SignEmailActivity::class.java)
        assertFalse(enabled(screen, R.id.btnNext))
        type(screen, R.id.edtText, email)
        return screen
    }

    @Test
    fun signInWithAnEmailAndItsPassword() {
        val email = newEmail("signin")
        // signedUpUser clears the preferences after creating the account, so the app starts from
        // the splash without a session.
        signedUpUser(email, "greenpass2", "Signin User")

        // An address with no top-level domain leaves Next disabled; typing the real address then
        // replaces it.
        val emailScreen = emailScreen("signin-user@example")
        assertFalse(enabled(emailScreen, R.id.btnNext))
        type(emailScreen, R.id.edtText, email)
        tap(emailScreen, R.id.btnNext)
        val password = opened(emailScreen, SignPasswordActivity::class.java)

        assertFalse(enabled(password, R.id.btnNext))
        type(password, R.id.edtTextPassword, "wrongpass")
        tap(password, R.id.btnNext)
        waitToast(password.getString(R.string.error_generic))
        // peekNextStartedActivity leaves the queue untouched, so the null shows the wrong password
        // started nothing while opened can still read later Intents.
        assertNull(shadowOf(password).peekNextStartedActivity())

        type(password, R.id.edtTextPassword, "greenpass2")
        tap(password, R.id.btnNext)
        landsOnMain(password, "Signin User")
    }

    @Test
    fun signUpWithTheMailedCode() {
        val email = newEmail("signup")
        val emailScreen = emailScreen(email)
        tap(emailScreen, R.id.btnNext)
        val codeScreen = opened(emailScreen, SignCodeActivity::class.java)
        val code = StubBackend.mailedCode(email)
        // A wrong code derived from the right one: 1234 becomes 1235, 9999 wraps to 0000, and 0042
        // becomes 0043 after padding, so each field still gets one digit.
        val wrong = ((code.toInt() + 1) % 10000).toString().padStart(4, '0')

        enterCode(codeScreen, wrong)
        tap(codeScreen, R.id.btnNext)
        waitToast(codeScreen.getString(R.string.wrong_code))
        assertNull(shadowOf(codeScreen).peekNextStartedActivity())

        enterCode(codeScreen, code)
        tap(codeScreen, R.id.btnNext)
        val signup = opened(codeScreen, SignupActvity::class.java)
        type(signup, R.id.edtName, "Signup User")
        type(signup, R.id.edtPassword, "greenpass2")
        // A mismatched confirmation keeps Next disabled; typing the matching one next enables it.
        type(signup, R.id.edtConfirmPassword, "greenpass3")
        assertFalse(enabled(signup, R.id.btnNext))
        type(signup, R.id.edtConfirmPassword, "greenpass2")
        tap(signup, R.id.btnNext)
        landsOnMain(signup, "Signup User")
    }

    @Test
    fun aForgottenPasswordIsResetWithTheMailedCode() {
        val email = newEmail("reset")
        signedUpUser(email, "oldpass", "Reset User")
        val emailScreen = emailScreen(email)
        tap(emailScreen, R.id.btnNext)
        val password = opened(emailScreen, SignPasswordActivity::class.java)
        tap(password, R.id.btnForgotPassword)
        val codeScreen = opened(password, SignCodeActivity::class.java)
        // The code screen may open before the reset mail is recorded, so the test waits for the
        // outbox to list a reset entry before reading the code.
        waitUntil { StubBackend.get("/outbox?email=$email").contains("\"reset\"") }

        enterCode(codeScreen, StubBackend.mailedCode(email))
        tap(codeScreen, R.id.btnNext)
        val newPassword = opened(codeScreen, SignForgotPasswordActvity::class.java)
        type(newPassword, R.id.edtPassword, "newpass1")
        type(newPassword, R.id.edtConfirmPassword, "newpass2")
        assertFalse(enabled(newPassword, R.id.btnNext))
        type(newPassword, R.id.edtConfirmPassword, "newpass1")
        tap(newPassword, R.id.btnNext)
        landsOnMain(newPassword, "Reset User")
        // The new password is confirmed through the app's sign-in use case, blocking on its
        // result, rather than through the screens.
        assertTrue(koin<SignUseCase>().signinEmail(email, "newpass1").blockingGet().id.isNotEmpty())
    }

    /**
     * code needs at least four characters; each goes into its own field, in order, and a shorter
     * code throws on indexing.
     */
    private fun enterCode(screen: SignCodeActivity, code: String) {
        listOf(R.id.edtCode1, R.id.edtCode2, R.id.edtCode3, R.id.edtCode4).forEachIndexed { i, id ->
            type(screen, id, code[i].toString())
        }
    }
}
