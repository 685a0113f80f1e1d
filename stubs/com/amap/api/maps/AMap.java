// Stand-in for AMap's com.amap.api.maps.AMap (the 3D map SDK renders through native libraries that
// cannot load here). Keeps the camera, map type, markers and lines, projects with Web Mercator and
// draws a plain placeholder (background, tile grid, lines, markers) for the view and for snapshots.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMapLoadedListener { void onMapLoaded(); }

    public interface OnMapTouchListener { void onTouch(MotionEvent event); }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private final View view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private OnMapTouchListener touchListener;

    public AMap(View view) { this.view = view; }

    int width() { return view.getWidth() > 0 ? view.getWidth() : 720; }

    int height() { return view.getHeight() > 0 ? view.getHeight() : 480; }

    public CameraPosition getCameraPosition() { return camera; }

    void setCamera(CameraPosition position) { camera = position; view.invalidate(); }

    public void moveCamera(CameraUpdate update) { update.apply(this); }

    /**
     * Applies the change at once, the same as moveCamera, where AMap moves the camera to the new
     * position in an animation.
     */
    public void animateCamera(CameraUpdate update) { update.apply(this); }

    public Projection getProjection() { return new Projection(camera, width(), height()); }

    public UiSettings getUiSettings() { return uiSettings; }

    public int getMapType() { return mapType; }

    public void setMapType(int type) { mapType = type; view.invalidate(); }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    /**
     * Only stores the flag: the placeholder never draws a location dot, where AMap shows the
     * device's location layer while this is on.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public boolean isTrafficEnabled() { return trafficEnabled; }

    /**
     * Only stores the flag: the placeholder draws no traffic, where AMap lays live traffic
     * conditions over the roads while this is on.
     */
    public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }

    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }

    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.postInvalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options);
        polylines.add(line);
        view.postInvalidate();
        return line;
    }

    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    public List<Polyline> getPolylines() { return new ArrayList<>(polylines); }

    public void clear() {
        markers.clear();
        polylines.clear();
        view.postInvalidate();
    }

    /** The placeholder map has nothing to load: the listener is told on the next main-loop turn. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        if (listener != null) main.post(listener::onMapLoaded);
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) { touchListener = listener; }

    void dispatchTouch(MotionEvent event) { if (touchListener != null) touchListener.onTouch(event); }

    public void getMapScreenShot(OnMapScreenShotListener listener) {
        Bitmap bitmap = Bitmap.createBitmap(width(), height(), Bitmap.Config.ARGB_8888);
        render(new Canvas(bitmap), width(), height());
        main.post(() -> {
            listener.onMapScreenShot(bitmap);
            listener.onMapScreenShot(bitmap, 1);
        });
    }

    /** Draws the placeholder: background, a tile grid moving with the camera, lines, then markers. */
    public void render(Canvas canvas, int w, int h) {
        boolean satellite = mapType == MAP_TYPE_SATELLITE;
        canvas.drawColor(satellite ? 0xFF2E4A2E : 0xFFF2EFE9);
        Paint grid = new Paint();
        grid.setColor(satellite ? 0xFF3F5F3F : 0xFFDDD8CC);
        Projection projection = new Projection(camera, w, h);
        Point origin = projection.toScreenLocation(new LatLng(0, 0));
        int ox = Math.floorMod(origin.x, 256), oy = Math.floorMod(origin.y, 256);
        for (int x = ox; x < w; x += 256) canvas.drawLine(x, 0, x, h, grid);
        for (int y = oy; y < h; y += 256) canvas.drawLine(0, y, w, y, grid);
        for (Polyline line : polylines) {
            PolylineOptions o = line.getOptions();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(o.getWidth());
            paint.setColor(o.getColor());
            if (o.isDottedLine()) paint.setPathEffect(new DashPathEffect(new float[]{o.getWidth(), o.getWidth()}, 0));
            Path path = new Path();
            List<LatLng> points = o.getPoints();
            for (int i = 0; i < points.size(); i++) {
                Point p = projection.toScreenLocation(points.get(i));
                if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
            }
            canvas.drawPath(path, paint);
        }
        List<Marker> sorted = new ArrayList<>(markers);
        Collections.sort(sorted, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
        dot.setColor(0xFFE53935);
        for (Marker m : sorted) {
            Point p = m.getPixels() != null ? m.getPixels()
                    : m.getPosition() != null ? projection.toScreenLocation(m.getPosition()) : null;
            if (p == null) continue;
            Bitmap icon = m.getIcon();
            if (icon != null) canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
            else canvas.drawCircle(p.x, p.y, 12, dot);
        }
    }
}
