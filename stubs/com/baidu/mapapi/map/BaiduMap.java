// Stand-in for Baidu's com.baidu.mapapi.map.BaiduMap: the same placeholder map as the AMap stand-in
// (camera, overlays, Web Mercator projection, snapshots), taking Baidu's types.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.AMap;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface SnapshotReadyCallback { void onSnapshotReady(Bitmap bitmap); }

    public interface OnMapLoadedCallback { void onMapLoaded(); }

    final AMap engine;
    private final UiSettings uiSettings = new UiSettings();

    BaiduMap(View view) { engine = new AMap(view); }

    public void setMapType(int type) { engine.setMapType(type); }

    public int getMapType() { return engine.getMapType(); }

    public void setMapStatus(MapStatusUpdate update) { engine.moveCamera(update.update); }

    /**
     * This moves the camera at once, with no animation, whereas Baidu's animateMapStatus animates
     * the change.
     */
    public void animateMapStatus(MapStatusUpdate update) { engine.moveCamera(update.update); }

    public UiSettings getUiSettings() { return uiSettings; }

    public Projection getProjection() { return new Projection(engine.getProjection()); }

    public Overlay addOverlay(OverlayOptions options) { return options.addTo(engine); }

    public void clear() { engine.clear(); }

    public void snapshot(SnapshotReadyCallback callback) {
        engine.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override public void onMapScreenShot(Bitmap bitmap) { callback.onSnapshotReady(bitmap); }

            @Override public void onMapScreenShot(Bitmap bitmap, int status) { }
        });
    }

    /**
     * The callback is posted once to the next turn of the main loop, whether or not anything has
     * been drawn, whereas Baidu's calls it when the map has loaded.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onMapLoaded);
    }
}
