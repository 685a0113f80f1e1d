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
import com.quadalin.wannengcamera.activity.ShootMainActivity;
import com.quadalin.wannengcamera.utils.PrefsStore;
import com.quadalin.wannengcamera.utils.WaterSaveUtils;
import com.quadalin.wannengcamera.config.ConfigStore;
import com.quadalin.wannengcamera.info.waterModel.Water_5_Model;
import com.quadalin.wannengcamera.utils.ImageSource;
import com.quadalin.wannengcamera.utils.WatermarkUtils;
import com.utils.toolbox.water.WaterModelSaver;
import android.widget.TextView;
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel;
import com.quadalin.wannengcamera.utils.WatermarkUtils2;
import com.utils.toolbox.DateUtils;
import com.quadalin.wannengcamera.utils.watermark.WaterTemplateManager;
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

/** Watermark models and the template registry: every template on the camera's live watermark, chosen, typed, switched and saved; models saved and read back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModelsTest {
    @Rule public ExternalResource exitTrap = ExitTrap.rule();

    static final String[] SUB_IDS = {"11.1", "11.2", "11.3", "11.4", "11.5", "11.6", "11.7", "11.8",
            "11.9", "11.10", "13.1", "13.2", "13.3", "15.1", "16.1", "17.1", "24.1", "35.1", "41.1",
            "57.1", "57.2", "58.1", "101.1"};

    /** Templates that show neither time nor date by design: 104's binder writes only its title (empty until typed) and address (none without a fix). */
    static final List<String> NO_TIME_OR_DATE = java.util.Arrays.asList("104");

    /** Templates whose binders draw no clock: they never read the model's time (111 and 112 show the date in their time view). */
    static final List<String> NO_CLOCK = java.util.Arrays.asList("5", "9", "14", "16", "16.1", "17", "17.1", "18", "19", "21", "22",
            "23", "27", "28", "29", "33", "34", "35", "35.1", "36", "46", "47", "48", "50", "52", "53", "54", "60", "61", "63", "68",
            "69", "75", "76", "81", "83", "84", "86", "89", "91", "92", "93", "94", "95", "96", "97", "102", "103", "104", "105", "107",
            "109", "110", "111", "112", "114", "115", "116");

    /** Templates that draw the date digit by digit as images rather than text (13.2 and 13.3 their clock as a picture too). */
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

    /** The camera's model's clock is drawn, whole or digit by digit, apart from its date (unless the date holds it: 82). */
    private static boolean showsClock(ShootMainActivity a) throws Exception {
        BaseWaterModel m = a.watermarkHelp.getWaterData();
        String shown = joined(shown(a));
        if (!m.date.contains(m.time)) shown = shown.replace(m.date, "");
        return !m.time.isEmpty() && shown.replaceAll("\\D", "").contains(m.time.replaceAll("\\D", ""));
    }

    /** Today's week, long (星期三) or short (周三), is among the camera's watermark texts. */
    private static boolean showsTodaysWeek(ShootMainActivity a) throws Exception {
        String shown = joined(shown(a));
        java.util.Date now = new java.util.Date();
        return shown.contains(DateUtils.dateToWeek(now)) || shown.contains(DateUtils.dateToWeek2(now));
    }

    /** A screen whose window lays out what is drawn in it. */
    private static FrameLayout host() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout host = new FrameLayout(a);
        a.setContentView(host);
        return host;
    }

    private static void idle() {
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    private static org.robolectric.android.controller.ActivityController<ShootMainActivity> open;

    /** The watermark camera opened as the app opens it (the one open closed first), its live watermark over the 3:4 preview. */
    private static ShootMainActivity camera() {
        if (open != null) open.pause().stop().destroy();
        com.quadalin.wannengcamera.utils.CameraConfig.aspectRatio = "3:4"; // the ratio a camera starts with (other tests change it)
        open = ExitTrap.setup(Robolectric.buildActivity(ShootMainActivity.class));
        idle();
        return open.get();
    }

    /** A library tile chosen for the camera, as WatermarkDatabasePage does: the id kept, its layout put on the preview. */
    private static BaseWaterModel choose(ShootMainActivity a, String id) {
        MyApplication.getInstance().getStorage().putValue(PrefsStore.chooseMode, false);
        MyApplication.getInstance().getStorage().saveWaterId(id);
        WaterModelSaver.save(WatermarkUtils2.INSTANCE.getTemplateLayoutId(id, true), 0);
        idle();
        // (11.1 to 11.4 draw 11's model in their own layouts)
        if (a.watermarkHelp.getWaterLayoutId() != WatermarkUtils2.INSTANCE.getTemplateLayoutId(id, true))
            throw new AssertionError("chosen in the library, the camera shows " + a.watermarkHelp.getWaterData().id);
        return a.watermarkHelp.getWaterData();
    }

    /** The editor's rows for the camera's model, as WaterEditor lists them. */
    private static List<Water_Level_Model> rows(BaseWaterModel m) {
        List<Water_Level_Model> rows = new ArrayList<>(WaterModelSource.INSTANCE.getBasicItems(m));
        rows.addAll(WaterModelSource.INSTANCE.getExtraItems(m));
        rows.addAll(WaterModelSource.INSTANCE.getCustomItems(m));
        return rows;
    }

    /** Templates drawing the weather whose 天气 row was read back by no filler (1 has none; 7, 23, 46, 47, 118 read "天气 "). */
    static final List<String> WEATHER_READ_BACK = java.util.Arrays.asList("1", "7", "23", "46", "47", "118");

    /** A row a person types text into: the text rows and the weather; the others are switches, pickers and dialogs (竣工倒计时 is drawn as its countdown picture: EditTest). */
    private static boolean isText(String id, Water_Level_Model r) {
        return (r.getType() == 2 || r.getType() == 8 || r.getType() == 3 && r.getTitle().startsWith("天气") && WEATHER_READ_BACK.contains(id))
                && !r.getTitle().matches("导航二维码|前后摄像头双拍模式|个人名片\\(自动\\)|拍照路线|新版地图|方位角|速度|天气样式|日期参数|经纬度|海拔|形状|快速备注|验证样式|真实验证|竣工倒计时");
    }

    /** The model the editor's 保存 builds from its rows (WaterEditor.buildWaterModel, the panel's values as loaded). */
    private static BaseWaterModel build(BaseWaterModel m, List<Water_Level_Model> rows, Context c) {
        return WaterModelSource.INSTANCE.buildModel(m, new ArrayList<>(rows), "", new LinearLayout(c), 1f, 1f, new RelativeLayout(c),
                m.width, m.size, m.addressSize, m.textColor, m.titleColor, m.themeColor, m.theme1Color, m.themeStyle, m.brandStyle, m.patternTime,
                m.dateIndex, m.weatherIndex, m.workTime, m.workNumber, m.bgTransparency, m.titleTransparency, m.bottomTransparency,
                m.isMixerType, m.sceneWaterSize, m.isOutLine, m.isRound, m.picPosition, m.brandColor, m.x, m.y, m.brandX, m.brandY,
                m.isMapLock, m.isShootLaLo, m.beatModeTime, m.qrCodeType, m.quickRemarkColor, m.weatherStyleIndex, m.loLaIndex,
                m.displayHeight, m.isLolaDiv);
    }

    /** Each text row typed ("V<id><letter>值", as by finger) and switched on but the off-th (-1: none), then 保存 (WaterEditor.saveModel). */
    private static List<String> typeAndSave(ShootMainActivity a, String id, int off) {
        BaseWaterModel m = a.watermarkHelp.getWaterData();
        List<Water_Level_Model> rows = rows(m);
        List<String> typed = new ArrayList<>();
        for (Water_Level_Model r : rows) {
            // 119 draws its 气压 row in the weather's line, shown with the weather on
            if (r.getType() == 3 && id.equals("119")) r.setC(true);
            // an address chosen in the 地点 row's picker (there is no fix here)
            if (r.getType() == 4 && r.getTitle().equals("地点")) {
                r.setValue("V" + id + "地点");
                r.setC(true);
            }
            if (!isText(id, r)) continue;
            r.setValue("V" + id + (char) ('a' + typed.size()) + "值");
            r.setC(typed.size() != off);
            typed.add(r.getTitle().trim() + "=" + r.getValue());
        }
        save(a, m, rows);
        return typed;
    }

    /** The editor's 保存 of rows (WaterEditor.saveModel): the model built from them becomes the camera's. */
    private static void save(ShootMainActivity a, BaseWaterModel m, List<Water_Level_Model> rows) {
        BaseWaterModel built = build(m, rows, a);
        WaterSaveUtils.INSTANCE.saveWater(a, m, built, () -> {
            a.watermarkHelp.changeWater(built, null);
            return kotlin.Unit.INSTANCE;
        });
        idle();
    }

    /** The 日期参数 row ticked with typed as its text, or unticked (typed null), then 保存. */
    private static void saveWeek(ShootMainActivity a, String typed) {
        BaseWaterModel m = a.watermarkHelp.getWaterData();
        List<Water_Level_Model> rows = rows(m);
        for (Water_Level_Model r : rows) {
            // 13.1 draws its week in the weather's line, shown with the weather on
            if (r.getType() == 3 && m.id.equals("13.1")) r.setC(true);
            if (!r.getTitle().equals("日期参数")) continue;
            if (typed != null) r.setValue(typed);
            r.setC(typed != null);
        }
        save(a, m, rows);
    }

    /** A text drawn on the camera's watermark: its view, what it says, where its glyphs lie and what of its view is seen. */
    private static final class Shown {
        final String text, name;
        final android.graphics.Rect box, at, seen;
        Shown(TextView v, android.graphics.Rect box, android.graphics.Rect seen) {
            this.box = box;
            text = v.getText().toString();
            name = v.getId() == View.NO_ID ? "?" : v.getResources().getResourceEntryName(v.getId());
            at = new android.graphics.Rect(box);
            android.text.Layout l = v.getLayout();
            if (l != null && l.getLineCount() > 0) {
                float left = Float.MAX_VALUE, right = -Float.MAX_VALUE;
                for (int i = 0; i < l.getLineCount(); i++) {
                    left = Math.min(left, l.getLineLeft(i));
                    right = Math.max(right, l.getLineRight(i));
                }
                int x = box.left + v.getTotalPaddingLeft() - v.getScrollX(), y = box.top + v.getTotalPaddingTop() - v.getScrollY();
                // the glyphs, as far as the view draws them
                if (!at.intersect(x + (int) left, y, x + (int) Math.ceil(right), y + l.getHeight())) at.setEmpty();
            }
            this.seen = seen;
        }
    }

    private static void walk(View v, int x, int y, android.graphics.Rect clip, List<Shown> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        x += v.getLeft();
        y += v.getTop();
        android.graphics.Rect at = new android.graphics.Rect(x, y, x + v.getWidth(), y + v.getHeight()), seen = new android.graphics.Rect(at);
        if (!seen.intersect(clip)) seen.setEmpty();
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) out.add(new Shown((TextView) v, at, seen));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), x - v.getScrollX(), y - v.getScrollY(), seen, out);
    }

    /** The template view the camera renders its live watermark from (ImageSource draws it into waterImage). */
    private static View watermark(ShootMainActivity a) throws Exception {
        java.lang.reflect.Field f = ImageSource.class.getDeclaredField("waterLayoutView");
        f.setAccessible(true);
        return (View) f.get(a.watermarkHelp);
    }

    /** The texts the camera's live watermark shows. */
    private static List<Shown> shown(ShootMainActivity a) throws Exception {
        View root = watermark(a);
        List<Shown> out = new ArrayList<>();
        walk(root, -root.getLeft(), -root.getTop(), new android.graphics.Rect(0, 0, root.getWidth(), root.getHeight()), out);
        return out;
    }

    private static String joined(List<Shown> shown) {
        StringBuilder sb = new StringBuilder();
        for (Shown s : shown) sb.append(s.text.replace("\n", "⏎")).append(" ¦ ");
        return sb.toString();
    }

    /** What a person can't read on the camera's watermark: one outside the 3:4 preview, blank, or a text with no room or outside it. */
    private static String unreadable(ShootMainActivity a, boolean mayBeBlank) throws Exception {
        List<String> faults = new ArrayList<>();
        Bitmap b = a.watermarkHelp.getWaterImage();
        View preview = a.findViewById(R.id.texture_group);
        if (b.getWidth() > preview.getWidth() || b.getHeight() > preview.getHeight())
            faults.add("watermark " + b.getWidth() + "x" + b.getHeight() + " over a " + preview.getWidth() + "x" + preview.getHeight() + " preview");
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        boolean blank = true;
        for (int p : px) blank &= android.graphics.Color.alpha(p) == 0;
        if (blank && !mayBeBlank) faults.add("watermark fully transparent");
        List<String> noRoom = new ArrayList<>(), outside = new ArrayList<>();
        View root = watermark(a);
        for (Shown s : shown(a)) {
            if (s.seen.width() <= 1 || s.seen.height() <= 1) noRoom.add("@" + s.name + " '" + s.text + "' " + s.seen.width() + "x" + s.seen.height());
            else if (s.at.left < 0 || s.at.top < 0 || s.at.right > root.getWidth() || s.at.bottom > root.getHeight())
                outside.add("@" + s.name + " '" + s.text + "' at " + s.at.toShortString());
        }
        if (!noRoom.isEmpty()) faults.add("texts without room: " + String.join(", ", noRoom));
        if (!outside.isEmpty()) faults.add("texts outside the " + root.getWidth() + "x" + root.getHeight() + " watermark: " + String.join(", ", outside));
        return String.join("; ", faults);
    }

    /** Runs check on every registered id and fails with one line per id that fell short. */
    private static void overEveryId(String what, Check check) throws Exception {
        open = null;
        camera();
        List<String> failures = new ArrayList<>();
        for (String id : allIds()) {
            String fault;
            ShootMainActivity a = open.get();
            try {
                fault = check.run(a, id, choose(a, id));
            } catch (Throwable t) {
                fault = t + (t.getStackTrace().length > 0 ? " at " + t.getStackTrace()[0] : "");
            }
            if (!fault.isEmpty()) failures.add(id + ": " + fault);
        }
        assertTrue(failures.size() + " of " + allIds().size() + " ids " + what + ":\n" + String.join("\n", failures), failures.isEmpty());
    }

    interface Check {
        String run(ShootMainActivity a, String id, BaseWaterModel chosen) throws Exception;
    }

    @Test
    public void everyTemplateOnTheCameraIsReadableInsideThePreviewChosenAndAfterEachRowIsTyped() throws Exception {
        overEveryId("show an unreadable watermark", (a, id, m) -> {
            List<String> faults = new ArrayList<>();
            String start = unreadable(a, NO_TIME_OR_DATE.contains(id));
            if (!start.isEmpty()) faults.add("at start: " + start);
            View view = watermark(a);
            if (DATE_AS_IMAGES.contains(id)) {
                if (!drawsDateImages(view)) faults.add("at start: a digit of date " + m.date + " has no image");
            } else if (!NO_TIME_OR_DATE.contains(id) && !showsTimeOrDate(view, m))
                faults.add("at start: neither time " + m.time + " nor date " + m.date + " is shown");
            boolean clock = !NO_CLOCK.contains(id) && !DATE_AS_IMAGES.contains(id);
            if (clock && !showsClock(a)) faults.add("at start: no clock " + m.time + " in " + joined(shown(a)));
            typeAndSave(a, id, -1);
            String saved = unreadable(a, false);
            if (!saved.isEmpty()) faults.add("after 保存: " + saved);
            if (clock && !showsClock(a)) faults.add("after 保存: no clock");
            // a restart: the store read again, the camera opened again on the chosen id and its saved model
            ConfigStore.init(app());
            ShootMainActivity again = camera();
            String restarted = unreadable(again, false);
            if (!restarted.isEmpty()) faults.add("after a restart: " + restarted);
            if (clock && !showsClock(again)) faults.add("after a restart: no clock");
            return String.join(" | ", faults);
        });
    }

    @Test
    public void todaysWeekIsDrawnUntilOneIsTypedInDateParametersAndAgainWhenUnticked() throws Exception {
        overEveryId("draw a week nobody typed or not today's", (a, id, m) -> {
            boolean atStart = showsTodaysWeek(a);
            String typed = "W" + id + "值";
            saveWeek(a, typed);
            String withTyped = joined(shown(a));
            boolean beside = showsTodaysWeek(a);
            saveWeek(a, null);
            String unticked = joined(shown(a));
            // a date line that draws today's week at start or unticked carries one (48, 75, 76, 87, 92, 93 draw only a typed week)
            if (!atStart && !showsTodaysWeek(a)) return "";
            List<String> faults = new ArrayList<>();
            if (!atStart) faults.add("today's week not drawn at start");
            // (65 and 74 draw the typed week on the photo only: their live watermark shows today's)
            if (withTyped.contains(typed) && beside) faults.add("today's week drawn beside the typed one: " + withTyped);
            if (!showsTodaysWeek(a) || unticked.contains(typed)) faults.add("unticked, today's week not back: " + unticked);
            ConfigStore.init(app());
            if (!showsTodaysWeek(camera())) faults.add("today's week not drawn after a restart");
            return String.join(" | ", faults);
        });
    }

    /** Templates whose date line is filled from their 拍摄时间 row: their fillers read no 日期 row. */
    static final List<String> DATE_FROM_SHOOT_TIME = java.util.Arrays.asList("18", "102");

    /** The editor's row titled title, scrolled to. */
    private static View row(android.app.Dialog editor, String title) {
        RecyclerView rows = editor.findViewById(R.id.recycler_pop);
        List<?> list = ((com.chad.library.b.a.c_2<?, ?>) rows.getAdapter()).O();
        for (int i = 0; i < list.size(); i++)
            if (((Water_Level_Model) list.get(i)).getTitle().equals(title)) return Finger.item(rows, i);
        throw new AssertionError("no row " + title);
    }

    /** A finger drags the wheel up or down until item is in its middle (one row a row's height). */
    private static void turn(com.contrarywind.view.WheelView wheel, int item) {
        int rows = item - wheel.getCurrentItem();
        float row = 32 * wheel.getResources().getDisplayMetrics().density;
        if (rows != 0) Finger.drag(wheel, 0, -(rows + 0.5f * Integer.signum(rows)) * row);
        assertEquals(item, wheel.getCurrentItem());
    }

    /** Whether the week of day, long (星期一) or short (周一), is among the camera's watermark texts and today's is not. */
    private static boolean showsWeekOf(ShootMainActivity a, java.util.Calendar day) throws Exception {
        String shown = joined(shown(a));
        java.util.Date now = new java.util.Date();
        return (shown.contains(DateUtils.dateToWeek(day.getTime())) || shown.contains(DateUtils.dateToWeek2(day.getTime())))
                && !shown.contains(DateUtils.dateToWeek(now)) && !shown.contains(DateUtils.dateToWeek2(now));
    }

    @Test
    public void aDatePickedInTheDateRowDrawsItsOwnWeekAfterSaveAndARestart() throws Exception {
        // a day of this month near today that is neither today nor a Wednesday (a text that does not parse reads as 1969-12-31, a Wednesday)
        java.util.Calendar day = java.util.Calendar.getInstance();
        int today = day.get(java.util.Calendar.DAY_OF_MONTH);
        for (int d : new int[] {1, -1, 2, -2}) {
            day.set(java.util.Calendar.DAY_OF_MONTH, today + d);
            if (day.get(java.util.Calendar.MONTH) == java.util.Calendar.getInstance().get(java.util.Calendar.MONTH)
                    && day.get(java.util.Calendar.DAY_OF_WEEK) != java.util.Calendar.WEDNESDAY) break;
            day = java.util.Calendar.getInstance();
        }
        java.util.Calendar picked = day;
        overEveryId("draw a week not of the date picked", (a, id, m) -> {
            if (!showsTodaysWeek(a) || DATE_FROM_SHOOT_TIME.contains(id)) return "";
            Finger.tap(a.findViewById(R.id.linear_water_edit));
            android.app.Dialog editor = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // 13.1 draws its week in the weather's line, shown with the weather on
            if (id.equals("13.1")) Finger.tap(row(editor, "天气").findViewById(R.id.cb_box));
            android.widget.CheckBox shown = row(editor, "日期").findViewById(R.id.cb_box);
            if (!shown.isChecked()) Finger.tap(shown);
            Finger.tap(row(editor, "日期").findViewById(R.id.title));
            android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            turn(picker.findViewById(R.id.day), picked.get(java.util.Calendar.DAY_OF_MONTH) - 1);
            Finger.tap(picker.findViewById(R.id.dialog_sure));
            Finger.tap(editor.findViewById(R.id.save_water));
            idle();
            List<String> faults = new ArrayList<>();
            if (!showsWeekOf(a, picked)) faults.add("after 保存: " + joined(shown(a)));
            ConfigStore.init(app());
            ShootMainActivity again = camera();
            if (!showsWeekOf(again, picked)) faults.add("after a restart: " + joined(shown(again)));
            return String.join(" | ", faults);
        });
    }

    /** Whether the typed value of entry ("title=value") is among the texts shown (line breaks and spaces put in aside). */
    private static boolean draws(String shown, String entry) {
        return shown.replaceAll("\\s|⏎", "").contains(entry.substring(entry.indexOf('=') + 1));
    }

    /** Whether entry's value, or its title as a label of its own ("备　　注："), is among the texts shown. */
    private static boolean drawsRow(String shown, String entry) {
        String title = entry.replaceAll("=.*", "").replaceAll("[\\s\\p{Z}：:]", "");
        return draws(shown, entry) || ("¦" + shown.replaceAll("[\\s\\p{Z}：:]", "")).contains("¦" + title + "¦");
    }

    @Test
    public void eachTypedTextRowIsDrawnHiddenWhenSwitchedOffAndShownWhenOnAgain() throws Exception {
        overEveryId("fall short", (a, id, m) -> {
            List<String> typed = typeAndSave(a, id, -1), notDrawn = new ArrayList<>(), stillDrawn = new ArrayList<>(), notAgain = new ArrayList<>(),
                    notKept = new ArrayList<>();
            String drawn = joined(shown(a));
            for (String t : typed) if (!draws(drawn, t)) notDrawn.add(t);
            // each row off with the others on, then on again while the next one is off
            for (int i = 0; i <= typed.size() && !typed.isEmpty(); i++) {
                typeAndSave(a, id, i < typed.size() ? i : -1);
                String now = joined(shown(a));
                if (i < typed.size() && drawsRow(now, typed.get(i))) stillDrawn.add(typed.get(i).replaceAll("=.*", ""));
                if (i > 0 && !notDrawn.contains(typed.get(i - 1)) && !draws(now, typed.get(i - 1))) notAgain.add(typed.get(i - 1).replaceAll("=.*", ""));
            }
            // all on and saved, then a restart: the store read again, the camera opened again
            ConfigStore.init(app());
            String kept = typed.isEmpty() ? "" : joined(shown(camera()));
            for (String t : typed) if (!notDrawn.contains(t) && !draws(kept, t)) notKept.add(t.replaceAll("=.*", ""));
            // 104 draws its title round a stamp (CircleTextView), as lines, not as text
            if (id.equals("104")) notDrawn.removeIf(t -> t.startsWith("标题="));
            if (id.equals("104")) notKept.remove("标题");
            List<String> faults = new ArrayList<>();
            if (!notDrawn.isEmpty()) faults.add("offered but not drawn after 保存: " + notDrawn + " (drawn: " + drawn + ")");
            if (!stillDrawn.isEmpty()) faults.add("switched off but still drawn: " + stillDrawn);
            if (!notAgain.isEmpty()) faults.add("switched on again but not drawn: " + notAgain);
            if (!notKept.isEmpty()) faults.add("not drawn after a restart: " + notKept);
            return String.join(" | ", faults);
        });
    }

    /** Labels whose value the phone's sensors and services give (no row is typed for them): left empty here. */
    static final String SENSED = "(方位角|经纬度|经度|纬度|海拔|定位精度|天气|速度)";

    @Test
    public void noPromptOrEmptyLabelIsLeftOnTheCameraAfterEveryRowIsTyped() throws Exception {
        overEveryId("leave a prompt or label no row fills", (a, id, m) -> {
            typeAndSave(a, id, -1);
            List<Shown> shown = shown(a);
            List<String> left = new ArrayList<>();
            for (Shown s : shown) {
                String t = s.text.trim();
                StringBuilder before = new StringBuilder();
                boolean empty = t.matches("(?s).*[：:]");
                for (Shown o : shown) {
                    boolean line = o != s && o.box.top < s.box.bottom && o.box.bottom > s.box.top;
                    if (line && o.box.left >= s.box.right - 2) empty = false;
                    // the title (and "：") before it on its line names the label
                    if (line && o.box.right <= s.box.left + 2) before.append(o.text.trim());
                }
                String label = before + t;
                if ((t.matches("(?s).*点击.*编辑.*") || empty) && !label.replaceAll("[\\s\\p{Z}：:]|点击.*", "").matches(SENSED))
                    left.add("@" + s.name + " '" + label + "'");
            }
            return left.isEmpty() ? "" : "drawn but not editable: " + String.join(", ", left);
        });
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
