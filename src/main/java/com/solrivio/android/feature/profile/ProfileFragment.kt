/*
 * Shows a user profile, either another user's (id, name and photo passed as arguments) or the
 * signed-in user's when no id is given. onViewCreated picks the source: with a blank id it asks
 * MainViewModel for the own profile, whose arrival fills the header and then requests the profile
 * detail by the own id; otherwise it requests the detail for the given id at once. The header is
 * first drawn from the argument values, the tabs are built for the resolved id, and the LiveData
 * observers are attached last. The binding must be inflated in onCreateView before any of these
 * steps touch it.
 */
package com.solrivio.android.feature.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.solrivio.android.R
import com.solrivio.android.databinding.FragmentProfileBinding
import com.solrivio.android.feature.main.BaseFragment
import com.solrivio.android.feature.main.MainViewModel
import com.solrivio.android.util.CropCircleTransformation
import com.solrivio.happypref.pref.SolriVioPref
import org.koin.android.ext.android.inject

class ProfileFragment : BaseFragment() {

    companion object {
        const val EXTRA_USER_ID = "user_id"
        private const val EXTRA_NAME = "user_name"
        private const val EXTRA_IMG_URL = "user_img_url"
        private const val EXTRA_BACK_BUTTON = "back_button"

        /**
         * Builds the fragment for a given user; no back-button flag is stored, so the back button
         * shows.
         */
        fun newInstance(userId: String, name: String, imgUrl: String): ProfileFragment {
            val fragment = ProfileFragment()
            val args = Bundle()

            args.putString(EXTRA_USER_ID, userId)
            args.putString(EXTRA_NAME, name)
            args.putString(EXTRA_IMG_URL, imgUrl)

            fragment.arguments = args
            return fragment
        }

        /**
         * Builds the fragment with no user id, which makes it load the signed-in user's profile.
         */
        fun newInstance(backButton: Boolean): ProfileFragment {
            val fragment = ProfileFragment()
            val args = Bundle()

            args.putBoolean(EXTRA_BACK_BUTTON, backButton)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: FragmentProfileBinding
    private val solriVioPref: SolriVioPref by inject()
    val viewModel: ProfileViewModel by inject()
    val mainViewModel: MainViewModel by inject()

    private val userName: String? by lazy { arguments?.getString(EXTRA_NAME) }
    private val userImgUrl: String? by lazy { arguments?.getString(EXTRA_IMG_URL) }
    private val userId: String? by lazy { arguments?.getString(EXTRA_USER_ID) }
    /**
     * A missing key yields true; the value is null only when the fragment has no arguments, which
     * setupProfile also treats as visible.
     */
    private val hasBackButton: Boolean? by lazy { arguments?.getBoolean(EXTRA_BACK_BUTTON, true) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)

        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The request is started before setupViewModel attaches observers, and LiveData still
        // hands the latest value to an observer added afterwards.
        if (userId.isNullOrBlank()) mainViewModel.getProfileInfo() else viewModel.getProfileDetail(userId)

        setupProfile()
        setupTabs()
        setupViewModel()
        setUpListeners()
    }

    private fun setUpListeners() {
        binding.btnSettings.setOnClickListener { mainListener?.openUserSettings() }
        binding.btnBack.setOnClickListener { activity?.onBackPressed() }
    }

    fun setupViewModel() {
        mainViewModel.profileInfoLiveData.observe(
            viewLifecycleOwner,
            { userDetail ->
                binding.txtUserName.text = userDetail.name
                // Same circle-cropped image with the color_green border as in setupProfile, now
                // using the fetched photo.
                Glide.with(context)
                    .load(userDetail.photo)
                    .error(R.drawable.test_user)
                    .placeholder(R.drawable.test_user)
                    .bitmapTransform(
                        CropCircleTransformation(
                            requireContext(),
                            4,
                            resources.getColor(R.color.color_green)
                        )
                    )
                    .into(binding.imgUser)
                // Once the own profile arrives, the detail is fetched by the own id, and settings
                // are shown because this is the user's own profile.
                viewModel.getProfileDetail(mainViewModel.getMyId())
                binding.btnSettings.visibility = View.VISIBLE
            }
        )

        // Only a null value is acted on, by showing an error toast; non-null values do nothing
        // here.
        viewModel.profileDetailLiveData.observe(viewLifecycleOwner, {
            it ?: run {
                showError()
            }
        })

        viewModel.loadData.observe(viewLifecycleOwner, {
            when (it) {
                true -> showLoading()
                false -> hideLoading()
            }
        })
    }

    private fun setupProfile() {

        // Settings are shown when the id matches the one stored under "id" in preferences, or when
        // no id was passed (own profile).
        binding.btnSettings.visibility =
            if ((userId == solriVioPref.getString("id") || userId.isNullOrBlank())) View.VISIBLE else View.GONE

        binding.btnBack.visibility =
            if (hasBackButton ?: true) View.VISIBLE else View.GONE

        // The country comes from the device locale, not from the user's data.
        val displayCountry = resources.configuration.locale.displayCountry
        binding.txtUserName.text = userName
        binding.txtCountry.text = displayCountry

        Glide.with(context)
            .load(userImgUrl)
            .error(R.drawable.test_user)
            .placeholder(R.drawable.test_user)
            .bitmapTransform(
                CropCircleTransformation(
                    requireContext(),
                    4,
                    resources.getColor(R.color.color_green)
                )
            )
            .into(binding.imgUser)
    }

    private fun setupTabs() {
        // The else branch runs only when userId is non-null and not blank; a blank id falls back
        // to the signed-in user's id.
        val id = if (userId.isNullOrBlank()) mainViewModel.getMyId() else userId!!
        val adapter = ProfileViewPagerAdapter(childFragmentManager, requireContext(), id!!)
        binding.viewpager.adapter = adapter
        binding.tabsLayout.setupWithViewPager(binding.viewpager)
    }

    private fun showError() {
        // Does nothing when the fragment is no longer attached to a context.
        context?.let {
            val text = it.getString(R.string.error_generic)
            val duration = Toast.LENGTH_SHORT
            val toast = Toast.makeText(it, text, duration)
            toast.show()
        }
    }
}
