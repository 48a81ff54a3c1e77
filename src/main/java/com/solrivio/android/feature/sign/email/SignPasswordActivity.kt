/*
 * Asks for the password of the email passed in the launch intent and reacts to a
 * SignEmailViewModel. Each edit of the password field goes to checkPassowordEnable, and the
 * resulting validity LiveData drives btnNext. A true loginPassword opens MainActivity and false
 * shows a generic error toast. Any forgotPasswordLiveData emission opens SignCodeActivity for the
 * same email, and loadData toggles the loading indicator.
 */
package com.solrivio.android.feature.sign.email

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.solrivio.android.R
import com.solrivio.android.databinding.ActivitySignPasswordBinding
import com.solrivio.android.feature.BaseActivity
import com.solrivio.android.feature.main.MainActivity
import com.solrivio.android.util.extensions.KTextWatcher
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SignPasswordActivity : BaseActivity<ActivitySignPasswordBinding>() {

    companion object {
        const val EXTRA_EMAIL = "email"

        fun launchIntent(
            context: Context,
            email: String
        ): Intent {
            val intent = Intent(context, SignPasswordActivity::class.java)
            intent.putExtra(EXTRA_EMAIL, email)
            return intent
        }
    }

    private val viewModel: SignEmailViewModel by lazy { getViewModel<SignEmailViewModel>() }

    /**
     * Null when the intent lacks the extra; it is copied into the view model before any observer
     * is attached.
     */
    private val email by lazy { intent.getStringExtra(EXTRA_EMAIL) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_password)
        this.binding.viewModel = viewModel
        this.binding.lifecycleOwner = this

        signViewModel()
        setupWatcher()
    }

    private fun signViewModel() {
        viewModel.userEmail = email
        viewModel.loginPassword.observe(this, Observer {
            // Comparing against true and false means a null value does nothing.
            if (it == true) {
                startActivity(MainActivity.launchIntent(this))
            } else if (it == false) {
                Toast.makeText(this, "${getString(R.string.error_generic)}", Toast.LENGTH_SHORT).show()
            }
        })
        viewModel.forgotPasswordLiveData.observe(this, Observer {
            // The emitted value is ignored, so every emission launches the code screen with the
            // email and the flag true.
            SignCodeActivity.launchIntent(this, email, true).also { startActivity(it) }
        })

        viewModel.loadData.observe(this, Observer {
            if (it == true) {
                showLoading()
            } else if (it == false) {
                hideLoading()
            }
        })

        viewModel.validPasswordLiveDara.observe(this, Observer { isValid ->
            if (isValid == true) {
                binding.btnNext.isEnabled = isValid
            } else {
                binding.btnNext.isEnabled = false
            }
        })
    }

    private fun setupWatcher() {
        binding.edtTextPassword.addTextChangedListener(KTextWatcher().apply {
            afterTextChanged {
                // Passes the edited text on every change, and the result comes back through
                // validPasswordLiveDara.
                viewModel.checkPassowordEnable(it)
            }
        })
    }
}
