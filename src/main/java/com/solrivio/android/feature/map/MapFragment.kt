/*
 * Hosts the map screen. It drives the layout's ExtendedMapView widget through the fragment
 * lifecycle by hand and passes the ready GoogleMap to a Koin-provided MapView object. It observes
 * that object's LiveData and forwards viewport updates and marker clicks to MapsViewModel.
 * View-model results come back as wrapped events that open a user bottom sheet or a place screen,
 * open a URL, move the camera or report a pin deletion. Location access runs through the
 * dispatcher extension functions, and a single reusable dialog handles denial. The camera position
 * is saved on pause and restored once the map reports that it has been created.
 */
package com.solrivio.android.feature.map

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.solrivio.android.R
import com.solrivio.android.feature.chat.detail.ChatDetailActivity
import com.solrivio.android.feature.main.BaseFragment
import com.solrivio.android.feature.place.PlaceActivity
import com.solrivio.android.feature.profile.ProfileFragment
import com.solrivio.android.util.Util
import com.solrivio.android.widget.UserPreDetailBottomSheetDialog
import com.solrivio.domain.entity.UserMap
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.androidmapsextensions.MapView as ExtendedMapView

class MapFragment : BaseFragment() {

    companion object {
        const val RESULT_SETTINGS_LOCATION = 983

        const val DEFAULT_ANCHOR_U = 0.5f
        const val DEFAULT_ANCHOR_V = 0.5f

        fun newInstance(): MapFragment {
            return MapFragment()
        }
    }

    /**
     * This is resolved lazily, so the first access happens in setupViewModel, which onCreateView
     * calls.
     */
    internal val viewModel by lazy { getViewModel<MapsViewModel>() }

    /**
     * This is a different object from the layout's ExtendedMapView widget. It receives the
     * GoogleMap in onMapCreate and handles camera, marker and location calls. It is fetched from
     * Koin on first use.
     */
    private val mapView by lazy { getKoin().get<MapView>() }

    /**
     * This is non-null only while the location-settings dialog is showing. openSnackAction checks
     * it before building another dialog, and the dismiss listener clears it.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * This is captured in onPause and replayed when the map reports it is created. It is null
     * before the first pause.
     */
    private var cameraPosition: CameraPosition? = null

    /**
     * This is kept so that a successful pin deletion can dismiss the sheet that asked for it. It
     * is replaced on each new userMap event.
     */
    var preDetailBottomSheetDialog: UserPreDetailBottomSheetDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_map2, container, false)
        // Every observer here is bound to viewLifecycleOwner and acts only when
        // contentIfNotHandled is non-null.
        setupViewModel()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupMapView(savedInstanceState)
        // This enables animated CHANGING transitions on the map container. The null-checked calls
        // skip it if the container has no LayoutTransition.
        this.view?.findViewById<FrameLayout>(R.id.layoutMap)?.layoutTransition?.enableTransitionType(
            LayoutTransition.CHANGING
        )
    }

    private fun setupViewModel() {
        viewModel.listItemMapCluster.observe(viewLifecycleOwner, Observer {
            it.contentIfNotHandled?.let {
                mapView.setMapData(it)
            }
        })

        viewModel.userMap.observe(viewLifecycleOwner, Observer {
            it.contentIfNotHandled?.let {
                preDetailBottomSheetDialog =
                    UserPreDetailBottomSheetDialog(
                        it,
                        object : PreDetailDialogListener {
                            override fun startChat(userMap: UserMap) {
                                startActivity(
                                    ChatDetailActivity.launchIntent(
                                        requireContext(),
                                        userMap.id
                                    )
                                )
                            }

                            override fun startCheckIn(start: Boolean) {
                                mainListener?.openCheckIn()
                            }

                            override fun openUserProfile(userMap: UserMap) {
                                mainListener?.openFragment(
                                    ProfileFragment.newInstance(
                                        userMap.id,
                                        userMap.name,
                                        userMap.photo
                                    )
                                )
                            }

                            override fun deleteCheckIn(pinId: String) {
                                // The deletion only runs after the user confirms. Its outcome
                                // arrives through deletePinLiveData below.
                                AlertDialog.Builder(requireContext())
                                    .setTitle(R.string.delete_check_in)
                                    .setMessage(R.string.ask_delete_check_in)
                                    .setPositiveButton(
                                        R.string.yes
                                    ) { _, _ ->
                                        viewModel.deletePin(
                                            pinId
                                        )
                                    }
                                    .setNegativeButton(R.string.no, null)
                                    .show()
                            }
                        })

                preDetailBottomSheetDialog?.show(
                    childFragmentManager,
                    "CustomBottomSheetDialogFragment"
                )
            }
        })

        viewModel.placeMap.observe(viewLifecycleOwner, Observer {
            it.contentIfNotHandled?.let {
                startActivity(PlaceActivity.launchIntent(requireContext(), it.id))
            }
        })

        viewModel.deviceLocationLiveData.observe(viewLifecycleOwner, Observer {
            it.contentIfNotHandled?.let {
                moveToCurrentLocation(it)
            }
        })

        viewModel.brandMapLiveData.observe(viewLifecycleOwner, Observer {
            it?.contentIfNotHandled?.let { url ->
                Util.openUrl(
                    requireContext(),
                    url
                )
            }
        })

        viewModel.deletePinLiveData.observe(viewLifecycleOwner, Observer {
            it?.contentIfNotHandled?.let {
                // True dismisses the sheet stored above. False shows a generic error toast, which
                // is skipped when the fragment has no context.
                if (it) {
                    preDetailBottomSheetDialog?.dismiss()
                } else {
                    context?.let {
                        Toast.makeText(
                            it,
                            getString(R.string.error_generic),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })

        viewModel.clusterMap.observe(viewLifecycleOwner, {
        })
    }

    private fun setupMapView(savedInstanceState: Bundle?) {
        // The widget needs onCreate before getExtendedMapAsync. The matching resume, pause, stop,
        // destroy and low-memory forwards are in the overrides below.
        requireView().findViewById<ExtendedMapView>(R.id.map).onCreate(savedInstanceState)

        // The map is handed to the MapView object first. Then the button is repositioned and the
        // permission flow starts, so getCurrentLocation acts on a created map.
        requireView().findViewById<ExtendedMapView>(R.id.map).getExtendedMapAsync { googleMap ->
            mapView.onMapCreate(googleMap)
            buttonLocation()
            getCurrentLocationWithPermissionCheck()
        }

        // Each update triggers a fetch of map items. The result returns through listItemMapCluster
        // and goes back to the MapView object via setMapData.
        mapView.updateMapLiveData.observe(viewLifecycleOwner, Observer {
            viewModel.fetchItemsMap(it)
        })

        mapView.mapIsCreatedLiveData.observe(viewLifecycleOwner, Observer {
            // This restores the position saved in onPause. On the first creation cameraPosition is
            // still null.
            mapView.moveCameraToPosition(cameraPosition)
        })

        mapView.markerClickLiveData.observe(viewLifecycleOwner, Observer {
            it.contentIfNotHandled?.let {
                viewModel.markerClick(it)
            }
        })
    }

    /**
     * This finds a child of the map widget by numeric view id and rewrites its RelativeLayout
     * rules and margins. It throws if a lookup fails or the params are not
     * RelativeLayout.LayoutParams. It is called from the map-ready callback.
     */
    fun buttonLocation() {

        /*
            Grab the button's parent View, the Map UI
         */
        val mapView = requireView().findViewById<ExtendedMapView>(R.id.map)
        val buttonParent = mapView.findViewById<View>(("1".toInt())).parent as View
        val locationButtonParams = buttonParent.findViewById<View>(("2".toInt())).layoutParams
        val layoutParams = (locationButtonParams as RelativeLayout.LayoutParams)

        // A rule value of 0 removes ALIGN_PARENT_TOP, leaving the bottom rule and the 30-pixel
        // right and bottom margins to place the view.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 7)
        layoutParams.setMargins(0, 0, 30, 30)
    }

    private fun moveToCurrentLocation(location: LatLng) {
        // The coordinates go to the host before the camera animates. With no mainListener
        // attached, only the camera moves.
        mainListener?.setCurrentLocation(
            location.latitude,
            location.longitude
        )
        mapView.animateCameraToCurrentLocation(location)
    }

    /**
     * This is reached from the dispatcher once permission is granted. The resulting fix arrives
     * through deliveLocationLiveData and moves the camera.
     */
    fun getCurrentLocation() {
        viewModel.startDeviceLocation(true)
        mapView.setMyLocationEnable()
    }

    internal fun permissionDenied() {
        // Both denial paths stop device location and show the same dialog. Only the flag passed to
        // openSnackAction differs.
        viewModel.startDeviceLocation(false)
        openSnackAction(false)
    }

    internal fun permissionNeverAskAgain() {
        viewModel.startDeviceLocation(false)
        openSnackAction(true)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The two-argument call below resolves to the dispatcher's extension function rather than
        // this three-parameter override, so it does not recurse.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NOTE: delegate the permission handling to the dispatcher
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private fun openSnackAction(never: Boolean) {
        // Returning early while a dialog is showing keeps repeated denials from stacking dialogs.
        if (alertDialog != null) {
            return
        }
        alertDialog = AlertDialog.Builder(requireContext())
            .apply {
                setMessage(R.string.settings_location)
                setPositiveButton(R.string.settings) { dialog, _ ->
                    if (never) {
                        mainListener?.openAppSettings()
                    } else {
                        getCurrentLocationWithPermissionCheck()
                    }
                    dialog.dismiss()
                }
                setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.cancel()
                }
                // This runs after either button and after a back-press cancel, so the next denial
                // can show a fresh dialog.
                setOnDismissListener { alertDialog = null }
            }.show()
    }

    private fun checkRequestPermission() {
        // onStart also runs before the first map-ready callback, which starts the check itself.
        // Checking here only when the map exists avoids requesting twice.
        if (mapView.checkIfCreatedMap()) {
            getCurrentLocationWithPermissionCheck()
        }
    }

    override fun onStart() {
        checkRequestPermission()
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<ExtendedMapView>(R.id.map)?.onResume()
    }

    override fun onPause() {
        // The position is saved before the widget pauses so the mapIsCreatedLiveData observer can
        // restore it.
        cameraPosition = mapView.getCameraPosition()
        view?.findViewById<ExtendedMapView>(R.id.map)?.onPause()
        viewModel.onPause()
        super.onPause()
    }

    override fun onStop() {
        view?.findViewById<ExtendedMapView>(R.id.map)?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        view?.findViewById<ExtendedMapView>(R.id.map)?.onDestroy()
        super.onDestroyView()
    }

    override fun onDetach() {
        // This runs at detach, after onDestroyView has already destroyed the widget.
        mapView.resetLocation()
        super.onDetach()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        view?.findViewById<ExtendedMapView>(R.id.map)?.onLowMemory()
    }
}
