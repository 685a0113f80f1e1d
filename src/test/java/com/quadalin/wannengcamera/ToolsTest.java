package com.quadalin.wannengcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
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
import com.quadalin.wannengcamera.crop.CropImageView;
import com.quadalin.wannengcamera.fileutil.ImageSplitter;
import com.quadalin.wannengcamera.pingtuwang.activity.ImageStitchingAct;
import com.quadalin.wannengcamera.pingtuwang.widget.MosaicView;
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
    @Rule public ExternalResource exitTrap = ExitTrap.rule();
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // the picker's double-tap guard is static; each test starts its clock afresh
        java.lang.reflect.Field lastClick = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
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
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                bitmap.setPixel(x, y, cellColour(3 * (y * 3 / height) + x * 3 / width));
            }
        }
        return bitmap;
    }

    /** Equal colours but for a JPEG's rounding. */
    private static void assertNear(String what, int expected, int actual) {
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals(what, (expected >> shift) & 0xff, (actual >> shift) & 0xff, 6);
        }
    }

    private static int cellColour(int cell) {
        return Color.rgb(20 + cell * 25, 200 - cell * 20, (cell * 70) % 256);
    }

    /** Idles the main looper until the condition holds (work done on other threads), at most 10 s. */
    private static void await(java.util.function.BooleanSupplier condition) throws Exception {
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
        File file = tmp.newFile(name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }

    private static void signIn() {
        UserInfo user = new UserInfo();
        user.setToken("jigsaw-user");
        user.setUserId(8);
        MyApplication.getInstance().setUserInfo(user);
    }

    // ---- jigsaw entries ----

    private static int specialFor(String type) throws Exception {
        // the picker ignores a start within 600 ms of the last one (its double-tap guard)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), JigsawActivity.class).putExtra("type", type);
        JigsawActivity activity = Robolectric.buildActivity(JigsawActivity.class, start).setup().get();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNotNull("the photo picker opens", picker);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[] {"a.jpg", "b.jpg"}) {
            LocalMedia media = new LocalMedia();
            media.setPath("/sdcard/DCIM/" + name);
            media.setRealPath("/sdcard/DCIM/" + name);
            media.setMimeType("image/jpeg");
            picked.add(media);
        }
        Intent result = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageStitchingAct.class.getName(), next.getComponent().getClassName());
        // the picked paths travel in the same list the screen clears after startActivity (a real
        // start parcels it first), so only the key is checked here
        assertTrue(next.hasExtra("PictureList"));
        assertTrue(activity.isFinishing());
        return next.getIntExtra("special", -1);
    }

    @Test
    public void jigsawEntriesStartStitchingWithTheirMode() throws Exception {
        assertEquals(0, specialFor("长截图"));
        assertEquals(1, specialFor("字幕截图"));
        assertEquals(2, specialFor("自由拼图"));
    }

    // ---- free jigsaw ----

    @Test
    public void freeJigsawLaysOutThreePhotosSavesAndShares() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo("r.jpg", 300, 200, Color.RED));
        paths.add(photo("g.jpg", 200, 300, Color.GREEN));
        paths.add(photo("b.jpg", 240, 240, Color.BLUE));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ImageStitchingAct.class)
                .putStringArrayListExtra("PictureList", paths).putExtra("special", 2);
        ImageStitchingAct activity = ExitTrap.setup(Robolectric.buildActivity(ImageStitchingAct.class, start)).get();
        shadowOf(Looper.getMainLooper()).idle();
        JigsawShowView grid = activity.findViewById(R.id.jsv_layout);
        // the template panel opens on the three-photo group, its first template laid out
        assertEquals(3, grid.entities.size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_template).getVisibility());

        signIn();
        activity.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll_ordinary).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreservationAct.class.getName(), saved.getComponent().getClassName());
        File file = new File(saved.getStringExtra("path"));
        assertTrue(file.length() > 0);
        Bitmap png = android.graphics.BitmapFactory.decodeFile(file.getPath());
        assertEquals(grid.getWidth(), png.getWidth());

        // the saved screen shows it and shares it to WeChat (the stand-in reports WeChat unreachable)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        PreservationAct done = ExitTrap.setup(Robolectric.buildActivity(PreservationAct.class, saved)).get();
        assertNotNull(((android.widget.ImageView) done.findViewById(R.id.img_show)).getDrawable());
        done.findViewById(R.id.ll_we_chat_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_my_toast);
        assertEquals("未安装微信", toast.getText().toString());
    }

    // ---- long and subtitle screenshots ----

    private ImageStitchingAct stitch(int special) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo("wide.jpg", 300, 200, Color.RED));
        paths.add(photo("tall.jpg", 200, 300, Color.GREEN));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ImageStitchingAct.class)
                .putStringArrayListExtra("PictureList", paths).putExtra("special", special);
        ImageStitchingAct activity = ExitTrap.setup(Robolectric.buildActivity(ImageStitchingAct.class, start)).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void longScreenshotStacksThePhotosAtOneWidthAndSaves() throws Exception {
        ImageStitchingAct activity = stitch(0);
        PosterFrameView poster = activity.findViewById(R.id.pfv_);
        int width = poster.getWidth();
        assertTrue(width > 0);
        assertEquals(2, poster.itemHeights.size());
        assertEquals(width * 2 / 3, poster.itemHeights.get(0), 1);
        assertEquals(width * 3 / 2, poster.itemHeights.get(1), 1);

        signIn();
        activity.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the second HD size is for VIP members: others get the VIP page and nothing is saved
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_high_definition2).performClick();
        assertEquals("vip", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
        activity.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_ordinary).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Bitmap png = android.graphics.BitmapFactory.decodeFile(
                shadowOf(activity).getNextStartedActivity().getStringExtra("path"));
        View longImage = activity.findViewById(R.id.rl_long_image);
        assertEquals(longImage.getWidth(), png.getWidth());
        assertEquals(longImage.getHeight(), png.getHeight());
        // the first photo on top, the second below it
        assertNear("top", Color.RED, png.getPixel(png.getWidth() / 2, poster.getTop() + 5));
        assertNear("bottom", Color.GREEN, png.getPixel(png.getWidth() / 2, poster.getTop() + poster.getHeight() - 5));
    }

    @Test
    public void subtitleScreenshotKeepsTheFirstPhotoAndTheSubtitleBandOfTheRest() throws Exception {
        ImageStitchingAct activity = stitch(1);
        PosterFrameView poster = activity.findViewById(R.id.pfv_);
        int width = poster.getWidth();
        // the first photo down to 90 %, then the 70 % to 90 % band of the next
        assertEquals(width * 2 / 3 * 90 / 100, poster.itemHeights.get(0), 2);
        assertEquals(width * 3 / 2 * 20 / 100, poster.itemHeights.get(1), 2);
        assertEquals(poster.itemHeights.get(0) + poster.itemHeights.get(1), poster.totalHeight);
    }

    @Test
    public void fontsBackgroundsAndStickersComeFromTheServer() throws Exception {
        ImageStitchingAct activity = stitch(0);
        RecyclerView fonts = activity.findViewById(R.id.rv_typeface);
        RecyclerView backgrounds = activity.findViewById(R.id.rv_bg_img);
        RecyclerView categories = activity.findViewById(R.id.re_stickers_category);
        // the two fonts of the server after the "none" entry, its first page of backgrounds, its two
        // sticker categories after the recently used one
        await(() -> fonts.getAdapter().getItemCount() == 3 && backgrounds.getAdapter().getItemCount() == AppServer.PAGE_SIZE
                && categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3);

        activity.findViewById(R.id.ll_sticker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        categories.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_stickers).performClick();
        RecyclerView stickers = activity.findViewById(R.id.re_sticker);
        await(() -> stickers.getAdapter() != null);
        // the server's stickers of category 2; a tap puts the sticker on the long image
        assertTrue(stickers.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        stickers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_sticker).performClick();
        PosterFrameView poster = activity.findViewById(R.id.pfv_);
        await(() -> poster.watermarks.size() == 1);

        // a background picture from the server (VIP) behind the long image
        signIn();
        MyApplication.getInstance().getUserInfo().setIsVip(1);
        activity.findViewById(R.id.ll_bg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        backgrounds.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> poster.bgBitmap != null);
    }

    @Test
    public void gridPhotoRotatesAndTakesBackItsMosaic() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo("r.jpg", 300, 200, Color.RED));
        paths.add(photo("g.jpg", 200, 300, Color.GREEN));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ImageStitchingAct.class)
                .putStringArrayListExtra("PictureList", paths).putExtra("special", 2);
        ImageStitchingAct activity = ExitTrap.setup(Robolectric.buildActivity(ImageStitchingAct.class, start)).get();
        shadowOf(Looper.getMainLooper()).idle();
        JigsawShowView grid = activity.findViewById(R.id.jsv_layout);
        // the first two-photo template puts them side by side; a tap on the left cell selects it
        // and opens its tools
        long down = SystemClock.uptimeMillis();
        touch(grid, MotionEvent.ACTION_DOWN, down, down, grid.getWidth() / 4f, grid.getHeight() / 2f);
        touch(grid, MotionEvent.ACTION_UP, down, down + 50, grid.getWidth() / 4f, grid.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, grid.selectedIndex);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_template_edit).getVisibility());

        RecyclerView tools = activity.findViewById(R.id.re_template_operation);
        // rotate right: the wide photo stands up
        tool(tools, 3);
        assertEquals(200, grid.bitmaps.get(0).getWidth());
        assertEquals(300, grid.bitmaps.get(0).getHeight());

        // mosaic: the cell's photo goes to the brush screen and the painted file comes back
        tools.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.ll_operation).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult mosaic = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddMosaicAct.class.getName(), mosaic.intent.getComponent().getClassName());
        assertEquals(paths.get(0), mosaic.intent.getStringExtra("imgPath"));
        String painted = photo("painted.jpg", 120, 120, Color.BLUE);
        shadowOf(activity).receiveResult(mosaic.intent, Activity.RESULT_OK, new Intent().putExtra("mosaicImagePath", painted));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(120, grid.bitmaps.get(0).getWidth());
        assertNear("painted", Color.BLUE, grid.bitmaps.get(0).getPixel(60, 60));
    }

    private static void tool(RecyclerView tools, int position) {
        tools.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_operation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void longScreenshotPhotoMovesUpIsCroppedDeletedAndAnotherInserted() throws Exception {
        ImageStitchingAct activity = stitch(0);
        PosterFrameView poster = activity.findViewById(R.id.pfv_);
        int wide = poster.itemHeights.get(0);
        int tall = poster.itemHeights.get(1);
        // a tap on the second photo selects it
        long down = SystemClock.uptimeMillis();
        touch(poster, MotionEvent.ACTION_DOWN, down, down, poster.getWidth() / 2f, wide + tall / 2f);
        touch(poster, MotionEvent.ACTION_UP, down, down + 50, poster.getWidth() / 2f, wide + tall / 2f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_edit).getVisibility());

        RecyclerView tools = activity.findViewById(R.id.re_operation);
        tool(tools, 1); // move up
        assertEquals(tall, (int) poster.itemHeights.get(0));
        assertEquals(wide, (int) poster.itemHeights.get(1));
        tool(tools, 3); // crop: the photo goes to the crop screen and the cropped file comes back square
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(com.quadalin.wannengcamera.pingtuwang.activity.ImageCropActivity.class.getName(),
                crop.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("tailoringImagePath", photo("cropped.jpg", 200, 200, Color.GREEN)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(poster.getWidth(), (int) poster.itemHeights.get(0));
        tool(tools, 4); // delete
        assertEquals(1, poster.itemHeights.size());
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
        assertTrue(poster.itemHeights.contains(poster.getWidth()));
    }

    @Test
    public void longScreenshotTakesTextForVipAndABlackAndWhiteFilter() throws Exception {
        ImageStitchingAct activity = stitch(0);
        // text is VIP-only (or unlocked by a reward): without it the tips dialog opens
        activity.findViewById(R.id.ll_words).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.ViewGroup words = activity.findViewById(R.id.rl_word_long);
        assertEquals(0, words.getChildCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        signIn();
        MyApplication.getInstance().getUserInfo().setIsVip(1);
        activity.findViewById(R.id.ll_words).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, words.getChildCount());
        View text = words.getChildAt(0).findViewById(R.id.wwv_word);
        int emptyWidth = text.getWidth();
        ((EditText) activity.findViewById(R.id.et_words)).setText("你好");
        shadowOf(Looper.getMainLooper()).idle();
        // the text view grows to the two characters typed
        assertTrue(text.getWidth() > emptyWidth);

        activity.findViewById(R.id.ll_filter).performClick();
        RecyclerView filters = activity.findViewById(R.id.re_filter);
        shadowOf(Looper.getMainLooper()).idle();
        filters.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PosterFrameView poster = activity.findViewById(R.id.pfv_);
        int pixel = poster.bitmaps.get(0).getPixel(poster.bitmaps.get(0).getWidth() / 2, poster.bitmaps.get(0).getHeight() / 2);
        assertEquals(Color.red(pixel), Color.green(pixel), 2);
        assertEquals(Color.red(pixel), Color.blue(pixel), 2);
    }

    // ---- nine-grid ----

    @Test
    public void nineGridCutsThePhotoListsTemplatesAndSavesNineImages() throws Exception {
        LatticeImgAct activity = ExitTrap.setup(Robolectric.buildActivity(LatticeImgAct.class)).get();
        RecyclerView templates = activity.findViewById(R.id.re_jiu_template);
        // the template list is the server's first page
        await(() -> templates.getAdapter() != null && templates.getAdapter().getItemCount() > 0);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.img_select_picture).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        LocalMedia media = new LocalMedia();
        String path = tmp.getRoot() + "/grid.png";
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            grid(300, 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        media.setPath(path);
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_show_jiu).getVisibility());
        // a template from the server is cut 3 by 3 over the cells
        templates.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_style).performClick();
        android.widget.ImageView templateTile = activity.findViewById(R.id.img_9);
        await(() -> templateTile.getDrawable() != null);
        // the first entry takes the template off again
        templates.getChildAt(0).findViewById(R.id.rl_style).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, templateTile.getDrawable());

        activity.findViewById(R.id.tv_preservation).performClick();
        // the nine cells are drawn and written one after another on worker threads
        for (int i = 0; i < 500 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
        }
        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreservationAct.class.getName(), saved.getComponent().getClassName());
        ArrayList<String> files = saved.getStringArrayListExtra("imgPathList");
        assertEquals(9, files.size());
        for (int i = 0; i < 9; i++) {
            assertTrue(files.get(i), files.get(i).endsWith("_" + (i + 1) + ".png"));
            Bitmap tile = android.graphics.BitmapFactory.decodeFile(files.get(i));
            assertNear("tile " + i, cellColour(i), tile.getPixel(tile.getWidth() / 2, tile.getHeight() / 2));
        }
    }

    // ---- mosaic brush ----

    @Test
    public void mosaicScreenSavesThePaintedPhoto() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AddMosaicAct.class)
                .putExtra("imgPath", photo("m.jpg", 200, 200, Color.YELLOW));
        AddMosaicAct activity = ExitTrap.setup(Robolectric.buildActivity(AddMosaicAct.class, start)).get();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.ViewGroup main = activity.findViewById(R.id.ll_main);
        MosaicView mosaic = (MosaicView) main.getChildAt(main.getChildCount() - 1);
        assertTrue(mosaic.getWidth() > 0);
        activity.findViewById(R.id.tv_determine).performClick();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        File file = new File(result.getStringExtra("mosaicImagePath"));
        assertTrue(file.length() > 0);
        assertEquals(mosaic.getWidth(), android.graphics.BitmapFactory.decodeFile(file.getPath()).getWidth());
    }

    // ---- crop ----

    @Test
    public void imageCropReturnsTheCroppedFile() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(),
                com.quadalin.wannengcamera.pingtuwang.activity.ImageCropActivity.class)
                .putExtra("imgPath", photo("c.jpg", 200, 100, Color.CYAN));
        com.quadalin.wannengcamera.pingtuwang.activity.ImageCropActivity activity = ExitTrap.setup(
                Robolectric.buildActivity(com.quadalin.wannengcamera.pingtuwang.activity.ImageCropActivity.class, start)).get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_save).performClick();
        await(activity::isFinishing);
        Intent result = shadowOf(activity).getResultIntent();
        Bitmap cropped = android.graphics.BitmapFactory.decodeFile(result.getStringExtra("tailoringImagePath"));
        assertEquals(200, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
    }

    // ---- web-page screenshot ----

    /** A phone's WebView measures like any view; the host's own stand-in measures it 0 x 0. */
    @Implements(android.webkit.WebView.class)
    public static class MeasuredWebView extends org.robolectric.shadows.ShadowWebView {
        @RealObject private android.webkit.WebView webView;

        @Implementation
        protected void onMeasure(int widthSpec, int heightSpec) throws ReflectiveOperationException {
            java.lang.reflect.Method set = View.class.getDeclaredMethod("setMeasuredDimension", int.class, int.class);
            set.setAccessible(true);
            set.invoke(webView, View.getDefaultSize(0, widthSpec), View.getDefaultSize(0, heightSpec));
        }

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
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
    public void webPageScreenshotLoadsThePageAndSavesItBehindItsGates() throws Exception {
        WebPageScreenshotAct activity = ExitTrap.setup(Robolectric.buildActivity(WebPageScreenshotAct.class)).get();
        String url = server.baseUrl() + "/kefu?uid=7";
        ((EditText) activity.findViewById(R.id.ed_website)).setText(url);
        activity.findViewById(R.id.bt_loading).performClick();
        android.webkit.WebView page = activity.findViewById(R.id.web_page);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        // signed out, the user is sent to sign in
        activity.findViewById(R.id.bt_intercept).performClick();
        assertEquals(SignInActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // signed in without VIP: the VIP page
        signIn();
        activity.findViewById(R.id.bt_intercept).performClick();
        assertEquals("vip", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));

        MyApplication.getInstance().getUserInfo().setIsVip(1);
        activity.findViewById(R.id.bt_intercept).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreservationAct.class.getName(), saved.getComponent().getClassName());
        String path = saved.getStringExtra("path");
        assertTrue(path.endsWith(".png"));
        Bitmap png = android.graphics.BitmapFactory.decodeFile(path);
        assertEquals(page.getWidth(), png.getWidth());
        assertEquals(page.getHeight(), png.getHeight());
    }

    // ---- crop for the editor ----

    @Test
    public void editorPhotoCropReturnsTheCropThroughTheHeldBitmap() {
        MyApplication.waterBitmap = grid(200, 100);
        com.quadalin.wannengcamera.activity.ImageCropActivity activity = ExitTrap.setup(
                Robolectric.buildActivity(com.quadalin.wannengcamera.activity.ImageCropActivity.class)).get();
        shadowOf(Looper.getMainLooper()).idle();
        // all-files access, as the save asks on Android 11 and later
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.tv_save).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(com.quadalin.wannengcamera.activity.ImageCropActivity.saved);
        // free crop starts on the whole image
        assertEquals(200, MyApplication.waterBitmap.getWidth());
        assertEquals(100, MyApplication.waterBitmap.getHeight());
    }

    // ---- watermark removal ----

    @Test
    public void watermarkRemovalFillsTheBoxedAreaForVipOnly() throws Exception {
        Bitmap source = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.WHITE);
        new Canvas(source).drawRect(30, 25, 60, 45, new android.graphics.Paint());
        File file = tmp.newFile("mark.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ImgQsyAct.class)
                .putExtra("photo_path", file.getPath());
        ImgQsyAct activity = ExitTrap.setup(Robolectric.buildActivity(ImgQsyAct.class, start)).get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        signIn();
        activity.findViewById(R.id.tv_distinguish).performClick();
        assertEquals("vip", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));

        MyApplication.getInstance().getUserInfo().setIsVip(1);
        activity.findViewById(R.id.tv_distinguish).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupActivity.class.getName(), result.getComponent().getClassName());
        String out = result.getBundleExtra("bundle").getString("path");
        Bitmap cleaned = android.graphics.BitmapFactory.decodeFile(out);
        assertEquals(400, cleaned.getWidth());
        // the black mark inside the default box is filled from the white around it
        assertTrue(Color.red(cleaned.getPixel(45, 35)) > 200);
        assertTrue(Color.red(cleaned.getPixel(300, 200)) > 240);
    }

    // ---- template geometry ----

    @Test
    public void everyTemplateTilesTheCanvasWithOneCellPerPhoto() {
        for (int photos = 2; photos <= 9; photos++) {
            double[][][] group = CompositionTemplates.allTemplateSets[photos - 2];
            assertTrue(group.length > 0);
            for (int t = 0; t < group.length; t++) {
                double[][] cells = group[t];
                String name = photos + " photos, template " + t;
                assertEquals(name, photos, cells[0].length);
                double area = 0;
                for (int i = 0; i < photos; i++) {
                    double x = cells[0][i], y = cells[1][i], w = cells[2][i], h = cells[3][i];
                    assertTrue(name, x >= 0 && y >= 0 && w > 0 && h > 0 && x + w <= 1.001 && y + h <= 1.001);
                    area += w * h;
                    // the edge flags say which cells touch the canvas edges
                    assertEquals(name, x < 0.001, cells[4][i] == 1.0);
                    assertEquals(name, x + w > 0.999, cells[5][i] == 1.0);
                    assertEquals(name, y < 0.001, cells[6][i] == 1.0);
                    assertEquals(name, y + h > 0.999, cells[7][i] == 1.0);
                    for (int j = 0; j < i; j++) {
                        double overlapW = Math.min(x + w, cells[0][j] + cells[2][j]) - Math.max(x, cells[0][j]);
                        double overlapH = Math.min(y + h, cells[1][j] + cells[3][j]) - Math.max(y, cells[1][j]);
                        assertTrue(name + " cells " + j + "," + i, overlapW < 0.001 || overlapH < 0.001);
                    }
                }
                assertEquals(name, 1.0, area, 0.002);
            }
        }
    }

    // ---- nine-grid split ----

    @Test
    public void nineGridSplitGivesNineTilesRowByRow() {
        List<Bitmap> tiles = ImageSplitter.splitBitmap(grid(301, 302), 3, 3);
        assertEquals(9, tiles.size());
        for (int i = 0; i < 9; i++) {
            Bitmap tile = tiles.get(i);
            assertEquals(100, tile.getWidth());
            assertEquals(100, tile.getHeight());
            assertEquals("tile " + i, cellColour(i), tile.getPixel(50, 50));
            assertEquals("tile " + i, cellColour(i), tile.getPixel(98, 98));
        }
    }

    // ---- mosaic ----

    private static void touch(View view, int action, long down, long time, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void mosaicStrokeChangesOnlyTheAreaPainted() {
        Bitmap source = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                source.setPixel(x, y, ((x + y) % 2 == 0) ? Color.RED : Color.BLUE);
            }
        }
        MosaicView view = new MosaicView(RuntimeEnvironment.getApplication(), source);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        Bitmap before = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(before));

        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, down, down, 20, 100);
        for (int i = 1; i <= 16; i++) {
            touch(view, MotionEvent.ACTION_MOVE, down, down + i * 10, 20 + i * 10, 100);
        }
        touch(view, MotionEvent.ACTION_UP, down, down + 200, 180, 100);
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap after = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(after));
        int changedOnStroke = 0;
        for (int x = 40; x < 160; x++) {
            if (after.getPixel(x, 100) != before.getPixel(x, 100)) changedOnStroke++;
        }
        assertTrue("pixels under the stroke are pixelated", changedOnStroke > 0);
        for (int x = 0; x < 200; x++) {
            assertEquals("far from the stroke", before.getPixel(x, 10), after.getPixel(x, 10));
            assertEquals("far from the stroke", before.getPixel(x, 190), after.getPixel(x, 190));
        }
        assertEquals("one stroke to undo", 1, view.undo());
    }

    // ---- crop ----

    private static CropImageView cropView(int mode) {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        view.setSourceBitmap(grid(200, 100));
        view.setCropMode(mode);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        return view;
    }

    @Test
    public void squareCropIsCentredOnTheImage() {
        Bitmap cropped = cropView(0).getCroppedBitmap();
        assertEquals(100, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
        // the centre of the crop is the centre of the image
        assertEquals(cellColour(4), cropped.getPixel(50, 50));
    }

    @Test
    public void freeCropEdgeDragStaysInsideTheImage() {
        CropImageView view = cropView(1);
        assertEquals(200, view.getCroppedBitmap().getWidth());
        long down = SystemClock.uptimeMillis();
        // the image is shown at its own size, centred: 200 x 100 at (100, 150)
        touch(view, MotionEvent.ACTION_DOWN, down, down, 100, 200);
        touch(view, MotionEvent.ACTION_MOVE, down, down + 10, 150, 200);
        Bitmap narrowed = view.getCroppedBitmap();
        assertEquals(150, narrowed.getWidth());
        assertEquals(cellColour(5), narrowed.getPixel(149, 50));
        touch(view, MotionEvent.ACTION_MOVE, down, down + 20, 20, 200);
        touch(view, MotionEvent.ACTION_UP, down, down + 30, 20, 200);
        Bitmap cropped = view.getCroppedBitmap();
        assertEquals(200, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
    }

    @Test
    public void movedCropWindowStopsAtTheImageSides() {
        CropImageView view = cropView(0);
        long down = SystemClock.uptimeMillis();
        // the 100 x 100 window sits at (150, 150) over the image at (100, 150)-(300, 250)
        touch(view, MotionEvent.ACTION_DOWN, down, down, 200, 200);
        touch(view, MotionEvent.ACTION_MOVE, down, down + 10, 400, 260);
        Bitmap right = view.getCroppedBitmap();
        assertEquals(100, right.getWidth());
        assertEquals(100, right.getHeight());
        assertEquals(cellColour(4), right.getPixel(0, 50));
        assertEquals(cellColour(5), right.getPixel(99, 50));
        touch(view, MotionEvent.ACTION_MOVE, down, down + 20, -300, 200);
        touch(view, MotionEvent.ACTION_UP, down, down + 30, -300, 200);
        Bitmap left = view.getCroppedBitmap();
        assertEquals(100, left.getWidth());
        assertEquals(cellColour(3), left.getPixel(0, 50));
        assertEquals(cellColour(4), left.getPixel(99, 50));
    }

    // ---- brand search ----

    private static SearchBrandActivity search(String keyword) {
        // the brand library is used signed in
        UserInfo user = new UserInfo();
        user.setToken("brand-user");
        MyApplication.getInstance().setUserInfo(user);
        SearchBrandActivity activity =
                ExitTrap.setup(Robolectric.buildActivity(SearchBrandActivity.class)).get();
        ((EditText) activity.findViewById(R.id.et_search)).setText(keyword);
        activity.findViewById(R.id.btn_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void brandSearchListsTheServersMatches() throws Exception {
        SearchBrandActivity activity = search("星巴克");
        for (int i = 0; i < 300 && activity.getOtherAdapter().O().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, activity.getOtherAdapter().O().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mLinearOther).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void refusedKeywordsShowTheEmptyStateWithoutSearching() {
        assertEquals(View.VISIBLE, search("今日水印").findViewById(R.id.ll_empty).getVisibility());
        SearchBrandActivity activity = search("马克水印");
        assertTrue(activity.getOtherAdapter().O().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ry_net_brand).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mLinearOther).getVisibility());
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.mLinearNet).getVisibility());
    }
}
