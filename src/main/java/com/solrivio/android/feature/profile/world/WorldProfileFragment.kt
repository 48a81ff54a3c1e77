/*
 * Shows the world profile screen by inflating a data-bound layout, filling a three-tab pager and
 * reacting to the view model's LiveData. onCreateView must run first because it sets the lateinit
 * binding that both setup steps read. Every observer is tied to the view's lifecycle, so updates
 * stop when the view is destroyed and begin again with fresh observers if it is recreated.
 */
package com.solrivio.android.feature.profile.world

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.solrivio.android.R
import com.solrivio.android.databinding.FragmentWorldProfileBinding
import com.solrivio.android.feature.main.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class WorldProfileFragment : BaseFragment() {

    companion object {
        fun newInstance() = WorldProfileFragment()
    }

    lateinit var binding: FragmentWorldProfileBinding

    val viewModel: WorldProfileViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_world_profile,
            container,
            false
        )
        // Data-binding expressions on LiveData only refresh while a lifecycle owner is set;
        // without it the layout keeps its initial values. The view's owner lets go of it with the view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTabs()
        setupViewModel()
    }

    fun setupViewModel() {
        // Starts a fetch each time the view is created, while the count request already began when
        // the view model was built.
        viewModel.getProfileDetail()
        // The view model only ever posts null here, after a failed request, so this observer acts
        // purely as an error signal.
        viewModel.profileDetailLiveData.observe(viewLifecycleOwner, Observer { profileDetail ->
            if (profileDetail == null) showError()
        })
        viewModel.countHappiestLiveData.observe(viewLifecycleOwner, Observer { countHappy ->
            binding.txtCountHappy.text = countHappy
        })
        // Values other than true or false, such as null, fall into the empty branch and leave the
        // loading state unchanged.
        viewModel.loadData.observe(viewLifecycleOwner, Observer { loadData ->
            when (loadData) {
                true -> showLoading()
                false -> hideLoading()
                else -> {
                }
            }
        })
    }

    private fun setupTabs() {
        // The child fragment manager keeps the page fragments owned by this fragment rather than
        // by the activity.
        val pagerAdapter = WorldProfileViewPagerAdapter(childFragmentManager, requireContext())
        binding.viewpager.adapter = pagerAdapter
        binding.tabsLayout.setupWithViewPager(binding.viewpager)
    }

    private fun showError() {
        // Skips the toast when the fragment is no longer attached by the time the error arrives.
        context?.let {
            Toast.makeText(it, it.getString(R.string.error_generic), Toast.LENGTH_SHORT).show()
        }
    }
}
