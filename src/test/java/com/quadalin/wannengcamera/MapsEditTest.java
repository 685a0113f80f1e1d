package com.quadalin.wannengcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.amap.api.maps.model.LatLng;
import com.quadalin.wannengcamera.utils.GDMapUtils;
import android.graphics.Bitmap;
import com.quadalin.wannengcamera.activity.PhotoEditMainActivity2;
import java.io.File;
import java.util.Collections;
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
    @Rule public ExternalResource exitTrap = ExitTrap.rule();

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        BaseApplication.putString("baseacturl", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static PrefsStore prefs() {
        return PrefsStore.getInstance(RuntimeEnvironment.getApplication());
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = ExitTrap.setup(Robolectric.buildActivity(cls, intent)).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // ---- maps: address picker ----

    private static WaterMapActivity openMap(String address) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaterMapActivity.class)
                .putExtra("waterModel", 0).putExtra("OBJECTID", "10").putExtra("source", 0)
                .putExtra("lock", false).putExtra("address", address).putExtra("map_lola", "")
                .putExtra("map_lola_index", 0);
        return open(WaterMapActivity.class, intent);
    }

    /** The position the location SDK last gave, as the app keeps it. */
    private static void locatedAt(double lat, double lng) {
        MyApplication.getInstance().tencentLocation = (TencentLocation) Proxy.newProxyInstance(
                TencentLocation.class.getClassLoader(), new Class<?>[] {TencentLocation.class}, (p, m, args) -> {
                    switch (m.getName()) {
                        case "getLatitude": return lat;
                        case "getLongitude": return lng;
                        case "getCity": return "北京市";
                        case "getAddress": return "北京市东城区";
                        case "hashCode": return System.identityHashCode(p);
                        case "equals": return p == args[0];
                        default:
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
        for (int i = 0; i < 200 && server.count("map/poi") < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void nearbyPlacesAreAskedOnceAndReusedWithin200Metres() throws Exception {
        AppServer server = AppServer.start();
        try {
            BaseApplication.putString("baseacturl", server.baseUrl());
            locatedAt(39.9, 116.39);
            WaterMapActivity activity = openMap("中山路1号");
            awaitCalls(server, 1);
            assertEquals(1, server.count("map/poi"));
            RecyclerView list = activity.findViewById(R.id.recycler);
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("人民大会堂", prefs().getNearAddress().get(0).getName());

            // moved about 100 m: the stored list is shown, no new search
            locatedAt(39.9009, 116.39);
            WaterMapActivity again = openMap("中山路1号");
            awaitCalls(server, 2);
            assertEquals(1, server.count("map/poi"));
            assertEquals(2, ((RecyclerView) again.findViewById(R.id.recycler)).getAdapter().getItemCount());

            // moved about 350 m: searched again
            locatedAt(39.9031, 116.39);
            openMap("中山路1号");
            awaitCalls(server, 2);
            assertEquals(2, server.count("map/poi"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void confirmingReturnsTheAddressWithTheDevicePositionAndKeepsHistory() {
        locatedAt(39.9, 116.39);
        WaterMapActivity activity = openMap("中山路1号");
        activity.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("中山路1号", result.getStringExtra("address"));
        assertEquals("39.900000", result.getStringExtra("la"));
        assertEquals("116.390000", result.getStringExtra("lo"));
        assertFalse(result.getBooleanExtra("isShootLaLo", true));
        List<String> history = prefs().getMapHistory();
        assertTrue(history.toString(), history.get(0).startsWith("中山路1号"));
    }

    @Test
    public void collectingAnAddressStoresItAsFavourite() {
        WaterMapActivity activity = openMap("中山路1号");
        TextView collect = activity.findViewById(R.id.tv_collect);
        collect.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> stored = prefs().getCollection();
        assertEquals(1, stored.size());
        assertTrue(stored.get(0), stored.get(0).startsWith("中山路1号"));
        assertEquals("已收藏", collect.getText().toString());
    }

    @Test
    public void favouritesStopAtFifty() {
        List<String> fifty = new ArrayList<>();
        for (int i = 0; i < 50; i++) fifty.add("地址" + i);
        prefs().saveCollection(fifty);
        WaterMapActivity activity = openMap("新地址");
        activity.findViewById(R.id.tv_collect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50, prefs().getCollection().size());
        assertEquals("收藏地址", ((TextView) activity.findViewById(R.id.tv_collect)).getText().toString());
        assertFalse(prefs().getCollection().contains("新地址"));
    }

    // ---- maps: coordinate-change settings ----

    @Test
    public void coordinateSettingsAreStoredOnSave() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingLoLaActivity.class)
                .putExtra("openLoLa", true);
        SettingLoLaActivity activity = open(SettingLoLaActivity.class, intent);
        ((CompoundButton) activity.findViewById(R.id.cb22)).setChecked(true);
        ((CompoundButton) activity.findViewById(R.id.cb33_lo)).setChecked(true);
        activity.findViewById(R.id.model_lo_minus).performClick();
        activity.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PrefsStore prefs = prefs();
        assertEquals(4, prefs.getValue(PrefsStore.settingLoLaFrequency, 0));
        assertEquals(2, prefs.getValue(PrefsStore.settingLoLocation, 0));
        assertEquals(false, prefs.getValue(PrefsStore.settingModelLo, true));
        assertEquals(true, prefs.getValue(PrefsStore.settingLoLaEnabled, false));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("openLoLa", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingWithoutSaveKeepsTheStoredSettings() {
        prefs().putValue(PrefsStore.settingLoLaFrequency, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingLoLaActivity.class)
                .putExtra("openLoLa", true);
        SettingLoLaActivity activity = open(SettingLoLaActivity.class, intent);
        assertTrue("the stored frequency is shown", ((CompoundButton) activity.findViewById(R.id.cb12)).isChecked());
        ((CompoundButton) activity.findViewById(R.id.cb23)).setChecked(true);
        activity.findViewById(R.id.ll_back).performClick();
        assertEquals(1, prefs().getValue(PrefsStore.settingLoLaFrequency, 0));
    }

    // ---- photo editing ----

    @Test
    public void photoEditorOpensWithTheGivenImage() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "edit.png");
        Screens.writePng(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), image);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditMainActivity2.class)
                .putExtra("imagePath", image.getPath());
        PhotoEditMainActivity2 activity = open(PhotoEditMainActivity2.class, intent);
        assertEquals(Collections.singletonList(image.getPath()), MyApplication.getInstance().pathList);
        assertTrue(MyApplication.getInstance().inPhotoEdit);
        assertFalse(activity.isFinishing());
    }

    // ---- route screen: straight-line distance ----

    @Test
    public void routeDistanceIsShownInKilometres() {
        // 0.01 degree of latitude is about 1.11 km
        assertEquals("1.1", GDMapUtils.Companion.getDistanceText(new LatLng(39.90, 116.39), new LatLng(39.91, 116.39), 1));
        assertEquals("1.11", GDMapUtils.Companion.getDistanceText(new LatLng(39.90, 116.39), new LatLng(39.91, 116.39), 2));
        assertEquals("0", GDMapUtils.Companion.getDistanceText(new LatLng(39.90, 116.39), new LatLng(39.90, 116.39), 1));
    }

    // ---- template library: editing a watermark's fields ----

    @Test
    public void fillerWritesEditedValuesBackByTitle() {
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
        for (TitleTextInfo r : rows) {
            if (r.getTitle().equals("地点")) assertEquals("地\u3000\u3000址：北京", r.getValue());
            if (r.getTitle().equals("道路名称")) assertEquals("道路名称：长安街", r.getValue());
        }
    }
}
