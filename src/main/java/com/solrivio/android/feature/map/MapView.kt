/*
 * Describes a map screen that takes a GoogleMap when it is created, draws ItemMap pins, moves the
 * camera and turns on my-location. It reports the visible region, marker clicks and whether the
 * map exists through LiveData that the caller observes.
 */
package com.solrivio.android.feature.map

import androidx.lifecycle.LiveData
import com.androidmapsextensions.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion
import com.solrivio.android.util.Event
import com.solrivio.domain.entity.ItemMap

interface MapView {

    fun onMapCreate(googleMap: GoogleMap)

    fun addPins(itemMap: ItemMap)

    fun setMapData(itemsMap: List<ItemMap>?)

    fun animateCameraToCurrentLocation(location: LatLng)

    fun setMyLocationEnable()

    fun moveCameraToPosition(cameraPosition: CameraPosition?)

    fun checkIfCreatedMap(): Boolean

    fun resetLocation()

    val updateMapLiveData: LiveData<VisibleRegion>

    fun getCameraPosition(): CameraPosition?

    val markerClickLiveData: LiveData<Event<ItemMap>>

    val mapIsCreatedLiveData: LiveData<Boolean>
}
