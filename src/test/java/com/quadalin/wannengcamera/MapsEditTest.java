/*
 * Robolectric tests that drive the app's map screens and watermark editor through taps and check
 * what they store and return. Before each test an AppServer is started and its base URL is saved
 * under baseacturl, so the place searches, tips and reverse lookups the screens make can be
 * counted per endpoint with server.count. Screens are built through open or openCamera, which idle
 * the main looper, and a child screen's answer is handed back to its caller with
 * ShadowActivity.receiveResult, the way the framework would return it. The device position comes
 * either from a proxy TencentLocation put on MyApplication or from a simulated fix on the shadow
 * LocationManager. PrefsStore values, MyApplication fields, ImageSource's water data and
 * AppConfig.GD_BASE64 carry over between the steps of a test, so several tests clear or set them
 * first.
 */
package com.quadalin.wannengcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Polyline;
import com.google.gson.Gson;
import com.quadalin.wannengcamera.activity.ATestActivity;
import com.quadalin.wannengcamera.activity.GD3DMapActivity;
import com.quadalin.wannengcamera.activity.GDSearchAct;
import com.quadalin.wannengcamera.activity.MapSettingActivity;
import com.quadalin.wannengcamera.activity.PhotoRouteActivity;
import com.quadalin.wannengcamera.activity.RouteDialogActivity;
import com.quadalin.wannengcamera.activity.ShootMainActivity;
import com.quadalin.wannengcamera.config.ConfigStore;
import com.quadalin.wannengcamera.info.MapSettingDto;
import com.quadalin.wannengcamera.info.PoiGdDto;
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel;
import com.quadalin.wannengcamera.m.AppConfig;
import com.quadalin.wannengcamera.utils.BitmapUtils;
import com.quadalin.wannengcamera.utils.ImageSource;
import com.chad.library.b.a.c_2;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import static org.junit.Assert.assertNotNull;
import android.content.Intent;
import android.os.Looper;
import com.amap.api.maps.model.LatLng;
import com.quadalin.wannengcamera.utils.GDMapUtils;
import android.graphics.Bitmap;
import java.io.File;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.map.geolocation.TencentLocation;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONArray;
import org.json.JSONObject;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.quadalin.wannengcamera.activity.SettingLoLaActivity;
import com.quadalin.wannengcamera.activity.WaterMapActivity;
import com.quadalin.wannengcamera.base.core.BaseApplication;
import com.quadalin.wannengcamera.info.TitleTextInfo;
import com.quadalin.wannengcamera.info.waterModel.Water_102_Model;
import com.quadalin.wannengcamera.info.waterModel.Water_10_Model;
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model;
import com.quadalin.wannengcamera.utils.PrefsStore;
import com.quadalin.wannengcamera.utils.WaterInfoBuilder;
import com.quadalin.wannengcamera.utils.WaterModelFiller;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.AppServer;

/** Maps (address picker, coordinate settings) and the template library's editing of a watermark. */
@RunWith(RobolectricTestRunner.class)
public class MapsEditTest {
    /**
     * ExitTrap supplies the rule that wraps every test, and each activity here is also built
     * through ExitTrap.setup.
     */
    @Rule public ExternalResource exitTrap = ExitTrap.rule();

    /**
     * Started before each test and stopped after it, so the endpoint counts start from zero in
     * every test.
     */
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // Stored before any screen is built, so the baseacturl key already names this server when
        // a screen created in the test reads it.
        BaseApplication.putString("baseacturl", server.baseUrl());
    }

    @After
    public void stopServer() {
        // Runs whether the test passed or failed, since JUnit calls @After methods either way.
        server.stop();
    }

    private static PrefsStore prefs() {
        // Looked up from the application context on each call; the assertions read back through it
        // what the screens stored.
        return PrefsStore.getInstance(RuntimeEnvironment.getApplication());
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Built through ExitTrap.setup, then the main looper is idled so work the screen posted
        // while being created has run before the test looks at its views.
        T activity = ExitTrap.setup(Robolectric.buildActivity(cls, intent)).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // ---- maps: address picker ----

    private static WaterMapActivity openMap(String address) {
        // Extras for template 10 with an unlocked address and no stored coordinates (map_lola
        // empty); only the address differs between calls.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaterMapActivity.class)
                .putExtra("waterModel", 0).putExtra("OBJECTID", "10").putExtra("source", 0)
                .putExtra("lock", false).putExtra("address", address).putExtra("map_lola", "")
                .putExtra("map_lola_index", 0);
        return open(WaterMapActivity.class, intent);
    }

    /** The position the location SDK last gave, as the app keeps it. */
    private static void locatedAt(double lat, double lng) {
        // A java.lang.reflect.Proxy implements TencentLocation with a handler that answers by
        // method name, so only latitude, longitude, city and address carry test values.
        MyApplication.getInstance().tencentLocation = (TencentLocation) Proxy.newProxyInstance(
                TencentLocation.class.getClassLoader(), new Class<?>[] {TencentLocation.class}, (p, m, args) -> {
                    switch (m.getName()) {
                        case "getLatitude": return lat;
                        case "getLongitude": return lng;
                        case "getCity": return "北京市";
                        case "getAddress": return "北京市东城区";
                        // hashCode and equals go by identity, because the handler also receives
                        // these Object methods and the proxy has no state to compare.
                        case "hashCode": return System.identityHashCode(p);
                        case "equals": return p == args[0];
                        default:
                            // Any other method gets a zero of its return type, an empty string or
                            // null; a Proxy handler that returns null for a primitive return type
                            // makes the call throw NullPointerException, so primitives need these
                            // defaults.
                            Class<?> t = m.getReturnType();
                            if (t == double.class) return 0.0;
                            if (t == float.class) return 0f;
                            if (t == long.class) return 0L;
                            if (t == int.class) return 0;
                            return t == String.class ? "" : null;
                    }
                });
    }

    /** Lets the main looper run until the server answered count place searches and they were shown. */
    private static void awaitCalls(AppServer server, int count) throws InterruptedException {
        // Polls at most 200 times with 20 ms sleeps, about 4 s, idling the looper so the screen
        // can send its request and handle the reply; it stops early once count calls are seen.
        for (int i = 0; i < 200 && server.count("map/poi") < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Ten more rounds of about 30 ms let a late reply reach the main thread and the list
        // before the test reads it.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Checks the 200 m rule in three steps: a first search, a move of about 100 m (0.0009 degree
     * of latitude at about 111 km per degree) that reuses the stored list, and a move of about 344
     * m (0.0031 degree) that searches again.
     */
    @Test
    public void nearbyPlacesAreAskedOnceAndReusedWithin200Metres() throws Exception {
        // A server of its own, with baseacturl pointed at it, so count here sees only this test's
        // searches; the local name hides the field.
        AppServer server = AppServer.start();
        try {
            BaseApplication.putString("baseacturl", server.baseUrl());
            locatedAt(39.9, 116.39);
            WaterMapActivity activity = openMap("中山路1号");
            awaitCalls(server, 1);
            assertEquals(1, server.count("map/poi"));
            RecyclerView list = activity.findViewById(R.id.recycler);
            // The answer gives two nearby places, and the first, 人民大会堂, is also kept in
            // PrefsStore's near-address list, which is what the second open reuses.
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("人民大会堂", prefs().getNearAddress().get(0).getName());

            // moved about 100 m: the stored list is shown, no new search
            locatedAt(39.9009, 116.39);
            WaterMapActivity again = openMap("中山路1号");
            // Waiting for a second call that should not come runs the full wait of about 4 s, so
            // the following count of 1 shows no search was made, not that one had yet to arrive.
            awaitCalls(server, 2);
            assertEquals(1, server.count("map/poi"));
            assertEquals(2, ((RecyclerView) again.findViewById(R.id.recycler)).getAdapter().getItemCount());

            // moved about 350 m: searched again
            locatedAt(39.9031, 116.39);
            // 39.9031 is about 344 m north of 39.9, past 200 m from the stored search point.
            openMap("中山路1号");
            awaitCalls(server, 2);
            assertEquals(2, server.count("map/poi"));
        } finally {
            server.stop();
        }
    }

    /**
     * Confirming returns the address from the extras, the device position with six decimals,
     * isShootLaLo false, and leaves a history entry that begins with the address.
     */
    @Test
    public void confirmingReturnsTheAddressWithTheDevicePositionAndKeepsHistory() {
        locatedAt(39.9, 116.39);
        WaterMapActivity activity = openMap("中山路1号");
        Finger.tap(activity.findViewById(R.id.confirm));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("中山路1号", result.getStringExtra("address"));
        // 39.9 comes back as the string 39.900000, six digits after the point.
        assertEquals("39.900000", result.getStringExtra("la"));
        assertEquals("116.390000", result.getStringExtra("lo"));
        // The default of true means this passes only if the screen put false explicitly.
        assertFalse(result.getBooleanExtra("isShootLaLo", true));
        List<String> history = prefs().getMapHistory();
        // Checked with startsWith because history entries carry the coordinates after the address,
        // as the joinAddress test below shows.
        assertTrue(history.toString(), history.get(0).startsWith("中山路1号"));
    }

    /**
     * One tap on tv_collect keeps the address as the only favourite and relabels the button 已收藏.
     */
    @Test
    public void collectingAnAddressStoresItAsFavourite() {
        WaterMapActivity activity = openMap("中山路1号");
        TextView collect = activity.findViewById(R.id.tv_collect);
        Finger.tap(collect);
        List<String> stored = prefs().getCollection();
        assertEquals(1, stored.size());
        assertTrue(stored.get(0), stored.get(0).startsWith("中山路1号"));
        assertEquals("已收藏", collect.getText().toString());
    }

    /**
     * With fifty favourites already stored the tap adds nothing: the count stays 50, the label
     * stays 收藏地址 and the new address is not in the list.
     */
    @Test
    public void favouritesStopAtFifty() {
        List<String> fifty = new ArrayList<>();
        for (int i = 0; i < 50; i++) fifty.add("地址" + i);
        // Exactly fifty entries, the limit under test.
        prefs().saveCollection(fifty);
        WaterMapActivity activity = openMap("新地址");
        Finger.tap(activity.findViewById(R.id.tv_collect));
        assertEquals(50, prefs().getCollection().size());
        assertEquals("收藏地址", ((TextView) activity.findViewById(R.id.tv_collect)).getText().toString());
        assertFalse(prefs().getCollection().contains("新地址"));
    }

    @Test
    public void aHistoryAddressIsDeletedWithItsButton() {
        prefs().saveMapHistory(new ArrayList<>(java.util.Arrays.asList("甲路1号", "乙路2号")));
        WaterMapActivity activity = openMap("中山路1号");
        // The second tab (index 1) lists the history; its first row's delete button opens a
        // confirm dialog, and only confirm_sure removes the entry.
        Finger.tap(((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).view);
        Finger.tap(Finger.item(activity.findViewById(R.id.recycler), 0).findViewById(R.id.iv_delete));
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_sure));
        // Only the first entry, 甲路1号, is removed, and the rest keep their order.
        assertEquals(java.util.Collections.singletonList("乙路2号"), prefs().getMapHistory());
    }

    // ---- maps: coordinate-change settings ----

    @Test
    public void coordinateSettingsAreStoredOnSave() {
        // openLoLa true is passed in and is expected back in the result after saving.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingLoLaActivity.class)
                .putExtra("openLoLa", true);
        SettingLoLaActivity activity = open(SettingLoLaActivity.class, intent);
        // Taps cb22, cb33_lo and model_lo_minus, then tv_save; the assertions below show which
        // stored value each tap is expected to produce.
        Finger.tap(activity.findViewById(R.id.cb22));
        Finger.tap(activity.findViewById(R.id.cb33_lo));
        Finger.tap(activity.findViewById(R.id.model_lo_minus));
        Finger.tap(activity.findViewById(R.id.tv_save));

        PrefsStore prefs = prefs();
        // cb22 is expected to store frequency 4 and cb33_lo location 2, model_lo_minus turns
        // settingModelLo off, and saving sets settingLoLaEnabled true.
        assertEquals(4, prefs.getValue(PrefsStore.settingLoLaFrequency, 0));
        assertEquals(2, prefs.getValue(PrefsStore.settingLoLocation, 0));
        assertEquals(false, prefs.getValue(PrefsStore.settingModelLo, true));
        assertEquals(true, prefs.getValue(PrefsStore.settingLoLaEnabled, false));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("openLoLa", false));
        assertTrue(activity.isFinishing());
    }

    /**
     * A frequency stored as 1 is shown ticked on cb12; ticking cb23 and leaving by ll_back must
     * leave the stored 1 untouched, so only tv_save may write.
     */
    @Test
    public void leavingWithoutSaveKeepsTheStoredSettings() {
        prefs().putValue(PrefsStore.settingLoLaFrequency, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingLoLaActivity.class)
                .putExtra("openLoLa", true);
        SettingLoLaActivity activity = open(SettingLoLaActivity.class, intent);
        assertTrue("the stored frequency is shown", ((CompoundButton) activity.findViewById(R.id.cb12)).isChecked());
        Finger.tap(activity.findViewById(R.id.cb23));
        Finger.tap(activity.findViewById(R.id.ll_back));
        assertEquals(1, prefs().getValue(PrefsStore.settingLoLaFrequency, 0));
    }

    // ---- maps: from the camera's watermark editor ----

    private static void grantLocation() {
        // Camera, media and both location permissions are granted up front, so the camera and map
        // screens do not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static ShootMainActivity openCamera() {
        // Template 1 is the default watermark.
        return openCamera("1");
    }

    private static ShootMainActivity openCamera(String waterId) {
        // Saved before the activity is built, so the id is in place when the camera starts.
        prefs().saveWaterId(waterId);
        ShootMainActivity activity = ExitTrap.setup(Robolectric.buildActivity(ShootMainActivity.class)).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The camera's watermark editor, opened from its watermark button. */
    private static Dialog openEditor(ShootMainActivity camera) {
        MyApplication.isWaterEditShowing = false; // an editor an earlier test left open
        // Tapping tv_water shows the editor, and the latest dialog is taken to be it.
        Finger.tap(camera.findViewById(R.id.tv_water));
        return ShadowDialog.getLatestDialog();
    }

    /** The editor's rows. */
    private static RecyclerView rows(Dialog editor) {
        return editor.findViewById(R.id.recycler_pop);
    }

    /**
     * The server's config read as the start page reads it (NavigationHelper.loadServerConfig): it sets
     * MyApplication.pageIndex from the config's status (0), which the map searches and VIP colours read.
     */
    private static void configFromServer(ShootMainActivity camera) throws InterruptedException {
        // Runs with a callback that does nothing, then waits up to 3 s for MyApplication to hold a
        // server config; the pageIndex check then fails early if the config did not set it.
        com.quadalin.wannengcamera.utils.NavigationHelper.Companion.loadServerConfig(camera, () -> kotlin.Unit.INSTANCE);
        waitUntil(() -> MyApplication.getInstance().getServerConfig() != null);
        assertEquals(0, MyApplication.getInstance().pageIndex);
    }

    /**
     * Finds the row whose title matches by casting each adapter item to Water_Level_Model; with no
     * match it throws an AssertionError naming the title, so a renamed row fails with a clear
     * message.
     */
    @SuppressWarnings("unchecked")
    private static com.quadalin.wannengcamera.info.waterModel.Water_Level_Model row(RecyclerView rows, String title) {
        for (Object o : ((c_2<Object, ?>) rows.getAdapter()).O()) {
            com.quadalin.wannengcamera.info.waterModel.Water_Level_Model m = (com.quadalin.wannengcamera.info.waterModel.Water_Level_Model) o;
            if (m.getTitle().equals(title)) return m;
        }
        throw new AssertionError("no row " + title);
    }

    /** Taps the editor row with the title (twice when the first tap only ticks it) and returns what it started. */
    @SuppressWarnings("unchecked")
    private static ShadowActivity.IntentForResult tapRow(ShootMainActivity camera, RecyclerView rows, String title) {
        // The row object's index in the adapter's items gives the position to tap.
        List<Object> data = ((c_2<Object, ?>) rows.getAdapter()).O();
        int at = data.indexOf(row(rows, title));
        // At most two taps: when the first only ticks the row nothing is started,
        // getNextStartedActivityForResult gives null, and the second tap opens the row's screen.
        for (int i = 0; i < 2; i++) {
            Finger.tap(Finger.item(rows, at));
            ShadowActivity.IntentForResult started = shadowOf(camera).getNextStartedActivityForResult();
            if (started != null) return started;
        }
        throw new AssertionError("row " + title + " started nothing");
    }

    /**
     * Editor row 地点 of template 2 opens WaterMapActivity with request 12; locking there disables
     * the text field, confirm returns lock true, and saving the editor writes isMapLock and the
     * address into the template's stored JSON.
     */
    @Test
    public void addressRowLocksAnAddressAndReturnsItToTheWatermark() {
        String waterId = "2";
        locatedAt(39.9, 116.39);
        ShootMainActivity camera = openCamera(waterId);
        Dialog editor = openEditor(camera);
        RecyclerView rows = rows(editor);
        ShadowActivity.IntentForResult started = tapRow(camera, rows, "地点");
        assertEquals(12, started.requestCode);
        assertEquals(WaterMapActivity.class.getName(), started.intent.getComponent().getClassName());

        // The intent the camera started is opened as a real screen, so it runs with the extras the
        // editor sent.
        WaterMapActivity picker = open(WaterMapActivity.class, started.intent);
        EditText address = picker.findViewById(R.id.et_address);
        address.setText("中山路1号");
        Finger.tap(picker.findViewById(R.id.tv_lock));
        assertFalse("a locked address cannot be edited", address.isEnabled());
        Finger.tap(picker.findViewById(R.id.confirm));
        Intent result = shadowOf(picker).getResultIntent();
        assertTrue(result.getBooleanExtra("lock", false));

        // receiveResult hands the picker's intent to the camera as if the picker had finished with
        // RESULT_OK.
        shadowOf(camera).receiveResult(started.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("中山路1号", row(rows, "地点").getValue());
        Finger.tap(editor.findViewById(R.id.save_water));
        // The saved template is read back from ConfigStore as JSON and parsed with Gson.
        BaseWaterModel saved = new Gson().fromJson(ConfigStore.getInstance().getWaterJson(waterId), BaseWaterModel.class);
        assertTrue(saved.isMapLock);
        assertEquals("中山路1号", saved.address);
    }

    /**
     * History entries are joinAddress strings of address and coordinates; confirming the same
     * address with none picked (0.0, 0.0) builds the same string, which moves to the front instead
     * of being added twice.
     */
    @Test
    public void confirmingAKnownAddressMovesItToTheTopOfHistoryOnce() {
        // entries are kept with the picked coordinates (none picked: 0.0)
        String known = com.quadalin.wannengcamera.utils.DataUtils.joinAddress("中山路1号", 0.0, 0.0);
        prefs().saveMapHistory(new ArrayList<>(java.util.Arrays.asList("甲路1号", known, "乙路2号")));
        WaterMapActivity activity = openMap("中山路1号");
        Finger.tap(activity.findViewById(R.id.confirm));
        // 甲, known, 乙 becomes known, 甲, 乙: still three entries, no duplicate.
        assertEquals(java.util.Arrays.asList(known, "甲路1号", "乙路2号"), prefs().getMapHistory());
    }

    /** Lets the main looper and the map's background work run until done (at most 3 s). */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 150 rounds of 20 ms give the 3 s cap; a last idle runs even on timeout, and the caller's
        // assertion then fails rather than this method.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the server stand-in answered count calls of the endpoint and the answers were shown. */
    private static void await(AppServer server, String endpoint, int count) throws InterruptedException {
        // The same wait as awaitCalls for any endpoint: up to about 4 s of polling, then about 300
        // ms more of idling.
        for (int i = 0; i < 200 && server.count(endpoint) < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Walks the map row of template 1: map/poi is asked once for the start position, once after a
     * tap on the map, once for a tip's places and once when the search result comes back, four
     * calls in all.
     */
    @Test
    public void mapRowPicksAPointWithNearbyPlacesFavouritesPlaceSearchAndSnapshot() throws Exception {
        grantLocation();
        locatedAt(39.903, 116.397);
        ShootMainActivity camera = openCamera();
        configFromServer(camera);
        ImageSource.Companion.getInstance().getWaterData().isMap = true; // the watermark shows the map: a snapshot is kept
        RecyclerView rows = rows(openEditor(camera));
        ShadowActivity.IntentForResult started = tapRow(camera, rows, "地图");
        // The map row starts its screen with request code 13; the address row uses 12.
        assertEquals(13, started.requestCode);
        GD3DMapActivity picker = open(GD3DMapActivity.class, started.intent);
        // The first search is around the proxy position 39.903, 116.397.
        await(server, "map/poi", 1);
        // the nearest place is chosen first
        assertEquals("天安门广场", ((TextView) picker.findViewById(R.id.tv_address)).getText().toString());
        // Collecting stores the current place as JSON under the gd_collect pref string, read back
        // here as a list of PoiGdDto.
        Finger.tap(picker.findViewById(R.id.iv_collect));
        List<PoiGdDto> collected = new Gson().fromJson(BaseApplication.getPrefString("gd_collect", ""),
                new com.google.gson.reflect.TypeToken<List<PoiGdDto>>() {}.getType());
        assertEquals("天安门广场", collected.get(0).getTitle());

        // a tap on the map moves the point there and searches around it
        MapView map = picker.findViewById(R.id.mMapView);
        // The projection turns the target point into pixels on the map view; dividing by the
        // view's width and height gives the fractions passed to Finger.tapAt.
        android.graphics.Point at = map.getMap().getProjection().toScreenLocation(new LatLng(39.9035, 116.401));
        Finger.tapAt(map, (float) at.x / map.getWidth(), (float) at.y / map.getHeight());
        await(server, "map/poi", 2);
        // A second map/poi call shows the tap started a search around the new point.
        assertEquals(2, server.count("map/poi"));

        // the address bar opens the place search: typing offers tips, a tip lists its places
        Finger.tap(picker.findViewById(R.id.addressLL));
        ShadowActivity.IntentForResult searchStarted = shadowOf(picker).getNextStartedActivityForResult();
        // The address bar starts GDSearchAct with request code 11.
        assertEquals(11, searchStarted.requestCode);
        GDSearchAct search = open(GDSearchAct.class, searchStarted.intent);
        ((EditText) search.findViewById(R.id.search_edited)).setText("王府井");
        // Typing 王府井 makes the screen ask map/tips; the tips show in a PopupWindow whose content
        // view is a RecyclerView.
        await(server, "map/tips", 1);
        PopupWindow tips = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(tips);
        Finger.tap(Finger.item((RecyclerView) tips.getContentView(), 0));
        // Tapping the first tip makes the third map/poi call, listing that tip's places.
        await(server, "map/poi", 3);
        Finger.tap(Finger.item(search.findViewById(R.id.recycler), 0));
        // The search screen finishes with result code 11, not RESULT_OK, and puts the place as
        // JSON in the item extra.
        assertEquals(11, shadowOf(search).getResultCode());
        PoiGdDto place = new Gson().fromJson(shadowOf(search).getResultIntent().getStringExtra("item"), PoiGdDto.class);
        assertEquals("王府井百货大楼", place.getTitle());
        // The same code 11 is passed back so the picker handles it as the search's answer.
        shadowOf(picker).receiveResult(searchStarted.intent, 11, shadowOf(search).getResultIntent());
        // The picker then searches around the chosen place, the fourth call.
        await(server, "map/poi", 4);
        assertEquals("王府井百货大楼", ((TextView) picker.findViewById(R.id.tv_address)).getText().toString());

        Finger.tap(picker.findViewById(R.id.dialog_sure));
        waitUntil(picker::isFinishing);
        Intent result = shadowOf(picker).getResultIntent();
        // 39.9146 within 0.0005 degree, about 55 m of latitude.
        assertEquals(39.9146, Double.parseDouble(result.getStringExtra("la")), 0.0005);
        assertFalse(result.getStringExtra("address").isEmpty());
        // Because isMap was set, confirming leaves a map snapshot in AppConfig.GD_BASE64; decoding
        // it to a bitmap wider than zero shows it holds an image.
        assertTrue("the map snapshot is kept", BitmapUtils.Processor.decodeBase64(AppConfig.GD_BASE64).getWidth() > 0);

        shadowOf(camera).receiveResult(started.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        // The camera's 地图 row shows the returned latitude and longitude joined by a comma.
        assertEquals(result.getStringExtra("la") + "," + result.getStringExtra("lo"), row(rows, "地图").getValue());
    }

    /**
     * A favourite stored in gd_collect before the screen opens is picked from the second tab after
     * the location request is denied; the address and latitude returned are the favourite's own,
     * even though the search around it finds another place.
     */
    @Test
    public void favouritePickedWithLocationDeniedIsReturnedWithItsAddress() throws Exception {
        // a favourite kept from an earlier visit; the search around it finds another place next door
        PoiGdDto fav = new PoiGdDto();
        fav.setTitle("王府井书店");
        fav.setSnippet("王府井大街218号");
        fav.setPoint(new com.amap.api.services.core.LatLonPoint(39.9140, 116.4107));
        // Stored as a JSON list of one PoiGdDto, the same form the collect button writes.
        BaseApplication.putString("gd_collect", new Gson().toJson(java.util.Collections.singletonList(fav)));
        ShootMainActivity camera = openCamera();
        configFromServer(camera);
        ImageSource.Companion.getInstance().getWaterData().isMap = true; // the watermark shows the map: a snapshot is kept
        ShadowActivity.IntentForResult started = tapRow(camera, rows(openEditor(camera)), "地图");
        GD3DMapActivity picker = open(GD3DMapActivity.class, started.intent);
        // the location permission is denied
        ShadowActivity.PermissionsRequest asked = shadowOf(picker).getLastRequestedPermission();
        // One denial for each permission the screen asked for, handed straight to
        // onRequestPermissionsResult with the screen's own request code.
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();

        com.google.android.material.tabs.TabLayout tabs = picker.findViewById(R.id.tab_layout);
        Finger.tap(tabs.getTabAt(1).view);
        Finger.tap(Finger.item(picker.findViewById(R.id.collectRc), 0));
        // Picking the favourite starts one map/poi search around it.
        await(server, "map/poi", 1);
        Finger.tap(picker.findViewById(R.id.dialog_sure));
        waitUntil(picker::isFinishing);
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("王府井书店", result.getStringExtra("address"));
        // The 1e-6 tolerance means the latitude must be the favourite's 39.9140 and not that of
        // the place found next door.
        assertEquals(39.9140, Double.parseDouble(result.getStringExtra("la")), 1e-6);
    }

    /**
     * Runs twice at the same position, answering the question with update and then without;
     * template 1 writes the place as city·place, and 人民大会堂 is the first nearby place.
     */
    @Test
    public void choosingANearbyPlaceAsksWhetherTheCoordinatesMoveToIt() throws Exception {
        locatedAt(39.9, 116.39);
        for (boolean update : new boolean[] {true, false}) {
            // template 1 names a place "city·place"
            WaterMapActivity picker = open(WaterMapActivity.class, new Intent(RuntimeEnvironment.getApplication(), WaterMapActivity.class)
                    .putExtra("OBJECTID", "1").putExtra("address", "中山路1号").putExtra("map_lola", ""));
            // Once the first pass has made its call, the second pass skips the polling and only
            // does the extra idling.
            awaitCalls(server, 1);
            Finger.tap(Finger.item(picker.findViewById(R.id.recycler), 0));
            // The proxy's city, 北京市, is joined to the place name with a middle dot.
            assertEquals("北京市·人民大会堂", ((TextView) picker.findViewById(R.id.et_address)).getText().toString());
            Finger.tap(picker.findViewById(R.id.confirm));
            // Confirming after picking a place shows a dialog asking whether the coordinates
            // follow it, and the latest dialog is that one.
            Dialog ask = ShadowDialog.getLatestDialog();
            assertTrue(ask.isShowing());
            Finger.tap(ask.findViewById(update ? R.id.lola_has_update : R.id.lola_not_update));
            assertTrue(picker.isFinishing());
            Intent result = shadowOf(picker).getResultIntent();
            // The default is the opposite of the expected value, so each pass holds only if
            // isShootLaLo was put explicitly.
            assertEquals(update, result.getBooleanExtra("isShootLaLo", !update));
            // With update the place's latitude string 39.9031 comes back; without it the string is
            // 0.00.
            assertEquals(update ? "39.9031" : "0.00", result.getStringExtra("la")); // 人民大会堂, the nearest
        }
        // Shoot setting 31 is expected to hold map_lola after the confirms.
        assertEquals("map_lola", com.quadalin.wannengcamera.utils.ShootTimeState.INSTANCE.getShootSetting(RuntimeEnvironment.getApplication(), 31));
    }

    // ---- maps: route track ----

    private static void gpsAt(double lat, double lng) {
        // Turns location and the GPS provider on, then feeds one GPS fix at the given point
        // through the shadow LocationManager.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = shadowOf(manager);
        shadow.setLocationEnabled(true);
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The fix carries the current wall-clock time and elapsed-realtime nanos, so its age is
        // near zero on either clock.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadow.simulateLocation(fix);
    }

    private static Intent routeIntent(BaseWaterModel model) {
        // Opens the route screen straight from a water model in the water_data_type extra, without
        // the editor.
        return new Intent(RuntimeEnvironment.getApplication(), PhotoRouteActivity.class).putExtra("water_data_type", model);
    }

    /**
     * Template 11's 拍照路线 row opens the route screen, which records the GPS start with its address;
     * a point added at 39.91 draws a two-point line and shows 1.1 km, and after moving the end to
     * 39.92 saving writes two points and 2.2 km into the water model.
     */
    @Test
    public void routeTrackRecordsTheStartAddsAPointDrawsTheLineAndSaves() throws Exception {
        grantLocation();
        // Privacy consent is stored before the camera opens.
        prefs().savePrivacyAgreed(true);
        gpsAt(39.9, 116.39);
        ShootMainActivity camera = openCamera("11");
        BaseWaterModel model = ImageSource.Companion.getInstance().getWaterData();
        // Cleared so the route holds no points until the GPS start is recorded.
        model.routeAllLalo = "";
        // template 11's editor row 拍照路线 opens the route screen
        Intent started = tapRow(camera, rows(openEditor(camera)), "拍照路线").intent;
        assertEquals(PhotoRouteActivity.class.getName(), started.getComponent().getClassName());
        PhotoRouteActivity route = open(PhotoRouteActivity.class, started);
        // The start point's address comes from one map/regeo lookup.
        await(server, "map/regeo", 1);
        assertEquals("the start point is recorded from the location", 1,
                ((RecyclerView) route.findViewById(R.id.recycler_route)).getAdapter().getItemCount());
        assertFalse("with its address", model.routeAddress.isEmpty());

        Finger.tap(route.findViewById(R.id.route_add));
        ShadowActivity.IntentForResult add = shadowOf(route).getNextStartedActivityForResult();
        // route_add picks the new point on GD3DMapActivity; its answer is given here as la 39.91,
        // lo 116.39.
        assertEquals(GD3DMapActivity.class.getName(), add.intent.getComponent().getClassName());
        shadowOf(route).receiveResult(add.intent, Activity.RESULT_OK,
                new Intent().putExtra("la", "39.91").putExtra("lo", "116.39").putExtra("address", "北京"));
        shadowOf(Looper.getMainLooper()).idle();
        // a watermark without its own map draws the route on the Baidu map
        com.baidu.mapapi.map.BaiduMap bdMap = ((com.baidu.mapapi.map.TextureMapView) route.findViewById(R.id.m_baidu_map_view)).getMap();
        // The BaiduMap's private engine field is read by reflection and used as an AMap to reach
        // the drawn polylines.
        java.lang.reflect.Field engine = com.baidu.mapapi.map.BaiduMap.class.getDeclaredField("engine");
        engine.setAccessible(true);
        List<Polyline> lines = ((AMap) engine.get(bdMap)).getPolylines();
        assertFalse(lines.isEmpty());
        // The newest polyline joins the start and the added point, so it has two points.
        assertEquals(2, lines.get(lines.size() - 1).getOptions().getPoints().size());
        // 0.01 degree of latitude is about 1.11 km, shown with one decimal as 1.1.
        assertEquals("1.1", ((TextView) route.findViewById(R.id.route_km)).getText().toString());

        // the end point is moved on the map
        Finger.tap(route.findViewById(R.id.rl_route)); // the route's header over the map (the map itself takes its gestures)
        // Tapping rl_route starts a map screen for the end point, whose answer moves that point to
        // 39.92.
        ShadowActivity.IntentForResult edit = shadowOf(route).getNextStartedActivityForResult();
        shadowOf(route).receiveResult(edit.intent, Activity.RESULT_OK,
                new Intent().putExtra("la", "39.92").putExtra("lo", "116.39").putExtra("address", "北京"));
        shadowOf(Looper.getMainLooper()).idle();

        Finger.tap(route.findViewById(R.id.route_save));
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_sure));
        assertTrue(route.isFinishing());
        // Points are stored as lat/lng pairs joined by commas; 39.91 was replaced by 39.92, not
        // added, so the count stays 2.
        assertEquals("39.9/116.39,39.92/116.39", model.routeAllLalo);
        assertEquals(2, model.routeLocationNumber);
        // 0.02 degree of latitude is about 2.22 km, stored as 2.2.
        assertEquals("2.2", model.routeDistance);
    }

    /**
     * With the app marked paused and two photo paths in pathList, the route screen captures the
     * start point's map into bitmapListA, and saving with all selected captures one bitmap per
     * photo into bitmapListB.
     */
    @Test
    public void routeAfterShootingPutsThePhotosOnAPointAndSnapshotsIt() throws Exception {
        grantLocation();
        openCamera();
        BaseWaterModel model = ImageSource.Companion.getInstance().getWaterData();
        // Two points, 39.9 and 39.91, already on the route.
        model.routeAllLalo = "39.9/116.39,39.91/116.39";
        MyApplication app = MyApplication.getInstance();
        // These MyApplication fields outlive the test, so the finally block puts them back.
        app.isPaused = true;
        app.pathList.clear();
        app.pathList.add("/photos/a.jpg");
        app.pathList.add("/photos/b.jpg");
        try {
            PhotoRouteActivity route = open(PhotoRouteActivity.class, routeIntent(model));
            // the route's markers are placed on the main thread a second after the map loads
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            waitUntil(() -> app.bitmapListA.size() > 0);
            assertEquals("the map of the start point is captured", 1, app.bitmapListA.size());
            Finger.tap(route.findViewById(R.id.route_all_select));
            Finger.tap(route.findViewById(R.id.route_save));
            waitUntil(route::isFinishing);
            assertEquals("one title capture a photo", 2, app.bitmapListB.size());
            assertTrue(route.isFinishing());
            // One entry per photo, both 0.
            assertEquals("0,0", model.routeMapRoute);
        } finally {
            app.isPaused = false;
            app.pathList.clear();
        }
    }

    /**
     * RouteDialogActivity given a position and address adds it as the route's first point, sets
     * MyApplication.routeShot, and finishes on its own with result code 1282.
     */
    @Test
    public void routeImageDialogAddsThePlaceAndReturnsTheRouteSnapshot() throws Exception {
        openCamera();
        BaseWaterModel model = ImageSource.Companion.getInstance().getWaterData();
        model.routeAllLalo = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteDialogActivity.class)
                .putExtra("la", 39.9).putExtra("lo", 116.39).putExtra("address", "北京市东城区");
        RouteDialogActivity dialog = open(RouteDialogActivity.class, intent);
        // One second of looper time for the delayed work, then up to 3 s for the screen to finish
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitUntil(dialog::isFinishing);
        assertEquals(1282, shadowOf(dialog).getResultCode());
        assertNotNull(MyApplication.routeShot);
        // The empty route gains the single point 39.9/116.39 and one photo sheet.
        assertEquals("39.9/116.39", model.routeAllLalo);
        assertEquals("北京市东城区", model.routeAddress);
        assertEquals(1, model.routePhotoSheets);
    }

    // ---- maps: map watermark settings ----

    @Test
    public void mapSettingsKeepSizeCompassTypeAndTheMapSnapshot() {
        // Template 11's 新版地图 row opens the settings screen; satellite type, azimuth off, one size
        // step and the snapshot for the chosen point are stored in PrefsStore's map setting by
        // right_save.
        ShootMainActivity camera = openCamera("11");
        // template 11's editor row 新版地图 opens the map settings
        Intent started = tapRow(camera, rows(openEditor(camera)), "新版地图").intent;
        assertEquals(MapSettingActivity.class.getName(), started.getComponent().getClassName());
        MapSettingActivity settings = open(MapSettingActivity.class, started);
        // Ticking satellite is expected to untick standard.
        Finger.tap(settings.findViewById(R.id.satellite_cb));
        CompoundButton azimuth = settings.findViewById(R.id.azimuth_cb);
        // Tapped only when ticked, so azimuth ends unticked whichever state it started in.
        if (azimuth.isChecked()) Finger.tap(azimuth);
        assertFalse(((CompoundButton) settings.findViewById(R.id.standard_cb)).isChecked());
        Finger.tap(settings.findViewById(R.id.map1_setting_add));

        Finger.tap(settings.findViewById(R.id.map_lola));
        ShadowActivity.IntentForResult map = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(GD3DMapActivity.class.getName(), map.intent.getComponent().getClassName());
        // The default of true means MAP_SHOW_TYPE must have been put false.
        assertFalse(map.intent.getBooleanExtra("MAP_SHOW_TYPE", true));
        // The snapshot the map screen would leave is set before its result is returned, so the
        // preview is built from this 40 by 30 bitmap and shows width 40.
        AppConfig.GD_BASE64 = BitmapUtils.Processor.encodeBase64(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        shadowOf(settings).receiveResult(map.intent, Activity.RESULT_OK,
                new Intent().putExtra("la", "39.9").putExtra("lo", "116.39"));
        shadowOf(Looper.getMainLooper()).idle();
        ImageView preview = settings.findViewById(R.id.map_img);
        assertEquals(40, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());

        Finger.tap(settings.findViewById(R.id.right_save));
        assertTrue(settings.isFinishing());
        MapSettingDto stored = prefs().getMapSetting();
        // Satellite is stored as map type 1.
        assertEquals(1, stored.getMapType());
        assertFalse(stored.getMapAzimuth());
        assertEquals("progress 51 of the 0..200 bar", 1.02f, stored.getMapSize(), 0.001f);
        // The returned string 39.9 is stored as a double.
        assertEquals(39.9, stored.getMapLa(), 1e-9);
        // The stored snapshot is the same Base64 string that was set.
        assertEquals(AppConfig.GD_BASE64, stored.getMapBase64());
    }

    /**
     * Template 13 gets a tall 720 by 816 snapshot through the map settings; after the editor
     * reopens, map_click is shown, the row list keeps room for three rows, and three lower rows
     * each still start their screen.
     */
    @Test
    public void editorRowsStayReachableUnderTheNewMapsSnapshot() {
        ShootMainActivity camera = openCamera("13");
        Dialog editor = openEditor(camera);
        MapSettingActivity settings = open(MapSettingActivity.class, tapRow(camera, rows(editor), "新版地图").intent);
        Finger.tap(settings.findViewById(R.id.map_lola));
        ShadowActivity.IntentForResult map = shadowOf(settings).getNextStartedActivityForResult();
        // the map screen leaves a snapshot of the chosen point, as tall as the screen's map
        AppConfig.GD_BASE64 = BitmapUtils.Processor.encodeBase64(Bitmap.createBitmap(720, 816, Bitmap.Config.ARGB_8888));
        shadowOf(settings).receiveResult(map.intent, Activity.RESULT_OK, new Intent().putExtra("la", "39.9").putExtra("lo", "116.39"));
        Finger.tap(settings.findViewById(R.id.right_save));
        // Saving and then reopening builds the editor again with the new snapshot in place.
        Finger.tap(editor.findViewById(R.id.save_water));
        editor = openEditor(camera);
        assertTrue(editor.findViewById(R.id.map_click).isShown());
        RecyclerView list = rows(editor);
        // The list must be at least three times as tall as its first row.
        assertTrue("the list keeps room for whole rows", list.getHeight() >= 3 * list.getChildAt(0).getHeight());
        // the rows below the snapshot still take a finger: each opens its screen
        for (String title : new String[] {"门店名(智能识别)", "拍照路线", "底纹设置"}) tapRow(camera, rows(editor), title);
    }

    // ---- maps: test screen ----

    @Test
    public void mapTestScreenZoomsAndTakesASnapshot() {
        // ATestActivity starts its map at zoom 16; btnZoomIn raises it by one to 17, and
        // btnCapture puts a bitmap into ivMapPreview.
        ATestActivity screen = open(ATestActivity.class, new Intent(RuntimeEnvironment.getApplication(), ATestActivity.class));
        AMap aMap = ((MapView) screen.findViewById(R.id.mapView)).getMap();
        assertEquals(16f, aMap.getCameraPosition().zoom, 0.01f);
        Finger.tap(screen.findViewById(R.id.btnZoomIn));
        assertEquals(17f, aMap.getCameraPosition().zoom, 0.01f);
        Finger.tap(screen.findViewById(R.id.btnCapture));
        ImageView preview = screen.findViewById(R.id.ivMapPreview);
        assertTrue(preview.getDrawable() instanceof BitmapDrawable);
    }

    // ---- route screen: straight-line distance ----

    @Test
    public void routeDistanceIsShownInKilometres() {
        // 0.01 degree of latitude is about 1.11 km
        assertEquals("1.1", GDMapUtils.Companion.getDistanceText(new LatLng(39.90, 116.39), new LatLng(39.91, 116.39), 1));
        // Two decimals give 1.11 for the same 0.01 degree.
        assertEquals("1.11", GDMapUtils.Companion.getDistanceText(new LatLng(39.90, 116.39), new LatLng(39.91, 116.39), 2));
        // Identical points give 0, written without decimals.
        assertEquals("0", GDMapUtils.Companion.getDistanceText(new LatLng(39.90, 116.39), new LatLng(39.90, 116.39), 1));
    }

    // ---- template library: editing a watermark's fields ----

    @Test
    public void fillerWritesEditedValuesBackByTitle() {
        // Rows are matched to fields by title: 备注 fills remark and its false flag goes into
        // isRemark, 昵称 fills nickName, the type-10 row adds its title and value to customList, and
        // the unknown title sets none of the fields checked.
        Water_102_Model model = new Water_102_Model();
        ArrayList<Water_Level_Model> rows = new ArrayList<>();
        rows.add(new Water_Level_Model(1, "备注", "巡查完毕", false, false, false));
        rows.add(new Water_Level_Model(1, "昵称", "小王", true, false, false));
        rows.add(new Water_Level_Model(10, "自定义", "甲", true, false, false));
        rows.add(new Water_Level_Model(1, "未知", "忽略", true, false, false));
        WaterModelFiller.INSTANCE.fillWater102(model, rows);
        assertEquals("巡查完毕", model.remark);
        assertFalse(model.isRemark);
        assertEquals("小王", model.nickName);
        assertTrue(model.customList, model.customList.contains("自定义") && model.customList.contains("甲"));
    }

    /**
     * Only shown rows are listed: with cContent2 false 道路设施 is left out, while 地点 and 道路名称 appear
     * with values written as label, full-width colon and text.
     */
    @Test
    public void builderListsTheShownRowsOfATemplate() {
        Water_10_Model model = new Water_10_Model();
        model.address = "北京";
        model.content1 = "长安街";
        model.cContent2 = false;
        List<TitleTextInfo> rows = WaterInfoBuilder.Companion.buildItems(model);
        List<String> titles = new ArrayList<>();
        for (TitleTextInfo r : rows) titles.add(r.getTitle());
        assertTrue(titles.toString(), titles.contains("地点") && titles.contains("道路名称"));
        assertFalse(titles.contains("道路设施"));
        // The label 地址 is padded with two ideographic spaces (U+3000) to four characters, the
        // width of 道路名称.
        for (TitleTextInfo r : rows) {
            if (r.getTitle().equals("地点")) assertEquals("地\u3000\u3000址：北京", r.getValue());
            if (r.getTitle().equals("道路名称")) assertEquals("道路名称：长安街", r.getValue());
        }
    }
}
