/*
 * Checks the field rules behind the email screens without going through the whole flow. The code
 * screen is built straight from its launch Intent. The sign-up view model is built by hand with a
 * trampoline scheduler, so its work runs on the calling thread. The view model's LiveData fields
 * hold an error text for a wrong field and null for a field that passed.
 */
package com.solrivio.android.sign

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import com.solrivio.AppRule
import com.solrivio.android.R
import com.solrivio.android.feature.sign.email.SignCodeActivity
import com.solrivio.android.feature.sign.email.SignEmailViewModel
import com.solrivio.koin
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The rules the email screens rest on: the four-digit code entry and the marks on sign-up and new-password fields. */
@RunWith(RobolectricTestRunner::class)
class SignRulesTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun theCodeTakesOneDigitAFieldAndNextNeedsAllFour() {
        val intent = SignCodeActivity.launchIntent(RuntimeEnvironment.getApplication(), newEmail("code"))
        val screen = Robolectric.buildActivity(SignCodeActivity::class.java, intent).setup().get()
        val first = screen.findViewById<EditText>(R.id.edtCode1)
        type(screen, R.id.edtCode1, "3")
        // Typing a digit moves focus on to the next field.
        assertTrue(screen.findViewById<EditText>(R.id.edtCode2).hasFocus())
        // Inserting after the existing digit shows the field keeps only the newest digit: 3 then 7
        // leaves 7, not 37.
        first.setSelection(1)
        first.text.insert(1, "7")
        assertEquals("7", first.text.toString())
        type(screen, R.id.edtCode2, "1")
        type(screen, R.id.edtCode3, "2")
        assertFalse(enabled(screen, R.id.btnNext))
        type(screen, R.id.edtCode4, "4")
        assertTrue(enabled(screen, R.id.btnNext))
        // The code follows field order: 7, 1, 2 and 4 give 7124.
        assertEquals("7124", screen.getConcatCode())
        // Emptying any one field disables Next again.
        type(screen, R.id.edtCode3, "")
        assertFalse(enabled(screen, R.id.btnNext))
    }

    @Test
    fun signUpAndNewPasswordMarkOnlyTheWrongFields() {
        val context = RuntimeEnvironment.getApplication()
        // Schedulers.trampoline() runs the model's work on the calling thread, so the LiveData
        // values are set before each assertion.
        val vm = SignEmailViewModel(koin(), Schedulers.trampoline(), context, koin())
        val nameError = context.getString(R.string.name_empty_error)
        val passwordError = context.getString(R.string.password_empty_error)

        // A two-letter name fails while matching passwords pass, so only the name gets its error.
        vm.checkSignup("Al", "greenpass", "greenpass")
        assertEquals(nameError, vm.registeredFullName.value)
        assertNull(vm.registeredPassword.value)

        vm.checkSignup("Alice", "greenpass", "greenpasz")
        assertNull(vm.registeredFullName.value)
        assertEquals(passwordError, vm.registeredPassword.value)

        vm.checkSignup("Alice", "", "")
        assertEquals(passwordError, vm.registeredPassword.value)

        // checkSignupeEnable takes the name last; three letters are enough and two are not.
        assertTrue(vm.checkSignupeEnable("greenpass", "greenpass", "Ali"))
        assertFalse(vm.checkSignupeEnable("greenpass", "greenpass", "Al"))

        // Clearing the value first makes the next assertion depend on checkPasswords alone.
        vm.registeredPassword.value = null
        vm.checkPasswords("newpass", "newpasz")
        assertEquals(passwordError, vm.registeredPassword.value)
    }
}
