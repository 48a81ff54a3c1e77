/*
 * Collects a name, password and confirmation for an account whose email and code arrive as intent
 * extras, and reacts to the view model's registration outcome. launchIntent packs the extras.
 * onCreate binds the layout, gives email and code to the view model, subscribes to its LiveData
 * and installs the field listeners. Each text change clears that field's error and recomputes
 * whether btnNext is enabled. Success opens the main screen, failure shows a generic toast, and
 * loadData toggles the loading indicator.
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
import androidx.lifecycle.Observer
import com.solrivio.android.R
import com.solrivio.android.databinding.ActivitySignupActvityBinding
import com.solrivio.android.feature.BaseActivity
import com.solrivio.android.feature.main.MainActivity
import com.solrivio.android.util.Util
import com.solrivio.android.util.extensions.KTextWatcher
import kotlinx.android.synthetic.main.activity_signup_actvity.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignupActvity : BaseActivity<ActivitySignupActvityBinding>() {
    companion object {
        const val EXTRA_EMAIL = "email"
        const val EXTRA_CODE = "code"
        const val EXTRA_FORGOT_PASSWORD = "forgot_password"

        /**
         * The keys written here must match the ones the lazy email and code properties read back.
         */
        fun launchIntent(context: Context, email: String, code: String, forgotPassword: Boolean = false): Intent =
            Intent(context, SignupActvity::class.java).apply {
                this.putExtra(EXTRA_EMAIL, email)
                this.putExtra(EXTRA_CODE, code)
                this.putExtra(EXTRA_FORGOT_PASSWORD, forgotPassword)
            }
    }

    private val viewModel: SignEmailViewModel by viewModel()
    /**
     * Lazy, so the intent is read on first access in signViewModel. getStringExtra returns null
     * when the extra is absent.
     */
    private val email by lazy { intent.getStringExtra(EXTRA_EMAIL) }
    private val code by lazy { intent.getStringExtra(EXTRA_CODE) }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // binding must be assigned before viewModel and lifecycleOwner are set on it. The
        // lifecycle owner lets layout expressions observe LiveData.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_actvity)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The view model receives email and code and gets its observers before any field listener
        // can trigger a check.
        signViewModel()
        setupWatcher()
    }

    private fun signViewModel() {
        viewModel.userEmail = email
        viewModel.code = code

        // A null value, meaning nothing has been emitted yet, falls to the else branch and changes
        // nothing.
        viewModel.registeredSuccess.observe(this, Observer<Boolean> {
            when (it) {
                true -> {
                    startActivity(MainActivity.launchIntent(this))
                }
                false -> {
                    Toast.makeText(this, getString(R.string.error_generic), Toast.LENGTH_SHORT).show()
                }
                else -> {
                }
            }
        })

        viewModel.registeredFullName.observe(this, Observer<String> {
            // The emitted string becomes the field's error, and a null emission removes the error
            // indicator.
            edtName.error = it
        })

        viewModel.registeredPassword.observe(this, Observer<String> {
            edtPassword.error = it
        })

        viewModel.loadData.observe(this, Observer<Boolean> {
            when (it) {
                true -> {
                    showLoading()
                }
                false -> {
                    hideLoading()
                }
                null -> {
                }
            }
        })
    }

    private fun setupWatcher() {
        // Each watcher passes its own field, so only that field's error is cleared before the
        // button state is recomputed.
        edtName.addTextChangedListener(KTextWatcher().apply {
            afterTextChanged {
                checkSignupeEnable(edtName)
            }
        })
        edtPassword.addTextChangedListener(KTextWatcher().apply {
            afterTextChanged {
                checkSignupeEnable(edtPassword)
            }
        })
        edtConfirmPassword.addTextChangedListener(KTextWatcher().apply {
            afterTextChanged {
                checkSignupeEnable(edtConfirmPassword)
            }
        })

        // The Done action or a hardware Enter key-down both recheck without clearing any error.
        // Returning false leaves the default editor-action handling in place.
        edtName.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkSignupeEnable()
            } else if (event != null) {
                if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    checkSignupeEnable()
                }
            }
            false
        }

        edtPassword.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkSignupeEnable()
            } else if (event != null) {
                if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    checkSignupeEnable()
                }
            }
            false
        }

        // On the last field, Done or Enter closes the keyboard instead of rechecking.
        edtConfirmPassword.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Util.closeInput(edtConfirmPassword, false)
            } else if (event != null) {
                if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    Util.closeInput(edtConfirmPassword, false)
                }
            }
            false
        }
    }

    /**
     * Called with no argument (the editor-action path), no error is cleared. The enabled state
     * comes only from the view model's check, which takes password, confirmation and name in that
     * order.
     */
    private fun checkSignupeEnable(edtText: EditText? = null) {
        edtText?.error = null
        btnNext.isEnabled = viewModel.checkSignupeEnable(
            edtPassword.text.toString(),
            edtConfirmPassword.text.toString(),
            edtName.text.toString()
        )
    }
}
