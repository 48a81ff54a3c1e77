/*
 * Shows a user's happiest months as pages under a month/year heading with left and right arrows.
 * When the view is created, it asks the shared profile view model to load the detail. It then
 * observes the happiest list to build the pager and jump to the last month. Arrow visibility and
 * arrow-driven page changes come from the local view model. Swipes are reported back to that view
 * model so both keep the same page.
 */
package com.solrivio.android.feature.profile.happiest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.solrivio.android.R
import com.solrivio.android.databinding.FragmentTabProfileHappiestBinding
import com.solrivio.android.feature.main.BaseFragment
import com.solrivio.android.feature.profile.ProfileViewModel
import com.solrivio.android.feature.profile.happiest.pages.HappiestViewPagerAdapter
import com.solrivio.domain.entity.HappiesMonthYearList

import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileHappiestFragment : BaseFragment() {
    lateinit var binding: FragmentTabProfileHappiestBinding
    /**
     * Read lazily from the bundle set in newInstance, and null when the fragment has no arguments.
     */
    private val userId: String? by lazy { arguments?.getString("user_id") }
    private val viewModel: ProfileHappiestViewModel by viewModel()
    private val sharedViewModel: ProfileViewModel by viewModel()

    /**
     * Set only when the happiest list arrives; reading it earlier throws, so updateMonthTitle
     * depends on it.
     */
    lateinit var happiestMonths: List<HappiesMonthYearList>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_profile_happiest, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load starts before the observers are attached. LiveData keeps the latest value, so
        // the result still reaches the observer.
        sharedViewModel.getProfileDetail(userId)
        setupViewModel()
    }

    fun setupViewModel() {
        binding.viewModel = viewModel
        sharedViewModel.happiestListLiveData.observe(viewLifecycleOwner, Observer {
            it.also { happiestList ->
                happiestMonths = happiestList
                // For example, three months give a last index of 2, which also becomes the view
                // model's current page.
                viewModel.setLastPageIndex(happiestMonths.size -1)
                setupViewPager()
                // The empty check avoids indexing an empty list; otherwise the pager starts on the
                // last entry.
                if (happiestMonths.isNotEmpty()) setMonthYear(happiestMonths.size -1)
            }
        })

        viewModel.controlLeftArrowVisibility.observe(viewLifecycleOwner, Observer { show ->
            binding.btnLeft.visibility = if(show) View.VISIBLE else View.INVISIBLE
        })

        viewModel.controlRightArrowVisibility.observe(viewLifecycleOwner, Observer { show ->
            binding.btnRight.visibility = if(show) View.VISIBLE else View.INVISIBLE
        })

        viewModel.currentTabLiveData.observe(viewLifecycleOwner, Observer { tab ->
            setMonthYear(tab)
        })
    }

    private fun setMonthYear(tab: Int){
        updateMonthTitle(tab)
        binding.viewpager.currentItem = tab
    }

    private fun updateMonthTitle(tab: Int) {
        // Months are 1-based, so month 3 reads index 2 of the months array, and the year goes on a
        // second line.
        binding.txtMonthYear.text = "${resources.getStringArray(R.array.months)[happiestMonths[tab].month -1]}\n${happiestMonths[tab].year}"
    }

    private fun setupViewPager() {
        // Uses the id stored by the shared view model, not this fragment's own argument.
        val adapter = HappiestViewPagerAdapter(childFragmentManager, requireContext(), happiestMonths, sharedViewModel.userId)
        binding.viewpager.adapter = adapter

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            // Swipes keep the arrows and heading in sync, and a currentItem change made by
            // setMonthYear also reaches this callback.
            override fun onPageSelected(position: Int) {
                viewModel.updateButtons(position)
                updateMonthTitle(position)
            }
        })
    }

    companion object {
        fun newInstance(userId: String): Fragment {
            val fragment = ProfileHappiestFragment()
            val bundle = Bundle()
            bundle.putString("user_id", userId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
