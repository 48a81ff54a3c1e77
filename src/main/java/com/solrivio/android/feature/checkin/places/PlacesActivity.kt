/*
 * Lets the user pick a nearby place for a check-in and returns it as the activity result. The
 * coordinates come from the launch intent and are read lazily when setupViewModel passes them to
 * getPlaces. The places observer either fills a vertical list and shows the places_close message,
 * or shows no_results. The loading observer toggles the progress display. Tapping a row puts that
 * PlaceCheckin under EXTRA_PLACE with RESULT_OK and closes the screen.
 */
package com.solrivio.android.feature.checkin.places

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrivio.android.R
import com.solrivio.android.databinding.ActivityPlacesBinding
import com.solrivio.android.feature.BaseActivity
import com.solrivio.android.feature.checkin.CheckInViewModel
import com.solrivio.domain.entity.PlaceCheckin
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlacesActivity : BaseActivity<ActivityPlacesBinding>() {

    companion object {
        const val RESULT_PLACES = 4202
        const val EXTRA_PLACE = "place"
        const val EXTRA_LAT = "lat"
        const val EXTRA_LNG = "lng"

        /**
         * Both overloads carry the coordinates the search needs. This one also passes a current
         * place, which onCreate reads into place.
         */
        fun launchIntent(context: Context, place: PlaceCheckin, lat: Double, lng: Double): Intent =
            Intent(context, PlacesActivity::class.java).apply {
                putExtra(EXTRA_PLACE, place)
                putExtra(EXTRA_LAT, lat)
                putExtra(EXTRA_LNG, lng)
            }

        fun launchIntent(context: Context, lat: Double, lng: Double): Intent =
            Intent(context, PlacesActivity::class.java).apply {
                putExtra(EXTRA_LAT, lat)
                putExtra(EXTRA_LNG, lng)
            }
    }

    private val viewModel: CheckInViewModel by viewModel()

    var place: PlaceCheckin? = null

    /**
     * The extra is read on first access in setupViewModel. If it is absent, the value is 0.0, so
     * the search runs at latitude 0.
     */
    private val lat: Double by lazy {
        intent.getDoubleExtra(EXTRA_LAT, 0.0)
    }

    private val lng: Double by lazy {
        intent.getDoubleExtra(EXTRA_LNG, 0.0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_places)
        binding.viewModel = this.viewModel
        binding.lifecycleOwner = this

        // If the extra is missing or not a PlaceCheckin, the cast leaves place null.
        place = intent?.getSerializableExtra(EXTRA_PLACE) as? PlaceCheckin

        setTransparentStatusBar(R.color.color_gray_trans)
        setupViewModel()
    }

    private fun setupViewModel() {
        viewModel.getPlaces(lat, lng)

        viewModel.listPlacesLiveData.observe(this, Observer {
            // Both null and empty lists go to the else branch. In that case only the message
            // changes, and any adapter set earlier stays in place.
            if (it?.isNotEmpty() == true) {
                setupRecyclerView(it.toMutableList())
                binding.txtMessage.text = getString(R.string.places_close)
            } else {
                binding.txtMessage.text = getString(R.string.no_results)
            }
        })

        // A null value from loadData matches neither branch, so the loading display stays as it
        // is.
        viewModel.loadData.observe(this, Observer {
            if (it == true) {
                showLoading()
            } else if (it == false) {
                hideLoading()
            }
        })
    }

    private fun setupRecyclerView(list: MutableList<PlaceCheckin>) {
        binding.recyclerView.apply {
            // With no orientation given, LinearLayoutManager lays out vertically, one place per
            // row.
            layoutManager = LinearLayoutManager(context)
            adapter = PlacesAdapter(list) {
                val intent = Intent()
                intent.putExtra(EXTRA_PLACE, it)
                // The caller reads the chosen place under EXTRA_PLACE when the result is
                // RESULT_OK.
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
