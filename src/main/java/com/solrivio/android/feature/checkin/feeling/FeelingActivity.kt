/*
 * Lets the user pick one feeling from a three-column grid and returns it to the caller as an
 * activity result. onCreate binds the layout to CheckInViewModel and reads an optional earlier
 * choice from the launch intent. setupViewModel then asks the view model for feelings and observes
 * both the list and the loading flag. When a non-empty list arrives, the earlier choice is flagged
 * and the list is handed to FeelingAdapter. Its click callback sets RESULT_OK with the tapped
 * feeling under EXTRA_FEELING and closes the screen.
 */
package com.solrivio.android.feature.checkin.feeling

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrivio.android.R
import com.solrivio.android.databinding.ActivityFeelingsBinding
import com.solrivio.android.feature.BaseActivity
import com.solrivio.android.feature.checkin.CheckInViewModel
import com.solrivio.domain.entity.Feeling
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeelingActivity : BaseActivity<ActivityFeelingsBinding>() {

    companion object {
        val RESULT_FEELING = 4203
        val EXTRA_FEELING = "feeling"

        /**
         * Use this overload when a feeling is already chosen so it can be marked; onCreate reads
         * the extra back with getSerializableExtra.
         */
        fun launchIntent(context: Context, feeling: Feeling): Intent =
            Intent(context, FeelingActivity::class.java).apply {
                putExtra(EXTRA_FEELING, feeling)
            }

        fun launchIntent(context: Context): Intent =
            Intent(context, FeelingActivity::class.java)
    }

    private val viewModel: CheckInViewModel by viewModel()

    var feeling: Feeling? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feelings)
        binding.viewModel = this.viewModel
        binding.lifecycleOwner = this

        // The as? cast leaves feeling null when the extra is missing or of another type, and then
        // no item is marked.
        feeling = intent?.getSerializableExtra(EXTRA_FEELING) as? Feeling

        setTransparentStatusBar(R.color.color_gray_trans)
        setupViewModel()
    }

    private fun setupViewModel() {
        // The load is requested before the observers are attached. LiveData still hands its latest
        // value to an observer once the activity is active, so an early result is not lost.
        viewModel.getFeelings()

        viewModel.listFeelingsLiveData.observe(this, Observer {
            // A null or empty list leaves the grid without an adapter.
            if (it?.isNotEmpty() == true) {
                setupRecyclerView(updatedList(it.toMutableList()))
            }
        })

        // loadData holds a nullable Boolean, so a null value changes neither loading state.
        viewModel.loadData.observe(this, Observer {
            if (it == true) {
                showLoading()
            } else if (it == false) {
                hideLoading()
            }
        })
    }

    private fun setupRecyclerView(list: MutableList<Feeling>) {
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            // Three spans per row, so seven feelings fill rows of 3, 3 and 1.
            layoutManager = GridLayoutManager(this.context, 3)
            adapter = FeelingAdapter(list) {
                val intent = Intent()
                intent.putExtra(EXTRA_FEELING, it)
                // The caller gets the tapped Feeling under EXTRA_FEELING, and finish closes this
                // screen.
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    // Marks the feeling passed in the launch intent as selected
    private fun updatedList(list: MutableList<Feeling>): MutableList<Feeling> {
        // Matching is by id, so it does not depend on the extra being the same object as a list
        // item; only the first match is flagged.
        list.firstOrNull { it.id == feeling?.id }?.isSelected = true
        return list
    }
}
