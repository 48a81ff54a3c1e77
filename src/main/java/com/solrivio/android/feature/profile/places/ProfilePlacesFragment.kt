/*
 * Shows the places of the user whose id arrives in the fragment arguments. newInstance stores the
 * id, and onCreateView inflates the data-binding layout. onViewCreated then calls setupViewModel,
 * which starts the load and observes two LiveData streams. A places emission builds the list. An
 * empty-state emission hides the list and progress bar and shows the empty layout. Both observers
 * are tied to viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.solrivio.android.feature.profile.places

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solrivio.android.R
import com.solrivio.android.databinding.FragmentProfilePlacesBinding
import com.solrivio.android.feature.main.BaseFragment
import com.solrivio.domain.entity.PlaceDetail

import org.koin.android.ext.android.inject

class ProfilePlacesFragment : BaseFragment() {
    lateinit var binding: FragmentProfilePlacesBinding
    /**
     * Koin resolves the view model lazily, on first access.
     */
    private val viewModel: ProfilePlacesViewModel by inject()

    /**
     * The id is read lazily on first use, by which point the arguments set by newInstance are
     * attached.
     */
    private val userId by lazy {
        arguments?.getString(KEY_USER_ID) ?: ""
    }

    companion object {
        /**
         * Passing the id through the arguments bundle lets Android restore it when it recreates
         * the fragment.
         */
        fun newInstance(userId: String): Fragment {
            val fragment = ProfilePlacesFragment()
            val bundle = Bundle().apply {
                putString(KEY_USER_ID, userId)
            }
            fragment.arguments = bundle

            return fragment
        }

        private const val KEY_USER_ID = "user_id"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile_places,
            container,
            false
        )
        // The binding needs a lifecycle owner for any LiveData expressions in the layout to
        // update.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the view exists, because the observers use viewLifecycleOwner and look
        // up child views.
        setupViewModel()
    }

    fun setupViewModel() {
        // Loading starts before the observers attach. No result is lost, because LiveData hands
        // its latest value to an observer once it becomes active.
        viewModel.getPlaces(userId)

        viewModel.placesLiveData.observe(viewLifecycleOwner, Observer { setupRecyclerView(it) })

        // The Boolean payload is ignored. Any emission switches the screen to its empty state.
        viewModel.emptyStateLiveData.observe(viewLifecycleOwner, Observer {
            view!!.findViewById<View>(R.id.recyclerView).visibility = View.GONE
            view!!.findViewById<View>(R.id.progressBar).visibility = View.GONE
            view!!.findViewById<View>(R.id.layoutEmpty).visibility = View.VISIBLE
        })
    }

    private fun setupRecyclerView(list: List<PlaceDetail>) {
        view!!.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this.context)
            // The check stops dividers from stacking when the list is set up again on the same
            // RecyclerView.
            if (itemDecorationCount == 0) addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                ).apply {
                    // context here is the RecyclerView's
                    setDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.divider
                        )!!
                    )
                }
            )
            // A fresh adapter is built for each emitted list, replacing the previous rows
            // entirely.
            adapter = ProfilePlaceAdapter(list) {
            }
        }
    }
}
