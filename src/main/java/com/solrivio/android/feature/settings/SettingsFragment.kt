/*
 * Builds the settings screen by binding its layout to a Koin-provided SettingsViewModel and
 * reacting to that view model's LiveData. onCreateView sets up the binding, and onViewCreated
 * wires the back button and the observers. The last step of setupViewModel asks the view model to
 * load user data. Nullable values drive the loader, the privacy and push switches, and the generic
 * error toasts. One-shot events open the edit profile, password and terms screens, and a true
 * logout value opens the sign screen.
 */
package com.solrivio.android.feature.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil

import com.solrivio.android.R
import com.solrivio.android.databinding.FragmentSettingsBinding
import com.solrivio.android.feature.editprofile.EditProfileActivity
import com.solrivio.android.feature.main.BaseFragment
import com.solrivio.android.feature.password.ChangePasswordActivity
import com.solrivio.android.feature.sign.SignActivity
import com.solrivio.android.feature.terms.TermsActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : BaseFragment() {

    companion object {

        fun newInstance() : SettingsFragment {
            return SettingsFragment()
        }
    }

    lateinit var binding: FragmentSettingsBinding
    /**
     * viewModel() ties the instance to this fragment's ViewModel store, so it survives
     * configuration changes and the observers reattach to the same state.
     */
    private val viewModel: SettingsViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        binding.lifecycleOwner = this
        // Exposes the view model to the layout's binding expressions.
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back finishes the host activity outright, since this fragment is the only content
        // SettingsActivity adds.
        binding.btnBack.setOnClickListener {
            requireActivity().finish()
        }

        setupViewModel()
    }


    private fun setupViewModel() {
        // Null leaves the loader as it is; only a definite true or false changes it.
        viewModel.loadData.observe(viewLifecycleOwner, { load -> if (load == true) showLoading() else if (load == false) hideLoading() })
        // A null user only raises a toast; a non-null user needs no handling in this observer.
        viewModel.userLiveData.observe(viewLifecycleOwner, { user -> if(user == null) context?.let { Toast.makeText(it, it.getString(R.string.error_generic), Toast.LENGTH_SHORT).show() } })
        // Each request navigates once: a recreated view gets the handled event back and does nothing.
        viewModel.editProfileLiveData.observe(viewLifecycleOwner, { editProfile -> if (editProfile?.contentIfNotHandled == true) startActivity(EditProfileActivity.launchIntent(requireContext())) })
        viewModel.changePasswordLiveData.observe(viewLifecycleOwner, { changePassword -> if(changePassword?.contentIfNotHandled == true) startActivity(ChangePasswordActivity.launchIntent(requireContext())) })
        // A non-null value is copied onto the switch; null raises the generic error toast instead
        // and leaves the switch untouched.
        viewModel.privateAccountLiveData.observe(viewLifecycleOwner, { privateAccount -> if(privateAccount != null) requireView().findViewById<SwitchCompat>(R.id.switchPrivacy).isChecked = privateAccount
        else context?.let { Toast.makeText(it, it.getString(R.string.error_generic), Toast.LENGTH_SHORT).show() } })
        viewModel.pushNotificationsLiveData.observe(viewLifecycleOwner, { pushNotifications -> if(pushNotifications != null) requireView().findViewById<SwitchCompat>(R.id.switchPush).isChecked = pushNotifications
        else context?.let { Toast.makeText(it, it.getString(R.string.error_generic), Toast.LENGTH_SHORT).show() } })
        // Like the ones above, these fire once per request. Only the title argument differs from
        // the privacy policy observer below.
        viewModel.termsServiceLiveData.observe(viewLifecycleOwner, { if (it?.contentIfNotHandled == true) startActivity(TermsActivity.launchIntent(requireContext(), getString(R.string.terms_of_service))) })
        viewModel.privacyPolicyLiveData.observe(viewLifecycleOwner, { if (it?.contentIfNotHandled == true) startActivity(TermsActivity.launchIntent(requireContext(), getString(R.string.privacy_policy))) })
        viewModel.contactLiveData.observe(viewLifecycleOwner, { })
        viewModel.errorLiveData.observe(viewLifecycleOwner, { context?.let { Toast.makeText(it, it.getString(R.string.error_generic), Toast.LENGTH_SHORT).show() } })
        // Only true opens the sign screen; false and null both show the error toast.
        viewModel.logoutLiveData.observe(viewLifecycleOwner, { logout -> if(logout == true) startActivity(SignActivity.launchIntent(requireContext()))
        else context?.let { Toast.makeText(it, it.getString(R.string.error_generic), Toast.LENGTH_SHORT).show() } })

        // Called last, so the loading state and results it posts find their observers already
        // attached.
        viewModel.getUserData()
    }
}
