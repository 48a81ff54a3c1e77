/*
 * Streams the device position as Coordinates. One high-accuracy request with a 1000 ms interval is
 * built once and shared by every getLocation subscription. Each Location update is mapped to its
 * latitude and longitude only.
 */
package com.solrivio.data

import com.google.android.gms.location.LocationRequest
import com.solrivio.domain.entity.Coordinates
import com.solrivio.domain.repository.UserLocationRepository

import io.reactivex.Observable

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider

class UserLocationRepositoryImpl(private val locationProvider: ReactiveLocationProvider) :
    UserLocationRepository {

    private val UPDATE_INTERVAL_MILLIS: Long = 1000
    private val request = LocationRequest.create()
        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        .setInterval(UPDATE_INTERVAL_MILLIS)

    override fun getLocation(): Observable<Coordinates> {
        return locationProvider.getUpdatedLocation(request)
            .map { location ->
                Coordinates(location.latitude, location.longitude)
            }
    }

}
