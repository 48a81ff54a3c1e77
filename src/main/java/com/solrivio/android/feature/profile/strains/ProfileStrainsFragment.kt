/*
 * Displays the strains of one user on a profile screen. newInstance stores the user id in the
 * fragment arguments, and the lazy userId reads it back. onViewCreated then calls setupViewModel,
 * which starts the load and observes two streams from ProfileStrainsViewModel. A list fills the
 * RecyclerView through a new ProfileStrainAdapter, and an empty-state emission hides the list and
 * progress bar and shows the empty layout.
 */
package com.solrivio.android.feature.profile.strains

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
import com.solrivio.android.R
import com.solrivio.android.databinding.FragmentProfileStrainsBinding
import com.solrivio.android.feature.main.BaseFragment
import com.solrivio.domain.entity.StrainsProfile
import kotlinx.android.synthetic.main.fragment_profile_strains.*
import org.koin.android.ext.android.inject

class ProfileStrainsFragment : BaseFragment() {

    /**
     * Koin's inject resolves the view model lazily, on its first use in setupViewModel.
     */
    private val viewModel by inject<ProfileStrainsViewModel>()
    lateinit var binding: FragmentProfileStrainsBinding

    /**
     * If the arguments are missing or lack the key, this becomes an empty string, and that empty
     * id is still passed to getStrains.
     */
    private val userId by lazy { arguments?.getString(EXTRA_USER_ID).orEmpty() }

    companion object {
        private const val EXTRA_USER_ID: String = "user_id"

        fun newInstance(userId: String): Fragment {
            return ProfileStrainsFragment().apply {
                this.arguments = Bundle().apply {
                    putString(EXTRA_USER_ID, userId)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_strains, container, false)
        // Setting the lifecycle owner lets binding expressions that read LiveData update while
        // this fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
    }

    fun setupViewModel() {
        // Requesting before observing loses nothing, because LiveData keeps its last posted value
        // and delivers it to observers added later. Each new view of this fragment starts another
        // request.
        viewModel.getStrains(userId)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicate observers.
        viewModel.strainsLiveData.observe(viewLifecycleOwner, Observer {
            setupRecyclerView(it)
        })

        // The posted Boolean is ignored, so any emission, even false, switches the screen to the
        // empty layout.
        viewModel.emptyStateLiveData.observe(viewLifecycleOwner, Observer {
            recyclerView.visibility = View.GONE
            progressBar.visibility = View.GONE
            layoutEmpty.visibility = View.VISIBLE
        })
    }

    /**
     * Each list that is emitted gets a fresh layout manager and adapter; the divider is added once.
     */
    private fun setupRecyclerView(list: List<StrainsProfile>) {
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                // The !! throws if the divider drawable cannot be resolved. Here `context` is the
                // RecyclerView's context, taken from the enclosing with block.
                setDrawable(ContextCompat.getDrawable(context, R.drawable.divider)!!)
            }
            // Without this check, every new list would add another divider, and rows would draw
            // one extra line per emission.
            if (itemDecorationCount == 0) addItemDecoration(divider)
            adapter = ProfileStrainAdapter(list)
        }
    }
}
