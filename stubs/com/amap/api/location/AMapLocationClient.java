// Stand-in for AMap's com.amap.api.location.AMapLocationClient (AMap's location needs its servers):
// positions come from Android's LocationManager (last known fix, then updates at the option's
// interval); the address parts from the app's server stand-in (GET map/regeo, see ServiceSettings).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.ServiceSettings;

public class AMapLocationClient {
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override public void onLocationChanged(Location location) { deliver(location); }

        @Override public void onStatusChanged(String provider, int status, Bundle extras) { }

        @Override public void onProviderEnabled(String provider) { }

        @Override public void onProviderDisabled(String provider) { }
    };

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public boolean isStarted() { return started; }

    public void startLocation() {
        started = true;
        try {
            Location last = null;
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            }
            if (last != null) {
                Location fix = last;
                main.post(() -> deliver(fix));
            }
            // If no provider is enabled, nothing is requested and the listener is never called,
            // whereas AMap's client answers a failed fix with an AMapLocation carrying a nonzero
            // error code.
            if (last == null || !option.isOnceLocation()) {
                for (String provider : manager.getProviders(true)) {
                    manager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            AMapLocation error = new AMapLocation("lbs");
            error.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            error.setErrorInfo("缺少定位权限");
            main.post(() -> { if (listener != null) listener.onLocationChanged(error); });
        }
    }

    public void stopLocation() {
        started = false;
        manager.removeUpdates(updates);
    }

    public void onDestroy() { stopLocation(); }

    private void deliver(Location fix) {
        if (!started) return;
        if (option.isOnceLocation()) stopLocation();
        AMapLocation location = new AMapLocation(fix);
        if (!option.isNeedAddress()) {
            if (listener != null) listener.onLocationChanged(location);
            return;
        }
        ServiceSettings.getAsync("regeo", json -> {
            if (json != null) {
                location.address = json.optString("address");
                location.province = json.optString("province");
                location.city = json.optString("city");
                location.district = json.optString("district");
                location.street = json.optString("street");
                location.streetNum = json.optString("street_number");
                location.poiName = json.optString("name");
            }
            if (listener != null) listener.onLocationChanged(location);
        }, "lat", fix.getLatitude(), "lng", fix.getLongitude());
    }
}
