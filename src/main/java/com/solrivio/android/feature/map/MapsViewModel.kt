/*
 * Loads map pins for the visible region, routes marker taps to LiveData by pin type, deletes pins
 * and tracks the device location for a map screen. fetchItemsMap stores the region it receives, so
 * a MapUpdateEvent on the bus reloads that same region. deletePin posts such an event after a
 * delete succeeds. Location updates sit in a separate disposable group that onPause clears.
 * Results reach the UI as one-shot Event values.
 */
package com.solrivio.android.feature.map

import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion
import com.solrivio.android.feature.base.BaseViewModel
import com.solrivio.android.util.Event
import com.solrivio.domain.entity.Coordinates
import com.solrivio.domain.entity.Cordinators
import com.solrivio.domain.entity.ItemMap
import com.solrivio.domain.entity.PinType
import com.solrivio.domain.entity.PlaceMap
import com.solrivio.domain.entity.SquareMap
import com.solrivio.domain.entity.SubType
import com.solrivio.domain.entity.UserMap
import com.solrivio.domain.usecase.GetUserLocationUseCase
import com.solrivio.domain.usecase.MapsUseCase
import com.solrivio.happypref.pref.SolriVioPref
import com.solrivio.rxbus.RxBus
import com.solrivio.rxbus.event.MapUpdateEvent
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.addTo
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.plusAssign
import com.solrivio.rxkotlin.io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable

class MapsViewModel(
    private val useCase: MapsUseCase,
    private val uiScheduler: Scheduler,
    private val userLocation: GetUserLocationUseCase,
    private val pref: SolriVioPref,
    private val rxBus: RxBus
) : BaseViewModel() {

    /**
     * Last region passed to fetchItemsMap; the bus handler reloads this region.
     */
    private lateinit var visibleRegion: VisibleRegion

    val listItemMapCluster = MutableLiveData<Event<List<ItemMap>>>()

    val clusterMap = MutableLiveData<Event<ItemMap>>()

    val userMap = MutableLiveData<Event<UserMap?>>()

    val placeMap = MutableLiveData<Event<PlaceMap?>>()

    val brandMapLiveData = MutableLiveData<Event<String?>>()

    val deviceLocationLiveData = MutableLiveData<Event<LatLng>>()

    val deletePinLiveData = MutableLiveData<Event<Boolean>>()

    private val unSubscribeOnPause = CompositeDisposable()

    /**
     * Holds only the current pin load: setting a new subscription disposes the previous one.
     */
    private val itemsMapLoad = SerialDisposable().also { disposables += it }

    init {
        // Every MapUpdateEvent, such as the one deletePin posts, refetches pins for the last
        // stored region on the main thread.
        disposables += rxBus.receive(MapUpdateEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                fetchItemsMap(visibleRegion)
            }
    }

    fun fetchItemsMap(visibleRegion: VisibleRegion) {
        this.visibleRegion = visibleRegion
        // Each corner becomes a Cordinators with longitude first, then latitude.
        val squareMap = SquareMap(
            Cordinators(
                visibleRegion.farLeft.longitude,
                visibleRegion.farLeft.latitude
            ),
            Cordinators(
                visibleRegion.farRight.longitude,
                visibleRegion.farRight.latitude
            ),
            Cordinators(
                visibleRegion.nearLeft.longitude,
                visibleRegion.nearLeft.latitude
            ),
            Cordinators(
                visibleRegion.nearRight.longitude,
                visibleRegion.nearRight.latitude
            )
        )
        // Errors are swallowed, so the last posted list stays on screen. An unfinished load of an
        // earlier region is ended, so only the region on screen is shown.
        itemsMapLoad.set(useCase.getItemsMap(squareMap).observeOn(uiScheduler)
            .subscribe(
                { listItemMapCluster.postValue(Event(it)) },
                { }
            ))
    }

    /**
     * Reports the outcome as Event(true) on completion or Event(false) on error; only success
     * posts MapUpdateEvent, which reloads the current region.
     */
    fun deletePin(pinId: String) {
        disposables += useCase.deletePin(pinId)
            .observeOn(uiScheduler)
            .subscribeBy(
                onError = {
                    deletePinLiveData.postValue(Event(false))
                },
                onComplete = {
                    rxBus.post(MapUpdateEvent())
                    deletePinLiveData.postValue(Event(true))
                }
            )
    }

    /**
     * True when id equals the string stored under the "id" key in preferences.
     */
    fun checkIsMyUser(id: String): Boolean {
        return pref.getString("id", "") == id
    }

    /**
     * Uses setValue, so it must run on the main thread; a brand place yields only its site, and
     * other pin types are ignored.
     */
    fun markerClick(itemMap: ItemMap) {
        when (itemMap.type) {
            PinType.USER -> {
                userMap.value = Event(itemMap.user)
            }
            PinType.PLACE -> {
                if (itemMap.place?.subType == SubType.BRAND) {
                    brandMapLiveData.value = Event(itemMap.place?.site)
                } else {
                    placeMap.value = Event(itemMap.place)
                }
            }
            PinType.CLUSTER -> {
                clusterMap.value = Event(itemMap)
            }
            else -> {
            }
        }
    }

    /**
     * Last fix seen from the location stream; it stays 0,0 until the first fix arrives.
     */
    private var currentLocation = LatLng(0.0, 0.0)

    fun startDeviceLocation(hasPermission: Boolean) {
        // Fixes at exactly 0,0 are dropped. The subscription joins unSubscribeOnPause, so onPause
        // ends it and this must be called again to resume; errors are ignored.
        createdDeviceLocationStream(hasPermission).filter {
            !(it.lat == 0.0 && it.lng == 0.0)
        }
            .observeOn(uiScheduler)
            .subscribeBy(
                onNext = {
                    val latLngCurrentDevice = LatLng(it.lat, it.lng)
                    if (checkSameLocation(it)) {
                        // Posted only for the first fix or for one under 2 metres from the
                        // previous fix: a fix 1.5 m away is posted and one 10 m away is not, yet
                        // currentLocation moves to the new fix either way.
                        deviceLocationLiveData.postValue(
                            Event(
                                latLngCurrentDevice
                            )
                        )
                    }
                    currentLocation = latLngCurrentDevice
                },
                onError = {}
            ).addTo(unSubscribeOnPause)
    }

    fun onPause() {
        // clear disposes the location subscriptions but keeps the container usable for the next
        // start.
        unSubscribeOnPause.clear()
    }

    private fun createdDeviceLocationStream(hasPermission: Boolean): Observable<Coordinates> =
        userLocation(hasPermission)

    private fun checkSameLocation(coordinates: Coordinates): Boolean {
        // distanceBetween writes the distance in metres into results[0].
        val results = FloatArray(1)
        Location.distanceBetween(
            currentLocation.latitude,
            currentLocation.longitude,
            coordinates.lat,
            coordinates.lng,
            results
        )
        // A longitude of 0.0 means no earlier fix, so the first fix always passes.
        return currentLocation.longitude == 0.0 || results[0] < 2
    }
}
