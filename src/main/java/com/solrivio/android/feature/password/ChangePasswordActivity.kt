package com.solrivio.android.feature.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.solrivio.android.R
import com.solrivio.android.databinding.ActivityChangePasswordBinding
import com.solrivio.android.feature.BaseActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordActivity : BaseActivity<ActivityChangePasswordBinding>() {

    val viewModel: ChangePasswordViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assign data binding instance and view model
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)
        binding.viewModel = viewModel
        // Without a lifecycle owner, layout expressions bound to LiveData would not refresh when
        // the values change.
        binding.lifecycleOwner = this
        // Setup view model
        setupViewModel()
    }

    private fun setupViewModel() {
        // Whether load data or not
        viewModel.loadData.observe(this, Observer {
            // Nullable values are compared to true and false separately, so a null leaves the
            // loading state as it is.
            if (it == true) showLoading()
            else if (it == false) hideLoading()
        })
        // Setup whether a password is valid or not
        viewModel.validPasswordLiveData.observe(this, Observer {
            // A null value disables the button, the same as false.
            if (it == true) binding.btnConfirm.isEnabled = true
            else binding.btnConfirm.isEnabled = false
        })
        viewModel.changePasswordLiveData.observe(this, Observer {
            // After a failed change the confirm button stays disabled until validPasswordLiveData
            // emits again, which takes a new checkPasswordValid call.
            if (it == true) {
                val message = getString(R.string.changed_successfully)
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                finish()
            } else {
                binding.btnConfirm.isEnabled = false
                Toast.makeText(this, getString(R.string.error_generic), Toast.LENGTH_SHORT).show()
            }
        })
    }

    companion object {

        /**
         * @param context the source context who want use this intent,
         * could be activity or something else
         * @return [Intent] - Intent for launch this activity
         */
        fun launchIntent(context: Context): Intent {
            return Intent(context, ChangePasswordActivity::class.java)
        }
    }
}
