/*
 * Walks the image tools under Robolectric with native graphics, the way a user would from the home
 * screen: free jigsaw, long and subtitle screenshots, the nine-grid cutter, web-page screenshots
 * and watermark removal. Pure checks of the jigsaw template table and of ImageSplitter sit
 * alongside them. Before each test a local AppServer is started and its URL stored under
 * "baseacturl", the picker's static double-tap clock is reset, and DCIM/Camera is created so saves
 * have a folder. Screens are chained by hand. A started Intent is taken from the shadow activity,
 * the next activity is built from it with ExitTrap.setup, and results go back through
 * receiveResult. Work on other threads is awaited by alternating sleeps and main-looper idles.
 */
package com.quadalin.wannengcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import com.http.model.UserInfo;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.quadalin.wannengcamera.activity.JigsawActivity;
import com.quadalin.wannengcamera.activity.SearchBrandActivity;
import com.quadalin.wannengcamera.base.core.BaseApplication;
import com.quadalin.wannengcamera.fileutil.ImageSplitter;
import com.quadalin.wannengcamera.pingtuwang.activity.ImageStitchingAct;
import com.quadalin.wannengcamera.pingtuwang.widget.MosaicView;
import com.zenrelor.pictureold.lib.permission.PermissionHelper;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import server.AppServer;
import com.quadalin.wannengcamera.activity.MainActivity;
import com.quadalin.wannengcamera.view.PosterFrameView;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import com.quadalin.wannengcamera.activity.SignInActivity;
import com.quadalin.wannengcamera.activity.deWatermark.ImgQsyAct;
import com.quadalin.wannengcamera.fileutil.CompositionTemplates;
import com.quadalin.wannengcamera.pingtuwang.activity.WebPageScreenshotAct;
import com.utils.toolbox.baseUi.GroupActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.quadalin.wannengcamera.pingtuwang.activity.AddMosaicAct;
import com.quadalin.wannengcamera.pingtuwang.activity.LatticeImgAct;
import com.quadalin.wannengcamera.pingtuwang.activity.PreservationAct;
import com.quadalin.wannengcamera.view.JigsawShowView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jigsaw and image tools, and the brand logo search. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTest {
    /**
     * Every test runs inside the exit trap; the TemporaryFolder below holds the photos each test
     * writes, and JUnit deletes it after the test.
     */
    @Rule public ExternalResource exitTrap = ExitTrap.rule();
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // the picker's double-tap guard is static; each test starts its clock afresh
        java.lang.reflect.Field lastClick = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        // setAccessible lets reflection write the field whatever its access modifier.
        lastClick.setAccessible(true);
        // The receiver is null because the field is static. -60 000 ms puts the last click a
        // minute in the past, so a test's first tap is not treated as the second half of a double
        // tap left over from an earlier test.
        lastClick.setLong(null, -60_000L);
        server = AppServer.start();
        BaseApplication.putString("baseacturl", server.baseUrl());
        // a phone's camera folder, where the tools save
        new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A bitmap whose 3 x 3 cells each have their own colour. */
    private static Bitmap grid(int width, int height) {
        // ARGB_8888 keeps each pixel exact, so the colours set here can be compared with
        // assertEquals when read back from a PNG or a split bitmap.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Cell index is 3 times the row plus the column, each found by integer division.
                // With a 300 x 300 bitmap, the pixel x 150, y 250 gives column 450/300 = 1 and row
                // 750/300 = 2, so cell 7.
                bitmap.setPixel(x, y, cellColour(3 * (y * 3 / height) + x * 3 / width));
            }
        }
        return bitmap;
    }

    /** Equal colours but for a JPEG's rounding. */
    private static void assertNear(String what, int expected, int actual) {
        // Compares only the blue, green and red bytes (shifts 0, 8 and 16), each within 6, and
        // ignores alpha. For example, an expected red byte of 255 passes at 250 but fails at 248.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals(what, (expected >> shift) & 0xff, (actual >> shift) & 0xff, 6);
        }
    }

    private static int cellColour(int cell) {
        // For cells 0 to 8 each channel stays within 0..255: red runs 20..220 in steps of 25,
        // green 200..40. Cell 4 gives rgb(120, 120, 24), since 280 % 256 = 24. The red steps keep
        // every cell far more than assertNear's tolerance of 6 apart from the others.
        return Color.rgb(20 + cell * 25, 200 - cell * 20, (cell * 70) % 256);
    }

    /** Idles the main looper until the condition holds (work done on other threads), at most 10 s. */
    private static void await(java.util.function.BooleanSupplier condition) throws Exception {
        // Up to 500 rounds of 20 ms, about 10 s. The sleep comes before the idle so worker threads
        // can post their result before the looper runs it. The condition is checked again after
        // the loop, so success on the last round still passes.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("waited too long", condition.getAsBoolean());
    }

    /** A JPEG photo of one colour under the temporary folder. */
    private String photo(String name, int width, int height, int colour) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        // Written as JPEG at quality 95, so colours read back may be off by rounding; checks on
        // these photos use assertNear or a tolerance.
        return png(name, bitmap, Bitmap.CompressFormat.JPEG);
    }

    private String png(String name, Bitmap bitmap, Bitmap.CompressFormat format) throws Exception {
        // TemporaryFolder.newFile throws when the name already exists in the folder, so each file
        // name can be used only once per test.
        File file = tmp.newFile(name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(format, 95, out);
        }
        return file.getAbsolutePath();
    }

    private static void signIn() {
        UserInfo user = new UserInfo();
        user.setToken("jigsaw-user");
        user.setUserId(8);
        // Placed on the application singleton, which the screens here read the user from. Tests
        // call this just before a gate that otherwise opens SignInActivity.
        MyApplication.getInstance().setUserInfo(user);
    }

    private static void vip() {
        signIn();
        // Marks the user that signIn just set, so a user always exists to change.
        MyApplication.getInstance().getUserInfo().setIsVip(1);
    }

    private static Bitmap drawn(View view) {
        // The view must already be laid out: a width or height of 0 makes Bitmap.createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A finger pressed at x, y of the view (its own pixels), moved by dx, dy in steps and lifted, sent to its window. */
    private static void dragFrom(View view, float x, float y, float dx, float dy) {
        shadowOf(Looper.getMainLooper()).idle();
        // The start point is in the view's own pixels; it must lie inside a shown view, or the
        // events would reach some other view.
        assertTrue(view.isShown() && x >= 0 && y >= 0 && x < view.getWidth() && y < view.getHeight());
        int[] at = new int[2];
        // The window offset turns view-local points into root coordinates, because the events go
        // to the root and are routed down the tree like real touches.
        view.getLocationInWindow(at);
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            // Twelve events: DOWN at i = 0, MOVEs for i = 1 to 10, and UP at i = 11, where min(i,
            // 10) keeps the point at the full offset. With dx = 50 each move adds 5 px and UP
            // lands at x + 50. Event times advance 20 ms from the same down time.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float step = Math.min(i, 10) / 10f;
            MotionEvent event = MotionEvent.obtain(down, down + 20L * i, action, at[0] + x + dx * step, at[1] + y + dy * step, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- from the home screen ----

    /** The main screen with its home functions loaded, the permissions they ask for granted. */
    private static MainActivity home() throws Exception {
        // Permission groups 0 to 2 are granted up front, so the home functions' permission
        // requests are already satisfied.
        for (int group = 0; group <= 2; group++) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.group(group));
        }
        MainActivity main = ExitTrap.setup(Robolectric.buildActivity(MainActivity.class, new Intent())).get();
        RecyclerView one = main.findViewById(R.id.rv_one);
        // The home lists fill asynchronously; waiting until rv_one has items lets later
        // Finger.item calls find their positions.
        await(() -> one.getAdapter() != null && one.getAdapter().getItemCount() > 0);
        return main;
    }

    /** A finger tap on a home function (its list and place) and the Intent it starts. */
    private static Intent tapHome(MainActivity main, int list, int position) {
        // getNextStartedActivity removes each Intent it returns, so this empty loop drains what
        // earlier taps started and the Intent returned below belongs to this tap.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        Finger.tap(Finger.item(main.findViewById(list), position));
        return shadowOf(main).getNextStartedActivity();
    }

    /** Home → 拼图, 长截图 or 字幕截图 → the photo picker → these photos → the stitching screen. */
    private static ImageStitchingAct stitching(String type, String... photos) throws Exception {
        // The position in rv_one is the type's index in this list: 0, 1 or 2. An unlisted type
        // would give -1. The home item passes the same string back as the "type" extra.
        Intent jigsaw = tapHome(home(), R.id.rv_one, java.util.Arrays.asList("自由拼图", "长截图", "字幕截图").indexOf(type));
        assertEquals(type, jigsaw.getStringExtra("type"));
        JigsawActivity pick = ExitTrap.setup(Robolectric.buildActivity(JigsawActivity.class, jigsaw)).get();
        // JigsawActivity opens the photo picker for a result when it is created; receiveResult
        // below must be given this same Intent.
        Intent picker = shadowOf(pick).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String path : photos) {
            // Each photo is wrapped as the picker would return it: path, real path and a JPEG mime
            // type.
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setRealPath(path);
            media.setMimeType("image/jpeg");
            picked.add(media);
        }
        shadowOf(pick).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        Intent next = shadowOf(pick).getNextStartedActivity();
        // A non-empty selection makes JigsawActivity open the stitching screen and finish itself.
        assertEquals(ImageStitchingAct.class.getName(), next.getComponent().getClassName());
        assertTrue(pick.isFinishing());
        while (shadowOf(pick).getNextStartedActivity() != null) { } // the picker's start, seen
        // a phone parcels the started Intent at once; here it still holds the very list the screen
        // clears after starting it, so the picked paths are put back as the parcel keeps them
        next.putStringArrayListExtra("PictureList", new ArrayList<>(java.util.Arrays.asList(photos)));
        // The extra idle lets posted layout and image loading run before the callers read the
        // views.
        ImageStitchingAct activity = ExitTrap.setup(Robolectric.buildActivity(ImageStitchingAct.class, next)).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the tool at this place of a photo's tool row. */
    private static void tool(RecyclerView tools, int position) {
        // Positions the tests use: in the grid tools, 3 rotates right and 6 opens the mosaic
        // brush; in the long-image tools, 1 moves up, 3 crops, 4 deletes and 5 inserts.
        Finger.tap(Finger.item(tools, position).findViewById(R.id.ll_operation));
    }

    /** Taps save, then the size of the save dialog. */
    private static void save(Activity activity, int size) {
        Finger.tap(activity.findViewById(R.id.tv_save));
        // The second tap goes to the latest dialog, the size choice the save tap just opened; size
        // is an id inside it, such as ll_ordinary or ll_high_definition2.
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(size));
    }

    /** A checkerboard of red and blue pixels (a mosaic brush visibly changes it). */
    private static Bitmap checker(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Neighbouring pixels alternate red and blue, so any averaging or pixelating of a
                // block changes them, where a one-colour photo would not change.
                bitmap.setPixel(x, y, (x + y) % 2 == 0 ? Color.RED : Color.BLUE);
            }
        }
        return bitmap;
    }

    // ---- free jigsaw ----

    @Test
    public void freeJigsawFromHomeTakesATemplateSavesAndShares() throws Exception {
        // Three photos of different shapes make the template panel open on its three-photo group.
        ImageStitchingAct activity = stitching("自由拼图", photo("r.jpg", 300, 200, Color.RED),
                photo("g.jpg", 200, 300, Color.GREEN), photo("b.jpg", 240, 240, Color.BLUE));
        JigsawShowView grid = activity.findViewById(R.id.jsv_layout);
        // the template panel opens on the three-photo group, its first template laid out
        assertEquals(3, grid.entities.size());
        // Item 1 of rv_template is the group's second template.
        Finger.tap(Finger.item(activity.findViewById(R.id.rv_template), 1));
        shadowOf(Looper.getMainLooper()).idle();
        // allTemplateSets is indexed by photo count minus 2, then by template, so [1][1] is the
        // second three-photo template. Rows 0 to 3 hold each cell's x, y, width and height ratios,
        // so row 0 is the start x and row 3 the height.
        double[][] second = CompositionTemplates.allTemplateSets[1][1];
        for (int i = 0; i < 3; i++) {
            assertEquals(second[0][i], grid.entities.get(i).startXRatio, 0.0001);
            assertEquals(second[3][i], grid.entities.get(i).heightRatio, 0.0001);
        }
        Finger.tap(activity.findViewById(R.id.img_template_close));
        // After the panel's close tap, ll_template is expected to be shown.
        assertTrue(activity.findViewById(R.id.ll_template).isShown());

        // saving asks for a signed-in user
        Finger.tap(activity.findViewById(R.id.tv_save));
        // Reading this Intent also removes it, so the await after the save below sees only the
        // save's own start.
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        signIn();
        save(activity, R.id.ll_ordinary);
        // The save finishes on another thread; await idles until the PreservationAct start is
        // queued.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreservationAct.class.getName(), saved.getComponent().getClassName());
        Bitmap png = android.graphics.BitmapFactory.decodeFile(saved.getStringExtra("path"));
        // The ordinary size saves the layout at the grid view's own width.
        assertEquals(grid.getWidth(), png.getWidth());

        // the saved screen shows it and shares it to WeChat (the stand-in reports WeChat unreachable)
        for (int group = 0; group <= 2; group++) { // as the home screen has them granted
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.group(group));
        }
        // Built from the save's Intent, so it reads the same "path" extra.
        PreservationAct done = ExitTrap.setup(Robolectric.buildActivity(PreservationAct.class, saved)).get();
        assertNotNull(((android.widget.ImageView) done.findViewById(R.id.img_show)).getDrawable());
        Finger.tap(done.findViewById(R.id.ll_we_chat_share));
        // The app's toast carries its own view, so the text is read from its tv_my_toast child
        // rather than from ShadowToast's text.
        android.widget.TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_my_toast);
        assertEquals("未安装微信", toast.getText().toString());
        Finger.tap(done.findViewById(R.id.tv_back_home));
        // Back to home starts MainActivity again.
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridPhotoRotatesAndTakesBackItsMosaic() throws Exception {
        // PNG keeps the checkerboard exact, so any pixel change after the stroke comes from the
        // brush and not from compression.
        String checkered = png("c.png", checker(300, 200), Bitmap.CompressFormat.PNG);
        ImageStitchingAct activity = stitching("自由拼图", checkered, photo("g.jpg", 200, 300, Color.GREEN));
        JigsawShowView grid = activity.findViewById(R.id.jsv_layout);
        // the first two-photo template puts them side by side; a tap on the left cell selects it
        // and opens its tools
        Finger.tapAt(grid, 0.25f, 0.5f);
        // The first two-photo template puts cell 0 on the left, so a tap at a quarter of the width
        // and half the height selects index 0.
        assertEquals(0, grid.selectedIndex);
        RecyclerView tools = activity.findViewById(R.id.re_template_operation);
        assertTrue(tools.isShown());
        tool(tools, 3); // rotate right: the wide photo stands up
        // A quarter turn of the 300 x 200 photo gives 200 x 300.
        assertEquals(200, grid.bitmaps.get(0).getWidth());
        assertEquals(300, grid.bitmaps.get(0).getHeight());

        // mosaic: the cell's photo goes to the brush screen, is painted and comes back
        tool(tools, 6);
        Intent brush = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The brush screen gets the photo's file path under "imgPath", not the rotated bitmap held
        // by the grid.
        assertEquals(checkered, brush.getStringExtra("imgPath"));
        AddMosaicAct mosaic = ExitTrap.setup(Robolectric.buildActivity(AddMosaicAct.class, brush)).get();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.ViewGroup main = mosaic.findViewById(R.id.ll_main);
        // The MosaicView is taken as ll_main's last child.
        MosaicView view = (MosaicView) main.getChildAt(main.getChildCount() - 1);
        Bitmap before = drawn(view);
        // The checks below expect this stroke to cross the middle row between half and five sixths
        // of the width and to leave row 2 at the top untouched.
        Finger.drag(view, view.getWidth() / 3f, 0);
        Bitmap after = drawn(view);
        int mid = view.getHeight() / 2, changed = 0;
        // At least one changed pixel along the middle row is enough, since a pixelated block may
        // keep some of its pixels.
        for (int x = view.getWidth() / 2; x < view.getWidth() * 5 / 6; x++) {
            if (after.getPixel(x, mid) != before.getPixel(x, mid)) changed++;
        }
        assertTrue("pixels under the stroke are pixelated", changed > 0);
        for (int x = 0; x < view.getWidth(); x++) {
            assertEquals("far from the stroke", before.getPixel(x, 2), after.getPixel(x, 2));
        }
        Finger.tap(mosaic.findViewById(R.id.tv_determine));
        assertTrue(mosaic.isFinishing());
        // The result carries the painted file under "mosaicImagePath", saved at the MosaicView's
        // width.
        Intent painted = shadowOf(mosaic).getResultIntent();
        Bitmap file = android.graphics.BitmapFactory.decodeFile(painted.getStringExtra("mosaicImagePath"));
        assertEquals(view.getWidth(), file.getWidth());
        // Fed back under the same brush Intent; cell 0 then takes the painted file's width in
        // place of the rotated bitmap.
        shadowOf(activity).receiveResult(brush, Activity.RESULT_OK, painted);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(file.getWidth(), grid.bitmaps.get(0).getWidth());

        // back asks first; leaving closes the screen
        Finger.tap(activity.findViewById(R.id.iv_back));
        // Back first opens a confirm dialog; its tv_determine_close entry leaves the screen.
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine_close));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mosaicOfAPhotoThatIsGoneStaysOpenWithoutABrush() throws Exception {
        String gone = photo("gone.jpg", 300, 200, Color.RED);
        ImageStitchingAct activity = stitching("自由拼图", gone, photo("g.jpg", 200, 300, Color.GREEN));
        Finger.tapAt(activity.findViewById(R.id.jsv_layout), 0.25f, 0.5f);
        tool(activity.findViewById(R.id.re_template_operation), 6);
        Intent brush = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Deleted after the brush Intent exists but before the brush screen is built, so that
        // screen finds no file.
        assertTrue(new File(gone).delete()); // the photo is deleted before the brush screen reads it
        AddMosaicAct mosaic = ExitTrap.setup(Robolectric.buildActivity(AddMosaicAct.class, brush)).get();
        shadowOf(Looper.getMainLooper()).idle(); // the posted loading of the photo
        android.view.ViewGroup main = mosaic.findViewById(R.id.ll_main);
        // No MosaicView is added when the photo can't be loaded.
        for (int i = 0; i < main.getChildCount(); i++) {
            assertFalse(main.getChildAt(i) instanceof MosaicView);
        }
        // with nothing painted, done does nothing
        Finger.tap(mosaic.findViewById(R.id.tv_determine));
        // With no brush view, done neither finishes the screen nor sets a result.
        assertFalse(mosaic.isFinishing());
        assertNull(shadowOf(mosaic).getResultIntent());
    }

    // ---- long and subtitle screenshots ----

    @Test
    public void longScreenshotFromHomeStacksThePhotosAndSavesBehindItsVipSize() throws Exception {
        ImageStitchingAct activity = stitching("长截图", photo("wide.jpg", 300, 200, Color.RED), photo("tall.jpg", 200, 300, Color.GREEN));
        PosterFrameView poster = activity.findViewById(R.id.pfv_);
        int width = poster.getWidth();
        assertTrue(width > 0);
        // Each photo is scaled to the poster's width: the 300 x 200 photo becomes width*2/3 high
        // and the 200 x 300 photo width*3/2. A width of 600 gives 400 and 900; the tolerance of 1
        // allows for rounding.
        assertEquals(2, poster.itemHeights.size());
        assertEquals(width * 2 / 3, poster.itemHeights.get(0), 1);
        assertEquals(width * 3 / 2, poster.itemHeights.get(1), 1);

        signIn();
        // the second HD size is for VIP members: others get the VIP page and nothing is saved
        save(activity, R.id.ll_high_definition2);
        // The VIP page is recognised by its "vip" type extra. save() then opens the dialog afresh
        // for the ordinary size.
        assertEquals("vip", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
        save(activity, R.id.ll_ordinary);
        // The ordinary save runs on another thread; await idles until PreservationAct's start is
        // queued.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Bitmap png = android.graphics.BitmapFactory.decodeFile(
                shadowOf(activity).getNextStartedActivity().getStringExtra("path"));
        View longImage = activity.findViewById(R.id.rl_long_image);
        // The saved image is rl_long_image at its own size. The pixel checks below treat
        // poster.getTop() as a row of the image, which holds when the poster is a direct child of
        // rl_long_image.
        assertEquals(longImage.getWidth(), png.getWidth());
        assertEquals(longImage.getHeight(), png.getHeight());
        // the first photo on top, the second below it
        assertNear("top", Color.RED, png.getPixel(png.getWidth() / 2, poster.getTop() + 5));
        assertNear("bottom", Color.GREEN, png.getPixel(png.getWidth() / 2, poster.getTop() + poster.getHeight() - 5));
    }

    @Test
    public void subtitleScreenshotFromHomeKeepsTheFirstPhotoAndTheSubtitleBandOfTheRest() throws Exception {
        ImageStitchingAct activity = stitching("字幕截图", photo("wide.jpg", 300, 200, Color.RED), photo("tall.jpg", 200, 300, Color.GREEN));
        PosterFrameView poster = activity.findViewById(R.id.pfv_);
        int width = poster.getWidth();
        // the first photo down to 90 %, then the 70 % to 90 % band of the next
        assertEquals(width * 2 / 3 * 90 / 100, poster.itemHeights.get(0), 2);
        assertEquals(width * 3 / 2 * 20 / 100, poster.itemHeights.get(1), 2);
        // totalHeight must be exactly the sum of the item heights, with no gap or extra band.
        assertEquals(poster.itemHeights.get(0) + poster.itemHeights.get(1), poster.totalHeight);
        // The subtitle mode shows the sbp_position control.
        assertTrue(activity.findViewById(R.id.sbp_position).isShown());
        signIn();
        save(activity, R.id.ll_high_definition2);
        assertEquals("vip", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void stickersBackgroundsAndADownloadedFontComeFromTheServer() throws Exception {
        ImageStitchingAct activity = stitching("长截图", photo("wide.jpg", 300, 200, Color.RED), photo("tall.jpg", 200, 300, Color.GREEN));
        RecyclerView fonts = activity.findViewById(R.id.rv_typeface);
        RecyclerView backgrounds = activity.findViewById(R.id.rv_bg_img);
        RecyclerView categories = activity.findViewById(R.id.re_stickers_category);
        // the two fonts of the server after the "none" entry, its first page of backgrounds, its two
        // sticker categories after the recently used one
        await(() -> fonts.getAdapter().getItemCount() == 3 && backgrounds.getAdapter().getItemCount() == AppServer.PAGE_SIZE
                && categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3);

        Finger.tap(activity.findViewById(R.id.ll_sticker));
        RecyclerView stickers = activity.findViewById(R.id.re_sticker);
        // the first server category's stickers come first; category 2's list replaces them
        await(() -> stickers.getAdapter() != null && stickers.getAdapter().getItemCount() > 0);
        // The first adapter is kept, so the await below can tell when category 2's list has
        // replaced it.
        RecyclerView.Adapter<?> first = stickers.getAdapter();
        Finger.tap(Finger.item(categories, 2).findViewById(R.id.tv_stickers));
        await(() -> stickers.getAdapter() != first && stickers.getAdapter().getItemCount() > 0);
        // a sticker of the server's category 2, tapped, goes on the long image
        Finger.tap(Finger.item(stickers, 0).findViewById(R.id.img_sticker));
        PosterFrameView poster = activity.findViewById(R.id.pfv_);
        // The sticker's image loads before it is added, so the watermark shows up only after a
        // wait.
        await(() -> poster.watermarks.size() == 1);
        Finger.tap(activity.findViewById(R.id.img_sticker_close));

        // a background picture from the server (VIP) behind the long image
        vip();
        Finger.tap(activity.findViewById(R.id.ll_bg));
        Finger.tap(Finger.item(backgrounds, 0));
        await(() -> poster.bgBitmap != null);
        Finger.tap(activity.findViewById(R.id.img_bg_close));

        // a text in the server's first font, downloaded from the server into the font folder
        Finger.tap(activity.findViewById(R.id.ll_words));
        ((EditText) activity.findViewById(R.id.et_words)).setText("Ab");
        android.view.ViewGroup words = activity.findViewById(R.id.rl_word_long);
        View text = words.getChildAt(0).findViewById(R.id.wwv_word);
        shadowOf(Looper.getMainLooper()).idle();
        // A snapshot of the text in its default font, compared below after the font change.
        Bitmap serif = drawn(text);
        Finger.tap(activity.findViewById(R.id.tv_typeface));
        Finger.tap(Finger.item(fonts, 1));
        // The download is taken as done when the cached file has the same length as the file the
        // server serves; the text is then redrawn until it differs from the snapshot.
        File font = new File(com.quadalin.wannengcamera.base.constant.AppConstants.typefaceCacheDir + "heiti.ttf");
        await(() -> font.length() == new File("stubs/server/data/files/font.ttf").length());
        await(() -> !drawn(text).sameAs(serif));
    }

    @Test
    public void longScreenshotPhotoMovesUpIsCroppedDeletedAndAnotherInserted() throws Exception {
        ImageStitchingAct activity = stitching("长截图", photo("wide.jpg", 300, 200, Color.RED), photo("tall.jpg", 200, 300, Color.GREEN));
        PosterFrameView poster = activity.findViewById(R.id.pfv_);
        // The heights are kept, so the swap after "move up" and the delete below can be checked
        // against them.
        int wide = poster.itemHeights.get(0);
        int tall = poster.itemHeights.get(1);
        // a tap on the second photo selects it
        Finger.tapAt(poster, 0.5f, (wide + tall / 2f) / poster.getHeight());
        RecyclerView tools = activity.findViewById(R.id.re_operation);
        assertTrue(tools.isShown());
        tool(tools, 1); // move up
        // After the move the two heights have traded places.
        assertEquals(tall, (int) poster.itemHeights.get(0));
        assertEquals(wide, (int) poster.itemHeights.get(1));

        // crop: the photo goes to the crop screen; its left edge dragged in by a quarter
        tool(tools, 3);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        com.quadalin.wannengcamera.pingtuwang.activity.ImageCropActivity cropper = ExitTrap.setup(
                Robolectric.buildActivity(com.quadalin.wannengcamera.pingtuwang.activity.ImageCropActivity.class, crop)).get();
        shadowOf(Looper.getMainLooper()).idle();
        View cropView = cropper.findViewById(R.id.crop_imageView);
        // a photo smaller than the view is shown at its own size, centred; the crop window starts on all of it
        Bitmap whole = android.graphics.BitmapFactory.decodeFile(crop.getStringExtra("imgPath"));
        // getFitRect gives the rect the photo takes inside the view. Equal widths mean it is shown
        // unscaled, so view pixels and photo pixels match one for one.
        android.graphics.Rect shown = com.quadalin.wannengcamera.crop.CropRects.getFitRect(
                whole.getWidth(), whole.getHeight(), cropView.getWidth(), cropView.getHeight());
        assertEquals(whole.getWidth(), shown.width());
        // A drag from the middle of the left edge, 50 px to the right, moves the crop window's
        // left side in by 50 photo pixels at that 1:1 scale.
        dragFrom(cropView, shown.left, shown.exactCenterY(), 50, 0);
        Finger.tap(cropper.findViewById(R.id.tv_save));
        await(cropper::isFinishing);
        Intent cropped = shadowOf(cropper).getResultIntent();
        Bitmap narrowed = android.graphics.BitmapFactory.decodeFile(cropped.getStringExtra("tailoringImagePath"));
        // The width shrinks by 50, within 1 px of rounding, and the height is unchanged.
        assertEquals(whole.getWidth() - 50, narrowed.getWidth(), 1);
        assertEquals(whole.getHeight(), narrowed.getHeight());
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, cropped);
        shadowOf(Looper.getMainLooper()).idle();
        // The new item height follows the cropped shape at the poster's width, width*h/w; for
        // example, a 150 x 300 crop on a 600-wide poster gives 1200.
        assertEquals(poster.getWidth() * narrowed.getHeight() / narrowed.getWidth(), (int) poster.itemHeights.get(0), 2);

        tool(tools, 4); // delete
        assertEquals(1, poster.itemHeights.size());
        // The deleted item was the cropped one, so the wide photo remains with its original
        // height.
        assertEquals(wide, (int) poster.itemHeights.get(0));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tool(tools, 5); // insert: pick one more photo
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setPath(photo("square.jpg", 250, 250, Color.BLUE));
        media.setMimeType("image/jpeg");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, poster.itemHeights.size());
        // A 250 x 250 square scaled to the poster's width is exactly width high, so that value in
        // the list shows the inserted photo.
        assertTrue(poster.itemHeights.contains(poster.getWidth()));
    }

    @Test
    public void longScreenshotTakesTextForVipAndABlackAndWhiteFilter() throws Exception {
        ImageStitchingAct activity = stitching("长截图", photo("wide.jpg", 300, 200, Color.RED), photo("tall.jpg", 200, 300, Color.GREEN));
        // text is VIP-only (or unlocked by a reward): without it the tips dialog opens
        Finger.tap(activity.findViewById(R.id.ll_words));
        android.view.ViewGroup words = activity.findViewById(R.id.rl_word_long);
        // Without VIP no text box is added, and the tips dialog is opened instead.
        assertEquals(0, words.getChildCount());
        android.app.Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        Finger.tap(tips.findViewById(R.id.img_close));
        assertTrue(!tips.isShowing());

        vip();
        Finger.tap(activity.findViewById(R.id.ll_words));
        assertEquals(1, words.getChildCount());
        View text = words.getChildAt(0).findViewById(R.id.wwv_word);
        // Width before typing, for the growth check below.
        int emptyWidth = text.getWidth();
        ((EditText) activity.findViewById(R.id.et_words)).setText("你好");
        shadowOf(Looper.getMainLooper()).idle();
        // the text view grows to the two characters typed
        assertTrue(text.getWidth() > emptyWidth);
        Finger.tap(activity.findViewById(R.id.img_add_words));

        Finger.tap(activity.findViewById(R.id.ll_filter));
        // Filter entry 1 is the black and white filter.
        Finger.tap(Finger.item(activity.findViewById(R.id.re_filter), 1));
        PosterFrameView poster = activity.findViewById(R.id.pfv_);
        // The centre pixel of the first photo is grey after the filter: red, green and blue equal
        // within 2.
        int pixel = poster.bitmaps.get(0).getPixel(poster.bitmaps.get(0).getWidth() / 2, poster.bitmaps.get(0).getHeight() / 2);
        assertEquals(Color.red(pixel), Color.green(pixel), 2);
        assertEquals(Color.red(pixel), Color.blue(pixel), 2);
    }

    // ---- nine-grid ----

    @Test
    public void nineGridFromHomeRefusesToSaveBeforeAPhotoThenSavesNineImages() throws Exception {
        // Position 1 of rv_two opens the nine-grid screen.
        Intent start = tapHome(home(), R.id.rv_two, 1);
        LatticeImgAct activity = ExitTrap.setup(Robolectric.buildActivity(LatticeImgAct.class, start)).get();
        RecyclerView templates = activity.findViewById(R.id.re_jiu_template);
        // the template list is the server's first page
        await(() -> templates.getAdapter() != null && templates.getAdapter().getItemCount() > 0);
        // nothing to save before a photo is picked
        Finger.tap(activity.findViewById(R.id.tv_preservation));
        // peek finds nothing started, so saving without a photo did nothing.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Finger.tap(activity.findViewById(R.id.img_select_picture));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Also discards the plain start record of the picker, so later peeks see only the save's
        // Intent.
        shadowOf(activity).getNextStartedActivity();
        LocalMedia media = new LocalMedia();
        // A 300 x 300 grid gives 100 px cells whose colours the saved tiles are checked against.
        media.setPath(png("grid.png", grid(300, 300), Bitmap.CompressFormat.PNG));
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        shadowOf(Looper.getMainLooper()).idle();
        // a template from the server is cut 3 by 3 over the cells
        Finger.tap(Finger.item(templates, 1).findViewById(R.id.rl_style));
        android.widget.ImageView templateTile = activity.findViewById(R.id.img_9);
        await(() -> templateTile.getDrawable() != null);
        // the first entry takes the template off again
        Finger.tap(Finger.item(templates, 0).findViewById(R.id.rl_style));
        // Entry 0 takes the template off, so the tile's drawable is cleared.
        assertEquals(null, templateTile.getDrawable());

        // storage that can't be written (its camera folder is a file): the save ends, nothing is opened
        File camera = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // Replacing the folder with a plain file of the same name makes writes under it fail; the
        // loop waits up to about 2 s for the progress dialog to close.
        assertTrue(camera.delete() && camera.createNewFile());
        Finger.tap(activity.findViewById(R.id.tv_preservation));
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
        // The camera folder is restored, so the next save can write.
        assertTrue(camera.delete() && camera.mkdirs());

        Finger.tap(activity.findViewById(R.id.tv_preservation));
        // the nine cells are drawn on the main thread and written one after another on worker threads
        for (int i = 0; i < 500 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreservationAct.class.getName(), saved.getComponent().getClassName());
        ArrayList<String> files = saved.getStringArrayListExtra("imgPathList");
        assertEquals(9, files.size());
        for (int i = 0; i < 9; i++) {
            // Files end in _1 to _9 in list order.
            assertTrue(files.get(i), files.get(i).endsWith("_" + (i + 1) + ".png"));
            Bitmap tile = android.graphics.BitmapFactory.decodeFile(files.get(i));
            // The centre of tile i has cell i's colour, so the tiles come out row by row in the
            // grid's order.
            assertNear("tile " + i, cellColour(i), tile.getPixel(tile.getWidth() / 2, tile.getHeight() / 2));
        }
    }

    // ---- web-page screenshot ----

    /** A phone's WebView measures like any view; the host's own stand-in measures it 0 x 0. */
    @Implements(android.webkit.WebView.class)
    public static class MeasuredWebView extends org.robolectric.shadows.ShadowWebView {
        /**
         * The WebView this shadow stands behind, used as the target of the reflective calls.
         */
        @RealObject private android.webkit.WebView webView;

        @Implementation
        protected void onMeasure(int widthSpec, int heightSpec) throws ReflectiveOperationException {
            // setMeasuredDimension is protected, so it is called by reflection. With a suggested
            // size of 0, getDefaultSize gives the spec's size for EXACTLY and AT_MOST and 0 for
            // UNSPECIFIED.
            java.lang.reflect.Method set = View.class.getDeclaredMethod("setMeasuredDimension", int.class, int.class);
            set.setAccessible(true);
            set.invoke(webView, View.getDefaultSize(0, widthSpec), View.getDefaultSize(0, heightSpec));
        }

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            // The reflector's direct call runs View's own setFrame and not the shadow's, so the
            // WebView keeps the frame layout gives it.
            return org.robolectric.util.reflector.Reflector.reflector(ViewFrame.class, webView).setFrame(left, top, right, bottom);
        }
    }

    @org.robolectric.util.reflector.ForType(View.class)
    interface ViewFrame {
        @org.robolectric.util.reflector.Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }

    @Test
    @Config(shadows = MeasuredWebView.class)
    public void webPageScreenshotFromHomeLoadsThePageAndSavesItBehindItsGates() throws Exception {
        Intent start = tapHome(home(), R.id.rv_two, 2);
        WebPageScreenshotAct activity = ExitTrap.setup(Robolectric.buildActivity(WebPageScreenshotAct.class, start)).get();
        EditText address = activity.findViewById(R.id.ed_website);
        address.setText("");
        Finger.tap(activity.findViewById(R.id.tv_http));
        assertEquals("http://", address.getText().toString());
        String url = server.baseUrl() + "/kefu?uid=7";
        address.setText(url);
        Finger.tap(activity.findViewById(R.id.bt_loading));
        android.webkit.WebView page = activity.findViewById(R.id.web_page);
        // The page loads exactly the address typed.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        // signed out, the user is sent to sign in
        Finger.tap(activity.findViewById(R.id.bt_intercept));
        assertEquals(SignInActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // signed in without VIP: the VIP page
        signIn();
        Finger.tap(activity.findViewById(R.id.bt_intercept));
        assertEquals("vip", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));

        // The user set by signIn is made VIP in place, so the third tap passes both gates.
        MyApplication.getInstance().getUserInfo().setIsVip(1);
        Finger.tap(activity.findViewById(R.id.bt_intercept));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreservationAct.class.getName(), saved.getComponent().getClassName());
        String path = saved.getStringExtra("path");
        assertTrue(path.endsWith(".png"));
        Bitmap png = android.graphics.BitmapFactory.decodeFile(path);
        // The saved PNG matches the WebView's laid-out size, which is non-zero only because of
        // MeasuredWebView.
        assertEquals(page.getWidth(), png.getWidth());
        assertEquals(page.getHeight(), png.getHeight());
    }

    // ---- watermark removal ----

    /** Home → 去水印 (signed in) → the picker → this photo, then before (if given) → the remover. */
    private static ImgQsyAct watermarkRemoval(String file, Runnable before) throws Exception {
        signIn();
        MainActivity main = home(); // the picker's double-tap guard was cleared before the test
        Intent picker = tapHome(main, R.id.rv_one, 3);
        // generateLocalMedia builds the picked entry, and PictureSelector.putIntentResult wraps
        // the list the way the picker library returns it.
        LocalMedia media = LocalMedia.generateLocalMedia(file, "image/png");
        media.setRealPath(file);
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK,
                com.luck.picture.lib.basic.PictureSelector.putIntentResult(new ArrayList<>(java.util.Collections.singletonList(media))));
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(ImgQsyAct.class.getName(), start.getComponent().getClassName());
        // Runs after the remover's Intent is known but before the remover is built, so a test can
        // delete the photo in between.
        if (before != null) before.run();
        ImgQsyAct activity = ExitTrap.setup(Robolectric.buildActivity(ImgQsyAct.class, start)).get();
        shadowOf(Looper.getMainLooper()).idle(); // the posted sizing of the preview
        return activity;
    }

    @Test
    public void watermarkRemovalFromHomeFillsTheBoxedAreaForVipOnly() throws Exception {
        Bitmap source = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.WHITE);
        // A default Paint fills in black, so the mark is a 30 x 20 black rectangle from (30, 25)
        // to (60, 45) on white.
        new Canvas(source).drawRect(30, 25, 60, 45, new android.graphics.Paint());
        ImgQsyAct activity = watermarkRemoval(png("mark.png", source, Bitmap.CompressFormat.PNG), null);
        Finger.tap(activity.findViewById(R.id.tv_add));
        Finger.tap(activity.findViewById(R.id.tv_distinguish));
        // Adding the box and tapping recognise without VIP opens the VIP page.
        assertEquals("vip", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));

        MyApplication.getInstance().getUserInfo().setIsVip(1);
        Finger.tap(activity.findViewById(R.id.tv_distinguish));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupActivity.class.getName(), result.getComponent().getClassName());
        Bitmap cleaned = android.graphics.BitmapFactory.decodeFile(result.getBundleExtra("bundle").getString("path"));
        assertEquals(400, cleaned.getWidth());
        // the black mark inside the default box is filled from the white around it
        assertTrue(Color.red(cleaned.getPixel(45, 35)) > 200);
        assertTrue(Color.red(cleaned.getPixel(300, 200)) > 240);
    }

    @Test
    public void watermarkRemovalOfAPhotoThatIsGoneStaysOpen() throws Exception {
        File gone = new File(png("gone.png", grid(400, 300), Bitmap.CompressFormat.PNG));
        ImgQsyAct activity = watermarkRemoval(gone.getPath(), () -> assertTrue(gone.delete()));
        // With the photo gone the remover stays open and still shows its add button.
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.tv_add).isShown());
    }

    // ---- template geometry ----

    @Test
    public void everyTemplateTilesTheCanvasWithOneCellPerPhoto() {
        for (int photos = 2; photos <= 9; photos++) {
            // Groups are indexed by photo count minus 2, so 2 to 9 photos cover indexes 0 to 7.
            double[][][] group = CompositionTemplates.allTemplateSets[photos - 2];
            assertTrue(group.length > 0);
            for (int t = 0; t < group.length; t++) {
                double[][] cells = group[t];
                String name = photos + " photos, template " + t;
                // Row 0 has one entry per cell, so the cell count equals the photo count.
                assertEquals(name, photos, cells[0].length);
                double area = 0;
                for (int i = 0; i < photos; i++) {
                    double x = cells[0][i], y = cells[1][i], w = cells[2][i], h = cells[3][i];
                    // Each cell has positive size and lies in the unit square, with 0.001 allowed
                    // for rounding in the table.
                    assertTrue(name, x >= 0 && y >= 0 && w > 0 && h > 0 && x + w <= 1.001 && y + h <= 1.001);
                    area += w * h;
                    // the edge flags say which cells touch the canvas edges
                    assertEquals(name, x < 0.001, cells[4][i] == 1.0);
                    assertEquals(name, x + w > 0.999, cells[5][i] == 1.0);
                    assertEquals(name, y < 0.001, cells[6][i] == 1.0);
                    assertEquals(name, y + h > 0.999, cells[7][i] == 1.0);
                    for (int j = 0; j < i; j++) {
                        // Two cells overlap only when both overlaps are positive; cells that only
                        // touch give 0 and pass.
                        double overlapW = Math.min(x + w, cells[0][j] + cells[2][j]) - Math.max(x, cells[0][j]);
                        double overlapH = Math.min(y + h, cells[1][j] + cells[3][j]) - Math.max(y, cells[1][j]);
                        assertTrue(name + " cells " + j + "," + i, overlapW < 0.001 || overlapH < 0.001);
                    }
                }
                // Cells that don't overlap, lie inside the unit square and have areas summing to 1
                // (within 0.002) cover it with no gap.
                assertEquals(name, 1.0, area, 0.002);
            }
        }
    }

    // ---- nine-grid split ----

    @Test
    public void nineGridSplitGivesNineTilesRowByRow() {
        // 301 x 302 does not divide by 3; each tile must still be 100 x 100, so the extra pixels
        // are dropped.
        List<Bitmap> tiles = ImageSplitter.splitBitmap(grid(301, 302), 3, 3);
        assertEquals(9, tiles.size());
        for (int i = 0; i < 9; i++) {
            Bitmap tile = tiles.get(i);
            assertEquals(100, tile.getWidth());
            assertEquals(100, tile.getHeight());
            // Pixels 50 and 98 of each tile lie in that tile's cell: for tile 1 at x offset 100, x
            // 150 and 198 give columns 450/301 = 1 and 594/301 = 1.
            assertEquals("tile " + i, cellColour(i), tile.getPixel(50, 50));
            assertEquals("tile " + i, cellColour(i), tile.getPixel(98, 98));
        }
    }
}
