// Stand-in for the AMap location SDK's client: one fix from Android's LocationManager, answered on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** AMap's codes: 12 no location permission, 13 no usable location source. */
    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_SOURCE = 13;

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private LocationListener pending;

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The newest last-known fix of the enabled providers, else the next fix of the first enabled one. */
    public void startLocation() {
        try {
            Location best = null;
            for (String provider : locationManager.getProviders(true)) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) best = last;
            }
            if (best != null) {
                deliver(best, 0);
            } else if (locationManager.getProviders(true).isEmpty()) {
                deliver(null, ERROR_NO_SOURCE);
            } else {
                // Only one fix is delivered, because this listener removes itself after its first
                // callback. AMap's real client, with its default options, keeps locating at an
                // interval until stopLocation is called.
                pending = location -> {
                    stopLocation();
                    deliver(location, 0);
                };
                locationManager.requestLocationUpdates(locationManager.getProviders(true).get(0), 0L, 0f, pending, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            deliver(null, ERROR_NO_PERMISSION);
        }
    }

    public void stopLocation() {
        if (pending != null) locationManager.removeUpdates(pending);
        pending = null;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location fix, int errorCode) {
        AMapLocation location = fix != null ? new AMapLocation(fix) : new AMapLocation("");
        location.setErrorCode(errorCode);
        handler.post(() -> {
            if (listener != null) listener.onLocationChanged(location);
        });
    }
}
