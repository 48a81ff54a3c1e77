/*
 * Shows the details of one place, whose id comes in the launch intent, with a non-interactive map
 * that pins its location. The data request starts only once the map is ready in onMapReady; the
 * view model answers through LiveData. A Show state fills the text rows, moves the map and wires
 * the click handlers, while an Error state closes the screen. A separate stream toggles the chat
 * button, and a loading flag drives the base activity's loading indicator. The embedded MapView
 * gets every lifecycle callback forwarded, and its own saved state travels under MAP_STATE.
 */
package com.solrivio.android.feature.place

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.solrivio.android.R
import com.solrivio.android.databinding.ActivityPlaceAcitivityBinding
import com.solrivio.android.feature.BaseActivity
import com.solrivio.android.feature.chat.detail.ChatDetailActivity
import com.solrivio.android.util.Util
import com.solrivio.android.util.view.ViewState
import com.solrivio.domain.entity.PlaceDetail
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlaceActivity : BaseActivity<ActivityPlaceAcitivityBinding>(), OnMapReadyCallback {
    companion object {
        const val EXTRA_ID = "id"
        const val MAP_STATE = "MAP_STATE"

        fun launchIntent(context: Context, id: String): Intent {
            return Intent(context, PlaceActivity::class.java)
                .putExtra(EXTRA_ID, id)
        }
    }

    val viewModel: PlaceViewModel by viewModel()

    private var googleMap: GoogleMap? = null
    /**
     * Read on first use and null when the extra is absent; it is passed to getDetail unchanged.
     */
    private val id: String? by lazy { intent?.getStringExtra(EXTRA_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_place_acitivity)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        //map
        val mapViewBundle = savedInstanceState?.getBundle(MAP_STATE)
        // Restores the state that onSaveInstanceState stored under MAP_STATE, or null on a fresh
        // start; the MapView needs onCreate before getMapAsync.
        binding.map.onCreate(mapViewBundle)
        binding.map.getMapAsync(this)

        setupViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val mapViewBundle = Bundle()
        // The map writes into its own bundle, nested in outState, so its keys stay apart from the
        // activity's.
        binding.map.onSaveInstanceState(mapViewBundle)
        outState.putBundle(MAP_STATE, mapViewBundle)
        super.onSaveInstanceState(outState)
    }

    private fun setupViewModel() {
        viewModel.placeLiveData.observe(this, Observer {
            // The block runs only when contentIfNotHandled returns a non-null value.
            it?.contentIfNotHandled?.let {
                when (it) {
                    is ViewState.Show -> {
                        // Text, map and listeners are all refreshed from the same PlaceDetail on
                        // each Show.
                        setPlaceData(it.data)
                        setMap(it.data)
                        bindListener(it.data)
                    }
                    ViewState.Error -> finish()
                }
            }
        })

        viewModel.chatAvailableLiveData.observe(this, Observer {
            it?.contentIfNotHandled?.let {
                when (it) {
                    PlaceViewModel.ChatAvailableState.YES -> binding.btnChat.visibility = View.VISIBLE
                    PlaceViewModel.ChatAvailableState.NO -> binding.btnChat.visibility = View.GONE
                }
            }
        })

        viewModel.loadData.observe(this, Observer {
            when (it) {
                true -> showLoading()
                false -> hideLoading()
            }
        })
    }

    private fun setPlaceData(data: PlaceDetail) {
        data.apply {
            binding.txtName.text = placeName
            binding.txtCountCheckin.text = checkInsCount.toString()
            setTextOrHide(binding.layoutAddress, binding.txtAddress, address)
            setTextOrHide(binding.layoutStatus, binding.txtTime, timeOpen)
            setTextOrHide(binding.layoutPhone, binding.txtPhone, phone)
            setTextOrHide(binding.layoutSite, binding.txtSite, site)
            setTextOrHide(binding.layoutEmail, binding.txtEmail, email)
        }
    }

    private fun setMap(data: PlaceDetail) {
        // Clearing first leaves exactly one marker when Show arrives again; every call is
        // null-safe, so nothing is drawn before onMapReady assigns googleMap.
        googleMap?.clear()
        LatLng(data.lat, data.lng).let {
            googleMap?.addMarker(
                MarkerOptions().position(it)
                    .icon(BitmapDescriptorFactory.fromResource(PlaceUtil.getPlaceIcon(data.type)))
            )
            // Snaps to zoom 15 on the pin, then the last call animates to zoom 16 over 1000 ms.
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 15f))
            googleMap?.animateCamera(CameraUpdateFactory.zoomIn())
            googleMap?.animateCamera(CameraUpdateFactory.zoomTo(16f), 1000, null)
        }
    }

    private fun bindListener(data: PlaceDetail) {
        binding.btnBack.setOnClickListener { finish() }
        binding.layoutAddress.setOnClickListener {}
        // A missing phone, site or email is passed to Util as an empty string.
        binding.layoutPhone.setOnClickListener { Util.openPhone(this, data.phone ?: "") }
        binding.layoutSite.setOnClickListener { Util.openUrl(this, data.site ?: "") }
        binding.layoutEmail.setOnClickListener { Util.openEmail(this, data.email ?: "") }

        // The chat handler is attached only when the place has a userId; the button's visibility
        // comes from chatAvailableLiveData.
        data.userId?.let { userId -> binding.btnChat.setOnClickListener { startActivity(ChatDetailActivity.launchIntent(this, userId)) } }
    }

    override fun onMapReady(map: GoogleMap) {
        // The detail load is started here, so it waits until the map exists.
        viewModel.getDetail(id)
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false
        // With gestures, toolbar and location button off the map is display only, and a tap on it
        // closes the screen.
        map.uiSettings.isAllGesturesEnabled = false
        map.setOnMapClickListener { finish() }
        googleMap = map
    }

    override fun onStart() {
        super.onStart()
        binding.map.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onPause() {
        // Pause and stop reach the map before super; start and resume reach it after super.
        binding.map.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.map.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.map.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.map.onLowMemory()
    }
}
