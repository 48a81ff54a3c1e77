/*
 * Collects an email address and routes the user onward once the shared SignEmailViewModel reports
 * whether the address is verified. After each edit, checkEmailEnable decides whether Next is
 * enabled. The verified LiveData then picks the next screen: true opens the password screen, false
 * opens the code screen for the same address, and null shows a generic error toast. loadData shows
 * or hides the loading indicator.
 */
package com.solrivio.android.feature.sign.email

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.solrivio.android.R
import com.solrivio.android.databinding.ActivitySignEmailBinding
import com.solrivio.android.feature.BaseActivity
import com.solrivio.android.util.extensions.KTextWatcher
import kotlinx.android.synthetic.main.activity_sign_email.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignEmailActivity : BaseActivity<ActivitySignEmailBinding>() {
    private val viewModel: SignEmailViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivitySignEmailBinding>(
            this,
            R.layout.activity_sign_email
        )
        this.binding = binding
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        setupBase()

        signViewModel()
        setupWatcher()
    }

    private fun signViewModel() {
        viewModel.verified.observe(this) {
            when (it) {
                true -> {
                    // Both branches read the address from the edit text when the result arrives,
                    // not from the view model.
                    startActivity(SignPasswordActivity.launchIntent(this, binding.edtText.text.toString()))
                }
                false -> {
                    startActivity(SignCodeActivity.launchIntent(this, binding.edtText.text.toString()))
                }
                null -> {
                    Toast.makeText(this, getString(R.string.error_generic), Toast.LENGTH_SHORT).show()
                }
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
    }

    private fun setupWatcher() {
        val watcher = KTextWatcher()
        watcher.afterTextChanged {
            // Re-evaluated after every edit, so Next always reflects the current text.
            btnNext.isEnabled = viewModel.checkEmailEnable(it)
        }
        edtText.addTextChangedListener(watcher)
    }

    companion object {
        fun launchIntent(context: Context) = Intent(context, SignEmailActivity::class.java)
    }
}
