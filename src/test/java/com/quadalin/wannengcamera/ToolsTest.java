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

/** Jigsaw and image tools, and the brand logo search. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTest {
    @Rule public ExternalResource exitTrap = ExitTrap.rule();
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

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

    private static int cellColour(int cell) {
        return Color.rgb(20 + cell * 25, 200 - cell * 20, (cell * 70) % 256);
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

    // ---- nine-grid ----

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
