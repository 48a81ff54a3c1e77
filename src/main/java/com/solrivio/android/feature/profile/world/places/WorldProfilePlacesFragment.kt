/*
 * Shows the places list produced by WorldProfilePlacesViewModel. onCreateView inflates the
 * data-bound layout. onViewCreated then starts the load and subscribes to the results. A place
 * list rebuilds the RecyclerView, while an empty-state signal hides the list and the progress bar
 * and shows the empty layout. The observers are bound to the view lifecycle, so they stop when the
 * view is destroyed.
 */
package com.solrivio.android.feature.profile.world.places

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.solrivio.android.R
import com.solrivio.android.databinding.FragmentProfilePlacesBinding
import com.solrivio.android.feature.main.BaseFragment
import com.solrivio.domain.entity.PlaceDetail

import kotlinx.android.synthetic.main.fragment_profile_places.*

import org.koin.android.ext.android.inject

class WorldProfilePlacesFragment : BaseFragment() {


    lateinit var binding: FragmentProfilePlacesBinding

    /**
     * Koin resolves the view model on first access, which happens in setupViewModel.
     */
    private val viewModel: WorldProfilePlacesViewModel by inject()

    companion object {

        fun newInstance(): WorldProfilePlacesFragment = WorldProfilePlacesFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_places, container, false)
        // Setting a lifecycle owner lets binding expressions in the layout observe LiveData.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
    }

    /**
     * The load starts before the observers attach. LiveData still delivers its latest value once
     * an observer becomes active, so early results are not lost. Each time the view is recreated,
     * a new load starts.
     */
    fun setupViewModel() = viewModel.run {
        getPlaces()
        placesLiveData.observe(viewLifecycleOwner, Observer {
            setupRecyclerView(it)
        })

        // The posted Boolean is ignored, so any emission switches to the empty layout, including
        // one from a failed load.
        emptyStateLiveData.observe(viewLifecycleOwner, Observer {
            recyclerView.visibility = View.GONE
            progressBar.visibility = View.GONE
            layoutEmpty.visibility = View.VISIBLE
        })
    }

    private fun setupRecyclerView(list: List<PlaceDetail>) = recyclerView.run {
        layoutManager = LinearLayoutManager(context)
        val itemDecor = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(context, R.drawable.divider)
        itemDecor.setDrawable(drawable!!)
        // This method runs on every list emission, so the guard keeps the divider from being added
        // more than once.
        if (itemDecorationCount == 0) addItemDecoration(itemDecor)
        // Each emission installs a fresh adapter over the new list instead of updating the
        // existing one.
        adapter = WorldProfilePlaceAdapter(list) {

        }

    }
}
