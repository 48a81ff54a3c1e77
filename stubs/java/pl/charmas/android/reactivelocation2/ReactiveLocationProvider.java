// Stands in for ReactiveLocationProvider (Play services location as RxJava 2): location updates from android.location.LocationManager.
package pl.charmas.android.reactivelocation2;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Observable;

/**
 * Wraps LocationManager updates in an Observable, unlike the library, which uses Play services'
 * fused provider; only the request's priority and interval are read, so its update count or
 * minimum displacement is ignored.
 */
public class ReactiveLocationProvider {
    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Each subscription asks the GPS provider (high accuracy) or the network provider for updates at
     * the request's interval, delivered on the main looper, until it is disposed.
     */
    public Observable<Location> getUpdatedLocation(LocationRequest request) {
        return Observable.create(emitter -> {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                    ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    emitter.onNext(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            try {
                manager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                emitter.tryOnError(e);
                return;
            }
            emitter.setCancellable(() -> manager.removeUpdates(listener));
        });
    }
}
