/*
 * Runs a four-box verification-code screen for the email passed in the launching Intent. Each box
 * is an EditText that holds one character. Typing moves focus to the next box and sends the joined
 * code to SignEmailViewModel, whose validCodeLiveData enables Next. Confirming from the keyboard
 * calls veryfyCode with the four texts. A non-blank verifyCode result opens either the
 * forgot-password screen or signup, chosen by the forgot_password extra. signViewModel sets the
 * view model's email and mode before setupEdtCodes wires the boxes.
 */
package com.solrivio.android.feature.sign.email

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.solrivio.android.R
import com.solrivio.android.databinding.ActivitySignCodeBinding
import com.solrivio.android.feature.BaseActivity
import com.solrivio.android.util.Util
import com.solrivio.android.util.extensions.KTextWatcher
import kotlinx.android.synthetic.main.activity_sign_code.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignCodeActivity : BaseActivity<ActivitySignCodeBinding>() {

    internal val viewModel: SignEmailViewModel by viewModel()
    /**
     * Read lazily from the launching Intent on first use in signViewModel, when the intent is
     * already attached to the activity.
     */
    private val email: String by lazy {
        intent.getStringExtra(
            EXTRA_EMAIL
        )
    }

    private val forgotPassword: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_FORGOT_PASSWORD, false)
    }

    /**
     * Empty until setupEdtCodes fills it with the four boxes in order; that order drives focus
     * moves and getConcatCode.
     */
    private var edtCodes = listOf<EditText>();

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivitySignCodeBinding>(
            this,
            R.layout.activity_sign_code
        )
        this.binding = binding
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)

        signViewModel();
        setupEdtCodes()
    }

    private fun signViewModel() {
        viewModel.userEmail = email
        viewModel.forgotPassword = forgotPassword;
        // The email and mode are assigned before checkEmailToReset is called with the same flag.
        viewModel.checkEmailToReset(forgotPassword)

        viewModel.verifyCode.observe(this) {
            when {
                // A null or blank result counts as a rejected code; any other value is the
                // accepted code and is passed on to the next screen.
                it.isNullOrBlank() -> {
                    Toast.makeText(this, getString(R.string.wrong_code), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Util.closeInput(edtCode4, false);
                    if (forgotPassword) {
                        startActivity(
                            SignForgotPasswordActvity.launchIntent(
                                this,
                                viewModel.userEmail,
                                it
                            )
                        );
                    } else {
                        startActivity(SignupActvity.launchIntent(this, viewModel.userEmail, it));
                    }
                }
            }
        }

        // A false result closes this screen after a generic error toast.
        viewModel.validEmailReset.observe(this) {
            if (!it) {
                Toast.makeText(this, getString(R.string.error_generic), Toast.LENGTH_SHORT).show();
                finish();
            }
        }

        viewModel.loadData.observe(this) {
            when (it) {
                true -> {
                    showLoading()
                }
                false -> {
                    hideLoading()
                }
            }
        }


        viewModel.validCodeLiveData.observe(this) {
            when {
                it == true -> {
                    btnNext.isEnabled = it
                }
                else -> {
                    btnNext.isEnabled = false;
                }
            }
        }

    }

    private fun setupEdtCodes() {
        edtCodes = listOf(edtCode1, edtCode2, edtCode3, edtCode4);
        edtCodes.forEachIndexed { index, edtCode ->
            val watcher = KTextWatcher()
            // Shared by both callbacks of this box: onTextChanged runs before afterTextChanged, so
            // it holds where the latest edit began.
            var startPosition = 0;
            watcher.onTextChanged { text, start, before, count ->
                startPosition = start;
            };
            watcher.afterTextChanged {
                // Keep only the newly typed character when a field receives more than one
                if (it.length > 1) {
                    // Example: the box holds "3" and the user types 7 after it, so start is 1 and
                    // substring(1, 2) keeps "7". The setText re-enters this callback with one
                    // character, which then moves focus and rechecks the code.
                    edtCode.setText(it.substring(startPosition, startPosition + 1))
                }
                if (it.isNotEmpty()) {
                    // getOrNull returns null at the last box, index 3, so focus stays there.
                    edtCodes.getOrNull(index + 1)?.let { nextEdtCode ->
                        Util.openInput(nextEdtCode);
                    };
                }
                // Runs on every change, including deletions, so the whole code is re-evaluated
                // each time.
                viewModel.checkCodeIsValid(getConcatCode());
            }
            edtCode.setOnEditorActionListener { _, actionId, keyEvent ->
                if (actionId == EditorInfo.IME_ACTION_DONE || keyEvent != null
                    && keyEvent.getAction() == KeyEvent.ACTION_DOWN
                    && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
                ) {
                    checkConfirm();
                }
                // Returning false leaves the event unconsumed, so the keyboard's default handling
                // still runs.
                false;
            };
            edtCode.addTextChangedListener(watcher)
        }
    }

    private fun checkConfirm() {
        viewModel.veryfyCode(
            edtCode1.text.toString(),
            edtCode2.text.toString(),
            edtCode3.text.toString(),
            edtCode4.text.toString()
        )
    }

    internal fun getConcatCode(): String {
        // Empty boxes add nothing: "1", "2", "", "4" gives "124".
        return edtCodes.joinToString("") { it.text.toString() }
    }

    companion object {
        const val EXTRA_EMAIL = "email";
        const val EXTRA_FORGOT_PASSWORD = "forgot_password"

        /**
         * forgotPassword defaults to false, which sends a successful code to the signup path.
         */
        fun launchIntent(context: Context, email: String, forgotPassword: Boolean = false) =
            Intent(context, SignCodeActivity::class.java).apply {
                putExtra(EXTRA_EMAIL, email)
                putExtra(EXTRA_FORGOT_PASSWORD, forgotPassword);
            }
    }
}
