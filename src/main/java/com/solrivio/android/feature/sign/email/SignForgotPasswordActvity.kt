/*
 * Lets a user set a new password for the email and code passed in the launch intent. onCreate
 * binds the layout to a SignEmailViewModel and copies both extras into it. It then observes the
 * view model's LiveData: a true update result opens MainActivity, false shows a generic error
 * toast, registeredPassword sets the password field's error, and loadData toggles the loading
 * indicator. An edit in either password field clears that field's error and asks the view model
 * whether btnNext should be enabled, based on the text of both fields.
 */
package com.solrivio.android.feature.sign.email

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.solrivio.android.R
import com.solrivio.android.databinding.ActivityForgotPasswordActvityBinding
import com.solrivio.android.feature.BaseActivity
import com.solrivio.android.feature.main.MainActivity
import com.solrivio.android.util.Util
import com.solrivio.android.util.extensions.KTextWatcher
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SignForgotPasswordActvity : BaseActivity<ActivityForgotPasswordActvityBinding>() {

    companion object {
        const val EXTRA_EMAIL = "email"
        const val EXTRA_CODE = "code"

        /**
         * Builds an explicit intent that carries email and code under the keys the lazy email and
         * code properties read back.
         */
        fun launchIntent(
            context: Context,
            email: String,
            code: String
        ): Intent {

            val intent: Intent = Intent(context, SignForgotPasswordActvity::class.java)
            intent.putExtra(EXTRA_EMAIL, email)
            intent.putExtra(EXTRA_CODE, code)
            return intent
        }
    }

    /**
     * Resolved through Koin on first access, which happens in onCreate when it is assigned to the
     * binding.
     */
    private val viewModel : SignEmailViewModel by lazy { getViewModel<SignEmailViewModel>() }

    /**
     * Read lazily from the launching intent; each is null if the activity was started without that
     * extra.
     */
    private val email by lazy { intent.getStringExtra(EXTRA_EMAIL) }
    private val code by lazy { intent.getStringExtra(EXTRA_CODE) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password_actvity)
        this.binding.viewModel = viewModel
        // Lets LiveData used in the layout's binding expressions update the views while this
        // activity is active.
        this.binding.lifecycleOwner = this

        signViewModel()
        setupWatcher()
    }

    private fun signViewModel() {
        viewModel.userEmail = email
        viewModel.code = code
        // Null emissions are skipped; true opens the main screen and false shows the generic error
        // toast.
        viewModel.updatePasswordSuccess.observe(this@SignForgotPasswordActvity, Observer {
            it?.let {
                if (it) {
                    startActivity(MainActivity.launchIntent(this))
                } else if (!it) {
                    Toast.makeText(this, "${getString(R.string.error_generic)}", Toast.LENGTH_SHORT).show()
                }
            }
        })

        viewModel.registeredPassword.observe(this, Observer {
            // The message the view model posts becomes the field's error, and a null value clears
            // it.
            findViewById<EditText>(R.id.edtPassword).error = it
        })

        viewModel.loadData.observe(this, Observer {
            it?.let {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        })
    }

    private fun setupWatcher() {
        findViewById<EditText>(R.id.edtPassword)
            .addTextChangedListener(KTextWatcher().apply {
                afterTextChanged {
                    checkSignupeEnable(findViewById<EditText>(R.id.edtPassword))
                }
            })
        findViewById<EditText>(R.id.edtConfirmPassword)
            .addTextChangedListener(KTextWatcher().apply {
                afterTextChanged {
                    checkSignupeEnable(findViewById<EditText>(R.id.edtConfirmPassword))
                }
            })

        // Done or a hardware Enter re-evaluates the button without clearing any error; returning
        // false leaves the event unconsumed, so default editor handling still runs.
        findViewById<EditText>(R.id.edtPassword).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null
                        && event.action == KeyEvent.ACTION_DOWN
                        && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                checkSignupeEnable()
            }
            return@setOnEditorActionListener false
        }

        findViewById<EditText>(R.id.edtConfirmPassword).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null
                        && event.action == KeyEvent.ACTION_DOWN
                        && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                // Unlike the password field, Done or Enter here does not re-check the button,
                // because the text watcher already does that on every edit.
                Util.closeInput(findViewById<EditText>(R.id.edtConfirmPassword), false)
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Clears the error only on the field passed in, then enables btnNext from
     * checkUpdatePasswordEnable on the current text of both fields. For example, an edit in the
     * confirm field rechecks both values.
     */
    private fun checkSignupeEnable(edtText: EditText? = null) {
        edtText?.run {
            edtText.error = null
        }
        findViewById<TextView>(R.id.btnNext).isEnabled =
            viewModel.checkUpdatePasswordEnable(findViewById<EditText>(R.id.edtPassword).text.toString(), findViewById<EditText>(R.id.edtConfirmPassword).text.toString())
    }
}
