/*
 * Robolectric tests that drive the watermark camera, the basic camera and the shop-visit page
 * through their real layouts. They also check the files those screens save. Most camera tests
 * follow one sequence: grant the permissions, register the fake lenses, build the activity, fire
 * the GL surface callback by reflection, then poll the main looper with waitFor until background
 * work lands. Static singletons such as CameraController, WaterState, CameraConfig, ImageSource
 * and the two preference stores hold state between steps. Some tests therefore reset them, or
 * empty the camera directory, before acting. JpegCamera feeds a real JPEG to photo tests, and the
 * clock tests instrument the camera's clock class so a set SystemClock moves the drawn time.
 */
package com.quadalin.wannengcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.app.Activity;
import android.widget.TextView;
import com.google.gson.Gson;
import com.quadalin.wannengcamera.config.ConfigStore;
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel;
import com.quadalin.wannengcamera.info.waterModel.Water_1_Model;
import com.quadalin.wannengcamera.info.waterModel.Water_59_Model;
import com.quadalin.wannengcamera.info.waterModel.Water_24_Model;
import com.quadalin.wannengcamera.info.waterModel.Water_32_Model;
import com.quadalin.wannengcamera.info.waterModel.Water_34_Model;
import com.quadalin.wannengcamera.info.waterModel.Water_75_Model;
import com.quadalin.wannengcamera.info.waterModel.Water_104_Model;
import com.quadalin.wannengcamera.utils.WatermarkUtils2;
import com.quadalin.wannengcamera.utils.ViewBitmapUtil;
import com.quadalin.wannengcamera.utils.watermark.WaterTemplateManager;
import com.utils.toolbox.water.WaterModelSaver;
import android.Manifest;
import android.app.Application;
import android.hardware.Camera;
import android.os.Looper;
import android.view.ViewGroup;
import com.quadalin.wannengcamera.activity.BasicsPhotoMainActivity;
import com.quadalin.wannengcamera.activity.ShootMainActivity;
import com.quadalin.wannengcamera.utils.CameraGLSurfaceView;
import com.quadalin.wannengcamera.utils.CameraUtils.CameraController;
import com.quadalin.wannengcamera.utils.ImageSource;
import com.quadalin.wannengcamera.utils.PrefsStore;
import java.lang.reflect.Field;
import org.junit.Rule;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;
import android.util.Size;
import com.quadalin.wannengcamera.utils.CameraConfig;
import java.util.Arrays;
import android.content.Intent;
import android.graphics.BitmapFactory;
import com.quadalin.wannengcamera.base.core.BaseApplication;
import com.quadalin.wannengcamera.fragment.SavedSuccessfullyFragment;
import com.http.model.UserInfo;
import com.quadalin.wannengcamera.utils.CameraUtils.WaterFrame;
import com.quadalin.wannengcamera.utils.CameraUtils.WaterState;
import com.quadalin.wannengcamera.utils.StoragePaths;
import com.utils.toolbox.baseUi.GroupActivity;
import java.io.File;
import java.io.InputStream;
import java.util.function.BooleanSupplier;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import server.AppServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The watermark camera and the basic camera by finger: the watermark, the controls, shots and their files, the shop-visit page and recognition. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {
    /**
     * A JUnit rule built by ExitTrap; the activities in these tests are built through
     * ExitTrap.setup, so the rule and that helper work as a pair around each test.
     */
    @Rule public ExternalResource exitTrap = ExitTrap.rule();

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Water_1_Model model1() {
        // init runs before the fields are overwritten, so whatever defaults it fills in cannot
        // replace the test's time, date, address and weather.
        Water_1_Model m = new Water_1_Model();
        m.init();
        m.time = "08:30";
        m.date = "2026-12-16";
        m.address = "Harbour Road 7";
        m.weather = "Sunny 12C";
        return m;
    }

    /**
     * Inflates against a throwaway FrameLayout with attachToRoot false. The root's layout
     * attributes get resolved into LayoutParams, but the view stays detached and can be bound or
     * added elsewhere.
     */
    private static View inflate(int layoutId) {
        return LayoutInflater.from(app()).inflate(layoutId, new FrameLayout(app()), false);
    }

    @Test
    public void registryMapsTemplateIdsToTheirLayouts() {
        // The lookup takes a string id plus a flag choosing whether unknown ids get a fallback
        // layout. Dotted ids such as "11.2" are separate keys, not numbers.
        WatermarkUtils2 fp = WatermarkUtils2.INSTANCE;
        assertEquals(R.layout.watermark_template_1, fp.getTemplateLayoutId("1", true));
        assertEquals(R.layout.watermark_template_13, fp.getTemplateLayoutId("13", true));
        assertEquals(R.layout.watermark_template_11_2, fp.getTemplateLayoutId("11.2", true));
        // unknown ids fall to template 15, or to 0 without the default
        assertEquals(R.layout.watermark_template_15, fp.getTemplateLayoutId("no-such", true));
        assertEquals(0, fp.getTemplateLayoutId("no-such", false));
        // A fresh model's own layoutId must agree with what the registry returns for its id, so
        // model and registry cannot drift apart.
        assertEquals(new Water_1_Model().layoutId, fp.getTemplateLayoutId(new Water_1_Model().id, true));
    }

    @Test
    public void bindTemplateDrawsTheModelsFieldsIntoItsLayout() {
        View view = inflate(R.layout.watermark_template_1);
        // The three booleans after the view are passed the same way by every binding test here.
        // Only the model, the layout id and the view change between tests.
        BaseWaterModel drawn = WaterTemplateManager.INSTANCE.bindTemplate(
                model1(), R.layout.watermark_template_1, view, true, false, false);
        assertNotNull(drawn);
        assertEquals("08:30", ((TextView) view.findViewById(R.id.time)).getText().toString());
        assertEquals("2026-12-16", ((TextView) view.findViewById(R.id.date)).getText().toString());
        assertEquals("Harbour Road 7", ((TextView) view.findViewById(R.id.address)).getText().toString());
        // The address row is checked as shown as well as filled, because a hidden row with correct
        // text would still pass the text check.
        assertEquals(View.VISIBLE, view.findViewById(R.id.address).getVisibility());
    }

    @Test
    public void aSwitchedOffFieldIsHidden() {
        Water_1_Model m = model1();
        // Switching off the weather flag hides the combined week-and-weather row, not just the
        // weather text inside it.
        m.cWeather = false;
        View view = inflate(R.layout.watermark_template_1);
        WaterTemplateManager.INSTANCE.bindTemplate(m, R.layout.watermark_template_1, view, true, false, false);
        assertEquals(View.GONE, view.findViewById(R.id.week_and_weather).getVisibility());
    }

    @Test
    public void template59HidesTheTimeSwitchedOffAndKeepsTheDate() {
        Water_59_Model m = new Water_59_Model();
        m.init();
        // On template 59 the time and date sit in separate views, so clearing the time flag must
        // leave the date view visible.
        m.cTime = false;
        View view = inflate(R.layout.watermark_template_59);
        WaterTemplateManager.INSTANCE.bindTemplate(m, R.layout.watermark_template_59, view, true, false, false);
        assertEquals(View.GONE, view.findViewById(R.id.item_59_time).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.item_59_date).getVisibility());
    }

    @Test
    public void template24ShowsTheAddressByItsOwnSwitch() {
        Water_24_Model m = new Water_24_Model();
        m.init();
        // Clearing cTime on template 24 must not hide the address, which follows its own switch.
        m.cTime = false;
        View view = inflate(R.layout.watermark_template_24);
        WaterTemplateManager.INSTANCE.bindTemplate(m, R.layout.watermark_template_24, view, true, false, false);
        assertEquals(View.VISIBLE, view.findViewById(R.id.address).getVisibility());
    }

    @Test
    public void template32NameColumnsAreMeasuredAtTheBoundTextSize() {
        Water_32_Model m = new Water_32_Model();
        m.init();
        // Size 1.5 enlarges the text. The expected max width is measured with the same paint after
        // binding, so the column width must be recomputed from the bound text size, not the
        // layout's original one.
        m.size = 1.5f;
        View view = inflate(R.layout.watermark_template_32);
        WaterTemplateManager.INSTANCE.bindTemplate(m, R.layout.watermark_template_32, view, true, false, false);
        TextView company = view.findViewById(R.id.company);
        // The reference string is twelve copies of one wide character, so the column is sized to
        // hold twelve such glyphs at the current size.
        assertEquals((int) company.getPaint().measureText("啊啊啊啊啊啊啊啊啊啊啊啊"), company.getMaxWidth());
    }

    @Test
    public void templates34And75KeepTheBackgroundTransparencyOnTheBackgroundTheySet() {
        Water_34_Model m = new Water_34_Model();
        m.init();
        m.textColor = "#FF0000";
        // A transparency of 30 leaves 70 percent of full opacity. 255 × 0.7 is 178.5, which
        // truncates to the 178 asserted below.
        m.bgTransparency = 30f;
        View view = inflate(R.layout.watermark_template_34);
        WaterTemplateManager.INSTANCE.bindTemplate(m, R.layout.watermark_template_34, view, true, false, false);
        // The alpha is read from the background drawable of the row the binder painted. It checks
        // that setting the text colour did not reset the background's transparency.
        assertEquals(178, view.findViewById(R.id.phone_layout).getBackground().getAlpha());
        Water_75_Model card = new Water_75_Model();
        card.init();
        card.bgTransparency = 30f;
        view = inflate(R.layout.watermark_template_75);
        // Template 75 is the second card style with a painted background. The same 30 must yield
        // the same 178 on its own width container.
        WaterTemplateManager.INSTANCE.bindTemplate(card, R.layout.watermark_template_75, view, true, false, false);
        assertEquals(178, view.findViewById(R.id.linear_75_width).getBackground().getAlpha());
    }

    @Test
    public void template104SealKeepsItsTitleSizeOnEveryDraw() {
        // A real activity window is needed so both seals get measured and laid out when the looper
        // idles; inflated but unattached views would not be.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout host = new LinearLayout(screen);
        host.setOrientation(LinearLayout.VERTICAL);
        screen.setContentView(host);
        View[] seals = new View[2];
        // The first seal is drawn at 1.6 and the second at 1, so their title bitmaps differ only
        // if each keeps its own size.
        float[] sizes = {1.6f, 1f};
        for (int i = 0; i < 2; i++) {
            Water_104_Model m = new Water_104_Model();
            m.init();
            m.size = sizes[i];
            View view = inflate(R.layout.watermark_template_104);
            WaterTemplateManager.INSTANCE.bindTemplate(m, R.layout.watermark_template_104, view, true, false, false);
            host.addView(view);
            seals[i] = view.findViewById(R.id.item_104_title);
        }
        // Idling the main looper runs the pending layout passes, so both seals have real sizes
        // before they are captured.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The first capture is thrown away. The second capture of the same seal must still differ
        // from the size-1 seal, so a redraw must not fall back to a default title size.
        ViewBitmapUtil.Companion.captureView(seals[0]);
        Bitmap redrawn = ViewBitmapUtil.Companion.captureView(seals[0]);
        assertFalse(redrawn.sameAs(ViewBitmapUtil.Companion.captureView(seals[1])));
    }

    @Test
    public void aSavedModelIsReadBackAsJsonAndDrawnWithoutAModel() {
        Water_1_Model m = model1();
        m.address = "Saved Street 3";
        // The second argument to save is 1 here; the JSON is then found under the template's id
        // "1" in ConfigStore.
        WaterModelSaver.save(m, 1);
        String json = ConfigStore.getInstance().getString("1");
        assertNotNull(json);
        // Reading back through Gson checks the stored string is a complete model: the edited
        // address and the layout id both survive.
        Water_1_Model back = new Gson().fromJson(json, Water_1_Model.class);
        assertEquals("Saved Street 3", back.address);
        assertEquals(R.layout.watermark_template_1, back.layoutId);
        // the binder reads the saved model when given none
        View view = inflate(R.layout.watermark_template_1);
        // A null model makes the binder load the template's saved JSON itself, so the address
        // shown is the one saved just above.
        WaterTemplateManager.INSTANCE.bindTemplate(null, R.layout.watermark_template_1, view, true, false, false);
        assertEquals("Saved Street 3", ((TextView) view.findViewById(R.id.address)).getText().toString());
    }

    @Test
    public void anUnmeasuredViewGivesThePlaceholder() {
        View view = inflate(R.layout.watermark_template_1);
        // The view is inflated but never measured, so its natural size is zero. The utility must
        // still return a bitmap with a nonzero width.
        Bitmap a = ViewBitmapUtil.Companion.captureView(view);
        assertNotNull(a);
        // assertNotSame compares references after autoboxing. A width of 0 boxes to the same
        // cached Integer as the literal 0, so the assertion fails exactly when the width is zero.
        assertNotSame(0, a.getWidth());
    }

    private static void grantCameraAndStorage() {
        Application a = RuntimeEnvironment.getApplication();
        // Camera plus the two media-read permissions are granted together. These are the same
        // three the basic camera is later shown to request.
        org.robolectric.Shadows.shadowOf(a).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    private static void registerCameras() {
        // Lens 0 faces back with orientation 90 and lens 1 faces front with orientation 270. The
        // lens-switch tests expect the opened id to move from 0 to 1.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);
    }

    /** What the GL thread does when its surface is made (there is no GL context under Robolectric). */
    private static void surfaceCreated(CameraGLSurfaceView view) throws Exception {
        // Reflection reaches the private listener and readiness flag, because the real GL thread
        // never starts without a GL context.
        Field f = CameraGLSurfaceView.class.getDeclaredField("listener");
        f.setAccessible(true);
        Field ready = CameraGLSurfaceView.class.getDeclaredField("isSurfaceReady");
        ready.setAccessible(true);
        // The ready flag is set before the callback runs, so any code in onSurfaceCreated that
        // checks readiness sees the surface as usable.
        ready.setBoolean(view, true);
        ((CameraGLSurfaceView.SurfaceListener) f.get(view)).onSurfaceCreated(null);
        // Work the callback posts to the main thread, such as opening the camera, runs only when
        // the main looper is idled here.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutPermissionEachCameraShowsThePanelThatAsksForIt() {
        // Privacy is marked agreed first, so the screen goes straight to its permission panel
        // rather than any consent step.
        PrefsStore.getInstance(app()).savePrivacyAgreed(true);
        BasicsPhotoMainActivity basic =
                ExitTrap.setup(Robolectric.buildActivity(BasicsPhotoMainActivity.class)).get();
        // No permission is granted in this test, so tapping the open button on the panel must
        // start a permission request.
        Finger.tap(basic.findViewById(R.id.basic_go_open));
        // the groups the basic camera checks: the camera and storage
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO),
                Arrays.asList(org.robolectric.Shadows.shadowOf(basic).getLastRequestedPermission().requestedPermissions));
        // the watermark camera: its panel asks too, with the camera permission's hint shown
        ShootMainActivity shoot = openShootScreen();
        // The watermark screen answers the same tap by showing an explanation dialog. The test
        // identifies it by its title view's text.
        Finger.tap(shoot.findViewById(R.id.basic_go_open));
        android.app.Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertEquals("相机权限使用说明", ((TextView) hint.findViewById(R.id.hint_title)).getText().toString());
    }

    @Test
    public void basicCameraOpensTheRegisteredCameraAndSwitchesLens() throws Exception {
        grantCameraAndStorage();
        registerCameras();
        BasicsPhotoMainActivity activity =
                ExitTrap.setup(Robolectric.buildActivity(BasicsPhotoMainActivity.class)).get();
        // With permissions granted, the panel that asks for them is gone as soon as the activity
        // is set up.
        assertEquals(View.GONE, activity.findViewById(R.id.include_open).getVisibility());
        CameraGLSurfaceView gl = activity.findViewById(R.id.glSurfaceView);
        surfaceCreated(gl);
        CameraController camera = CameraController.Companion.getInstance();
        assertTrue("the preview runs on the opened camera", camera.isOpened());
        // The preview opens lens 0, the one registered as back-facing.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // The lens toggle must close and reopen on the front lens while leaving the controller
        // open.
        Finger.tap(activity.findViewById(R.id.lensFacing));
        assertTrue(camera.isOpened());
        assertEquals("the front lens is opened", 1, ShadowCamera.getLastOpenedCameraId());
    }

    private static ShootMainActivity openShootScreen() {
        // Template "1" is stored as the chosen watermark before the screen is built, so the screen
        // starts on it.
        PrefsStore.getInstance(app()).saveWaterId("1");
        ShootMainActivity activity =
                ExitTrap.setup(Robolectric.buildActivity(ShootMainActivity.class)).get();
        // The looper is idled once so posts made during setup, such as the watermark's first bind,
        // run before the caller looks at views.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theCountdownTimerCyclesThroughItsDelays() {
        ShootMainActivity activity = openShootScreen();
        View timer = activity.findViewById(R.id.main_timer);
        // Each tap advances the timer one step, and the fourth step turns it off again. The toast
        // after each tap must name the new state.
        String[] expected = {"定时 3s", "定时 5s", "定时 10s", "定时关闭"};
        for (String text : expected) {
            Finger.tap(timer);
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    private static View water(ShootMainActivity activity) {
        // The watermark view is looked up inside its layer, so a view with the same id elsewhere
        // on the screen is not picked up.
        return ((ViewGroup) activity.findViewById(R.id.rl_sign_water)).findViewById(R.id.add_water_id);
    }

    /** Waits until the watermark's renders have ended with the frame where the watermark is drawn. */
    private static boolean watermarkSettled(ShootMainActivity activity) throws InterruptedException {
        // The first wait can succeed on a frame from a render that is still running. A second
        // check after a pause confirms the position has stopped changing.
        if (!waitFor(() -> frameOnWatermark(activity))) return false;
        Thread.sleep(300); // a render still running may place the frame again
        return waitFor(() -> frameOnWatermark(activity));
    }

    /** The rendered frame (what a photo is stamped with) lies where the watermark is drawn. */
    private static boolean frameOnWatermark(ShootMainActivity activity) {
        View layer = activity.findViewById(R.id.rl_sign_water);
        WaterFrame frame = WaterState.INSTANCE.getFrame();
        // The layer can be scrolled, which shifts where its children appear. The frame is
        // therefore compared with the watermark's left and top minus the layer's scroll, the
        // position actually drawn on screen.
        return frame != null && frame.getRect().left == water(activity).getLeft() - layer.getScrollX()
                && frame.getRect().top == water(activity).getTop() - layer.getScrollY();
    }

    @Test
    public void atEachRatioTheWatermarkIsDraggedAndATapOpensItsEditorOnSmallAndLargeTemplates() throws Exception {
        // Each row holds the ratio button's id, the label it should show, and the width and height
        // terms of the ratio.
        Object[][] ratios = {{R.id.ratio_9_16, "9:16", 9, 16}, {R.id.ratio_1_1, "1:1", 1, 1}, {R.id.ratio_3_4, "3:4", 3, 4}};
        // Template 1 is small and template 13 is large. Both must drag and open the editor at
        // every ratio.
        for (String id : new String[]{"1", "13"}) {
            PrefsStore.getInstance(app()).saveWaterId(id);
            ShootMainActivity activity = openCameraReady();
            TextView ratio = activity.findViewById(R.id.main_ratio);
            View panel = activity.findViewById(R.id.include_resolution);
            View preview = activity.findViewById(R.id.texture_group), bottom = activity.findViewById(R.id.cl_bottom);
            for (Object[] r : ratios) {
                Finger.tap(ratio);
                // Tapping the ratio label opens the resolution panel, and picking a ratio closes
                // it again.
                assertEquals(View.VISIBLE, panel.getVisibility());
                Finger.tap(activity.findViewById((Integer) r[0]));
                assertEquals(View.GONE, panel.getVisibility());
                assertEquals(r[1], ratio.getText().toString());
                // The chosen ratio is also written to the shared CameraConfig.aspectRatio, which
                // the save path reads later.
                assertEquals(r[1], CameraConfig.aspectRatio);
                // the preview keeps the ratio and lies between the top and bottom bars
                int[] at = new int[2], bar = new int[2];
                preview.getLocationInWindow(at);
                bottom.getLocationInWindow(bar);
                // The preview's bottom edge, in window coordinates, must not pass the top of the
                // bottom bar.
                assertTrue(r[1] + " above the bottom bar", at[1] + preview.getHeight() <= bar[1]);
                // The ratio is width over height. For 3:4 that is 0.75, and the preview's measured
                // size must match within 0.01.
                assertEquals((double) (Integer) r[2] / (Integer) r[3], preview.getWidth() / (double) preview.getHeight(), 0.01);
                // a finger drags the watermark 20 right and 20 up
                // the frame stamped on photos follows the watermark to where it is drawn
                assertTrue(r[1] + ": the frame is where the watermark is", watermarkSettled(activity));
                // The rect is copied, because the frame's own rect changes once the drag moves the
                // watermark.
                android.graphics.Rect before = new android.graphics.Rect(WaterState.INSTANCE.getFrame().getRect());
                Finger.drag(water(activity), 20, -20);
                android.graphics.Rect after = WaterState.INSTANCE.getFrame().getRect();
                // (the large template, nearly as wide as the preview, has no room to move sideways)
                if (id.equals("1")) assertEquals(id + " at " + r[1], before.left + 20, after.left);
                // The vertical move is checked for both templates. A drag of minus 20 in y lowers
                // the frame's top by exactly 20.
                assertEquals(id + " at " + r[1], before.top - 20, after.top);
                // a tap opens the watermark editor (taps closer than 600 ms count as one)
                Thread.sleep(650);
                Finger.tap(water(activity));
                android.app.Dialog editor = ShadowDialog.getLatestDialog();
                assertTrue(id + " at " + r[1] + ": the editor is shown", editor != null && editor.isShowing()
                        && editor.findViewById(R.id.save_water) != null);
                // The editor is closed and the app's editor-showing flag cleared next to it, so
                // every ratio begins with both back in their starting state.
                editor.dismiss();
                MyApplication.isWaterEditShowing = false;
            }
            // The activity is finished before the next template id is stored, so the next
            // openCameraReady builds a fresh screen.
            activity.finish();
        }
    }

    @Test
    public void previewSizeIsTheSmallestOfTheViewsRatioCoveringIt() {
        // The reset clears earlier tests' ratio and size choices held in CameraConfig's static
        // fields.
        CameraConfig.INSTANCE.reset();
        java.util.List<Size> sizes = Arrays.asList(new Size(640, 480), new Size(1280, 960),
                new Size(1920, 1440), new Size(1920, 1080), new Size(1280, 720));
        // a 3:4 view 1080 x 1440: 4:3 sizes only, the first whose long side reaches 1440
        assertEquals(new Size(1920, 1440), CameraConfig.INSTANCE.choosePreviewSize(sizes, 1080, 1440));
        // At a 720 × 960 view the long side is 960. Among the 4:3 sizes, 640 × 480 falls short and
        // 1280 × 960 is the first to reach it.
        assertEquals(new Size(1280, 960), CameraConfig.INSTANCE.choosePreviewSize(sizes, 720, 960));
        // a 9:16 view: the 16:9 sizes; none covers it, so the largest
        assertEquals(new Size(1920, 1080), CameraConfig.INSTANCE.choosePreviewSize(sizes, 1440, 2560));
    }

    @Test
    public void shootScreenOpensTheCameraSwitchesLensAndItsVipTagAsksToSignIn() throws Exception {
        grantCameraAndStorage();
        registerCameras();
        ShootMainActivity activity = openShootScreen();
        surfaceCreated(activity.findViewById(R.id.glSurfaceView));
        CameraController camera = CameraController.Companion.getInstance();
        assertTrue(camera.isOpened());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // On this screen the lens toggle has a different id from the basic camera's, but it must
        // likewise reopen on lens 1.
        Finger.tap(activity.findViewById(R.id.main_lens));
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // the VIP tag on the watermark, shown to a signed-out user, asks to sign in
        android.widget.ImageView vip = water(activity).findViewById(R.id.image_vip);
        // A non-null drawable shows the VIP tag is drawn for the signed-out user before it is
        // tapped.
        assertNotNull(vip.getDrawable());
        Finger.tap(vip);
        // getNextStartedActivity also consumes the intent, so the album check after it reads the
        // next intent started.
        assertEquals(com.quadalin.wannengcamera.activity.SignInActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the album entry opens the photos
        Finger.tap(activity.findViewById(R.id.linear_album));
        Intent album = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        // The album opens through a host activity whose fragment class travels as a serializable
        // extra named "fragment".
        assertEquals(com.quadalin.wannengcamera.fragment.ImagePreviewFragment.class, album.getSerializableExtra("fragment"));
    }

    // ---- taking a photo ----

    /** Robolectric's camera hands the JPEG callback an empty array: this one hands it the test image. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * The JPEG is read from the test resources on each call. An IOException becomes unchecked
         * so takePicture can stay free of a throws clause.
         */
        static byte[] jpeg() {
            try (InputStream in = CameraTest.class.getResourceAsStream("/camera/shot.jpg")) {
                return in.readAllBytes();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Static so tests can read it after the app calls the shadow. Tests that count shots set
         * it to 0 before acting.
         */
        static int shots;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // The super call gets a null JPEG callback so the base shadow does not deliver its
            // empty array. Only the real image is then delivered below.
            super.takePicture(shutter, raw, null);
            shots++;
            if (jpeg != null) jpeg.onPictureTaken(jpeg(), null);
        }
    }

    /** Runs the main looper, letting other threads' work arrive, until done says so (at most 10 s). */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms sleep cap the wait near 10 s, plus the time each idle takes. The
        // condition is checked after every idle, so a result posted in that idle counts at once.
        for (int i = 0; i < 500; i++) {
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    private static boolean isBlue(int c) {
        // The thresholds tolerate JPEG error: a pixel counts as blue only if blue is above 200 and
        // both other channels are under 60. isRed mirrors this with red dominant.
        return android.graphics.Color.blue(c) > 200 && android.graphics.Color.red(c) < 60 && android.graphics.Color.green(c) < 60;
    }

    private static boolean isRed(int c) {
        return android.graphics.Color.red(c) > 200 && android.graphics.Color.blue(c) < 60 && android.graphics.Color.green(c) < 60;
    }

    /** Signs in through the server stand-in and gives the app its user. */
    private static void signIn(AppServer server) throws Exception {
        // The app's base URL preference is pointed at the local server before any request, so the
        // app's later calls reach the same server.
        BaseApplication.putString("baseacturl", server.baseUrl());
        try (InputStream in = new java.net.URL(server.baseUrl() + "/wechatLogin?nickname=cam").openStream()) {
            com.google.gson.JsonObject answer = com.google.gson.JsonParser.parseString(
                    new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            // The reply's "data" member is itself a JSON string, so it is parsed a second time
            // into UserInfo.
            UserInfo user = new Gson().fromJson(answer.get("data").getAsString(), UserInfo.class);
            MyApplication.getInstance().setUserInfo(user);
        }
    }

    private static void emptyDir(File dir) {
        File[] files = dir.listFiles();
        // Only files directly inside are deleted. listFiles returns null when the directory does
        // not exist, which leaves nothing to do.
        if (files != null) for (File f : files) f.delete();
    }

    /** The watermark camera on its default template, camera open, its watermark frame rendered. */
    private static ShootMainActivity openCameraReady() throws Exception {
        grantCameraAndStorage();
        registerCameras();
        ShootMainActivity activity =
                ExitTrap.setup(Robolectric.buildActivity(ShootMainActivity.class)).get();
        // The surface callback opens the camera. The watermark frame is rendered off the main
        // thread, so its presence is polled rather than assumed.
        surfaceCreated(activity.findViewById(R.id.glSurfaceView));
        assertTrue("the watermark frame is rendered", waitFor(() -> WaterState.INSTANCE.getFrame() != null));
        return activity;
    }

    @Test
    @Config(shadows = JpegCamera.class)
    public void takingAPhotoSavesItWatermarkedReportsItAndOpensTheSavedScreen() throws Exception {
        AppServer server = AppServer.start();
        try {
            signIn(server);
            ShootMainActivity activity = openCameraReady(); // the default template, 15, a location template
            WaterFrame frame = WaterState.INSTANCE.getFrame();
            File dir = new File(StoragePaths.INSTANCE.getCameraDir());
            // Shot files are named by the second of the shot, so leftovers could share a name or
            // skew the one-file count below.
            emptyDir(dir); // earlier tests' shots (a name is the shot's second)
            Finger.tap(activity.findViewById(R.id.button));
            org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
            // Saving runs in the background, so the started activity is peeked with polling and
            // only consumed once it exists.
            assertTrue("the saved screen follows", waitFor(() -> shadow.peekNextStartedActivity() != null));
            Intent next = shadow.getNextStartedActivity();
            assertEquals(GroupActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(SavedSuccessfullyFragment.class, next.getSerializableExtra("fragment"));
            // The saved file's path arrives inside a nested bundle extra named "bundle", not as a
            // top-level extra.
            String path = next.getBundleExtra("bundle").getString("path");
            assertTrue(path, path.startsWith(StoragePaths.INSTANCE.getCameraDir()) && new File(path).isFile());
            // The server counts calls per endpoint. Exactly one saveFaceImage call must follow a
            // single shot.
            assertTrue("the save is reported", waitFor(() -> server.count("saveFaceImage") == 1));
            assertEquals("one file a shot", 1, dir.list().length);
            Bitmap saved = BitmapFactory.decodeFile(path);
            // the 160 x 120 shot turned upright by the back lens's 90 degrees
            assertEquals(120, saved.getWidth());
            assertEquals(160, saved.getHeight());
            // the back lens's red corner (top left of the landscape shot) is now top right
            assertTrue(isRed(saved.getPixel(110, 5)));
            assertTrue(isBlue(saved.getPixel(60, 20)));
            // the watermark frame, scaled from the preview's width to the photo's, covers its place
            float scale = 120f / activity.findViewById(R.id.glSurfaceView).getWidth();
            int left = (int) (frame.getRect().left * scale), top = (int) (frame.getRect().top * scale);
            int right = Math.min(120, left + (int) (frame.getBitmap().getWidth() * scale));
            int bottom = Math.min(160, top + (int) (frame.getBitmap().getHeight() * scale));
            // The check needs a frame more than 10 wide and 5 high, or the marked-pixel test below
            // would pass on an empty box.
            assertTrue(right - left > 10 && bottom - top > 5);
            int marked = 0;
            for (int x = left; x < right; x++)
                for (int y = top; y < bottom; y++)
                    if (!isBlue(saved.getPixel(x, y))) marked++;
            // More than one in twenty of the box's pixels must be non-blue. For example, a 60 × 20
            // box needs over 60 marked pixels.
            assertTrue("the watermark is drawn on the photo: " + marked, marked > (right - left) * (bottom - top) / 20);
            // and nothing else: outside its place the photo is as taken (blue, the red corner)
            int elsewhere = 0;
            StringBuilder where = new StringBuilder();
            for (int x = 0; x < 120; x++)
                for (int y = 0; y < 160; y++)
                    if ((x < left - 4 || x >= right + 4 || y < top - 4 || y >= bottom + 4) && !(x > 75 && y < 45)
                            && !isBlue(saved.getPixel(x, y))) { elsewhere++; if (elsewhere < 8) where.append(x + "," + y + "=" + Integer.toHexString(saved.getPixel(x, y)) + " "); }
            // Fewer than ten stray non-blue pixels are allowed for JPEG noise. The message lists
            // up to seven of them with their colours and the box bounds.
            assertTrue("one watermark: " + elsewhere + " marked pixels elsewhere " + where + " frame " + left + "," + top + "-" + right + "," + bottom, elsewhere < 10);
        } finally {
            server.stop();
        }
    }

    /** The back lens's settings as the device reports them: zoom to 30 steps, four flash modes. */
    private static Camera.Parameters backLensParameters() {
        // Lens 0 is opened, configured and released before the app opens it, so the app reads
        // these parameters as the lens's own.
        Camera lens = Camera.open(0);
        Camera.Parameters p = lens.getParameters();
        p.set("zoom-supported", "true");
        // A max zoom of 30 is what makes the scale's right end map to step 30 and its midpoint to
        // step 15 in the zoom test.
        p.set("max-zoom", "30");
        p.set("flash-mode-values", "auto,off,on,torch");
        lens.setParameters(p);
        lens.release();
        // The tests read zoom, flash mode and exposure from this same returned object after the
        // app acts on the lens.
        return p;
    }

    @Test
    public void slidingTheFocalScaleZoomsTheLens() throws Exception {
        registerCameras();
        Camera.Parameters lens = backLensParameters();
        ShootMainActivity activity = openCameraReady();
        View scale = activity.findViewById(R.id.focal_view);
        // A drag the full width of the scale pushes past its right end, so zoom is clamped at the
        // maximum.
        Finger.drag(scale, scale.getWidth(), 0);
        assertEquals("the right end (10x) is the lens's largest zoom", 30, lens.getZoom());
        // half way along is 5.5x, half the lens's zoom steps
        Finger.tap(scale);
        assertEquals(15, lens.getZoom());
        // Dragging back by the full width lands on the left end, which maps to zoom step 0.
        Finger.drag(scale, -scale.getWidth(), 0);
        assertEquals("the left end (1x) is no zoom", 0, lens.getZoom());
    }

    @Test
    public void theFlashPopupSetsEachModeAndAnEarlierOneAgain() throws Exception {
        registerCameras();
        Camera.Parameters lens = backLensParameters();
        ShootMainActivity activity = openCameraReady();
        Finger.tap(activity.findViewById(R.id.main_flash));
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        Object[][] modes = {{R.id.rd_open, Camera.Parameters.FLASH_MODE_ON}, {R.id.rd_keep, Camera.Parameters.FLASH_MODE_TORCH},
                {R.id.rd_auto, Camera.Parameters.FLASH_MODE_AUTO}, {R.id.rd_close, Camera.Parameters.FLASH_MODE_OFF},
                {R.id.rd_open, Camera.Parameters.FLASH_MODE_ON}};
        for (Object[] mode : modes) {
            Finger.tap(content.findViewById((Integer) mode[0]));
            assertEquals(mode[1], lens.getFlashMode());
        }
    }

    @Test
    public void tappingThePreviewShowsTheExposureSliderWhichSetsTheCompensation() throws Exception {
        registerCameras();
        Camera.Parameters lens = backLensParameters();
        ShootMainActivity activity = openCameraReady();
        ViewGroup group = activity.findViewById(R.id.texture_group);
        android.widget.SeekBar slider = activity.findViewById(R.id.vSeekBar);
        View bubble = (View) slider.getParent();
        while (bubble.getParent() != group) bubble = (View) bubble.getParent();
        assertEquals(View.GONE, bubble.getVisibility());
        // a tap on the preview above the watermark
        Finger.tapAt(group, 0.15f, 0.05f);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        // the slider's 0..30 is -1.5..+1.5; the top is the lens's largest compensation (+6)
        Finger.tapAt(slider, 0.5f, 0.01f);
        // A tap at 1 percent from the top sits at the slider's upper end, which must map to the
        // lens's largest compensation of 6.
        assertEquals(6, lens.getExposureCompensation());
        Finger.tapAt(slider, 0.5f, 0.85f);
        assertEquals(-4, lens.getExposureCompensation());
        // two quiet seconds hide it
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(View.GONE, bubble.getVisibility());
    }

    @Test
    @Config(shadows = JpegCamera.class)
    public void theCountdownTimerShootsWhenItEnds() throws Exception {
        PrefsStore.getInstance(app()).saveWaterId("1");
        ShootMainActivity activity = openCameraReady();
        JpegCamera.shots = 0;
        // One timer tap selects the first delay, 3 s, so a shutter press now only starts a
        // countdown.
        Finger.tap(activity.findViewById(R.id.main_timer));
        Finger.tap(activity.findViewById(R.id.button));
        assertEquals("nothing is taken while it counts", 0, JpegCamera.shots);
        // After 2 of the 3 seconds the countdown is still running; the press below checks that a
        // running countdown swallows new presses.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Finger.tap(activity.findViewById(R.id.button));
        assertEquals("a second press while counting takes nothing", 0, JpegCamera.shots);
        // Another 2 seconds puts the total at 4, past the 3-second delay, so exactly one picture
        // has been taken.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(1, JpegCamera.shots);
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
        assertTrue("the saved screen follows", waitFor(() -> shadow.peekNextStartedActivity() != null));
    }

    @Test
    @Config(shadows = JpegCamera.class)
    public void doubleShotTakesASecondPhotoAfterTheChosenBeat() throws Exception {
        PrefsStore.getInstance(app()).saveWaterId("1");
        ShootMainActivity activity = openCameraReady();
        JpegCamera.shots = 0;
        Finger.tap(activity.findViewById(R.id.beat_mode));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // A 5-second beat is picked in the dialog and confirmed before the shutter press.
        Finger.tap(dialog.findViewById(R.id.beat_5));
        Finger.tap(dialog.findViewById(R.id.beat_sure));
        Finger.tap(activity.findViewById(R.id.button));
        assertEquals(1, JpegCamera.shots);
        // At 4 seconds the beat has not run out, so only the immediate first shot exists.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertEquals("the second waits for the beat", 1, JpegCamera.shots);
        // At 6 seconds the 5-second beat has passed and the second shot has been taken.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(2, JpegCamera.shots);
        // Twelve more seconds with no extra shot shows the double shot stops at two rather than
        // repeating.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(12));
        assertEquals("two, not more", 2, JpegCamera.shots);
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
        assertTrue("the saved screen follows the second", waitFor(() -> shadow.peekNextStartedActivity() != null));
    }

    @Test
    public void theWatermarkIsDraggedAndTurnsWithThePhone() throws Exception {
        android.hardware.SensorManager sensors = (android.hardware.SensorManager)
                app().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before the screen opens, so the screen finds it when it
        // registers its sensor listener.
        android.hardware.Sensor accelerometer = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER);
        org.robolectric.Shadows.shadowOf(sensors).addSensor(accelerometer);
        PrefsStore.getInstance(app()).saveWaterId("1");
        ShootMainActivity activity = openCameraReady();
        View water = water(activity);
        assertTrue(watermarkSettled(activity));
        int left = WaterState.INSTANCE.getFrame().getRect().left, top = WaterState.INSTANCE.getFrame().getRect().top;
        // a finger on the watermark moves it 50 right and 40 up
        Finger.drag(water, 50, -40);
        assertEquals(left + 50, WaterState.INSTANCE.getFrame().getRect().left);
        assertEquals(top - 40, WaterState.INSTANCE.getFrame().getRect().top);
        // The drag of 50 right and 40 up is stored with both signs flipped, as the x and y joined
        // by a bar.
        assertEquals("-50.0|40.0", PrefsStore.getInstance(app()).getValue(PrefsStore.mainRotation0Xy, ""));
        // the phone turned on its side (gravity along x): the watermark turns back, the photo turns with it
        android.hardware.SensorEvent side = org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{9.8f, 0f, 0f}).build();
        org.robolectric.Shadows.shadowOf(sensors).sendSensorEventToListeners(side);
        // That reading sets the shared photo rotation to 270, while the watermark view turns the
        // other way, by 90 degrees.
        assertEquals(270, CameraConfig.rotation);
        assertEquals(90f, water.getRotation(), 0f);
    }

    @Test
    @Config(shadows = JpegCamera.class)
    public void basicCameraTakesAndSavesAPhotoAndOpensTheGallery() throws Exception {
        ImageSource.Companion.setInstance(null); // the basic camera runs before any watermark screen
        grantCameraAndStorage();
        registerCameras();
        BasicsPhotoMainActivity activity =
                ExitTrap.setup(Robolectric.buildActivity(BasicsPhotoMainActivity.class)).get();
        surfaceCreated(activity.findViewById(R.id.glSurfaceView));
        File dir = new File(StoragePaths.INSTANCE.getCameraDir());
        // Files may already exist in the directory, so the count is taken now and one more file is
        // expected afterward.
        int before = dir.exists() ? dir.list().length : 0;
        android.widget.ImageView thumb = activity.findViewById(R.id.m_image);
        // Before any shot, the album thumbnail shows a shape placeholder; it must later change to
        // a bitmap drawable.
        assertTrue("the album's placeholder shows", thumb.isShown() && thumb.getDrawable() instanceof android.graphics.drawable.GradientDrawable);
        Thread.sleep(850); // the basic camera takes no shot within 800 ms of its last tap (DoubleClickGuard.isDoubleClick)
        Finger.tap(activity.findViewById(R.id.button));
        // the newest file read whole: on two cores the file count and the thumbnail were there before it read whole
        java.util.function.Supplier<Bitmap> newest = () -> {
            File[] files = dir.listFiles();
            // Newest first by modification time, so the first element is the file this shot just
            // wrote.
            java.util.Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            return BitmapFactory.decodeFile(files[0].getPath());
        };
        // Polling also waits until the newest file decodes. A file that is still being written
        // makes decodeFile return null, so the check does not pass early.
        assertTrue("the photo is saved and its thumbnail shown", waitFor(() -> dir.exists() && dir.list().length == before + 1
                && thumb.getDrawable() instanceof android.graphics.drawable.BitmapDrawable && newest.get() != null));
        Bitmap saved = newest.get();
        assertEquals(120, saved.getWidth());
        // The point at x 10, y 150 is near the bottom left, where a watermark would sit, and it
        // must still be plain blue.
        assertTrue("no watermark on the basic camera's photo", isBlue(saved.getPixel(10, 150)));
        Finger.tap(activity.findViewById(R.id.linear_photo));
        Intent gallery = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(com.quadalin.wannengcamera.fragment.ImagePreviewFragment.class, gallery.getSerializableExtra("fragment"));
    }

    @Test
    public void watermarkTaskStampsTheLogoOntoEachPhoto() throws Exception {
        File dir = app().getCacheDir();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(android.graphics.Color.BLUE);
        File a = new File(dir, "a.jpg"), b = new File(dir, "b.jpg"), broken = new File(dir, "broken.jpg");
        // Two readable 40 × 30 blue JPEGs are written. The third file holds three bytes that no
        // decoder accepts.
        for (File f : new File[]{a, b})
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
        java.nio.file.Files.write(broken.toPath(), new byte[]{1, 2, 3});
        // the logo: red on its left half, clear on its right
        Bitmap logo = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 5; x++)
            for (int y = 0; y < 10; y++) logo.setPixel(x, y, android.graphics.Color.RED);
        File logoFile = new File(dir, "logo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(logoFile)) {
            logo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int[] reported = {0};
        java.util.List<String> files = Arrays.asList(a.getPath(), broken.getPath(), b.getPath());
        // The task runs on its own executor thread and get blocks until it returns the list of
        // processed paths.
        java.util.List<String> done = java.util.concurrent.Executors.newSingleThreadExecutor().submit(
                new com.quadalin.wannengcamera.activity.WatermarkTask(files, logoFile.getPath(), 1, v -> reported[0]++)).get();
        // All three paths come back in input order, the unreadable one included, and the callback
        // fires once per path, three times in all.
        assertEquals(files, done);
        assertEquals(3, reported[0]);
        for (File f : new File[]{a, b}) {
            Bitmap stamped = BitmapFactory.decodeFile(f.getPath());
            assertEquals(40, stamped.getWidth());
            // the logo is stretched over the whole photo
            assertTrue(isRed(stamped.getPixel(5, 15)));
            assertTrue(isBlue(stamped.getPixel(35, 15)));
        }
        // The broken file keeps its three bytes, so it was not rewritten.
        assertEquals("an unreadable file is left as it was", 3, broken.length());
    }

    // ---- rules ----

    /** A portrait 120 x 160 photo, blue with a red 30 x 40 top left corner, through the app's save path. */
    private static Bitmap saveThroughTheCamera() throws Exception {
        // The photo is 120 wide and 160 high, blue with a red block 30 wide and 40 high at the top
        // left.
        Bitmap shot = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        shot.eraseColor(android.graphics.Color.BLUE);
        for (int x = 0; x < 30; x++)
            for (int y = 0; y < 40; y++) shot.setPixel(x, y, android.graphics.Color.RED);
        java.util.LinkedList<String> paths = new java.util.LinkedList<>();
        boolean[] finished = {false};
        // The listener is the only way to learn the save has ended. Just onFinished sets the flag,
        // and the other two callbacks are ignored.
        com.quadalin.wannengcamera.bridge.CaptureDispatcher.setListener(new com.quadalin.wannengcamera.bridge.CaptureListener() {
            @Override public void onFileSaved(String path, int status) {}
            @Override public void onCaptured(Object any, int layoutId, int source, String tid) {}
            @Override public void onFinished() { finished[0] = true; }
        });
        // saveBitmap fills the list with the written paths, and the first one is decoded once
        // onFinished has fired.
        CameraController.Companion.getInstance().saveBitmap(shot, paths, true, "S");
        assertTrue("the photo is written", waitFor(() -> finished[0]));
        return BitmapFactory.decodeFile(paths.getFirst());
    }

    @Test
    public void aTimeTemplatesShotIsOneFileReportedToTheServer() throws Exception {
        AppServer server = AppServer.start();
        try {
            signIn(server);
            // Template 16 is chosen before the screen is built, so the save path takes the
            // time-template branch.
            PrefsStore.getInstance(app()).saveWaterId("16"); // a time template (saveTimePhoto)
            // The controller is set up but never read, since only the screen's side effects on the
            // save path matter here.
            ExitTrap.setup(Robolectric.buildActivity(ShootMainActivity.class));
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
            File dir = new File(StoragePaths.INSTANCE.getCameraDir());
            emptyDir(dir); // earlier tests' shots (a name is the shot's second)
            assertNotNull(saveThroughTheCamera());
            assertTrue("the save is reported", waitFor(() -> server.count("saveFaceImage") == 1));
            // The server records each call's parameters. The first saveFaceImage must carry the
            // template id "16" as its name.
            assertEquals("under its template id", "16", server.saved("saveFaceImage").get(0).get("name"));
            assertEquals("one file a shot", 1, dir.list().length);
        } finally {
            server.stop();
        }
    }

    @Test
    public void theSavedImageIsScaledToTheChosenSizeAndTurnedByThePhonesRotation() throws Exception {
        ImageSource.Companion.setInstance(null); // no watermark screen: the plain photo
        CameraConfig.INSTANCE.reset();
        CameraConfig.aspectRatio = "3:4";
        try {
            // the lens's sizes; at 3:4 the choice is 320x240 (index 1) or 640x480 (index 2, the default)
            CameraConfig.selectedIndex = 1;
            // The 16:9 size 1280 × 720 is dropped at a 3:4 ratio, leaving 640 × 480 and 320 × 240.
            CameraConfig.INSTANCE.setSupportedSizes(0, Arrays.asList(new Size(1280, 720), new Size(640, 480), new Size(320, 240)));
            assertEquals(new Size(640, 480), CameraConfig.defaultSize);
            // The kept sizes are returned turned to portrait, smallest first: 240 × 320, then 480
            // × 640.
            assertEquals(Arrays.asList(new Size(240, 320), new Size(480, 640)), CameraConfig.getSizes(0, false));
            assertEquals(1, CameraConfig.zoomIndex);
            // size 1 (320 long) doubles the 160-long photo; the phone on its side turns it 90 degrees
            CameraConfig.rotation = 90;
            Bitmap saved = saveThroughTheCamera();
            assertEquals(320, saved.getWidth());
            assertEquals(240, saved.getHeight());
            // The red block, doubled to 60 × 80, moves to the top right after the turn, covering x
            // 240 to 319 and y 0 to 59. So the point at x 300, y 20 is red.
            assertTrue("the red corner turned to the top right", isRed(saved.getPixel(300, 20)));
            assertTrue(isBlue(saved.getPixel(20, 20)));
            // the default size (index 0): as taken, upright
            CameraConfig.selectedIndex = 0;
            // Index 0 with rotation 0 must leave the photo at its original 120 × 160 with the red
            // corner still at the top left.
            CameraConfig.INSTANCE.setSupportedSizes(0, Arrays.asList(new Size(640, 480), new Size(320, 240)));
            CameraConfig.rotation = 0;
            saved = saveThroughTheCamera();
            assertEquals(120, saved.getWidth());
            assertEquals(160, saved.getHeight());
            assertTrue(isRed(saved.getPixel(10, 10)));
        } finally {
            // Restoring index 0 and resetting in finally keeps a failed assertion from leaving
            // altered size state for later tests.
            CameraConfig.selectedIndex = 0;
            CameraConfig.INSTANCE.reset();
        }
    }

    @Test
    public void theCountdownTicksEachSecondThenEndsAndStopsWhenTheScreenCloses() throws Exception {
        ShootMainActivity activity = openShootScreen();
        java.util.List<String> calls = new java.util.ArrayList<>();
        // The callback gets a flag for ticking-or-ended and the milliseconds left. It returns Unit
        // because the countdown expects a Kotlin function.
        com.quadalin.wannengcamera.utils.ShootTimeState.INSTANCE.startCountdown(activity, 2, (ticking, left) -> {
            calls.add(ticking + ":" + (left / 1000));
            return kotlin.Unit.INSTANCE;
        });
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // 2 "seconds" of 1040 ms: ticks at 2080, 1080 and 80 ms left, then the end
        assertEquals(Arrays.asList("true:2", "true:1", "true:0", "false:0"), calls);
        // a screen that is closing stops its countdown at the next tick
        calls.clear();
        com.quadalin.wannengcamera.utils.ShootTimeState.INSTANCE.startCountdown(activity, 5, (ticking, left) -> {
            calls.add(ticking + ":" + (left / 1000));
            return kotlin.Unit.INSTANCE;
        });
        // Finishing the screen right after the start means the first tick finds it closing, so
        // only the end call is recorded.
        activity.finish();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertEquals(Arrays.asList("false:0"), calls);
    }

    // ---- the watermark's clock ----

    /**
     * Robolectric instruments no app class, so the app's System.currentTimeMillis() is the machine's clock; the tests
     * that set the phone's clock instrument the camera's clock (ClockTimeCache), which then reads the SystemClock set here.
     */
    private static final String CAMERA_CLOCK = "com.quadalin.wannengcamera.utils.ClockTimeCache";

    private static void clockAt(int year, int month, int day, int hour, int minute, int second) {
        // The local date and time are turned into epoch milliseconds in the machine's time zone,
        // matching how the app formats the time back.
        android.os.SystemClock.setCurrentTimeMillis(java.time.LocalDateTime.of(year, month, day, hour, minute, second)
                .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    private static void passes(int seconds) {
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
    }

    /** The texts the camera's live watermark draws (ImageSource's waterLayoutView), each followed by " ¦ ". */
    private static String drawn(ShootMainActivity activity) throws Exception {
        // The live watermark view is private inside ImageSource, so it is read by reflection from
        // the activity's watermarkHelp.
        Field f = ImageSource.class.getDeclaredField("waterLayoutView");
        f.setAccessible(true);
        StringBuilder out = new StringBuilder();
        texts((View) f.get(activity.watermarkHelp), out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        // An invisible or gone view is skipped together with all its children, so text in a hidden
        // row never reaches the result.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.append(((TextView) v).getText()).append(" ¦ ");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** Whether the date is drawn, in whatever pattern its template writes the year, month and day. */
    private static boolean drawsDate(String drawn, String yyyyMMdd) {
        // All non-digits are removed, so a date written with dashes, dots or characters between
        // its parts reduces to the same eight digits.
        return drawn.replaceAll("\\D", "").contains(yyyyMMdd);
    }

    /** Template id's model stored as its editor's 保存 leaves it, and the camera opened on it. */
    private static ShootMainActivity openOnStored(BaseWaterModel stored) {
        // The model is stored as JSON under its id and chosen as the current template before the
        // screen opens, as the editor's save leaves things.
        ConfigStore.getInstance().saveWater(stored.id, new Gson().toJson(stored));
        PrefsStore.getInstance(app()).saveWaterId(stored.id);
        ShootMainActivity activity = ExitTrap.setup(Robolectric.buildActivity(ShootMainActivity.class)).get();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    @Config(instrumentedPackages = CAMERA_CLOCK)
    public void aTemplateLeftOpenOnTheCameraFollowsTheClockIntoTheNextDay() throws Exception {
        // The clock starts 30 seconds before midnight, so the 30 seconds passed below carry the
        // drawn time into the next day.
        clockAt(2026, 12, 16, 23, 59, 30);
        ShootMainActivity activity = openShootScreen();
        // template 7 chosen as its library tile does (WatermarkDatabasePage)
        MyApplication.getInstance().getStorage().putValue(PrefsStore.chooseMode, false);
        MyApplication.getInstance().getStorage().saveWaterId("7");
        WaterModelSaver.save(WatermarkUtils2.INSTANCE.getTemplateLayoutId("7", true), 0);
        passes(1);
        String before = drawn(activity);
        // Before midnight the drawing must show the start day's time, date and weekday.
        assertTrue(before, before.contains("23:59") && drawsDate(before, "20261216") && before.contains("星期三"));
        passes(30);
        String after = drawn(activity);
        // After midnight the minute, date and weekday must all have moved on, and no text from the
        // day before may remain.
        assertTrue(after, after.contains("00:00") && drawsDate(after, "20261217") && after.contains("星期四")
                && !after.contains("23:59") && !after.contains("星期三"));
    }

    @Test
    @Config(instrumentedPackages = CAMERA_CLOCK)
    public void aTemplateSavedDaysAgoDrawsTodaysDateAndTheCurrentTimeWhenTheCameraOpens() throws Exception {
        com.quadalin.wannengcamera.info.waterModel.Water_3_Model saved = new com.quadalin.wannengcamera.info.waterModel.Water_3_Model();
        saved.init();
        java.util.Date then = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-13 19:22");
        // The old date is written in the model's own date pattern, so the test shows the stored
        // date is replaced rather than failing to parse.
        saved.date = new java.text.SimpleDateFormat(saved.formateDate, java.util.Locale.CHINA).format(then);
        saved.time = "19:22";
        saved.week = "星期日";
        // Opening the camera later than the save must show the current time, date and weekday
        // instead of the stored ones.
        clockAt(2026, 12, 17, 0, 22, 30);
        String shown = drawn(openOnStored(saved));
        assertTrue(shown, shown.contains("00:22") && drawsDate(shown, "20261217") && shown.contains("星期四")
                && !shown.contains("19:22") && !shown.contains("星期日"));
    }

    @Test
    @Config(instrumentedPackages = CAMERA_CLOCK)
    public void aPickedDateGoesOnFromThePickAndATimeNotAutomaticKeepsItsText() throws Exception {
        com.quadalin.wannengcamera.info.waterModel.Water_7_Model saved = new com.quadalin.wannengcamera.info.waterModel.Water_7_Model();
        saved.init();
        // 2026-12-01 picked in the 日期 row (WaterCardUtils.updateWaterLevels marks the date custom); 08:30 typed as 时间, not automatic
        saved.date = new java.text.SimpleDateFormat(saved.formateDate, java.util.Locale.CHINA)
                .format(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2026-12-01"));
        // A picked date, set together with the date text, makes the drawn date start from the pick
        // rather than from the clock.
        saved.clockCustomDate = true;
        saved.time = "08:30";
        // With automatic time off, the typed time stays fixed while the clock runs.
        saved.isAutoTime = false;
        // The clock starts 15 seconds before midnight, so the 20 seconds passed below cross into
        // the next day.
        clockAt(2026, 12, 16, 23, 59, 45);
        ShootMainActivity activity = openOnStored(saved);
        String before = drawn(activity);
        assertTrue(before, before.contains("08:30") && drawsDate(before, "20261201") && before.contains("星期二"));
        passes(20);
        String after = drawn(activity);
        // The picked date advances by one day, with its weekday following it, while the typed time
        // stays the same.
        assertTrue(after, after.contains("08:30") && drawsDate(after, "20261202") && after.contains("星期三"));
    }

    @Test
    @Config(instrumentedPackages = CAMERA_CLOCK)
    public void aWeekTypedInDateParametersStillReplacesTheDrawnOne() throws Exception {
        // template 48 keeps no week of its own: it draws the date and, 日期参数 ticked, the week typed there
        com.quadalin.wannengcamera.info.waterModel.Water_48_Model saved = new com.quadalin.wannengcamera.info.waterModel.Water_48_Model();
        saved.init();
        saved.myWeek = "W48";
        // With its own week switched on, the typed week text must appear and the clock's weekday
        // must not.
        saved.isMyWeek = true;
        clockAt(2026, 12, 17, 0, 22, 30);
        ShootMainActivity activity = openOnStored(saved);
        // Two seconds pass so at least one clock update has redrawn the watermark before it is
        // read.
        passes(2);
        String shown = drawn(activity);
        assertTrue(shown, shown.contains("W48") && drawsDate(shown, "20261217") && !shown.contains("星期四"));
    }

    @Test
    public void aShopNameTypedAndSavedOnTheShopVisitPageIsShownOnTheWatermark() throws Exception {
        com.quadalin.wannengcamera.info.waterModel.Water_13_Model model = new com.quadalin.wannengcamera.info.waterModel.Water_13_Model();
        model.init();
        // The store-name switch is set on the stored model, so the shop card shows on the preview
        // once a name exists.
        model.isStoreName = true; // the editor's 门店名(智能识别) row ticked
        ConfigStore.getInstance().saveWater(model.id, new Gson().toJson(model));
        PrefsStore.getInstance(app()).saveWaterId("13");
        grantCameraAndStorage();
        registerCameras();
        org.robolectric.android.controller.ActivityController<ShootMainActivity> camera =
                ExitTrap.setup(Robolectric.buildActivity(ShootMainActivity.class));
        surfaceCreated(camera.get().findViewById(R.id.glSurfaceView));
        // the editor's row starts the shop-visit page
        camera.pause();
        org.robolectric.android.controller.ActivityController<com.quadalin.wannengcamera.activity.AiRecognizeActivity> page =
                ExitTrap.setup(Robolectric.buildActivity(com.quadalin.wannengcamera.activity.AiRecognizeActivity.class,
                        new Intent(camera.get(), com.quadalin.wannengcamera.activity.AiRecognizeActivity.class)));
        ((android.widget.EditText) page.get().findViewById(R.id.recognize_name_edit)).setText("Harbour Tea House");
        Finger.tap(page.get().findViewById(R.id.recognize_save));
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        // Resuming the camera after the page is destroyed is the point where it reads the saved
        // name into the shop card.
        camera.resume();
        View card = camera.get().findViewById(R.id.include_store);
        TextView title = card.findViewById(R.id.recognize_title);
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The card must be shown and its title laid out with width, not just filled with text
        // while collapsed.
        assertTrue("the shop card is on the preview", card.isShown() && title.getWidth() > 0);
        assertEquals("Harbour Tea House", title.getText().toString());
    }

    @Test
    @Config(shadows = JpegCamera.class)
    public void recognitionModeSendsTheShotAndSavesThePickedStoreName() throws Exception {
        AppServer server = AppServer.start();
        try {
            signIn(server);
            // The watermark source is cleared so the basic camera runs as the first camera screen.
            ImageSource.Companion.setInstance(null);
            grantCameraAndStorage();
            registerCameras();
            // the shop-visit page's 拍照识别门店名 opens the basic camera in recognition mode
            org.robolectric.android.controller.ActivityController<com.quadalin.wannengcamera.activity.AiRecognizeActivity> page =
                    ExitTrap.setup(Robolectric.buildActivity(com.quadalin.wannengcamera.activity.AiRecognizeActivity.class));
            Finger.tap(page.get().findViewById(R.id.linear_store));
            // The page's entry starts the basic camera, and this same intent, with whatever it
            // carries, is used to build it next.
            Intent intent = org.robolectric.Shadows.shadowOf(page.get()).getNextStartedActivity();
            assertEquals(BasicsPhotoMainActivity.class.getName(), intent.getComponent().getClassName());
            page.pause().stop();
            BasicsPhotoMainActivity activity =
                    ExitTrap.setup(Robolectric.buildActivity(BasicsPhotoMainActivity.class, intent)).get();
            surfaceCreated(activity.findViewById(R.id.glSurfaceView));
            // a shot: the server's names are offered; the dialog closed keeps nothing
            Thread.sleep(850); // the basic camera takes no shot within 800 ms of its last tap (DoubleClickGuard.isDoubleClick)
            Finger.tap(activity.findViewById(R.id.button));
            // Recognition sends the shot to the server and then offers names in a dialog with a
            // list. The wait ends once that dialog shows.
            assertTrue("the store names are offered", waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_store) != null));
            // The shot is uploaded exactly once before any name is picked.
            assertEquals(1, server.count("saveFaceImage"));
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            Finger.tap(dialog.findViewById(R.id.store_close));
            assertTrue(!dialog.isShowing() && !activity.isFinishing());
            // Closing the dialog without confirming leaves setting 32 empty and keeps the camera
            // open for another shot.
            assertTrue(com.quadalin.wannengcamera.utils.ShootTimeState.INSTANCE.getShootSetting(activity, 32).isEmpty());
            // another shot: the second name chosen and confirmed
            Thread.sleep(850);
            Finger.tap(activity.findViewById(R.id.button));
            // The new dialog is told apart from the closed one by reference, so a stale dialog
            // cannot satisfy the wait.
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_store) != null));
            android.app.Dialog second = ShadowDialog.getLatestDialog();
            androidx.recyclerview.widget.RecyclerView names = second.findViewById(R.id.recycler_store);
            assertTrue(names.getAdapter().getItemCount() > 1);
            View row = Finger.item(names, 1);
            String name = ((TextView) row.findViewById(R.id.item_store_title)).getText().toString();
            Finger.tap(row);
            // The row is looked up again after the tap, because the tap may rebind it; the rebound
            // row must show its selected mark.
            assertEquals(View.VISIBLE, Finger.item(names, 1).findViewById(R.id.item_store_sel).getVisibility());
            Finger.tap(second.findViewById(R.id.store_sure));
            assertEquals(name, com.quadalin.wannengcamera.utils.ShootTimeState.INSTANCE.getShootSetting(activity, 32));
            // Confirming stores the chosen name as setting 32 and an existing file's path as
            // setting 33, then finishes the camera.
            assertTrue(new File(com.quadalin.wannengcamera.utils.ShootTimeState.INSTANCE.getShootSetting(activity, 33)).isFile());
            assertTrue("back to the shop-visit page", activity.isFinishing());
            // the page shows the picked name, ready to save
            page.start().resume();
            assertEquals(name, ((TextView) page.get().findViewById(R.id.recognize_name_edit)).getText().toString());
            Finger.tap(page.get().findViewById(R.id.recognize_save));
            // Saving on the page writes the name into the preferences' recognize info, where the
            // watermark's shop card reads it.
            assertEquals("the watermark's shop card reads it", name, PrefsStore.getInstance(app()).getRecognizeInfo().getStoreName());
        } finally {
            server.stop();
        }
    }
}
