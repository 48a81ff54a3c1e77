/*
 * Lets the user pick a strain from tabbed pages with a search bar, and hands the picked strain
 * back to the caller as an activity result. onCreate binds the layout to a CheckInViewModel,
 * builds the pager and tabs, starts an unfiltered strain load and wires up search. Text typed in
 * the search view is passed to the view model's getStrains after a delay. When
 * selectStrainLiveData emits, the activity closes search, puts the strain in the result intent
 * under EXTRA_STRAIN and finishes with RESULT_OK.
 */
package com.solrivio.android.feature.checkin.strains

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.ferfalk.simplesearchview.SimpleSearchView
import com.ferfalk.simplesearchview.utils.DimensUtils
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.solrivio.android.R
import com.solrivio.android.databinding.ActivityStrainsBinding
import com.solrivio.android.feature.BaseActivity
import com.solrivio.android.feature.checkin.CheckInViewModel
import com.solrivio.domain.entity.Strain
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StrainsActivity : BaseActivity<ActivityStrainsBinding>() {

	/**
	 * Resolved lazily, so the view model is first fetched in onCreate after super.onCreate has
	 * run.
	 */
	private val viewModel: CheckInViewModel by lazy { getViewModel<CheckInViewModel>() }
	var strain: Strain? = null

	companion object {

		val EXTRA_STRAIN = "strain"
		val RESULT_STRAIN: Int = 4201

		fun launchIntent(context: Context, strain: Strain): Intent {
			val intent = Intent(context, StrainsActivity::class.java)
			intent.putExtra(EXTRA_STRAIN, strain)
			return intent
		}

		fun launchIntent(context: Context): Intent {
			return Intent(context, StrainsActivity::class.java)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_strains)
		binding.viewModel = viewModel
		binding.lifecycleOwner = this
		// The safe cast leaves strain null when the activity was started with the no-argument
		// launchIntent or when the extra is not a Strain.
		strain = intent?.getSerializableExtra(EXTRA_STRAIN) as? Strain
		setTransparentStatusBar(R.color.color_gray_trans)
		setSupportActionBar(binding.toolbar)
		setupViewPager()
		setupViewModel()
		setupSearch()
	}

	private fun setupViewPager() {
		val adapter = StrainViewPagerAdapter(supportFragmentManager, this)
		findViewById<ViewPager>(R.id.viewpager).adapter = adapter
		findViewById<SmartTabLayout>(R.id.tabs).setViewPager(findViewById<ViewPager>(R.id.viewpager))
	}

	private fun setupViewModel() {
		viewModel.getStrains()
		// A null value matches neither branch, so the loading indicator stays as it is.
		viewModel.loadData.observe(this) { active ->
			when {
				active == true -> showLoading()
				active == false -> hideLoading()
			}
		}
		viewModel.selectStrainLiveData.observe(this) {
			if (binding.searchView.isSearchOpen)
				binding.searchView.closeSearch()

			val intent = Intent()
			intent.putExtra(EXTRA_STRAIN, it)
			setResult(Activity.RESULT_OK, intent)
			finish()
		}
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.main_menu, menu)
		setupSearchView(menu)
		return true
	}

	private fun setupSearchView(menu: Menu) {
		val item = menu.findItem(R.id.action_search)
		binding.searchView.setMenuItem(item)
		// Shift the reveal animation origin 40dp to the left
		binding.searchView.revealAnimationCenter?.let {
			it.x -= DimensUtils.convertDpToPx(40, this)
		}
	}

	private fun setupSearch() {
		val handler = Handler()
		binding.searchView.setOnQueryTextListener(object : SimpleSearchView.OnQueryTextListener {
			override fun onQueryTextChange(newText: String): Boolean {
				// Each text change schedules its own getStrains call 500 ms later, and earlier
				// scheduled calls stay queued, so every intermediate text is also loaded, in
				// typing order.
				handler.postDelayed({
					viewModel.getStrains(newText)
				}, 500)
				return true
			}

			override fun onQueryTextCleared(): Boolean {
				// Clearing the query repeats the unfiltered load made in setupViewModel.
				viewModel.getStrains()
				return true
			}

			override fun onQueryTextSubmit(query: String): Boolean {
				// Submit adds nothing, because results already follow from onQueryTextChange.
				return false
			}

		})
		// The back button is hidden while search is shown and restored when it closes. Both the
		// immediate and the animation callbacks set it, so it ends up right whichever one fires.
		binding.searchView.setOnSearchViewListener(object : SimpleSearchView.SearchViewListener {
			override fun onSearchViewShownAnimation() {
				binding.btnBack.visibility = View.GONE
			}

			override fun onSearchViewClosed() {
				binding.btnBack.visibility = View.VISIBLE
			}

			override fun onSearchViewClosedAnimation() {
				binding.btnBack.visibility = View.VISIBLE
			}

			override fun onSearchViewShown() {
				binding.btnBack.visibility = View.GONE
			}

		})
	}

	override fun onBackPressed() {
		// A true result means the search view handled the press, so the activity closes only when
		// it did not.
		if (binding.searchView.onBackPressed()) {
			return
		}
		super.onBackPressed()
	}
}
