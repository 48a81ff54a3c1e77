/*
 * Draws a list of ItemMap entries as markers on a Google Map through the maps-extensions wrapper,
 * and reports camera-idle regions, marker taps and map readiness through LiveData. onMapCreate
 * must run first: it takes views from the inflated marker layouts, turns those layouts into
 * reusable BitmapDescriptors and wires the listeners, so until it runs map is null and the
 * lateinit fields are unset. setMapData removes the markers of the previous list by looking items
 * up in the marker-to-item map, then adds a pin for each new item, chosen by pin type or taken
 * from BitMapCache. User and brand pins with a picture first get an unregistered preview marker;
 * Glide then loads the picture into a shared template view, which is rendered into a registered
 * marker only if the item is still in markersValue.
 */
package com.solrivio.android.feature.map

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.androidmapsextensions.ClusteringSettings
import com.androidmapsextensions.GoogleMap
import com.androidmapsextensions.Marker
import com.androidmapsextensions.MarkerOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.solrivio.android.R
import com.solrivio.android.util.BitMapCache
import com.solrivio.android.util.CropCircleTransformation
import com.solrivio.android.util.Event
import com.solrivio.domain.entity.ItemMap
import com.solrivio.domain.entity.PinSize
import com.solrivio.domain.entity.PinType
import com.solrivio.domain.entity.SubType
import org.koin.core.component.KoinComponent

class MapViewImpl(val context: Context) : MapView, KoinComponent {
    /**
     * Zoom level used only for the first camera jump to the user's location in
     * animateCameraToCurrentLocation.
     */
    private val STREET_MAP_ZOOM = 15f
    private var map: GoogleMap? = null
    /**
     * Set in onMapCreate and refreshed on every camera idle; reading it before onMapCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var visibleRegion: VisibleRegion
    /**
     * Marker to item lookup; keys are nullable because addMarker stores the result of
     * map?.addMarker, which is null while map is unset, and such null-key entries overwrite one
     * another. Reverse lookup from an item scans every entry, so clearing n items costs about n²
     * comparisons.
     */
    private val markers: MutableMap<Marker?, ItemMap> = LinkedHashMap()
    /**
     * Last list given to setMapData; used to find the markers to remove on the next call, and by
     * the Glide callbacks to drop results for items no longer shown.
     */
    var markersValue: List<ItemMap> = listOf()
    /**
     * Non-null once the camera has been centred on the user; resetLocation clears it so the next
     * fix centres again.
     */
    private var myLocation: LatLng? = null

    /**
     * These four views belong to the single inflated template layouts, so each render overwrites
     * the previous content before the template is turned into a bitmap.
     */
    private lateinit var imgUserIcon: ImageView
    private lateinit var imgBrandIcon: ImageView
    private lateinit var imgLargeBrandIcon: ImageView
    private lateinit var txtCount: TextView


    /**
     * One instance, inflated without a parent, is reused as the template for every user pin
     * bitmap.
     */
    private val pinView by lazy {
        View.inflate(context, R.layout.view_pin_user, null)
    }

    private val pinViewPlaceHolder by lazy {
        View.inflate(context, R.layout.view_pin_user_place_holder, null)
    }
    private val pinBrandView by lazy {
        View.inflate(context, R.layout.view_place_brand, null)
    }
    private val clusterView by lazy {
        View.inflate(context, R.layout.view_cluster, null)
    }
    private val smokeView by lazy {
        View.inflate(context, R.layout.view_smoke, null)
    }

    /**
     * Built once in onMapCreate and shared by every SMOKE marker.
     */
    private lateinit var smokeBitmap: BitmapDescriptor


    private val placeDeliveryView by lazy {
        View.inflate(context, R.layout.view_place_delivery, null)
    }
    private val placeDispensaryView by lazy {
        View.inflate(context, R.layout.view_place_dispensary, null)
    }
    private val placeDoctorView by lazy {
        View.inflate(context, R.layout.view_place_doctor, null)
    }
    private val placeGrowshopView by lazy {
        View.inflate(context, R.layout.view_place_growshop, null)
    }
    private val placeHeadAShopView by lazy {
        View.inflate(context, R.layout.view_place_headshop, null)
    }
    private val placeShopView by lazy {
        View.inflate(context, R.layout.view_place_shop, null)
    }
    /**
     * Per-subtype small place icons, built once in onMapCreate and reused by addUserPlace for
     * every marker of that subtype.
     */
    private lateinit var placeDeliveryBitmap: BitmapDescriptor
    private lateinit var placeDispensaryBitmap: BitmapDescriptor
    private lateinit var placeDoctorBitmap: BitmapDescriptor
    private lateinit var placeGrowshopBitmap: BitmapDescriptor
    private lateinit var placeHeadAShopBitmap: BitmapDescriptor
    private lateinit var placeShopBitmap: BitmapDescriptor


    /**
     * Placeholder icons for brand and user pins, used while no picture exists or while Glide is
     * still loading one.
     */
    private lateinit var pinViewPlaceHolderBrandBitmap: BitmapDescriptor
    private lateinit var pinViewPlaceHolderBitmap: BitmapDescriptor

    private val pinLargeBrandView by lazy {
        View.inflate(context, R.layout.view_large_place_brand, null)
    }
    private lateinit var pinLargeViewPlaceHolderBrandBitmap: BitmapDescriptor


    private val placeLargeDeliveryView by lazy {
        View.inflate(context, R.layout.view_large_place_delivery, null)
    }
    private val placeLargeDispensaryView by lazy {
        View.inflate(context, R.layout.view_large_place_dispensary, null)
    }
    private val placeLargeDoctorView by lazy {
        View.inflate(context, R.layout.view_large_place_doctor, null)
    }
    private val placeLargeGrowshopView by lazy {
        View.inflate(context, R.layout.view_large_place_growshop, null)
    }
    private val placeLargeHeadAShopView by lazy {
        View.inflate(context, R.layout.view_large_place_headshop, null)
    }
    private val placeLargeShopView by lazy {
        View.inflate(context, R.layout.view_large_place_shop, null)
    }
    /**
     * Large counterparts of the place icons, chosen when the place's pinSize is LARGE.
     */
    private lateinit var placeLargeDeliveryBitmap: BitmapDescriptor
    private lateinit var placeLargeDispensaryBitmap: BitmapDescriptor
    private lateinit var placeLargeDoctorBitmap: BitmapDescriptor
    private lateinit var placeLargeGrowshopBitmap: BitmapDescriptor
    private lateinit var placeLargeHeadAShopBitmap: BitmapDescriptor
    private lateinit var placeLargeShopBitmap: BitmapDescriptor

    /**
     * Posted with postValue, so updates may come from any thread, and several posts made before
     * the main thread dispatches collapse into the latest region.
     */
    private val _updateMapLiveData = MutableLiveData<VisibleRegion>()
    override val updateMapLiveData: MutableLiveData<VisibleRegion>
        get() = _updateMapLiveData

    /**
     * Each tapped marker's item is posted here wrapped in an Event.
     */
    private val _markerClickLiveData = MutableLiveData<Event<ItemMap>>()
    override val markerClickLiveData: MutableLiveData<Event<ItemMap>>
        get() = _markerClickLiveData

    private val _createdMapLiveData = MutableLiveData<Boolean>()
    override val mapIsCreatedLiveData: MutableLiveData<Boolean>
        get() = _createdMapLiveData

    /**
     * Builds every template bitmap before assigning map and wiring listeners, so that once
     * mapIsCreatedLiveData reports true, addPins can use all the lateinit descriptors.
     */
    override fun onMapCreate(googleMap: GoogleMap) {
        imgUserIcon = pinView.findViewById(R.id.imgIcon)
        imgBrandIcon = pinBrandView.findViewById(R.id.imgBrandIcon)
        imgLargeBrandIcon = pinLargeBrandView.findViewById(R.id.imgBrandIcon)
        txtCount = clusterView.findViewById(R.id.txtCount)

        // Each place layout is converted once; every later marker of that subtype reuses the same
        // descriptor instead of rendering the view again.
        placeDeliveryBitmap = BitMapCache.getMarkerBitmapFromView(placeDeliveryView)
        placeDispensaryBitmap = BitMapCache.getMarkerBitmapFromView(placeDispensaryView)
        placeDoctorBitmap = BitMapCache.getMarkerBitmapFromView(placeDoctorView)
        placeGrowshopBitmap = BitMapCache.getMarkerBitmapFromView(placeGrowshopView)
        placeHeadAShopBitmap = BitMapCache.getMarkerBitmapFromView(placeHeadAShopView)
        placeShopBitmap = BitMapCache.getMarkerBitmapFromView(placeShopView)

        pinViewPlaceHolderBrandBitmap = BitMapCache.getMarkerBitmapFromView(pinBrandView)
        pinViewPlaceHolderBitmap = BitMapCache.getMarkerBitmapFromView(pinViewPlaceHolder)


        placeLargeDeliveryBitmap = BitMapCache.getMarkerBitmapFromView(placeLargeDeliveryView)
        placeLargeDispensaryBitmap = BitMapCache.getMarkerBitmapFromView(placeLargeDispensaryView)
        placeLargeDoctorBitmap = BitMapCache.getMarkerBitmapFromView(placeLargeDoctorView)
        placeLargeGrowshopBitmap = BitMapCache.getMarkerBitmapFromView(placeLargeGrowshopView)
        placeLargeHeadAShopBitmap = BitMapCache.getMarkerBitmapFromView(placeLargeHeadAShopView)
        placeLargeShopBitmap = BitMapCache.getMarkerBitmapFromView(placeLargeShopView)
        pinLargeViewPlaceHolderBrandBitmap =
                BitMapCache.getMarkerBitmapFromView(pinLargeBrandView)

        smokeBitmap = BitMapCache.getMarkerBitmapFromView(smokeView)
        // INIT MAP//////////////////////////////////////////////////////////////////////////////////////////////

        map = googleMap
        // settings
        visibleRegion = map!!.projection.visibleRegion
        // The library's own clustering is turned off; grouped entries arrive as PinType.CLUSTER
        // items and are drawn by addUserCluster.
        val settings = ClusteringSettings()
                .enabled(false)
                .addMarkersDynamically(true)
        map?.setClustering(settings)

        // Map toolbar, zoom buttons, tilt gestures and 3D buildings are turned off, while the
        // my-location button stays on for when setMyLocationEnable is called.
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = true
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isTiltGesturesEnabled = false
        googleMap.isBuildingsEnabled = false


        // After each pan or zoom settles, the new visible region is posted so observers can
        // request data for it.
        map?.setOnCameraIdleListener {
            visibleRegion = map!!.projection.visibleRegion
            _updateMapLiveData.postValue(visibleRegion)
        }


        // Returning false keeps the map's default click handling, such as centring on the marker,
        // after the tap is reported.
        map?.setOnMarkerClickListener { marker ->
            setMarkerClick(marker)
            false
        }


        // setMapStyle returns false when the JSON cannot be parsed, and a missing raw resource
        // throws NotFoundException; both are only logged and the map keeps its default look.
        try {
            val success = googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(context, R.raw.style_json)
            )
            if (!success) {
                Log.e("Map", "Style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            Log.e("Map", "Can't find style. Error: ", e)
        }

        // INIT MAP////////////////////////////////////////////////////////////////////////////////////////////////
        map = googleMap
        // Posts the starting region at once, so data for the initial viewport can load without
        // waiting for a camera move.
        _updateMapLiveData.postValue(visibleRegion)
        _createdMapLiveData.postValue(true)

    }

    override fun resetLocation() {
        myLocation = null
    }

    /**
     * Only the first fix after creation or resetLocation animates the camera; later fixes leave
     * the camera where the user put it.
     */
    override fun animateCameraToCurrentLocation(location: LatLng) {
        if (myLocation == null) {
            myLocation = location
            map?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    location,
                    STREET_MAP_ZOOM
                )
            )
        }
    }

    override fun getCameraPosition(): CameraPosition? {
        return map?.cameraPosition
    }

    /**
     * Only target and zoom are carried over, so the bearing and tilt of the given position are
     * dropped; a null position does nothing.
     */
    override fun moveCameraToPosition(cameraPosition: CameraPosition?) {
        if (cameraPosition != null) {
            map?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        cameraPosition.target.latitude,
                        cameraPosition.target.longitude
                    ), cameraPosition.zoom
                )
            )
        }
    }

    /**
     * Google Maps throws a SecurityException here if location permission has not been granted.
     */
    override fun setMyLocationEnable() {
        map?.isMyLocationEnabled = true
    }

    /**
     * True once onMapCreate has stored the map.
     */
    override fun checkIfCreatedMap(): Boolean {
        return map != null
    }

    /**
     * Old markers are always removed first; with a null list markersValue keeps the old items, so
     * late Glide results for them can still add markers. Preview markers are not in markers and
     * are not removed here.
     */
    override fun setMapData(itemsMap: List<ItemMap>?) {
        markersValue.forEach { removeMarkers(it) }
        if (itemsMap != null) {
            markersValue = itemsMap
            itemsMap.forEach { addPins(it) }
        }
    }

    /**
     * Null keys are skipped, so entries stored while map was null stay in markers.
     */
    private fun removeMarkers(itemMap: ItemMap) {
        val itemMarkers = findMarkers(itemMap)
        for (marker in itemMarkers) {
            if (marker == null) {
                continue
            }
            marker.remove()
            markers.remove(marker)
        }
    }

    /**
     * Matches by ItemMap equality, so every marker whose item equals the argument is returned,
     * including markers from duplicate entries.
     */
    private fun findMarkers(itemMap: ItemMap): List<Marker?> {
        val markersToRemove = markers.filter { it.value == itemMap }
        return markersToRemove.map { m -> m.key }
    }


    /**
     * A cached bitmap for the item wins over the per-type path. Types not handled below add
     * nothing. Callers that add pins directly without updating markersValue get no final marker
     * for image pins, because the Glide callbacks check markersValue.
     */
    override fun addPins(itemMap: ItemMap) {
        if (BitMapCache.checkInCacheBeforeLoad(itemMap)) {
            addMarker(
                BitMapCache.getMarkerBitmapFromViewCache(itemMap),
                itemMap
            )
        } else {
            when (itemMap.type) {
                PinType.USER -> {
                    addUserPin(itemMap)
                }
                PinType.PLACE -> {
                    // A null place falls to the small path, where a null subtype matches no branch
                    // and adds nothing.
                    if (itemMap.place?.pinSize == PinSize.LARGE) {
                        addUserPlaceLarge(itemMap)
                    } else {
                        addUserPlace(itemMap)
                    }

                }
                PinType.CLUSTER -> {
                    addUserCluster(itemMap)
                }
                PinType.SMOKE -> {
                    addUserSmoke(itemMap)
                }
                else -> {
                }
            }
        }

    }


    /**
     * Users without a photo get the placeholder marker straight away; otherwise a preview marker
     * shows until Glide finishes.
     */
    private fun addUserPin(item: ItemMap) {
        if (item.user?.photo.isNullOrEmpty()) {
            //Add marker with placeholder
            addMarker(pinViewPlaceHolderBitmap, item)
        } else {
            // Add marker with preview image pre cache
            val preViewMarker = addPreviewMarker(pinViewPlaceHolderBitmap, item)
            // The non-null assertion holds because a non-empty photo implies user is non-null.
            Glide.with(context)
                .load(item.user!!.photo)
                .placeholder(R.drawable.img_user_place_holder)
                .bitmapTransform(CropCircleTransformation(context, 0))
                .into(object : SimpleTarget<GlideDrawable>() {
                    override fun onResourceReady(
                        resource: GlideDrawable,
                        glideAnimation: GlideAnimation<in GlideDrawable>
                    ) {
                        // Setting the drawable on imgUserIcon changes pinView itself, so rendering
                        // pinView right after yields the user's photo pin; the item goes along to
                        // BitMapCache, which addPins checks before any future rebuild.
                        imgUserIcon.setImageDrawable(resource)
                        val markerUser =
                            BitMapCache.getMarkerBitmapFromViewCache(item, pinView)
                        // Data set meanwhile by setMapData no longer holds a dropped item.
                        if (item in markersValue) addMarker(markerUser, item)
                        // The preview is removed after the final marker is added, so the pin does
                        // not disappear in between, and it is removed even when the item was
                        // dropped.
                        preViewMarker?.remove()
                    }

                    override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                        // A failed load still produces a registered marker, drawn with the
                        // placeholder image in the template.
                        imgUserIcon.setImageResource(R.drawable.img_user_place_holder)
                        val markerUser =
                            BitMapCache.getMarkerBitmapFromViewCache(item, pinView)
                        // Data set meanwhile by setMapData no longer holds a dropped item.
                        if (item in markersValue) addMarker(markerUser, item)
                        preViewMarker?.remove()
                    }
                })
        }
    }

    /**
     * Compares against the subtype values of SubType; a place whose subtype matches none of them,
     * or is null, gets no marker.
     */
    private fun addUserPlace(item: ItemMap) {
        when (item.place?.subType?.subtype) {
            SubType.DISPENSARY.subtype -> {
                addMarker(placeDispensaryBitmap, item)
            }
            SubType.DOCTOR.subtype -> {
                addMarker(placeDoctorBitmap, item)
            }
            SubType.GROWSHOP.subtype -> {
                addMarker(placeGrowshopBitmap, item)
            }
            SubType.HEADSHOP.subtype -> {
                addMarker(placeHeadAShopBitmap, item)
            }
            SubType.DELIVERY.subtype -> {
                addMarker(placeDeliveryBitmap, item)
            }
            SubType.SHOP.subtype -> {
                addMarker(placeShopBitmap, item)
            }
            SubType.BRAND.subtype -> {
                addBrandPin(item, pinViewPlaceHolderBrandBitmap, pinBrandView, imgBrandIcon)
            }

        }
    }

    private fun addUserPlaceLarge(item: ItemMap) {
        when (item.place?.subType?.subtype) {
            SubType.DISPENSARY.subtype -> {
                addMarker(placeLargeDispensaryBitmap, item)
            }
            SubType.DOCTOR.subtype -> {
                addMarker(placeLargeDoctorBitmap, item)
            }
            SubType.GROWSHOP.subtype -> {
                addMarker(placeLargeGrowshopBitmap, item)
            }
            SubType.HEADSHOP.subtype -> {
                addMarker(placeLargeHeadAShopBitmap, item)
            }
            SubType.DELIVERY.subtype -> {
                addMarker(placeLargeDeliveryBitmap, item)
            }
            SubType.SHOP.subtype -> {
                addMarker(placeLargeShopBitmap, item)
            }
            SubType.BRAND.subtype -> {
                addBrandPin(item, pinLargeViewPlaceHolderBrandBitmap, pinLargeBrandView, imgLargeBrandIcon)
            }
        }
    }

    /**
     * Taking the placeholder, template view and its ImageView as parameters lets small and large
     * brand pins share this loading flow.
     */
    private fun addBrandPin(item: ItemMap, placeHolder: BitmapDescriptor,view:View, imgIconLoad : ImageView) {
        if (item.place?.picture.isNullOrEmpty()) {
            //Add marker with placeholder
            addMarker(placeHolder, item)
        } else {
            // Add marker with preview image pre cache
            val preViewMarker = addPreviewMarker(placeHolder, item)
            Glide.with(context)
                .load(item.place?.picture)
                .placeholder(R.drawable.bg_circle_stoke_white)
                .bitmapTransform(CropCircleTransformation(context, 5, Color.WHITE))
                .into(object : SimpleTarget<GlideDrawable>() {
                    override fun onResourceReady(
                        resource: GlideDrawable,
                        glideAnimation: GlideAnimation<in GlideDrawable>
                    ) {
                        imgIconLoad.setImageDrawable(resource)
                        val markerUser =
                            BitMapCache.getMarkerBitmapFromViewCache(item, view)
                        if (item in markersValue) addMarker(markerUser, item)
                        preViewMarker?.remove()
                    }

                    override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                        imgIconLoad.setImageResource(R.drawable.bg_circle_stoke_white)
                        val markerUser =
                            BitMapCache.getMarkerBitmapFromViewCache(item, view)
                        if (item in markersValue) addMarker(markerUser, item)
                        preViewMarker?.remove()
                    }
                })
        }
    }

    /**
     * The non-null assertion throws if a CLUSTER item has no cluster. The count is written into
     * the shared clusterView before it is rendered, so each cluster bitmap shows its own number.
     */
    private fun addUserCluster(item: ItemMap) {
        val cluster = item.cluster
        txtCount.text = cluster!!.count.toString()
        val markerUser = BitMapCache.getMarkerBitmapFromViewCache(item, clusterView)
        addMarker(markerUser, item)
    }

    private fun addUserSmoke(item: ItemMap) {
        addMarker(smokeBitmap, item)
    }


    /**
     * Preview markers are not put in markers, so tapping one posts nothing and setMapData never
     * removes it; it returns null while map is unset.
     */
    private fun addPreviewMarker(bitmap: BitmapDescriptor, itemMap: ItemMap): Marker? {
        val markerOptions = MarkerOptions()
            .position(LatLng(itemMap.lat, itemMap.lng))
            .icon(bitmap)
            .anchor(MapFragment.DEFAULT_ANCHOR_U, MapFragment.DEFAULT_ANCHOR_V)
            .zIndex(1.0f)
        return map?.addMarker(markerOptions)
    }

    /**
     * A null bitmap is passed to icon, which leaves the default map pin. The item is stored even
     * when map is null, under a null key.
     */
    private fun addMarker(bitmap: BitmapDescriptor?, itemMap: ItemMap) {
        val markerOptions = MarkerOptions()
            .position(LatLng(itemMap.lat, itemMap.lng))
            .icon(bitmap)
            .anchor(MapFragment.DEFAULT_ANCHOR_U, MapFragment.DEFAULT_ANCHOR_V)
            .zIndex(1.0f)
        val marker = map?.addMarker(markerOptions)
        markers[marker] = itemMap
    }

    /**
     * Taps on preview or unknown markers find no item, so nothing is posted.
     */
    private fun setMarkerClick(marker: Marker) {
        val selectedMarker = markers[marker]
        if (selectedMarker != null) {
            _markerClickLiveData.postValue(Event(selectedMarker))
        }
    }

}
