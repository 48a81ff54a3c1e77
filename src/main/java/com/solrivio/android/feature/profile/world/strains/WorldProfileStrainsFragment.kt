/*
 * Shows a list of strain profiles from an injected view model in a vertical RecyclerView.
 * onCreateView inflates the data-bound layout. onViewCreated then starts the fetch and subscribes
 * to two LiveData streams tied to the view lifecycle. Each list emission rebuilds the list's
 * adapter from the new items, while an empty-state emission swaps the list and loader for the
 * empty layout. Views are looked up by id from the fragment's root view rather than through the
 * binding.
 */
package com.solrivio.android.feature.profile.world.strains

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solrivio.android.R
import com.solrivio.android.databinding.FragmentProfileStrainsBinding
import com.solrivio.android.feature.main.BaseFragment
import com.solrivio.android.feature.profile.strains.WorldProfileStrainAdapter
import com.solrivio.android.feature.profile.strains.WorldProfileStrainsViewModel
import com.solrivio.domain.entity.StrainsProfile

import org.koin.android.ext.android.inject

class WorldProfileStrainsFragment : BaseFragment() {

    companion object {

        /**
         * Takes no arguments, so the fragment carries no bundle to restore.
         */
        fun newInstance() : WorldProfileStrainsFragment {
            return WorldProfileStrainsFragment()
        }
    }

    lateinit var binding: FragmentProfileStrainsBinding
    /**
     * Fetched from Koin with inject() on first use, rather than through a ViewModel store.
     */
    private val viewModelWorld: WorldProfileStrainsViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_strains, container, false)
        // Lets data-binding expressions in the layout observe LiveData for as long as this
        // view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel()
    }

    /**
     * The fetch starts before the observers attach, but LiveData hands its latest value to each
     * observer once it is active, so an early result still arrives.
     */
    fun setupViewModel() {
        viewModelWorld.getStrains()

        // Each emission replaces the whole adapter rather than updating the existing one.
        viewModelWorld.strainsLiveData.observe(viewLifecycleOwner, { list -> setupRecyclerView(list) })
        // Empty state: hide the list and the loader, show the empty layout
        viewModelWorld.emptyStateLiveData.observe(viewLifecycleOwner, { requireView().findViewById<View>(R.id.recyclerView).visibility = View.GONE
                                                          requireView().findViewById<View>(R.id.progressBar).visibility = View.GONE
                                                          requireView().findViewById<View>(R.id.layoutEmpty).visibility = View.VISIBLE })
    }

    /**
     * Runs on every list emission, so repeated calls must not pile up state. The layout manager is
     * simply reset, and the divider is added only while the RecyclerView has no decorations.
     */
    private fun setupRecyclerView(list: List<StrainsProfile>) {
        val itemDecorator: DividerItemDecoration = DividerItemDecoration(this.requireView().findViewById<RecyclerView>(R.id.recyclerView).context,
            DividerItemDecoration.VERTICAL)
        this.requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            if (itemDecorationCount == 0) addItemDecoration(itemDecorator)
            // The !! throws if the divider drawable cannot be resolved for this context.
            itemDecorator.setDrawable(
                ContextCompat.getDrawable(
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).context,
                    R.drawable.divider
                )!!
            )
        }

        // An empty list still gets an adapter; showing the empty layout is left to
        // emptyStateLiveData.
        this.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = WorldProfileStrainAdapter(list)

    }
}
