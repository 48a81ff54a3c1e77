/*
 * Shows a ranked list of happiest countries that the caller passes in through the launching
 * intent. newIntent stores the list as a Serializable extra. The lazy countries property reads it
 * back the first time setupList runs, after onCreate has set the content view. The list is handed
 * once to CountriesAdapter inside a vertical RecyclerView with a custom divider.
 */
package com.solrivio.android.feature.profile.world.countries

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrivio.android.R
import com.solrivio.android.databinding.ActivityCountriesBinding
import com.solrivio.android.feature.BaseActivity
import com.solrivio.domain.entity.HappiestCountries
import java.io.Serializable

class CountriesActivity : BaseActivity<ActivityCountriesBinding>() {

    /**
     * This is lazy because the intent only exists once the activity is running. If the extra is
     * missing, casting null to a non-null List throws.
     */
    val countries by lazy {
        intent.getSerializableExtra(EXTRA_COUNTRIES) as List<HappiestCountries>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityCountriesBinding>(
            this,
            R.layout.activity_countries
        )
        binding.lifecycleOwner = this
        setupList()
    }

    fun setupList() {
        // This works only because setContentView already ran in onCreate, so the layout's
        // RecyclerView exists.
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // The !! makes setup throw if the divider drawable cannot be resolved.
            dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.divider
                )!!
            )
            addItemDecoration(dividerItemDecoration)
            adapter = CountriesAdapter(countries)
        }
    }

    companion object {
        const val EXTRA_COUNTRIES = "EXTRA_COUNTRIES"

        fun newIntent(context: Context, list: List<HappiestCountries>): Intent {
            return Intent(context, CountriesActivity::class.java).apply {
                // The cast throws ClassCastException if the given List implementation is not
                // Serializable.
                putExtra(EXTRA_COUNTRIES, list as Serializable)
            }
        }
    }
}
