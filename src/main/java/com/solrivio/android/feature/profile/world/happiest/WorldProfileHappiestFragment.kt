/*
 * Shows one ViewPager page per happiest month, with a month/year title and left/right arrows. The
 * shared view model supplies the month list after getProfileDetail. The local view model tracks
 * the current page and the arrow visibility. Each list emission sets the last index, rebuilds the
 * adapter and selects the newest month. Arrow clicks, bound through binding.viewModel, emit
 * currentTabLiveData, which moves the pager. Swipes go through onPageSelected to keep the title
 * and arrows in step. happiestMonths must be assigned before any title update runs.
 */
package com.solrivio.android.feature.profile.world.happiest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.solrivio.android.R
import com.solrivio.android.databinding.FragmentTabWorldProfileHappiestBinding
import com.solrivio.android.feature.main.BaseFragment
import com.solrivio.android.feature.profile.world.WorldProfileViewModel
import com.solrivio.android.feature.profile.world.happiest.pages.WorldHappiestViewPagerAdapter
import com.solrivio.domain.entity.HappiesMonthYearList
import org.koin.androidx.viewmodel.ext.android.viewModel

class WorldProfileHappiestFragment : BaseFragment() {

    private val viewModel: WorldProfileHappiestViewModel by viewModel()
    private val sharedViewModel: WorldProfileViewModel by viewModel()
    lateinit var binding: FragmentTabWorldProfileHappiestBinding
    /**
     * This is lateinit, so reading it before the first list emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var happiestMonths: List<HappiesMonthYearList>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_tab_world_profile_happiest,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This only starts the request; the list arrives later through happiestListLiveData
        // below.
        sharedViewModel.getProfileDetail()
        setupViewModel()
    }

    fun setupViewModel() {
        binding.viewModel = viewModel

        // Every emission replaces the list, rebuilds the pager and jumps to the last entry. An
        // empty list leaves the pager without pages and no month is selected.
        sharedViewModel.happiestListLiveData.observe(viewLifecycleOwner, Observer {
            happiestMonths = it
            // The last index is the size minus one: 12 months give 11, and an empty list gives -1.
            viewModel.setLastPageIndex(happiestMonths.size - 1)
            setupViewPager()
            if (happiestMonths.isNotEmpty()) setMonthYear(happiestMonths.size - 1)
        })

        viewModel.controlLeftArrowVisibility.observe(viewLifecycleOwner, Observer {
            binding.btnLeft.visibility = if (it) View.VISIBLE else View.INVISIBLE
        })

        viewModel.controlRightArrowVisibility.observe(viewLifecycleOwner, Observer {
            binding.btnRight.visibility = if (it) View.VISIBLE else View.INVISIBLE
        })

        viewModel.currentTabLiveData.observe(viewLifecycleOwner, Observer { currentTabNum ->
            setMonthYear(currentTabNum)
        })
    }

    private fun setMonthYear(tabIndex: Int) {
        updateMonthTitle(tabIndex)
        // Changing currentItem fires onPageSelected, which updates the buttons and the title again
        // for the same index.
        binding.viewpager.currentItem = tabIndex
    }

    private fun updateMonthTitle(tabIndex: Int) {
        // Months are 1-based while the array is 0-based: month 3 maps to index 2. A month of 0 or
        // below clamps to index 0.
        val monthIndex = (happiestMonths[tabIndex].month - 1).let { if (it < 0) 0 else it }
        val month = requireContext().resources.getStringArray(R.array.months)[monthIndex]
        // The title has two lines, with the month name above the year.
        binding.txtMonthYear.text = "$month\n${happiestMonths[tabIndex].year}"
    }

    private fun setupViewPager() {
        binding.viewpager.adapter =
            WorldHappiestViewPagerAdapter(childFragmentManager, requireContext(), happiestMonths)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Swipes report back through updateButtons so the view model's current page follows
            // the pager, and the next arrow click steps from the swiped page.
            override fun onPageSelected(position: Int) {
                viewModel.updateButtons(position)
                updateMonthTitle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    companion object {
        fun newInstance(): WorldProfileHappiestFragment {
            return WorldProfileHappiestFragment()
        }
    }
}
