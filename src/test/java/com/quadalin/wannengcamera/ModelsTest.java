package com.quadalin.wannengcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.LinearLayout;
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model;
import com.quadalin.wannengcamera.utils.WaterModelSource;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.http.model.UserInfo;
import com.quadalin.wannengcamera.activity.RightWaterMarkActivity;
import com.quadalin.wannengcamera.config.ConfigStore;
import com.quadalin.wannengcamera.info.waterModel.Water_5_Model;
import com.quadalin.wannengcamera.utils.ImageSource;
import com.quadalin.wannengcamera.utils.WatermarkUtils;
import com.utils.toolbox.water.WaterModelSaver;
import android.widget.TextView;
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel;
import com.quadalin.wannengcamera.utils.ViewBitmapUtil;
import com.quadalin.wannengcamera.utils.WatermarkUtils2;
import com.quadalin.wannengcamera.utils.watermark.WaterTemplateManager;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Watermark models and the template registry: every template drawn, models saved and read back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModelsTest {
    @Rule public ExternalResource exitTrap = ExitTrap.rule();

    static final String[] SUB_IDS = {"11.1", "11.2", "11.3", "11.4", "11.5", "11.6", "11.7", "11.8",
            "11.9", "11.10", "13.1", "13.2", "13.3", "15.1", "16.1", "17.1", "24.1", "35.1", "41.1",
            "57.1", "57.2", "58.1", "101.1"};

    /** Templates that show neither time nor date by design: 104's binder writes only its title and address. */
    static final List<String> NO_TIME_OR_DATE = java.util.Arrays.asList("104");

    /** Templates that draw the date digit by digit as images rather than text. */
    static final List<String> DATE_AS_IMAGES = java.util.Arrays.asList("13.2", "13.3", "26");

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static List<String> allIds() {
        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= 119; i++) ids.add(String.valueOf(i));
        for (String s : SUB_IDS) ids.add(s);
        return ids;
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.append(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** The model's time or date is drawn, whole or digit by digit (some templates split them). */
    private static boolean showsTimeOrDate(View view, BaseWaterModel m) {
        StringBuilder sb = new StringBuilder();
        texts(view, sb);
        String shown = sb.toString().replaceAll("\\D", "");
        String time = m.time.replaceAll("\\D", "");
        String date = m.date.replaceAll("\\D", "");
        return (!time.isEmpty() && shown.contains(time))
                || (date.length() >= 4 && shown.contains(date.substring(date.length() - 4)));
    }

    /** Every digit of the date has its image: 13.2/13.3's fixed digit views, 26's row of digit views. */
    private static boolean drawsDateImages(View view) {
        List<ImageView> digits = new ArrayList<>();
        ViewGroup row = view.findViewById(R.id.dateLL);
        if (row != null) {
            for (int i = 0; i < row.getChildCount(); i++) digits.add(row.getChildAt(i).findViewById(R.id.iv));
        } else {
            for (int id : new int[] {R.id.item_13_2_date1, R.id.item_13_2_date2, R.id.item_13_2_date3, R.id.item_13_2_date4,
                    R.id.item_13_2_date6, R.id.item_13_2_date7, R.id.item_13_2_date9, R.id.item_13_2_date10})
                digits.add(view.findViewById(id));
        }
        for (ImageView digit : digits) if (digit.getDrawable() == null) return false;
        return !digits.isEmpty();
    }

    /** A screen whose window lays out what is drawn in it, as the camera's preview does. */
    private static FrameLayout host() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout host = new FrameLayout(a);
        a.setContentView(host);
        return host;
    }

    /** Draws template id from model (null: the one the binder makes) in the host's window and captures it. */
    private static View draw(FrameLayout host, String id, BaseWaterModel model, BaseWaterModel[] drawn) {
        int layoutId = WatermarkUtils2.INSTANCE.getTemplateLayoutId(id, false);
        host.removeAllViews();
        View view = LayoutInflater.from(host.getContext()).inflate(layoutId, host, false);
        host.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        drawn[0] = WaterTemplateManager.INSTANCE.bindTemplate(model, layoutId, view, true, false, false);
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        Bitmap b = ViewBitmapUtil.Companion.captureView(view);
        assertTrue("bitmap", b.getWidth() > 0 && b.getHeight() > 0);
        // a watermark is drawn at its content's size, inside the preview, never the whole screen
        assertTrue("drawn " + view.getWidth() + "x" + view.getHeight() + " fills the screen", view.getHeight() < host.getHeight());
        return view;
    }

    @Test
    public void everyRegisteredTemplateDrawsItsModel() throws Exception {
        List<String> failures = new ArrayList<>();
        FrameLayout host = host();
        for (String id : allIds()) {
            try {
                BaseWaterModel[] drawn = new BaseWaterModel[1];
                // the camera's way: no model, the binder reads the saved one or makes its default
                draw(host, id, null, drawn);
                assertNotNull("model", drawn[0]);
                // the library's way: the registry's model for the id, filled with the clock
                BaseWaterModel m = WatermarkUtils2.INSTANCE.createWaterModel(id);
                m.getClass().getMethod("init").invoke(m);
                View view = draw(host, id, m, drawn);
                if (DATE_AS_IMAGES.contains(id)) {
                    if (!drawsDateImages(view)) throw new AssertionError("a digit of date " + m.date + " has no image");
                } else if (!NO_TIME_OR_DATE.contains(id) && !showsTimeOrDate(view, m))
                    throw new AssertionError("neither time " + m.time + " nor date " + m.date + " is shown");
            } catch (Throwable t) {
                StringWriter sw = new StringWriter();
                t.printStackTrace(new PrintWriter(sw));
                String[] lines = sw.toString().split("\n");
                StringBuilder sb = new StringBuilder(id + ": ");
                for (int i = 0; i < Math.min(6, lines.length); i++) sb.append(lines[i]).append("\n");
                failures.add(sb.toString());
            }
        }
        assertTrue(failures.size() + " failed:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** The model the editor builds from rows, as WaterEditor's save does. */
    private static BaseWaterModel build(BaseWaterModel m, List<Water_Level_Model> rows, Context c) {
        return WaterModelSource.INSTANCE.buildModel(m, new ArrayList<>(rows), m.time, new LinearLayout(c), 1f, 1f, new RelativeLayout(c),
                1f, 1f, 1f, m.textColor, m.titleColor, m.themeColor, m.theme1Color, m.themeStyle, m.brandStyle, m.patternTime,
                m.dateIndex, m.weatherIndex, m.workTime, m.workNumber, m.bgTransparency, m.titleTransparency, m.bottomTransparency,
                false, 1f, false, false, 0, m.brandColor, 0f, 0f, false, false, false, false, 0, 0, m.quickRemarkColor, 0, 0, 0, false);
    }

    /** Templates drawing the weather whose 天气 row was read back by no filler (1 has none; 7, 23, 46, 47, 118 read "天气 "). */
    static final List<String> WEATHER_READ_BACK = java.util.Arrays.asList("1", "7", "23", "46", "47", "118");

    @Test
    public void eachTemplatesTextRowsAreDrawnAndHiddenWhenSwitchedOff() throws Exception {
        FrameLayout host = host();
        List<String> failures = new ArrayList<>();
        for (String id : allIds()) {
            BaseWaterModel m = WatermarkUtils2.INSTANCE.createWaterModel(id);
            m.getClass().getMethod("init").invoke(m);
            List<Water_Level_Model> rows = new ArrayList<>(WaterModelSource.INSTANCE.getBasicItems(m));
            rows.addAll(WaterModelSource.INSTANCE.getExtraItems(m));
            for (Water_Level_Model row : rows) {
                // the text rows and the weather (the dialog's text): the switches, pickers and dialogs of the other rows draw no typed text
                if (row.getType() != 2 && row.getType() != 8 && !(row.getType() == 3 && row.getTitle().startsWith("天气") && WEATHER_READ_BACK.contains(id)) || row.getValue().length() > 0
                        || row.getTitle().matches("导航二维码|前后摄像头双拍模式|个人名片\\(自动\\)|拍照路线|新版地图|方位角|速度|天气样式|日期参数|经纬度|海拔")
                        // 104 draws its title round a stamp (CircleTextView), as lines, not as text
                        || id.equals("104") && row.getTitle().equals("标题")) continue;
                // the row typed in and switched on, then switched off
                String typed = "值" + row.getTitle().trim();
                List<Water_Level_Model> edited = new ArrayList<>();
                for (Water_Level_Model r : rows)
                    edited.add(new Water_Level_Model(r.getType(), r.getTitle(), r == row ? typed : r.getValue(), r == row || r.isC(), r.isAuto(), r.isHighlighted()));
                BaseWaterModel[] drawn = new BaseWaterModel[1];
                StringBuilder shown = new StringBuilder();
                texts(draw(host, id, build(m, edited, host.getContext()), drawn), shown);
                if (!shown.toString().contains(typed)) failures.add(id + " " + row.getTitle() + " not drawn");
                for (Water_Level_Model r : edited) if (r.getValue().equals(typed)) r.setC(false);
                shown = new StringBuilder();
                texts(draw(host, id, build(m, edited, host.getContext()), drawn), shown);
                if (shown.toString().contains(typed)) failures.add(id + " " + row.getTitle() + " still drawn when off");
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void aChosenTemplateAndItsEditedValuesSurviveARestart() {
        // the template library keeps the chosen id and the editor saves the edited model
        MyApplication.getInstance().getStorage().saveWaterId("5");
        Water_5_Model edited = new Water_5_Model();
        edited.init();
        edited.address = "Quay 9";
        edited.cAddress = true;
        WaterModelSaver.save(edited, 1);
        // a restart builds the store again from what was written
        ConfigStore.init(app());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageSource camera = new ImageSource(activity, new RelativeLayout(activity));
        assertEquals(R.layout.watermark_template_5, camera.getWaterLayoutId());
        assertTrue(camera.getWaterData() instanceof Water_5_Model);
        assertEquals("Quay 9", camera.getWaterData().address);
    }

    @Test
    public void everyModelRoundTripsThroughJson() {
        Gson gson = new Gson();
        for (String id : allIds()) {
            BaseWaterModel m = WatermarkUtils2.INSTANCE.createWaterModel(id);
            assertNotNull(id, m);
            assertEquals(id, WatermarkUtils2.INSTANCE.getTemplateLayoutId(id, false), m.layoutId);
            m.address = "Road \"7\"\nEast";
            String json = gson.toJson(m);
            BaseWaterModel back = WatermarkUtils2.INSTANCE.parseWaterModel(id, json);
            assertNotNull(id, back);
            assertEquals(id, m.getClass(), back.getClass());
            assertEquals(id, json, gson.toJson(back));
        }
        assertEquals(null, WatermarkUtils2.INSTANCE.parseWaterModel("999", "{}"));
    }

    private static void becomeVip() {
        UserInfo user = new UserInfo();
        user.setIsVip(1);
        user.setToken("t1");
        MyApplication.getInstance().setUserInfo(user);
    }

    private static int colourLock() {
        FrameLayout host = host();
        RecyclerView list = new RecyclerView(host.getContext());
        list.setLayoutManager(new LinearLayoutManager(host.getContext()));
        list.setAdapter(WatermarkUtils.Companion.createColorAdapter(
                WatermarkUtils2.INSTANCE.getColorList("#FFFFFF", 0), false));
        host.addView(list);
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        return list.getChildAt(0).findViewById(R.id.linear_color_vip).getVisibility();
    }

    private static int templateBadge() {
        View view = LayoutInflater.from(app()).inflate(R.layout.watermark_template_15, new FrameLayout(app()), false);
        WaterTemplateManager.INSTANCE.bindTemplate(null, R.layout.watermark_template_15, view, true, false, false);
        return view.findViewById(R.id.water_image_vip).getVisibility();
    }

    @Test
    public void freeUsersSeeTheVipBadgeAndColourLocksAndVipsDoNot() {
        // page 1 unlocks the colours for everyone, as coded; the others keep the lock
        MyApplication.getInstance().pageIndex = 0;
        assertEquals(View.INVISIBLE, templateBadge());
        assertEquals(View.VISIBLE, colourLock());
        becomeVip();
        assertEquals(View.GONE, templateBadge());
        assertEquals(View.GONE, colourLock());
    }

    @Test
    public void theRightSideWatermarkIsSavedOnlyForVips() {
        UserInfo user = new UserInfo();
        user.setToken("t1");
        MyApplication.getInstance().setUserInfo(user);
        // the editor opens the right-side watermark as the app does
        androidx.appcompat.app.AppCompatActivity host =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        WatermarkUtils.Companion.startWaterMarkActivity(host, true, false, "", 1f, false);
        Intent open = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(RightWaterMarkActivity.class.getName(), open.getComponent().getClassName());
        RightWaterMarkActivity activity = ExitTrap.setup(Robolectric.buildActivity(RightWaterMarkActivity.class, open)).get();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
        while (shadow.getNextStartedActivity() != null) { }
        Finger.tap(activity.findViewById(R.id.right_save));
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadow.getNextStartedActivity();
        assertNotNull(next);
        assertEquals(com.quadalin.wannengcamera.activity.web.WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("vip", next.getStringExtra("type"));
        assertTrue("the screen stays", !activity.isFinishing());
    }
}
