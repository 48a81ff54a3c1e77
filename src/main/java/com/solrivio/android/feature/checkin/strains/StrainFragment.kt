/*
 * Displays one category of strains from the CheckInViewModel shared with the host, chosen by the
 * type string in its arguments. Creating the view subscribes to that category's list and to a
 * loading flag. Each list delivery rebuilds the RecyclerView with a fresh adapter. Tapping a row
 * passes the strain back to the shared view model.
 */
package com.solrivio.android.feature.checkin.strains

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrivio.android.R
import com.solrivio.android.feature.checkin.CheckInViewModel
import com.solrivio.android.feature.main.BaseFragment
import com.solrivio.domain.entity.Strain
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class StrainFragment : BaseFragment() {

    val sharedViewModel: CheckInViewModel by sharedViewModel()

    val type by lazy { arguments?.getString(ARGS_TYPE) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_strains, container, false).also {
            setupViewModel()
        }
    }

    private fun setupViewModel() {
        // Only "sativa", "indica" and "hybrid" subscribe to a list. Any other or missing type
        // observes no list, so only the loading flag is wired.
        when (type) {
            "sativa" -> sharedViewModel.listStrainsSativaLiveData.observe(viewLifecycleOwner) { setupRecyclerView(it) }
            "indica" -> sharedViewModel.listStrainsIndicaLiveData.observe(viewLifecycleOwner) { setupRecyclerView(it) }
            "hybrid" -> sharedViewModel.listStrainsHybridLiveData.observe(viewLifecycleOwner) { setupRecyclerView(it) }
        }
        // While loading is true, the progress bar shows and the list is hidden; false reverses
        // both.
        sharedViewModel.loadStrainData.observe(viewLifecycleOwner) {
            view?.findViewById<View>(R.id.progressBar)!!.isVisible = it
            view?.findViewById<View>(R.id.recyclerView)!!.isGone = it
        }
    }

    private fun setupRecyclerView(list: List<Strain>) {
        with(view?.findViewById<RecyclerView>(R.id.recyclerView)!!) {
            // An empty list hides the RecyclerView and shows the no-result text instead.
            isVisible = list.isNotEmpty()
            view?.findViewById<View>(R.id.txtNoResult)!!.isVisible = list.isEmpty()
            layoutManager = LinearLayoutManager(context)
            adapter = StrainAdapter(list) {
                sharedViewModel.onStrainSelected(it)
            }
        }
    }

    companion object {
        const val ARGS_TYPE = "type"

        fun newInstance(type: String): StrainFragment {
            return StrainFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_TYPE, type)
                }
            }
        }
    }
}
