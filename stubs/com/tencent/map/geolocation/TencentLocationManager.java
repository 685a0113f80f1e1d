// Stand-in for Tencent's com.tencent.map.geolocation.TencentLocationManager (the served SDK needs
// libtencentloc.so and Tencent's servers): positions come from Android's LocationManager; the
// address parts, when the request level asks for them, from the app's server stand-in (GET
// map/regeo, see com.amap.api.services.core.ServiceSettings).
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.ServiceSettings;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
    private static TencentLocationManager instance;
    private static boolean privacyAgreed;

    private final LocationManager manager;
    private final Map<TencentLocationListener, LocationListener> listeners = new HashMap<>();
    private TencentLocation lastKnown;

    private TencentLocationManager(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setUserAgreePrivacy(boolean agree) { privacyAgreed = agree; }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager(context);
        return instance;
    }

    public TencentLocation getLastKnownLocation() { return lastKnown; }

    /** 0 when updates started; 1 when there is no location provider; 2 without privacy consent or permission. */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        if (!privacyAgreed) return 2;
        removeUpdates(listener);
        LocationListener updates = new LocationListener() {
            @Override public void onLocationChanged(Location location) { deliver(request, listener, location); }

            @Override public void onStatusChanged(String provider, int status, Bundle extras) { }

            @Override public void onProviderEnabled(String provider) { listener.onStatusUpdate(provider, 1, "enabled"); }

            @Override public void onProviderDisabled(String provider) { listener.onStatusUpdate(provider, 0, "disabled"); }
        };
        try {
            if (manager.getProviders(true).isEmpty()) return 1;
            Location last = null;
            for (String provider : manager.getProviders(true)) {
                // Apart from GPS permission, the request's indoor, mode and GPS-first settings
                // play no part in choosing providers.
                if (!request.isAllowGPS() && LocationManager.GPS_PROVIDER.equals(provider)) continue;
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
                // Each enabled provider that is kept reports on the main looper at the request
                // interval with no distance threshold, so fixes from different providers
                // interleave.
                manager.requestLocationUpdates(provider, request.getInterval(), 0f, updates, Looper.getMainLooper());
            }
            listeners.put(listener, updates);
            if (last != null) {
                Location fix = last;
                // The freshest cached fix is posted at once, however old it is.
                new Handler(Looper.getMainLooper()).post(() -> deliver(request, listener, fix));
            }
            return 0;
        } catch (SecurityException e) {
            return 2;
        }
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener updates = listeners.remove(listener);
        if (updates != null) manager.removeUpdates(updates);
    }

    private void deliver(TencentLocationRequest request, TencentLocationListener listener, Location fix) {
        if (!listeners.containsKey(listener)) return;
        // Only GEO skips the server; the name, admin-area and POI levels all get the same regeo
        // answer, with no POI list.
        if (request.getRequestLevel() == TencentLocationRequest.REQUEST_LEVEL_GEO) {
            lastKnown = new Fix(fix, null);
            listener.onLocationChanged(lastKnown, TencentLocation.ERROR_OK, "OK");
            return;
        }
        ServiceSettings.getAsync("regeo", json -> {
            if (!listeners.containsKey(listener)) return;
            // A null answer gives empty address parts and is still reported as ERROR_OK; neither
            // error constant is ever passed.
            lastKnown = new Fix(fix, json);
            listener.onLocationChanged(lastKnown, TencentLocation.ERROR_OK, "OK");
        }, "lat", fix.getLatitude(), "lng", fix.getLongitude());
    }

    /** A position with the reverse-geocoded parts (empty when the server did not answer). */
    static final class Fix implements TencentLocation {
        private final Location l;
        private final JSONObject a;

        Fix(Location l, JSONObject address) {
            this.l = l;
            this.a = address == null ? new JSONObject() : address;
        }

        public double getLatitude() { return l.getLatitude(); }

        public double getLongitude() { return l.getLongitude(); }

        public double getAltitude() { return l.getAltitude(); }

        public float getAccuracy() { return l.getAccuracy(); }

        public float getBearing() { return l.getBearing(); }

        public float getSpeed() { return l.getSpeed(); }

        public long getTime() { return l.getTime(); }

        public String getProvider() { return l.getProvider(); }

        public String getAddress() { return a.optString("address"); }

        public String getName() { return a.optString("name"); }

        public String getNation() { return a.optString("nation"); }

        public String getProvince() { return a.optString("province"); }

        public String getCity() { return a.optString("city"); }

        public String getCityCode() { return a.optString("citycode"); }

        public String getDistrict() { return a.optString("district"); }

        public String getTown() { return a.optString("town"); }

        public String getVillage() { return a.optString("village"); }

        public String getStreet() { return a.optString("street"); }

        public String getStreetNo() { return a.optString("street_number"); }

        @Override public String toString() {
            return "TxLocation{lat=" + getLatitude() + ", lng=" + getLongitude() + ", address=" + getAddress() + "}";
        }
    }
}
