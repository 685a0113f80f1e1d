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

    /** Draws template id into its inflated layout from model (null: the one the binder makes), bounded by a 1080x1920 host. */
    private static View draw(String id, BaseWaterModel model, BaseWaterModel[] drawn) {
        int layoutId = WatermarkUtils2.INSTANCE.getTemplateLayoutId(id, false);
        View view = LayoutInflater.from(app()).inflate(layoutId, new FrameLayout(app()), false);
        drawn[0] = WaterTemplateManager.INSTANCE.bindTemplate(model, layoutId, view, true, false, false);
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap b = ViewBitmapUtil.Companion.captureView(view);
        assertTrue("bitmap", b.getWidth() > 0 && b.getHeight() > 0);
        // a watermark is drawn at its content's size, never the host's full height
        assertTrue("bitmap " + b.getWidth() + "x" + b.getHeight() + " fills the host", b.getHeight() < 1920);
        return view;
    }

    @Test
    public void everyRegisteredTemplateDrawsItsModel() throws Exception {
        List<String> failures = new ArrayList<>();
        for (String id : allIds()) {
            try {
                BaseWaterModel[] drawn = new BaseWaterModel[1];
                // the camera's way: no model, the binder reads the saved one or makes its default
                draw(id, null, drawn);
                assertNotNull("model", drawn[0]);
                // the library's way: the registry's model for the id, filled with the clock
                BaseWaterModel m = WatermarkUtils2.INSTANCE.createWaterModel(id);
                m.getClass().getMethod("init").invoke(m);
                View view = draw(id, m, drawn);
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
        RecyclerView list = new RecyclerView(app());
        list.setLayoutManager(new LinearLayoutManager(app()));
        list.setAdapter(WatermarkUtils.Companion.createColorAdapter(
                WatermarkUtils2.INSTANCE.getColorList("#FFFFFF", 0), false));
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 600);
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
        activity.findViewById(R.id.right_save).performClick();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadow.getNextStartedActivity();
        assertNotNull(next);
        assertEquals(com.quadalin.wannengcamera.activity.web.WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("vip", next.getStringExtra("type"));
        assertTrue("the screen stays", !activity.isFinishing());
    }
}
