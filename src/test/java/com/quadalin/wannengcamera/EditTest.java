/*
 * Drives the app's photo and watermark editing screens under Robolectric with native graphics,
 * tapping and dragging as a user's finger would. Each test opens the camera or the batch photo
 * editor, works through rows and dialogs, then checks the stored watermark JSON, the models the
 * screens hold, the camera's drawn watermark or the pixels of the files a save writes. A local
 * AppServer is started before each test and stopped after it, and tests count the requests it
 * received by name. Helpers build touch gestures, scroll panels so a view is on screen, and
 * alternate real sleeps with runs of the main looper's queued tasks, so work on other threads can
 * post its results. Some static state is shared: pressedAt ties together the events of one
 * gesture, and the tests reset process-wide app fields they depend on.
 */
package com.quadalin.wannengcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import com.quadalin.wannengcamera.config.ConfigStore;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.assertFalse;
import android.os.Environment;
import android.widget.PopupWindow;
import com.http.model.UserInfo;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.quadalin.wannengcamera.activity.PhotoEditMainActivity2;
import com.quadalin.wannengcamera.activity.ShootMainActivity;
import com.quadalin.wannengcamera.utils.PrefsStore;
import com.quadalin.wannengcamera.base.core.BaseApplication;
import com.quadalin.wannengcamera.fragment.ImagePreviewFragment;
import com.utils.toolbox.baseUi.GroupActivity;
import java.io.File;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import server.AppServer;

/** Photo editing: the batch photo editor, the watermark editor, the editing dialogs and popups. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditTest {
    /**
     * Rule built by ExitTrap.rule(); open() also passes every activity controller through
     * ExitTrap.setup, so both take part in how each screen is created during a test.
     */
    @Rule public ExternalResource exitTrap = ExitTrap.rule();

    /**
     * A new server for each test, made in startServer and stopped in stopServer, so request counts
     * such as reportSave or uploadQrCode never carry over from one test to the next.
     */
    private AppServer server;

    /**
     * Runs before each test. The server has to start first, because its baseUrl is what gets
     * stored under the "baseacturl" key that the app reads through BaseApplication.
     */
    @Before
    public void startServer() throws Exception {
        // Start the per-test server first; the next line needs its baseUrl.
        server = AppServer.start();
        BaseApplication.putString("baseacturl", server.baseUrl());
        // a process-wide flag: each test starts the app afresh, as a new process would
        MyApplication.isWaterEditShowing = false;
    }

    /**
     * Runs after each test, even a failing one, so the server from one test is never left running
     * when the next test starts.
     */
    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs every task already queued on the main looper. Tasks posted with a delay that has not
     * yet passed stay queued, which is why some steps use idleFor with an explicit duration
     * instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the activity, passing the controller through ExitTrap.setup, which returns the
     * controller whose get() yields the activity. The intent may be null, as openCamera passes.
     * The looper is then idled, so work posted while the screen was being created runs before a
     * test reads its views.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = ExitTrap.setup(Robolectric.buildActivity(cls, intent)).get();
        idle();
        return activity;
    }

    /**
     * Writes a 400 x 300 PNG of one flat colour into the cache dir. The file name matters: saveAll
     * expects each saved copy under the same name in the Pictures dir, so names must be unique
     * within a test.
     */
    private static File image(String name, int colour) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        Screens.writePng(bitmap, file);
        return file;
    }

    /** How many pixels of the saved image are far from colour (JPEG noise aside). */
    private static int differing(File file, int colour) {
        // BitmapFactory.decodeFile returns null for a missing or unreadable file, so the loop
        // below would then throw NullPointerException and fail the test.
        Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(file.getPath());
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                int d = Math.abs(Color.red(p) - Color.red(colour)) + Math.abs(Color.green(p) - Color.green(colour))
                        + Math.abs(Color.blue(p) - Color.blue(colour));
                if (d > 90) count++;
            }
        }
        return count;
    }

    /**
     * Prepares the save path: registers an external dir named "sdcard" with the shadow
     * environment, then sets the MANAGE_EXTERNAL_STORAGE app op to allowed for this app's uid and
     * package.
     */
    private static void allowAllFilesAccess() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
    }

    /** The camera's album: picking several photos opens the batch editor with all of them. */
    private PhotoEditMainActivity2 openBatchEditor(File... files) throws Exception {
        // Uses template "1" when a test names none.
        return openBatchEditor("1", files);
    }

    /**
     * Follows the user's path into the batch editor: the camera, its album button, the album
     * screen, and the album's result handler, which is fed the picked files directly. Each file
     * becomes one picked item, in the order given, so photos(editor).get(i) corresponds to
     * files[i] in the tests that depend on it.
     */
    private PhotoEditMainActivity2 openBatchEditor(String waterId, File... files) throws Exception {
        // The template id is stored before the camera is built, so the camera and every screen
        // after it start from this template.
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).saveWaterId(waterId);
        ShootMainActivity camera = open(ShootMainActivity.class, null);
        Finger.tap(camera.findViewById(R.id.linear_album));
        // The album is whatever the camera started. If the tap started nothing,
        // getNextStartedActivity returns null and the album would be built without an intent.
        FragmentActivity album = open(GroupActivity.class, shadowOf(camera).getNextStartedActivity());
        // Assumes the album holds at least one fragment; the first one gets the picked result.
        Fragment fragment = album.getSupportFragmentManager().getFragments().get(0);
        // Each file is wrapped as a LocalMedia with only its path set, standing in for what a
        // picker screen would hand back.
        ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new ArrayList<>();
        for (File f : files) {
            com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
            media.setPath(f.getPath());
            picked.add(media);
        }
        // Delivers the picked list straight to the fragment with request code 189 and RESULT_OK,
        // in place of running a picker screen.
        fragment.onActivityResult(189, Activity.RESULT_OK, com.luck.picture.lib.basic.PictureSelector.putIntentResult(picked));
        Intent started = shadowOf(album).getNextStartedActivity();
        // Checks that the album went on to the batch editor and not to some other screen before
        // the editor is built from that intent.
        assertEquals(PhotoEditMainActivity2.class.getName(), started.getComponent().getClassName());
        PhotoEditMainActivity2 editor = open(PhotoEditMainActivity2.class, started);
        // Advances the looper by one second, so tasks the editor posted with delays of up to a
        // second have run before the first-use guide is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View guide = editor.findViewById(R.id.rv_yd);
        if (guide.isShown()) Finger.tap(guide); // the first-use guide over the screen: a tap hides it
        return editor;
    }

    /**
     * Two 1600 x 1200 photos in different colours go through the full save. The watermark is
     * proved by pixels that differ from each source's flat colour, and a single reportSave request
     * is expected for the whole batch, not one per photo.
     */
    @Test
    public void batchEditorAddsTheWatermarkToEveryPhotoAndSavesThem() throws Exception {
        File a = photo("a.png", Color.RED), b = photo("b.png", Color.BLUE);
        PhotoEditMainActivity2 editor = openBatchEditor(a, b);
        // The app-wide path list holds one entry per picked file.
        assertEquals(2, MyApplication.getInstance().pathList.size());
        // saved to the end (its last step, the "saved" tip, a second after the last file: not left to the next test)
        File[] saved = saveAll(editor, a, b);
        // each saved photo carries the watermark: its pixels are no longer all the photo's colour
        assertTrue(differing(saved[0], Color.RED) > 0);
        assertTrue(differing(saved[1], Color.BLUE) > 0);
        // Polls for up to 100 x 20 ms, about two seconds, because the report is sent off the main
        // thread and may land after the files exist.
        for (int i = 0; i < 100 && server.count("reportSave") == 0; i++) Thread.sleep(20);
        assertEquals(1, server.count("reportSave"));
    }

    /**
     * Template 13 with three photos: each saved file must differ from its own source colour, which
     * shows the row list was drawn for every photo and not just the first.
     */
    @Test
    public void batchEditorSavesEveryPhotoWithTemplate13sRowList() throws Exception {
        // template 13 draws its rows in a list, built again on the save's own thread
        File[] sources = {image("l1.png", Color.RED), image("l2.png", Color.BLUE), image("l3.png", Color.GREEN)};
        PhotoEditMainActivity2 editor = openBatchEditor("13", sources);
        // Lets the editor draw the first watermark in the background before saving starts.
        settle();
        File[] saved = saveAll(editor, sources);
        int[] colours = {Color.RED, Color.BLUE, Color.GREEN};
        // saved[i] pairs with sources[i] and colours[i] by index, because saveAll returns the
        // files in the order of the sources it was given.
        for (int i = 0; i < 3; i++) assertTrue(differing(saved[i], colours[i]) > 0);
    }

    /**
     * The camera on template "1" with no intent. Unlike openBatchEditor, it does not tap the album
     * or dismiss any first-use guide.
     */
    private static ShootMainActivity openCamera() {
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).saveWaterId("1");
        return open(ShootMainActivity.class, null);
    }

    /**
     * Robolectric's most recently shown dialog. It may already have been dismissed, so tests that
     * need an open one also check isShowing.
     */
    private static android.app.Dialog latestDialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** Taps the item at position of the list, scrolled to as a swipe would (and its panel scrolled to it). */
    private static void clickItem(RecyclerView list, int position) {
        // Finger.item is asked for the row's view first; reveal then scrolls any ScrollView
        // holding it, so the tap lands on screen.
        View item = Finger.item(list, position);
        reveal(item);
        Finger.tap(item);
    }

    /** A finger slowly scrolls the panel (ScrollView) holding v until v lies inside the window. */
    private static void reveal(View v) {
        // Walks up the parent chain to the nearest ScrollView. A view with no ScrollView ancestor
        // returns at once, with nothing scrolled.
        android.view.ViewParent p = v.getParent();
        while (p != null && !(p instanceof android.widget.ScrollView)) p = p.getParent();
        if (p == null) return;
        View scroll = (View) p, root = v.getRootView();
        // Idle first so the window positions read next reflect the latest layout.
        idle();
        int[] at = new int[2], from = new int[2];
        v.getLocationInWindow(at);
        scroll.getLocationInWindow(from);
        // The visible band is the part of the scroll view inside the root window: its bottom is
        // capped at the root's height and its top is held at 0 or below.
        int bottom = Math.min(from[1] + scroll.getHeight(), root.getHeight()), top = Math.max(from[1], 0);
        // Positive need means v's bottom lies below the band by that much plus 8 px; negative
        // means v's top lies above it, minus 8 px. Example: band 100 to 700, v at 690 with height
        // 40 gives 690 + 40 - 700 + 8 = 38.
        float need = at[1] + v.getHeight() > bottom ? at[1] + v.getHeight() - bottom + 8 : at[1] < top ? at[1] - top - 8 : 0;
        if (need == 0) return;
        // With need 38 the finger travels 38 + 20 = 58 px; the 20 px is taken up before the panel
        // starts to move. The gesture starts in the middle of the band, so the finger stays over
        // the panel.
        float x = from[0] + scroll.getWidth() / 2f, y = (top + bottom) / 2f, move = need + Math.signum(need) * 20; // past the touch slop
        // One gesture: DOWN, then ten MOVE events each one tenth further along, with 60 ms of
        // looper time between them, so the movement is slow and the panel follows the finger.
        touch(root, android.view.MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60));
            // Moving the finger up (y decreasing) scrolls the content up, which brings a view
            // lying below the band into it; a negative need moves the finger down instead.
            touch(root, android.view.MotionEvent.ACTION_MOVE, x, y - move * i / 10);
        }
        // A 300 ms pause before lifting, so the lift is not read as a fling and the panel stops
        // where the finger left it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        touch(root, android.view.MotionEvent.ACTION_UP, x, y - move);
        // Lets the scroll and any tasks posted on the lift finish before the caller reads
        // positions or taps.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    /** Scrolls v's panel to it, then taps it. */
    private static void tapIn(View v) {
        reveal(v);
        Finger.tap(v);
    }

    /**
     * In the camera's watermark editor, the first colour item opens a hex dialog. A malformed
     * value is refused and keeps the dialog open; a valid one is previewed, then saved. The stored
     * JSON for template "1" holds it with a leading '#' even though it was typed without one.
     */
    @Test
    public void cameraWatermarkEditorTakesAHexTextColourAndSavesIt() {
        ShootMainActivity camera = openCamera();
        // The camera's edit button opens the watermark editor as a dialog, which is then the
        // latest one.
        Finger.tap(camera.findViewById(R.id.linear_water_edit));
        idle();
        android.app.Dialog editor = latestDialog();
        assertTrue(editor.isShowing());
        // Switches the editor to its colour panel, where colorRc lives.
        Finger.tap(editor.findViewById(R.id.colorSize));
        clickItem(editor.findViewById(R.id.colorRc), 0);
        android.app.Dialog hex = latestDialog();
        // Comparing to the editor dialog proves a second dialog opened and not just a redraw of
        // the editor.
        assertTrue("the first colour opens the hex colour dialog", hex != editor && hex.isShowing());
        Finger.tap(hex.findViewById(R.id.edit_color_model));
        EditText field = hex.findViewById(R.id.mixer_edit);
        // "#12zz" holds non-hex characters, so saving must be refused.
        field.setText("#12zz");
        Finger.tap(hex.findViewById(R.id.mixer_save));
        idle();
        assertTrue("a bad hex value keeps the dialog open", hex.isShowing());
        field.setText("00FF7F");
        Finger.tap(hex.findViewById(R.id.mixer_preview)); // 应用: the colour is shown under the field
        // The preview is a ColorDrawable whose colour carries full alpha, so "00FF7F" reads back
        // as 0xFF00FF7F.
        assertEquals(0xFF00FF7F, ((android.graphics.drawable.ColorDrawable) hex.findViewById(R.id.mixer_text_bg).getBackground()).getColor());
        Finger.tap(hex.findViewById(R.id.mixer_save));
        idle();
        assertFalse(hex.isShowing());
        Finger.tap(editor.findViewById(R.id.save_water));
        idle();
        assertFalse(editor.isShowing());
        // ConfigStore keeps one JSON string per template id; the edit was made under template "1".
        String saved = ConfigStore.getInstance().getWaterJson("1");
        assertTrue(saved, saved.contains("\"textColor\":\"#00FF7F\""));
    }

    /**
     * Covers the three states of the save button. Signed out, it opens the sign-in screen. Signed
     * in without VIP, it shows VipHintDialog and sends no reportSave. As a VIP, it opens a choice
     * popup whose contact item opens the app's details settings and whose close button saves no
     * file.
     */
    @Test
    public void savingSignedOutAsksToSignInWithoutVipShowsTheVipHintAndTheClosedChoiceSavesNothing() throws Exception {
        File c = image("c.png", Color.GREEN);
        PhotoEditMainActivity2 editor = openBatchEditor(c);
        // File access is granted here, so the lack of a saved file at the end comes from the
        // closed choice and not from a missing permission.
        allowAllFilesAccess();
        // signed out: saving opens the sign-in first
        Finger.tap(editor.findViewById(R.id.tv_save));
        Intent signIn = shadowOf(editor).getNextStartedActivity();
        assertNotNull("signed out: the sign-in opens", signIn);
        assertEquals(com.quadalin.wannengcamera.activity.SignInActivity.class.getName(), signIn.getComponent().getClassName());
        // User id 8 with no VIP flag set, to reach the VIP hint instead of the sign-in.
        UserInfo user = new UserInfo();
        user.setUserId(8);
        MyApplication.getInstance().setUserInfo(user);
        Finger.tap(editor.findViewById(R.id.tv_save));
        idle();
        android.app.Dialog hint = latestDialog();
        assertTrue(hint instanceof com.quadalin.wannengcamera.dialog.VipHintDialog);
        assertTrue(hint.isShowing());
        // Gives any stray background report 200 ms of real time to reach the server before the
        // count is checked.
        Thread.sleep(200);
        assertEquals(0, server.count("reportSave"));
        Finger.tap(hint.findViewById(R.id.vip_hint_close));
        // a VIP (the test's own call): the save choice; its contact opens the app's settings, its close saves nothing
        user.setIsVip(1);
        Finger.tap(editor.findViewById(R.id.tv_save));
        idle();
        // The popup is found through the shadow application, which tracks the latest PopupWindow
        // shown.
        PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Finger.tap(choice.getContentView().findViewById(R.id.tv_contact_kf));
        // The contact item starts the app details settings screen; the popup stays open
        // afterwards.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(editor).getNextStartedActivity().getAction());
        assertTrue(choice.isShowing());
        Finger.tap(choice.getContentView().findViewById(R.id.iv_close));
        assertFalse(choice.isShowing());
        // A real pause plus an idle, so a save that the close had started would have had time to
        // write its file before the check.
        Thread.sleep(200);
        idle();
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // A save would write c.png into the app's external Pictures dir, the same place saveAll
        // looks.
        assertFalse(new File(dir, "c.png").exists());
    }

    /**
     * Over the batch editor, the watermark editor's third colour is saved. The apply-to-all
     * question is confirmed, and the editor's model then carries that colour, read from the colour
     * adapter's item at the same position.
     */
    @Test
    public void photoEditorsWatermarkEditorWritesTheNewColourBackToAllPhotos() throws Exception {
        PhotoEditMainActivity2 photoEditor = openBatchEditor(image("d.png", Color.RED), image("e.png", Color.BLUE));
        // Null if no showing dialog holds the row list, which is what the next assertion guards.
        android.app.Dialog editor = openEditorOver(photoEditor);
        assertNotNull("the watermark editor opens over the photo editor", editor);
        Finger.tap(editor.findViewById(R.id.colorSize));
        RecyclerView colours = editor.findViewById(R.id.colorRc);
        clickItem(colours, 2);
        // The colour's string is read from the list's adapter at the tapped position, so the test
        // does not depend on the palette's actual values.
        String chosen = ((com.chad.library.b.a.c_2<com.quadalin.wannengcamera.info.ColorInfo, ?>) colours.getAdapter()).O().get(2).getColor();
        Finger.tap(editor.findViewById(R.id.save_water));
        idle();
        assertFalse(editor.isShowing());
        // After the editor closes, the newest dialog is the question of whether the change applies
        // to every photo.
        android.app.Dialog applyAll = latestDialog();
        assertTrue("asks whether to apply to every photo", applyAll.isShowing());
        Finger.tap(applyAll.findViewById(R.id.confirm_sure));
        idle();
        assertEquals(chosen, photoEditor.provideModel().getTextColor());
    }

    /** A location fix in city at (latitude, longitude). */
    private static void located(String city, double latitude, double longitude) {
        // Installs a dynamic proxy as the app's location, answering only city, latitude and
        // longitude. hashCode and equals use identity, so the proxy can be stored in hash-based
        // collections and compared. Every other method answers null, and a method with a primitive
        // return type would then throw NullPointerException when called.
        MyApplication.getInstance().tencentLocation = (com.tencent.map.geolocation.TencentLocation) java.lang.reflect.Proxy.newProxyInstance(
                com.tencent.map.geolocation.TencentLocation.class.getClassLoader(),
                new Class<?>[] {com.tencent.map.geolocation.TencentLocation.class}, (p, m, args) -> {
                    switch (m.getName()) {
                        case "getCity": return city;
                        case "getLatitude": return latitude;
                        case "getLongitude": return longitude;
                        case "hashCode": return System.identityHashCode(p);
                        case "equals": return p == args[0];
                        default: return null;
                    }
                });
    }

    /**
     * The weather row fetches from the test server only when a city is known. With no city, the
     * fields stay empty, and an emptied temperature is refused. With a city, the phenomenon and
     * temperature are filled in, confirmed, stored with the cWeather flag, and drawn by the
     * camera.
     */
    @Test
    public void weatherRowFetchesTheCitysWeather() throws Exception {
        // A fix with a null city, so the dialog has no city to fetch for.
        located(null, 0, 0);
        android.app.Dialog editor = openEditorOf("1");
        tapRow(editor, "天气");
        android.app.Dialog dialog = shown(R.id.phenomenon);
        // Gives any fetch 200 ms of real time, then runs what it posted, before asserting the
        // field stayed empty.
        Thread.sleep(200);
        idle();
        assertEquals("no located city, nothing fetched", "", ((EditText) dialog.findViewById(R.id.phenomenon)).getText().toString());
        ((EditText) dialog.findViewById(R.id.temperature)).setText("");
        Finger.tap(dialog.findViewById(R.id.dialog_sure));
        assertTrue("an empty temperature is refused", dialog.isShowing());
        Finger.tap(dialog.findViewById(R.id.dialog_cancel));

        located("北京市", 0, 0);
        tapRow(editor, "天气");
        dialog = shown(R.id.phenomenon);
        EditText phenomenon = dialog.findViewById(R.id.phenomenon);
        // Polls up to 200 x 20 ms, about four seconds, for the fetched weather to be written into
        // the field.
        for (int i = 0; i < 200 && phenomenon.getText().length() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("晴", phenomenon.getText().toString());
        assertEquals("25", ((EditText) dialog.findViewById(R.id.temperature)).getText().toString());
        Finger.tap(dialog.findViewById(R.id.dialog_sure));
        assertFalse(dialog.isShowing());
        String value = rowModel(editor, "天气").getValue();
        // The row's value starts with the phenomenon, a space, the temperature and the ℃ sign.
        assertTrue(value, value.startsWith("晴 25℃"));
        // saved: the camera draws it
        String saved = save(editor, "1");
        assertTrue(saved, saved.contains("\"cWeather\":true"));
        String shown = cameraWatermarkTexts();
        assertTrue(shown, shown.contains("晴 25℃"));
    }

    /** Row position's view, scrolled to as a swipe would. */
    private static View row(RecyclerView list, int position) {
        return Finger.item(list, position);
    }

    /**
     * The collect button on the camera's editor opens a favourite dialog whose name field starts
     * 14 characters long. An emptied name is refused. After the first collect item is ticked and a
     * name typed, saving closes the dialog and sends one submitRecord request.
     */
    @Test
    public void favouriteSaveStartsWithATimestampNameAndRefusesAnEmptyOne() throws Exception {
        ShootMainActivity camera = openCamera();
        // from the watermark editor's collect button: a new favourite starts with a timestamp name;
        // an empty name is refused; the favourite goes to the server (renaming: LibraryTest, from the favourites list)
        UserInfo user = new UserInfo();
        // A signed-in user with id 9; VIP is not needed for a favourite.
        user.setUserId(9);
        MyApplication.getInstance().setUserInfo(user);
        Finger.tap(camera.findViewById(R.id.linear_water_edit));
        idle();
        Finger.tap(latestDialog().findViewById(R.id.collect_water));
        android.app.Dialog dialog = latestDialog();
        EditText name = dialog.findViewById(R.id.et_water_name);
        // The proposed name is exactly 14 characters long.
        assertEquals(14, name.getText().length());
        name.setText("");
        Finger.tap(dialog.findViewById(R.id.collect_sure));
        assertTrue(dialog.isShowing());
        // The first item of the collect list is ticked before the valid save, so the refusal seen
        // above comes from the empty name alone.
        Finger.tap(row(dialog.findViewById(R.id.recycler_collect), 0).findViewById(R.id.item_collect_cb));
        name.setText("工地水印");
        Finger.tap(dialog.findViewById(R.id.collect_sure));
        assertFalse(dialog.isShowing());
        // Polls for up to about two seconds for the request, which is sent off the main thread.
        for (int i = 0; i < 100 && server.count("submitRecord") == 0; i++) Thread.sleep(20);
        assertEquals(1, server.count("submitRecord"));
    }

    /**
     * The shot-time row opens a chooser fragment tagged "ChooseTime". Its own-text choice opens a
     * text dialog whose text ends the row's value. Its format choice lists formats, and the chosen
     * one, confirmed in a picker, starts the value. The value is then stored and drawn by the
     * camera.
     */
    @Test
    public void shotTimeRowsChooserTakesAFormatOrOwnText() throws Exception {
        ShootMainActivity camera = openCameraEditor("22");
        android.app.Dialog editor = shown(R.id.recycler_pop);
        // the chooser's own-time choice: the typed text becomes the row's value
        tapRow(editor, "拍摄时间");
        // The chooser is a DialogFragment on the camera's fragment manager, found by tag, not a
        // plain dialog.
        androidx.fragment.app.DialogFragment chooser = (androidx.fragment.app.DialogFragment) camera.getSupportFragmentManager().findFragmentByTag("ChooseTime");
        Finger.tap(chooser.getView().findViewById(R.id.tv_3));
        // Picking a choice removes the chooser, so the tag no longer finds it.
        assertEquals(null, camera.getSupportFragmentManager().findFragmentByTag("ChooseTime"));
        android.app.Dialog own = shown(R.id.rebuild);
        ((EditText) own.findViewById(R.id.temperature)).setText("开工第一天");
        Finger.tap(own.findViewById(R.id.dialog_sure));
        assertFalse(own.isShowing());
        String value = rowModel(editor, "拍摄时间").getValue();
        assertTrue(value, value.endsWith("开工第一天"));
        // the format choice: the second format is picked, its time confirmed
        tapRow(editor, "拍摄时间");
        chooser = (androidx.fragment.app.DialogFragment) camera.getSupportFragmentManager().findFragmentByTag("ChooseTime");
        Finger.tap(chooser.getView().findViewById(R.id.tv_2));
        android.app.Dialog format = shown(R.id.weather_title);
        RecyclerView formats = format.findViewById(R.id.weather_recycler);
        // The second format's label is read before tapping, so the check below compares with
        // whatever the list shows.
        String second = ((android.widget.TextView) Finger.item(formats, 1).findViewById(R.id.select_text)).getText().toString();
        clickItem(formats, 1);
        Finger.tap(format.findViewById(R.id.weather_next));
        assertFalse(format.isShowing());
        // Existing comment says confirmed as it stands; no wheel is turned, so the value takes the
        // picker's starting time in that format.
        android.app.Dialog picker = shown(R.id.rl_picker_1); // the time in that format, confirmed as it stands
        Finger.tap(picker.findViewById(R.id.dialog_sure));
        assertFalse(picker.isShowing());
        value = rowModel(editor, "拍摄时间").getValue();
        assertTrue(value + " in the format " + second, value.startsWith(second));
        String saved = save(editor, "22");
        // The exact row value has to appear in the stored JSON and on the camera's watermark.
        assertTrue(saved, saved.contains(value));
        String shown = cameraWatermarkTexts();
        assertTrue(shown, shown.contains(value));
    }

    /**
     * Template 13's route row opens the route screen. Its photo-count dialog refuses blank text
     * and keeps the trimmed count, which then shows in the count field and on the route card.
     * After save and confirm, the screen finishes and routePhotoSheets is stored as the number 12.
     */
    @Test
    public void routeRowsPhotoCountDialogPutsTheTypedCountOnTheRouteCard() {
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).saveWaterId("13");
        ShootMainActivity camera = open(ShootMainActivity.class, null);
        openRow(editorOf(camera), "拍照路线");
        // The route screen is built from the intent the camera started when the row opened.
        com.quadalin.wannengcamera.activity.PhotoRouteActivity route = open(com.quadalin.wannengcamera.activity.PhotoRouteActivity.class, shadowOf(camera).getNextStartedActivity());
        // the photo count's one-text dialog: blank is refused, the trimmed text is kept
        Finger.tap(route.findViewById(R.id.route_sheets));
        android.app.Dialog dialog = shown(R.id.edit_content);
        ((EditText) dialog.findViewById(R.id.edit_content)).setText("   ");
        Finger.tap(dialog.findViewById(R.id.sure));
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edit_content)).setText(" 12 ");
        Finger.tap(dialog.findViewById(R.id.sure));
        assertFalse(dialog.isShowing());
        assertEquals("12", ((android.widget.TextView) route.findViewById(R.id.route_sheets)).getText().toString());
        String card = ((android.widget.TextView) route.findViewById(R.id.map_sheets)).getText().toString();
        assertTrue("the route card shows " + card, card.contains("12"));
        Finger.tap(route.findViewById(R.id.route_save));
        Finger.tap(latestDialog().findViewById(R.id.confirm_sure));
        assertTrue(route.isFinishing());
        // Stored as a JSON number, not the string "12".
        assertEquals(12, savedWater("13").get("routePhotoSheets").getAsInt());
    }

    /**
     * The guide dialog opens on its first title. A finger swipe turns it to the second title, and
     * closing it sets PrefsStore's boolean 2 to true.
     */
    @Test
    public void guideCarouselTurnsBySwipeAndRemembersItWasSeen() throws Exception {
        ShootMainActivity camera = openCamera();
        // opens on the first page; closing it records that the guide was seen
        com.quadalin.wannengcamera.dialog.WatermarkDialog2 guide = new com.quadalin.wannengcamera.dialog.WatermarkDialog2(camera);
        guide.show();
        idle();
        assertEquals(camera.getText(R.string.water_title_01).toString(), ((android.widget.TextView) guide.findViewById(R.id.water_title)).getText().toString());
        androidx.viewpager2.widget.ViewPager2 pager = guide.findViewById(R.id.water_viewPager);
        // -1 means the finger moves left, which turns to the next page.
        swipe(pager, -1); // the finger turns to the next page
        assertEquals(camera.getText(R.string.water_title_02).toString(), ((android.widget.TextView) guide.findViewById(R.id.water_title)).getText().toString());
        Finger.tap(guide.findViewById(R.id.water_close));
        assertFalse(guide.isShowing());
        assertTrue(PrefsStore.getInstance(camera).getBoolean(2));
    }

    /**
     * Template 13's custom row opens a key-value dialog. Its key field starts with the row's
     * title, and the typed value becomes the row's value, the stored JSON's content and a text on
     * the camera's watermark.
     */
    @Test
    public void customRowsKvDialogPutsTheValueOnTheCamerasWatermark() throws Exception {
        // template 13 carries a custom row 备注; tapping it in the watermark editor opens EditKvDialog
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).saveWaterId("13");
        ShootMainActivity camera = open(ShootMainActivity.class, null);
        android.app.Dialog editor = editorOf(camera);
        openRow(editor, "备注");
        android.app.Dialog dialog = latestDialog();
        assertEquals("备注", ((EditText) dialog.findViewById(R.id.key)).getText().toString());
        ((EditText) dialog.findViewById(R.id.value)).setText("3栋");
        Finger.tap(dialog.findViewById(R.id.dialog_sure));
        idle();
        // The row model changes once the dialog is confirmed and the looper runs, before the
        // editor itself is saved.
        assertEquals("3栋", rowModel(editor, "备注").getValue());
        assertFalse(dialog.isShowing());
        String saved = save(editor, "13");
        assertTrue(saved, saved.contains("3栋"));
        String shown = cameraWatermarkTexts();
        assertTrue(shown, shown.contains("3栋"));
    }

    /**
     * Template 17's countdown row: ticking it opens exactly one new dialog, its date picker, shown
     * 720 px wide. Month and day are turned to their first items and the year one ahead. The
     * picked date becomes the row's value and projectCloseout, and the closeout state ends up
     * enabled with a non-empty bitmap.
     */
    @Test
    public void countdownRowsPickerPutsTheChosenDateOnTheCamerasCloseoutImage() throws Exception {
        android.app.Dialog editor = openEditorOf("17");
        // Counting shown dialogs before and after proves the tap opened one dialog and no more.
        int before = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        tapRow(editor, "竣工倒计时"); // ticking the row opens its picker, and only it
        assertEquals(before + 1, org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
        android.app.Dialog picker = shown(R.id.btnSubmit);
        assertEquals(720, picker.getWindow().getDecorView().getWidth());
        com.contrarywind.view.WheelView year = picker.findViewById(R.id.year);
        // Month and day go to their first items, which the test writes as "01" in the expected
        // date.
        turn(picker.findViewById(R.id.month), 0);
        turn(picker.findViewById(R.id.day), 0);
        // The year is turned one item past where it started, so the expected date differs from the
        // default.
        turn(year, year.getCurrentItem() + 1);
        String date = year.getItems().get(year.getCurrentItem()) + "-01-01";
        Finger.tap(picker.findViewById(R.id.btnSubmit));
        idle();
        assertFalse(picker.isShowing());
        assertEquals(date, rowModel(editor, "竣工倒计时").getValue());
        // Only the start of the stored value is checked, so any suffix after the date is allowed.
        assertTrue(save(editor, "17").contains("\"projectCloseout\":\"" + date));
        com.quadalin.wannengcamera.utils.CameraUtils.CloseoutState closeout = com.quadalin.wannengcamera.utils.CameraUtils.CloseoutState.INSTANCE;
        assertTrue(closeout.getEnabled() && closeout.getBitmap().getWidth() > 0);
    }

    /**
     * As a VIP, the corner button starts the corner watermark screen for result, passing the
     * photo's path. The test fills in the first server watermark's text, saves and confirms, then
     * hands the screen's result back to the batch editor, which shows the mark with the returned
     * margins.
     */
    @Test
    public void batchEditorsCornerButtonOpensTheCornerEditorAndShowsTheSavedMark() throws Exception {
        File photo = image("f.png", Color.GRAY);
        PhotoEditMainActivity2 editor = openBatchEditor(photo);
        UserInfo user = new UserInfo();
        user.setUserId(7);
        user.setIsVip(1);
        MyApplication.getInstance().setUserInfo(user);
        Finger.tap(editor.findViewById(R.id.ll_right_corner));
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // The editor starts the screen with request code 0x464; receiveResult below relies on the
        // same intent.
        assertEquals(0x464, started.requestCode);
        assertEquals(photo.getPath(), started.intent.getStringExtra("input_path"));
        com.quadalin.wannengcamera.activity.RightWaterMarkActivity corner = open(com.quadalin.wannengcamera.activity.RightWaterMarkActivity.class, started.intent);
        RecyclerView list = corner.findViewById(R.id.right_title_water);
        // Polls up to 200 x 20 ms for the list to hold at least two items fetched from the server.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(20);
            idle();
        }
        // the first server watermark asks for its text
        android.app.Dialog text = latestDialog();
        ((EditText) text.findViewById(R.id.content)).setText("好好学习");
        Finger.tap(text.findViewById(R.id.sure));
        Finger.tap(corner.findViewById(R.id.right_save));
        Finger.tap(latestDialog().findViewById(R.id.confirm_sure));
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(corner).getResultCode());
        Intent result = shadowOf(corner).getResultIntent();
        // The corner screen is not finished through the activity stack, so its result is handed to
        // the editor by hand, with the intent that started it.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, result);
        idle();
        View mark = editor.findViewById(R.id.include_right_water);
        assertEquals(View.VISIBLE, mark.getVisibility());
        // Defaults of -1 make a missing extra fail, unless the margin itself happens to be -1.
        assertEquals(result.getIntExtra("marginVertical", -1), ((android.view.ViewGroup.MarginLayoutParams) mark.getLayoutParams()).bottomMargin);
        assertEquals(result.getIntExtra("marginHorizontal", -1), ((android.view.ViewGroup.MarginLayoutParams) mark.getLayoutParams()).rightMargin);
    }

    /** The watermark editor over the photo editor, opened by a tap on the photo's watermark. */
    private static android.app.Dialog openEditorOver(PhotoEditMainActivity2 photoEditor) throws Exception {
        Thread.sleep(800); // the app ignores a tap within 800 ms of the one before
        Finger.tap(photoEditor.findViewById(R.id.water_image)); // a short tap on the watermark opens its editor
        idle();
        android.app.Dialog editor = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // Later matches replace earlier ones, so the most recently shown editor wins.
            if (d.isShowing() && d.findViewById(R.id.recycler_pop) != null) editor = d;
        }
        return editor;
    }

    /** The editor's row titled title, laid out. */
    private static View rowView(android.app.Dialog editor, String title) {
        RecyclerView rows = editor.findViewById(R.id.recycler_pop);
        java.util.List<?> data = ((com.chad.library.b.a.c_2<?, ?>) rows.getAdapter()).O();
        return Finger.item(rows, data.indexOf(rowModel(editor, title)));
    }

    /** The editor's row model titled title. */
    private static com.quadalin.wannengcamera.info.waterModel.Water_Level_Model rowModel(android.app.Dialog editor, String title) {
        for (Object o : ((com.chad.library.b.a.c_2<?, ?>) ((RecyclerView) editor.findViewById(R.id.recycler_pop)).getAdapter()).O()) {
            com.quadalin.wannengcamera.info.waterModel.Water_Level_Model m = (com.quadalin.wannengcamera.info.waterModel.Water_Level_Model) o;
            if (title.equals(m.getTitle())) return m;
        }
        // Failing with the missing title named makes a template without that row obvious in the
        // test output.
        throw new AssertionError("the editor lists no row " + title);
    }

    /** Opens the editor's row titled title (an unticked row is ticked by the first tap). */
    private static void openRow(android.app.Dialog editor, String title) {
        View row = rowView(editor, title);
        android.widget.CheckBox box = row.findViewById(R.id.cb_box);
        if (box != null && !box.isChecked()) Finger.tap(row);
        Finger.tap(row);
        idle();
    }

    /** Saves the editor and applies the change to every photo. */
    private static void saveToAllPhotos(android.app.Dialog editor) {
        Finger.tap(editor.findViewById(R.id.save_water));
        idle();
        Finger.tap(latestDialog().findViewById(R.id.confirm_sure));
        idle();
    }

    /** A finger's tap on the bar where progress lies. */
    private static void slide(android.widget.SeekBar bar, int progress) {
        reveal(bar);
        // track is a float, so the later division is done in floats and does not truncate.
        float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float x = bar.getPaddingLeft() + track * (progress - bar.getMin()) / (bar.getMax() - bar.getMin());
        Finger.tapAt(bar, x / bar.getWidth(), 0.5f);
        assertEquals(progress, bar.getProgress());
    }

    /**
     * Down time of the gesture in progress: set on ACTION_DOWN and reused by every later event, so
     * MOVE and UP belong to the same gesture. Being static, two gestures must not interleave.
     */
    private static long pressedAt;

    /** A touch at window point x, y, sent to the window's root as a finger's. */
    private static void touch(View view, int action, float x, float y) {
        // The event time is the current uptime; after idleFor it has moved on, so a long press or
        // pause shows up in the events' times.
        long now = android.os.SystemClock.uptimeMillis();
        if (action == android.view.MotionEvent.ACTION_DOWN) pressedAt = now;
        android.view.MotionEvent event = android.view.MotionEvent.obtain(pressedAt, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Obtained events come from a pool, so each is recycled once dispatched.
        event.recycle();
    }

    /**
     * Dragging the watermark scrolls its layer by the negated finger movement. The apply-to-all
     * question is confirmed, and every photo then stores moveX -30 and moveY 20.
     */
    @Test
    public void batchEditorKeepsTheDraggedWatermarksPositionForEveryPhoto() throws Exception {
        PhotoEditMainActivity2 photoEditor = openBatchEditor(image("i.png", Color.RED), image("j.png", Color.BLUE));
        // About half a second of real sleeps, each followed by an idle, so the watermark is drawn
        // before it is dragged.
        for (int i = 0; i < 25; i++) { // the photo's watermark is drawn in the background
            Thread.sleep(20);
            idle();
        }
        View mark = photoEditor.findViewById(R.id.water_image);
        // the finger goes 30 px right and 20 px up: the watermark layer scrolls the other way
        Finger.drag(mark, 30, -20);
        View layer = photoEditor.findViewById(R.id.water_layout);
        // A 30 px drag to the right gives scrollX -30, and a 20 px drag up gives scrollY 20.
        assertEquals(-30, layer.getScrollX());
        assertEquals(20, layer.getScrollY());
        android.app.Dialog applyAll = latestDialog();
        assertTrue("asks whether to move it on every photo", applyAll.isShowing());
        Finger.tap(applyAll.findViewById(R.id.confirm_sure));
        idle();
        androidx.viewpager2.widget.ViewPager2 pager = photoEditor.findViewById(R.id.view_pager);
        for (com.http.model.EditPhoto photo : ((com.quadalin.wannengcamera.adapter.EditPhotoAdapter) pager.getAdapter()).getPhotos()) {
            // A tolerance of 0.01 allows for float storage of the moves.
            assertEquals(-30f, photo.getMoveX(), 0.01f);
            assertEquals(20f, photo.getMoveY(), 0.01f);
        }
    }

    // The watermark editor's template rows, each tapped in the camera's editor as a user does.

    /** The camera with template waterId chosen, its watermark editor open. */
    private static ShootMainActivity openCameraEditor(String waterId) {
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).saveWaterId(waterId);
        ShootMainActivity camera = open(ShootMainActivity.class, null);
        Finger.tap(camera.findViewById(R.id.linear_water_edit));
        idle();
        return camera;
    }

    /** The latest showing dialog that holds the view viewId (the camera may show other dialogs meanwhile). */
    private static android.app.Dialog shown(int viewId) {
        java.util.List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(viewId) != null) return dialogs.get(i);
        }
        throw new AssertionError("no dialog shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(viewId));
    }

    /** One tap on a row: an unticked row is ticked, and ticking it opens it as a tap on a ticked row does. */
    private static void tapRow(android.app.Dialog editor, String title) {
        Finger.tap(rowView(editor, title));
        idle();
    }

    /** Saves the camera's editor; the saved model's JSON. */
    private static String save(android.app.Dialog editor, String waterId) {
        Finger.tap(editor.findViewById(R.id.save_water));
        idle();
        assertFalse(editor.isShowing());
        return ConfigStore.getInstance().getWaterJson(waterId);
    }

    /**
     * Template 39's shape row: the third shape button gives the value "2", stored as the number 2.
     * The camera's watermark then sizes its hour digits in a square box, width equal to height.
     */
    @Test
    public void shapeRowOpensTheShapeDialogAndTheTemplateTakesTheShape() throws Exception {
        openCameraEditor("39");
        android.app.Dialog editor = shown(R.id.recycler_pop);
        tapRow(editor, "形状");
        android.app.Dialog dialog = shown(R.id.shape_sure);
        Finger.tap(dialog.findViewById(R.id.shape_select3));
        Finger.tap(dialog.findViewById(R.id.shape_sure));
        assertFalse(dialog.isShowing());
        assertEquals("2", rowModel(editor, "形状").getValue());
        String saved = save(editor, "39");
        assertTrue(saved, saved.contains("\"shape\":2"));
        // the camera's watermark draws the time's digits in the shape's square box (the default box is 29 x 34)
        android.view.ViewGroup.LayoutParams hour = cameraWatermark().findViewById(R.id.tv_hour).getLayoutParams();
        // A width of zero would also be square, so a positive width is required too.
        assertTrue(hour.width + "x" + hour.height, hour.width > 0 && hour.width == hour.height);
    }

    /**
     * Template 13's quick remark dialog takes a colour and a trimmed text. The weather style
     * dialog, which reuses the same dialog ids, joins weather and temperature as "晴 25°C" and
     * stores the tapped style index. Both texts reach the stored JSON and the camera.
     */
    @Test
    public void quickRemarkAndWeatherStyleRowsTakeTheRemarkColourDialogsText() throws Exception {
        openCameraEditor("13");
        android.app.Dialog editor = shown(R.id.recycler_pop);
        tapRow(editor, "快速备注");
        android.app.Dialog dialog = shown(R.id.color_sure);
        RecyclerView colours = dialog.findViewById(R.id.recycler_color);
        clickItem(colours, 1);
        // Read from the dialog's own colour adapter at the tapped position, to compare with
        // quickRemarkColor below.
        String colour = ((com.chad.library.b.a.c_2<com.quadalin.wannengcamera.info.ColorInfo, ?>) colours.getAdapter()).O().get(1).getColor();
        ((EditText) dialog.findViewById(R.id.color_edit)).setText(" 巡查完毕 ");
        Finger.tap(dialog.findViewById(R.id.color_sure));
        assertFalse(dialog.isShowing());
        assertEquals("巡查完毕", rowModel(editor, "快速备注").getValue());
        // the weather style: weather and temperature typed, the third style picked
        tapRow(editor, "天气样式");
        dialog = shown(R.id.color_sure);
        ((EditText) dialog.findViewById(R.id.color_edit)).setText("晴");
        ((EditText) dialog.findViewById(R.id.color_edit1)).setText("25");
        clickItem(dialog.findViewById(R.id.recycler_color), 2);
        Finger.tap(dialog.findViewById(R.id.color_sure));
        // The weather and temperature are joined with a space and followed by °C.
        assertEquals("晴 25°C", rowModel(editor, "天气样式").getValue());
        String saved = save(editor, "13");
        assertTrue(saved, saved.contains("\"quickRemarks\":\"巡查完毕\"") && saved.contains("\"quickRemarkColor\":\"" + colour + "\""));
        assertTrue(saved, saved.contains("\"weatherStyle\":\"晴 25°C\"") && saved.contains("\"weatherStyleIndex\":2"));
        String shown = cameraWatermarkTexts();
        assertTrue(shown, shown.contains("巡查完毕") && shown.contains("晴 25°C"));
    }

    /**
     * Template 9's azimuth row opens a dialog with a spinner. The second drop-down item is picked,
     * and the row's value is the item's text up to its first '-' with '°' added. The camera draws
     * only the part after the last space of that value.
     */
    @Test
    public void azimuthRowTakesTheSpinnersRange() throws Exception {
        openCameraEditor("9");
        android.app.Dialog editor = shown(R.id.recycler_pop);
        tapRow(editor, "方位角");
        android.app.Dialog dialog = shown(R.id.unit);
        android.widget.Spinner spinner = dialog.findViewById(R.id.value);
        Finger.tap(spinner); // the list drops down; the finger takes its second item
        PopupWindow dropDown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A null popup leaves drop null, so the assertion below fails with a message instead of
        // throwing.
        View drop = dropDown == null ? null : dropDown.getContentView();
        while (drop instanceof android.view.ViewGroup && !(drop instanceof android.widget.ListView)) drop = ((android.view.ViewGroup) drop).getChildAt(0);
        assertNotNull("the spinner's list drops down", drop);
        Finger.tap(((android.widget.ListView) drop).getChildAt(1));
        String item = spinner.getSelectedItem().toString();
        Finger.tap(dialog.findViewById(R.id.sure));
        assertFalse(dialog.isShowing());
        // Throws StringIndexOutOfBoundsException if the item holds no '-'.
        String azimuth = item.substring(0, item.indexOf("-")) + "°";
        assertEquals(azimuth, rowModel(editor, "方位角").getValue());
        String saved = save(editor, "9");
        assertTrue(saved, saved.contains("\"chooseFw\":\"" + azimuth + "\""));
        String shown = cameraWatermarkTexts(), degrees = azimuth.substring(azimuth.lastIndexOf(' ') + 1);
        // The '|' is the separator cameraWatermarkTexts appends, so the degrees must end their
        // text view.
        assertTrue(shown, shown.contains("：" + degrees + "|")); // the template draws the degrees without the direction's word
    }

    /**
     * Template 11's speed row shows a speed list, then a refresh-rate picker that also uses the rv
     * id. The tapped items set the row's value through getSpeedText(2), and its position2 and
     * position3 fields, which this test expects in the stored JSON as position and position2.
     */
    @Test
    public void speedRowTakesTheSpeedAndTheRefreshRate() throws Exception {
        openCameraEditor("11");
        android.app.Dialog editor = shown(R.id.recycler_pop);
        tapRow(editor, "速度");
        android.app.Dialog setting = shown(R.id.rv);
        clickItem(setting.findViewById(R.id.rv), 2);
        Finger.tap(setting.findViewById(R.id.sure));
        // shown returns the newest showing dialog with rv; the assertion that it differs from
        // setting proves a second dialog followed.
        android.app.Dialog picker = shown(R.id.rv);
        assertTrue("the refresh-rate picker follows", picker != setting && picker.isShowing());
        clickItem(picker.findViewById(R.id.rv), 1);
        Finger.tap(picker.findViewById(R.id.sure));
        com.quadalin.wannengcamera.info.waterModel.Water_Level_Model row = rowModel(editor, "速度");
        assertEquals(com.quadalin.wannengcamera.utils.DataUtils.getSpeedText(2), row.getValue());
        assertEquals(2, row.getPosition2());
        assertEquals(1, row.getPosition3());
        String saved = save(editor, "11");
        assertTrue(saved, saved.contains("\"position\":2") && saved.contains("\"position2\":1"));
        String shown = cameraWatermarkTexts();
        assertTrue(shown, shown.contains(com.quadalin.wannengcamera.utils.DataUtils.getSpeedText(2)));
    }

    /**
     * Over the batch editor, the personal card dialog edits rows 1 and 2, ticks them and is
     * confirmed. The card is saved to PrefsStore with the name and its flags, and after
     * apply-to-all the batch editor shows the card with the typed name and phone.
     */
    @Test
    public void personalCardRowStoresTheCardAndTheBatchEditorShowsIt() throws Exception {
        PhotoEditMainActivity2 photoEditor = openBatchEditor("11", image("pc.png", Color.RED), image("pd.png", Color.BLUE));
        settle();
        android.app.Dialog editor = openEditorOver(photoEditor);
        tapRow(editor, "个人名片(自动)");
        android.app.Dialog dialog = shown(R.id.personal_sure);
        RecyclerView rows = dialog.findViewById(R.id.recycler_personal);
        // Each edit opens a value dialog found by its dialog_sure button.
        Finger.tap(row(rows, 1).findViewById(R.id.item_personal_edit));
        android.app.Dialog edit = shown(R.id.dialog_sure);
        ((EditText) edit.findViewById(R.id.value)).setText("张工");
        Finger.tap(edit.findViewById(R.id.dialog_sure));
        Finger.tap(row(rows, 2).findViewById(R.id.item_personal_edit));
        edit = shown(R.id.dialog_sure);
        ((EditText) edit.findViewById(R.id.value)).setText("13800001111");
        Finger.tap(edit.findViewById(R.id.dialog_sure));
        Finger.tap(row(rows, 1).findViewById(R.id.rl_personal)); // name and phone ticked
        Finger.tap(row(rows, 2).findViewById(R.id.rl_personal));
        Finger.tap(dialog.findViewById(R.id.personal_sure));
        assertFalse(dialog.isShowing());
        // The card is read back from PrefsStore, not from the dialog, so this proves it was
        // stored.
        com.quadalin.wannengcamera.info.PersonalInfo card = PrefsStore.getInstance(photoEditor).getPersonalInfo();
        assertEquals("张工", card.getName());
        assertTrue(card.isName() && card.isPhone());
        saveToAllPhotos(editor);
        settle();
        // the card stands over the photo with the typed name
        View shown = photoEditor.findViewById(R.id.include_personal);
        assertTrue(shown.findViewById(R.id.linear_bg1).isShown());
        assertEquals("张工", ((android.widget.TextView) shown.findViewById(R.id.personal_name)).getText().toString());
        // The test expects the phone typed in row 2 in the view with id personal_team.
        assertEquals("13800001111", ((android.widget.TextView) shown.findViewById(R.id.personal_team)).getText().toString());
    }

    /**
     * A 1200 x 1600 portrait and a 1600 x 1200 landscape photo are saved with the same personal
     * card. Each card's height in its file is converted back to the editor's size and divided by
     * that photo's scale, and the two results must agree within 10 percent.
     */
    @Test
    public void batchSaveDrawsEachPhotosPersonalCardAtThatPhotosOwnScale() throws Exception {
        // a portrait and a landscape photo: the editor shows the card at scale 1 on the first, 0.75 on the second
        File tall = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pt.png");
        Bitmap portrait = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888);
        portrait.eraseColor(Color.RED);
        Screens.writePng(portrait, tall);
        File wide = photo("pw.png", Color.RED);
        // The card is stored before the editor opens, so the row's dialog only needs confirming.
        com.quadalin.wannengcamera.info.PersonalInfo card = new com.quadalin.wannengcamera.info.PersonalInfo();
        card.setName("张工");
        card.setName(true);
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).savePersonalInfo(card);
        PhotoEditMainActivity2 photoEditor = openBatchEditor("11", tall, wide);
        settle();
        android.app.Dialog editor = openEditorOver(photoEditor);
        tapRow(editor, "个人名片(自动)");
        Finger.tap(shown(R.id.personal_sure).findViewById(R.id.personal_sure));
        saveToAllPhotos(editor);
        settle();
        File[] saved = saveAll(photoEditor, tall, wide);
        // each saved card, brought back to the editor's size and divided by that photo's scale, is as tall
        float[] unscaled = new float[2];
        for (int i = 0; i < 2; i++) {
            com.http.model.EditPhoto edited = photos(photoEditor).get(i);
            Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(saved[i].getPath());
            // Example: a file 1600 px wide shown 800 px wide, with a card 60 px tall in the file,
            // gives 60 x 800 / 1600 = 30 editor px; at nowScale 0.75 that becomes 40.
            unscaled[i] = cardHeight(bitmap) * edited.getSize()[0] / (float) bitmap.getWidth() / edited.getNowScale();
        }
        // A floor of 10 px guards against both heights being zero, which would trivially agree.
        assertTrue("the card is drawn", unscaled[0] > 10);
        assertEquals(unscaled[0], unscaled[1], unscaled[0] * 0.1f);
    }

    /** The height of what is drawn over the saved (red) photo's top quarter: the personal card. */
    private static int cardHeight(Bitmap bitmap) {
        int top = -1, bottom = -1;
        for (int y = 0; y < bitmap.getHeight() / 4; y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                // Pure red scores 255 - 255 + 0 + 0 = 0, while white scores 0 + 255 + 255 = 510,
                // so only what is drawn over the red passes 90.
                if (255 - Color.red(p) + Color.green(p) + Color.blue(p) > 90) {
                    if (top < 0) top = y;
                    bottom = y;
                    // One hit is enough for a row, so the scan moves on to the next row.
                    break;
                }
            }
        }
        return bottom - top;
    }

    /**
     * Template 77's logo size dialog: with the bar set to 70 and confirmed, the stored
     * sceneWaterSize is expected to be 1.2.
     */
    @Test
    public void logoSizeRowTakesTheSizeDialogsRatio() {
        openCameraEditor("77");
        android.app.Dialog editor = shown(R.id.recycler_pop);
        tapRow(editor, "Logo大小调整");
        android.app.Dialog dialog = shown(R.id.photo_sure);
        slide(dialog.findViewById(R.id.photo_size_seekBar), 70);
        // Lets tasks posted with up to 200 ms delay after the bar moved run before the confirm
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        Finger.tap(dialog.findViewById(R.id.photo_sure));
        assertFalse(dialog.isShowing());
        String saved = save(editor, "77");
        assertTrue(saved, saved.contains("\"sceneWaterSize\":1.2"));
    }

    /**
     * The size dialog is built directly in mode 1 with an opening size of 1.2. Its callback is
     * seen to receive 1.4 when the bar is slid to 90, then 1.2 after reset, and 1.2 again on
     * confirm.
     */
    @Test
    public void workSizeDialogResetHandsBackTheOpeningSize() {
        // mode 1 is the batch editor's 工时/拍照张数 size (its caller gets every change)
        float[] got = {0f};
        // The callback is a Kotlin function type, so the lambda has to return Unit.INSTANCE.
        new com.quadalin.wannengcamera.dialog.PhotoSizeDialog(openCamera(), 1.2f, 1, r -> { got[0] = r; return kotlin.Unit.INSTANCE; }).show();
        idle();
        android.app.Dialog dialog = shown(R.id.photo_sure);
        slide(dialog.findViewById(R.id.photo_size_seekBar), 90);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(1.4f, got[0], 0.001f);
        Finger.tap(dialog.findViewById(R.id.photo_reset_size));
        // Reset hands the opening 1.2 back to the callback at once, without waiting for confirm.
        assertEquals(1.2f, got[0], 0.001f);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        Finger.tap(dialog.findViewById(R.id.photo_sure));
        assertEquals(1.2f, got[0], 0.001f);
    }

    /**
     * Template 37's numbering dialog joins its three parts with '-' into the row's value. The
     * stored JSON also carries numberName set to the row's title.
     */
    @Test
    public void numberingRowTakesTheNumberDialogsNumber() throws Exception {
        openCameraEditor("37");
        android.app.Dialog editor = shown(R.id.recycler_pop);
        tapRow(editor, "编号");
        android.app.Dialog dialog = shown(R.id.tv1);
        ((EditText) dialog.findViewById(R.id.tv1)).setText("12");
        ((EditText) dialog.findViewById(R.id.tv2)).setText("34");
        ((EditText) dialog.findViewById(R.id.tv3)).setText("56");
        Finger.tap(dialog.findViewById(R.id.sure));
        assertFalse(dialog.isShowing());
        assertEquals("12-34-56", rowModel(editor, "编号").getValue());
        String saved = save(editor, "37");
        assertTrue(saved, saved.contains("\"waterNumber\":\"12-34-56\"") && saved.contains("\"numberName\":\"编号\""));
        String shown = cameraWatermarkTexts();
        assertTrue(shown, shown.contains("12-34-56"));
    }

    /**
     * Template 11's numbering dialog refuses a number with only one of its three parts and leaves
     * the row's value empty. Cancelling the speed settings leaves the speed row's value and
     * position2 as they were before.
     */
    @Test
    public void rowDialogsRefuseAnIncompleteNumberAndCancelKeepsTheRow() {
        openCameraEditor("11");
        android.app.Dialog editor = shown(R.id.recycler_pop);
        // a number needs all three parts
        tapRow(editor, "编号");
        android.app.Dialog dialog = shown(R.id.tv1);
        ((EditText) dialog.findViewById(R.id.tv1)).setText("12");
        Finger.tap(dialog.findViewById(R.id.sure));
        idle();
        assertTrue(dialog.isShowing());
        // The refused entry never reaches the model, so its value stays the empty string it
        // started with.
        assertEquals("", rowModel(editor, "编号").getValue());
        Finger.tap(dialog.findViewById(R.id.cancel));
        // cancelling the speed settings leaves the row's speed and rate as they were
        com.quadalin.wannengcamera.info.waterModel.Water_Level_Model speed = rowModel(editor, "速度");
        String before = speed.getValue();
        tapRow(editor, "速度");
        dialog = shown(R.id.rv);
        clickItem(dialog.findViewById(R.id.rv), 3);
        Finger.tap(dialog.findViewById(R.id.cancel));
        assertFalse(dialog.isShowing());
        assertEquals(before, speed.getValue());
        // The starting position2 is 0; tapping item 3 before cancelling leaves it unchanged.
        assertEquals(0, speed.getPosition2());
    }

    /**
     * Cancelling the shape dialog after a choice keeps shape "0" and stores 0. A moved logo size
     * bar followed by cancel stores sceneWaterSize 1.0.
     */
    @Test
    public void shapeAndLogoSizeDialogsCancelledKeepTheTemplatesValues() {
        openCameraEditor("39");
        android.app.Dialog editor = shown(R.id.recycler_pop);
        tapRow(editor, "形状");
        android.app.Dialog dialog = shown(R.id.shape_sure);
        Finger.tap(dialog.findViewById(R.id.shape_select3));
        Finger.tap(dialog.findViewById(R.id.shape_cancel));
        assertFalse(dialog.isShowing());
        assertEquals("0", rowModel(editor, "形状").getValue());
        assertTrue(save(editor, "39").contains("\"shape\":0"));
        // the logo size: a moved bar then cancel hands back the opening size
        openCameraEditor("77");
        editor = shown(R.id.recycler_pop);
        tapRow(editor, "Logo大小调整");
        dialog = shown(R.id.photo_sure);
        slide(dialog.findViewById(R.id.photo_size_seekBar), 70);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        Finger.tap(dialog.findViewById(R.id.photo_cancel));
        assertFalse(dialog.isShowing());
        String saved = save(editor, "77");
        assertTrue(saved, saved.contains("\"sceneWaterSize\":1.0"));
    }

    // --- the batch editor's own tools: the scale handle, rotation, the time interval, the template list, the signature

    /** A photo of a camera's size, larger than the screen it is shown on. */
    private static File photo(String name, int colour) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        Screens.writePng(bitmap, file);
        return file;
    }

    /**
     * The photo list is read from the pager's EditPhotoAdapter, where each photo's rotation,
     * moves, scale and model are held.
     */
    private static java.util.List<com.http.model.EditPhoto> photos(PhotoEditMainActivity2 editor) {
        androidx.viewpager2.widget.ViewPager2 pager = editor.findViewById(R.id.view_pager);
        return ((com.quadalin.wannengcamera.adapter.EditPhotoAdapter) pager.getAdapter()).getPhotos();
    }

    /** Lets the photo's watermark be drawn (in the background) and laid out. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /**
     * Throws NullPointerException if the watermark image has no drawable yet, which is why tests
     * settle before calling it.
     */
    private static int shownWidth(PhotoEditMainActivity2 editor) {
        return ((android.widget.ImageView) editor.findViewById(R.id.water_image)).getDrawable().getIntrinsicWidth();
    }

    /** Saves every photo as a VIP with all-files access, over the originals' names; returns the saved files. */
    private static File[] saveAll(PhotoEditMainActivity2 editor, File... sources) throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId(7);
        user.setIsVip(1);
        MyApplication.getInstance().setUserInfo(user);
        allowAllFilesAccess();
        Finger.tap(editor.findViewById(R.id.tv_save));
        idle();
        Finger.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ig_art_1));
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] saved = new File[sources.length];
        // Saved files are expected in the app's external Pictures dir under each source's own
        // name, in the same order as the sources.
        for (int i = 0; i < sources.length; i++) saved[i] = new File(dir, sources[i].getName());
        // Up to 400 rounds, each 20 ms of real sleep and 100 ms of looper time, stop as soon as
        // every file exists.
        for (int i = 0; i < 400 && !java.util.Arrays.stream(saved).allMatch(File::exists); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        // the save ends on the screen (its last step comes a second after the last file)
        for (int i = 0; i < 200 && PhotoEditMainActivity2.isProcessing; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertFalse(PhotoEditMainActivity2.isProcessing);
        for (File f : saved) assertTrue(f + " is saved", f.exists());
        return saved;
    }

    /** A finger swipes the pager by most of its width (direction -1: to the next page), and the page settles. */
    private static void swipe(View pager, int direction) throws InterruptedException {
        int[] loc = new int[2];
        pager.getLocationInWindow(loc);
        View root = pager.getRootView();
        float x = loc[0] + pager.getWidth() * (direction < 0 ? 0.8f : 0.2f), y = loc[1] + pager.getHeight() * 0.2f, dx = pager.getWidth() * 0.6f * direction;
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            // All events share the down time t and move evenly, one tenth of dx at a time; y stays
            // fixed so the swipe is purely horizontal.
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + 15L * i, action, x + dx * i / 10, y, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        // A second of looper time lets the page settle before settle() lets its watermark be
        // drawn.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        settle();
    }

    /**
     * Dragging the scale handle 60 px right widens the shown watermark by about 60 px. Declining
     * apply-to-all changes only the first photo's scale, by (width + 60) / width. In the saved
     * files, the first watermark's right edge over the second's follows the same ratio.
     */
    @Test
    public void batchEditorScalesTheWatermarkWithItsHandleAndSavesItAtThatSize() throws Exception {
        File k = photo("k.png", Color.RED), l = photo("l.png", Color.RED);
        PhotoEditMainActivity2 editor = openBatchEditor(k, l);
        settle();
        androidx.viewpager2.widget.ViewPager2 pager = editor.findViewById(R.id.view_pager);
        // Swiping to the second photo and back gives that photo its own size before its scale is
        // read.
        swipe(pager, -1); // the second photo has been looked at: it has its own size
        assertEquals(1, pager.getCurrentItem());
        swipe(pager, 1);
        assertEquals(0, pager.getCurrentItem());
        float before = photos(editor).get(1).getNowScale();
        int width = shownWidth(editor);
        // the handle dragged 60 px right: the watermark grows by 60 px from the size it is shown at
        Finger.drag(editor.findViewById(R.id.image_scale), 60, 0);
        // Within 2 px, which allows for rounding when the scale is applied.
        assertEquals(width + 60, shownWidth(editor), 2);
        android.app.Dialog applyAll = latestDialog();
        assertTrue("asks whether to resize it on every photo", applyAll.isShowing());
        Finger.tap(applyAll.findViewById(R.id.confirm_cancel)); // only this photo
        idle();
        // Both photos start at the same scale, so the second's unchanged scale serves as the
        // first's starting point. Example: width 300 and scale 0.5 give 0.5 x 360 / 300 = 0.6.
        assertEquals(before * (width + 60) / width, photos(editor).get(0).getNowScale(), 0.01f);
        assertEquals(before, photos(editor).get(1).getNowScale(), 0.001f);
        // saved, the first photo's watermark is as much wider than the second's
        File[] saved = saveAll(editor, k, l);
        // The watermark starts near the left, so its right edge in the saved file grows with its
        // width; a tolerance of 0.08 allows for margins and rounding.
        assertEquals((width + 60f) / width, (float) markRight(saved[0]) / markRight(saved[1]), 0.08f);
    }

    /** The right edge of the watermark in the saved photo's lower half (a red photo). */
    private static int markRight(File file) {
        Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(file.getPath());
        int w = bitmap.getWidth(), h = bitmap.getHeight() / 2, right = 0;
        int[] pixels = new int[w * h];
        // Copies h rows starting at row h, with stride w, so index i maps to column i % w. An odd
        // height leaves the last row unread.
        bitmap.getPixels(pixels, 0, w, 0, h, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Same test against pure red as cardHeight. Example: i = 1605 with w = 1600 is column
            // 5.
            if (255 - Color.red(p) + Color.green(p) + Color.blue(p) > 90) right = Math.max(right, i % w);
        }
        return right;
    }

    /**
     * Rotating turns only the current (first) photo by 90 degrees; it is shown taller than wide
     * and saved as 1200 x 1600. The second photo keeps rotation 0 and its 1600 px width.
     */
    @Test
    public void batchEditorRotatesOnePhotoAndSavesItTurned() throws Exception {
        File m = photo("m.png", Color.RED), n = photo("n.png", Color.BLUE);
        PhotoEditMainActivity2 editor = openBatchEditor(m, n);
        settle();
        Finger.tap(editor.findViewById(R.id.ll_rotate));
        settle();
        com.http.model.EditPhoto first = photos(editor).get(0);
        assertEquals(90, first.getRotate());
        // size holds width then height, as the saved dimensions below confirm.
        assertTrue("shown upright", first.getSize()[1] > first.getSize()[0]);
        assertEquals(0, photos(editor).get(1).getRotate());
        File[] saved = saveAll(editor, m, n);
        Bitmap turned = android.graphics.BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(1200, turned.getWidth());
        assertEquals(1600, turned.getHeight());
        assertEquals(1600, android.graphics.BitmapFactory.decodeFile(saved[1].getPath()).getWidth());
    }

    /**
     * The time interval screen, opened for result, refuses a start after the end. Two minutes to
     * two minutes is accepted, and each later photo's watermark time then lies 120 to 180 seconds
     * after the one before, while the first photo keeps its time. The new times are drawn into the
     * saved files.
     */
    @Test
    public void batchEditorsTimeIntervalGivesEachLaterPhotoALaterTime() throws Exception {
        File o = image("o.png", Color.RED), p = image("p.png", Color.BLUE), q = image("q.png", Color.GREEN);
        PhotoEditMainActivity2 editor = openBatchEditor(o, p, q);
        settle();
        Finger.tap(editor.findViewById(R.id.ll_time));
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        FragmentActivity screen = open(GroupActivity.class, started.intent);
        View form = screen.getSupportFragmentManager().getFragments().get(0).getView();
        // minutes, from 2 to 2: each photo 2 minutes and 1 to 60 seconds after the one before
        Finger.tap(form.findViewById(R.id.rb2));
        ((EditText) form.findViewById(R.id.et_start)).setText("3");
        ((EditText) form.findViewById(R.id.et_end)).setText("2");
        Finger.tap(form.findViewById(R.id.btn_save));
        assertFalse("a start after the end is refused", screen.isFinishing());
        ((EditText) form.findViewById(R.id.et_start)).setText("2");
        ((EditText) form.findViewById(R.id.et_end)).setText("2");
        Finger.tap(form.findViewById(R.id.btn_save));
        // A valid range finishes the screen with RESULT_OK; the editor still has to be handed that
        // result below.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        java.util.List<com.http.model.EditPhoto> photos = photos(editor);
        com.quadalin.wannengcamera.info.waterModel.BaseWaterModel base = (com.quadalin.wannengcamera.info.waterModel.BaseWaterModel) photos.get(0).getMode();
        // The first photo's time is captured before the result is delivered, to prove it is left
        // as it was.
        String first = base.getDate() + " " + base.getTime();
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        long[] times = new long[3];
        // Polls up to 100 x 20 ms until the third photo's time differs from the first, the sign
        // the new times have been applied.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            idle();
            for (int k = 0; k < 3; k++) {
                com.quadalin.wannengcamera.info.waterModel.BaseWaterModel m = (com.quadalin.wannengcamera.info.waterModel.BaseWaterModel) photos.get(k).getMode();
                // Each time is parsed using that model's own date and time formats joined with a
                // space, matching how the string is built.
                times[k] = com.utils.toolbox.DateUtils.parseTime(m.getDate() + " " + m.getTime(), m.formateDate + " " + m.formateTime);
            }
            if (times[2] != times[0]) break;
        }
        assertEquals(first, base.getDate() + " " + base.getTime());
        for (int i = 1; i < 3; i++) {
            long step = times[i] - times[i - 1];
            // Two minutes plus 1 to 60 seconds gives 121 to 180 seconds, inside the asserted
            // 120000 to 180000 ms.
            assertTrue("step " + step, step >= 120_000 && step <= 180_000);
        }
        // saved with the new times (the save draws each watermark without animating its texts)
        File[] saved = saveAll(editor, o, p, q);
        int[] colours = {Color.RED, Color.BLUE, Color.GREEN};
        for (int i = 0; i < 3; i++) assertTrue(differing(saved[i], colours[i]) > 0);
    }

    /**
     * The template list popup, once the server's config has been fetched, shows the first
     * category's grid. Tapping template "10" there and confirming the switch sets that id on the
     * editor's model, on every photo and on every photo's model.
     */
    @Test
    public void batchEditorsTemplateListPutsAnotherTemplateOnEveryPhoto() throws Exception {
        MyApplication.allWatermarkList = null; // kept for the process: each test starts without it
        PhotoEditMainActivity2 editor = openBatchEditor(image("r.png", Color.RED), image("s.png", Color.BLUE));
        // the server's config (its template categories), read at the start as the app does
        com.quadalin.wannengcamera.utils.StoragePaths.INSTANCE.fetchServerConfig(editor, (model, error) -> {
            MyApplication.getInstance().setServerConfig(model);
            return kotlin.Unit.INSTANCE;
        });
        // Polls for up to about four seconds for the config to be stored.
        for (int i = 0; i < 200 && MyApplication.getInstance().getServerConfig() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        settle();
        Thread.sleep(800); // the app ignores a tap within 800 ms of the one before
        Finger.tap(editor.findViewById(R.id.ll_paster));
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView grid = popup.getContentView().findViewById(R.id.recycler); // the first category's grid
        java.util.List<?> templates = null;
        // Polls for up to about four seconds until the grid's adapter holds templates; templates
        // stays null if the adapter never answers.
        for (int i = 0; i < 200 && (templates == null || templates.isEmpty()); i++) {
            Thread.sleep(20);
            idle();
            templates = ((com.chad.library.b.a.c_2<?, ?>) grid.getAdapter()).O();
        }
        int index = -1;
        for (int i = 0; i < templates.size(); i++) {
            // The last template with id "10" wins; index stays -1 if none has it.
            if ("10".equals(((com.quadalin.wannengcamera.info.waterModel.BaseWaterModel) templates.get(i)).getId())) index = i;
        }
        assertTrue("template 10 among " + templates.size(), index >= 0);
        Finger.tap(Finger.item(grid, index).findViewById(R.id.rl_main));
        idle();
        Finger.tap(latestDialog().findViewById(R.id.confirm_sure)); // switch the template
        settle();
        assertEquals("10", editor.provideModel().getId());
        for (com.http.model.EditPhoto photo : photos(editor)) {
            assertEquals("10", photo.getId());
            assertEquals("10", ((com.quadalin.wannengcamera.info.waterModel.BaseWaterModel) photo.getMode()).getId());
        }
    }

    /**
     * Template 8's signature row starts the sign board for result. A finger stroke is signed and
     * submitted, and the result handed back. After apply-to-all, the batch editor shows the
     * signature at the pad's width, and each saved file holds it at half the pad's size in the
     * bottom-right corner.
     */
    @Test
    public void batchEditorShowsTheSignatureOnThePhotoAndSavesIt() throws Exception {
        File t = photo("t.png", Color.RED), u = photo("u.png", Color.BLUE);
        PhotoEditMainActivity2 photoEditor = openBatchEditor("8", t, u); // template 8 carries a signature
        settle();
        android.app.Dialog editor = openEditorOver(photoEditor);
        openRow(editor, "签名");
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(photoEditor).getNextStartedActivityForResult();
        assertEquals(com.quadalin.wannengcamera.activity.SignBoardActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity board = open(com.quadalin.wannengcamera.activity.SignBoardActivity.class, started.intent);
        View pad = board.findViewById(R.id.sign_board_view);
        // A 200 x 80 px drag over the pad draws one stroke.
        Finger.drag(pad, 200, 80); // a stroke signed with the finger
        Finger.tap(board.findViewById(R.id.sign_submit));
        assertTrue(board.isFinishing());
        // The board's result code and intent are handed to the editor with the intent that started
        // the board.
        shadowOf(photoEditor).receiveResult(started.intent, shadowOf(board).getResultCode(), shadowOf(board).getResultIntent());
        idle();
        saveToAllPhotos(editor);
        settle();
        android.widget.ImageView shown = photoEditor.findViewById(R.id.img_sign);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(pad.getWidth(), shown.getDrawable().getIntrinsicWidth());
        // saved at half its size in the photo's bottom-right corner: the stroke's dark pixels there
        for (File f : saveAll(photoEditor, t, u)) {
            Bitmap saved = android.graphics.BitmapFactory.decodeFile(f.getPath());
            // Example: a 600 x 400 pad and a 1600 x 1200 file give x0 = 1300 and y0 = 1000, so the
            // corner holds 300 x 200 = 60000 pixels.
            int x0 = saved.getWidth() - pad.getWidth() / 2, y0 = saved.getHeight() - pad.getHeight() / 2;
            int corner = (saved.getWidth() - x0) * (saved.getHeight() - y0);
            // Corner pixels minus those far from 0xFF333333 counts the pixels close to that dark
            // grey; more than 50 shows the stroke is there.
            assertTrue(corner - differing(saved, x0, y0, 0xFF333333) > 50);
        }
    }

    /** How many pixels from (x, y) to the bottom-right corner are far from colour. */
    private static int differing(Bitmap bitmap, int x0, int y0, int colour) {
        int count = 0;
        for (int y = y0; y < bitmap.getHeight(); y++) {
            for (int x = x0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                int d = Math.abs(Color.red(p) - Color.red(colour)) + Math.abs(Color.green(p) - Color.green(colour))
                        + Math.abs(Color.blue(p) - Color.blue(colour));
                if (d > 90) count++;
            }
        }
        return count;
    }

    // ---- the watermark edit popup's panels: colours, bars, style, reset, row order, snapshots, screens ----

    private static android.app.Dialog openEditorOf(String waterId) {
        openCameraEditor(waterId);
        return shown(R.id.recycler_pop);
    }

    /** The camera's watermark edit button opens the editor. */
    private static android.app.Dialog editorOf(ShootMainActivity camera) {
        Finger.tap(camera.findViewById(R.id.linear_water_edit));
        idle();
        return shown(R.id.recycler_pop);
    }

    /**
     * The stored JSON string for waterId, parsed into a Gson JsonObject so fields can be read by
     * name.
     */
    private static com.google.gson.JsonObject savedWater(String waterId) {
        return com.google.gson.JsonParser.parseString(ConfigStore.getInstance().getWaterJson(waterId)).getAsJsonObject();
    }

    private static String colourAt(RecyclerView list, int position) {
        return ((com.chad.library.b.a.c_2<com.quadalin.wannengcamera.info.ColorInfo, ?>) list.getAdapter()).O().get(position).getColor();
    }

    /**
     * The editor's row titles in adapter order, which is the on-screen order the drag test
     * compares.
     */
    private static java.util.List<String> rowTitles(android.app.Dialog editor) {
        java.util.List<String> titles = new ArrayList<>();
        for (Object o : ((com.chad.library.b.a.c_2<?, ?>) ((RecyclerView) editor.findViewById(R.id.recycler_pop)).getAdapter()).O()) {
            titles.add(((com.quadalin.wannengcamera.info.waterModel.Water_Level_Model) o).getTitle());
        }
        return titles;
    }

    /** Pixels of view, drawn at the size the camera last rendered it at, that have exactly colour. */
    private static int pixelsOf(View view, String colour) {
        // At least 1 x 1, because Bitmap.createBitmap throws for a zero width or height, as a view
        // not yet laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        int count = 0, want = Color.parseColor(colour);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) if (bitmap.getPixel(x, y) == want) count++;
        }
        return count;
    }

    /**
     * On template 33, text, title and theme colours are chosen. A free user sees the VIP lock on
     * the title colour but can still save. The stored JSON holds all three colours, and the
     * camera's model and drawn view change only after the save.
     */
    @Test
    public void presetTextTitleAndThemeColoursRecolourTheCamerasWatermark() throws Exception {
        MyApplication.getInstance().pageIndex = 0; // not the page (1) that unlocks the colours for everyone
        android.app.Dialog editor = openEditorOf("33");
        com.quadalin.wannengcamera.utils.ImageSource camera = com.quadalin.wannengcamera.utils.ImageSource.Companion.getInstance();
        // waterLayoutView is a private field, read by reflection to reach the camera's drawn
        // watermark view.
        java.lang.reflect.Field drawn = com.quadalin.wannengcamera.utils.ImageSource.class.getDeclaredField("waterLayoutView");
        drawn.setAccessible(true);
        Finger.tap(editor.findViewById(R.id.colorSize));
        RecyclerView texts = editor.findViewById(R.id.colorRc), titles = editor.findViewById(R.id.titleRc), theme1 = editor.findViewById(R.id.theme1Rc);
        clickItem(texts, 3);
        clickItem(titles, 4);
        clickItem(theme1, 2);
        String text = colourAt(texts, 3), title = colourAt(titles, 4), second = colourAt(theme1, 2);
        assertEquals("a free user sees the colour's VIP lock", View.VISIBLE, row(titles, 4).findViewById(R.id.linear_color_vip).getVisibility());
        // Before saving, the camera's watermark holds no pixel of the chosen text colour, so the
        // count after saving proves the change came from the save.
        assertEquals(0, pixelsOf((View) drawn.get(camera), text));
        Finger.tap(editor.findViewById(R.id.save_water));
        idle();
        com.google.gson.JsonObject saved = savedWater("33");
        assertEquals(text, saved.get("textColor").getAsString());
        assertEquals(title, saved.get("titleColor").getAsString());
        assertEquals(second, saved.get("theme1Color").getAsString());
        // the camera shows the saved model: its texts are drawn in the chosen colour
        assertEquals(title, camera.getWaterData().titleColor);
        assertTrue(pixelsOf((View) drawn.get(camera), text) > 0);
    }

    /**
     * Opening template 1's editor and saving without changes stores size 1, addressSize 1 and
     * bgTransparency 100. A new editor's bars start at 50. Sliding four bars widens the preview
     * and stores the asserted size, width and transparencies, and the camera's model takes the new
     * size.
     */
    @Test
    public void sizeWidthAndTransparencyBarsAreSavedAndOpeningChangesNothing() {
        android.app.Dialog editor = openEditorOf("1");
        Finger.tap(editor.findViewById(R.id.save_water));
        idle();
        com.google.gson.JsonObject kept = savedWater("1");
        assertEquals(1f, kept.get("size").getAsFloat(), 0.001f);
        assertEquals(1f, kept.get("addressSize").getAsFloat(), 0.001f);
        assertEquals(100f, kept.get("bgTransparency").getAsFloat(), 0.001f);

        // A new camera, so the new editor reads what the first save stored.
        editor = editorOf(open(ShootMainActivity.class, null));
        Finger.tap(editor.findViewById(R.id.colorSize));
        idle();
        com.quadalin.wannengcamera.weight.TextSeekBar size = editor.findViewById(R.id.sizeSeekBar), width = editor.findViewById(R.id.widthSeekBar);
        assertEquals("the bars start at the model's values", 50, size.getProgress());
        View preview = ((android.view.ViewGroup) editor.findViewById(R.id.weatherLL)).getChildAt(0);
        int narrow = preview.getLayoutParams().width;
        slide(size, 80);
        slide(width, 70);
        slide(editor.findViewById(R.id.bg_seekBar), 40);
        slide(editor.findViewById(R.id.title_seekBar), 30);
        idle();
        // Moving the width bar widens the preview's first child.
        assertTrue(preview.getLayoutParams().width > narrow);
        Finger.tap(editor.findViewById(R.id.save_water));
        idle();
        com.google.gson.JsonObject saved = savedWater("1");
        // The test expects bar 80 to store size 1.42 and the width bar at 70 to store 1.2.
        assertEquals(1.42f, saved.get("size").getAsFloat(), 0.001f);
        assertEquals(1.2f, saved.get("width").getAsFloat(), 0.001f);
        assertEquals(40f, saved.get("bgTransparency").getAsFloat(), 0.001f);
        assertEquals(30f, saved.get("titleTransparency").getAsFloat(), 0.001f);
        assertEquals(1.42f, com.quadalin.wannengcamera.utils.ImageSource.Companion.getInstance().getWaterData().size, 0.001f);
    }

    /**
     * On the colour tab, reset asks no question and returns the size bar to 50. The save then
     * stores size 1, the bgTransparency of a new BaseWaterModel, the title colour at index 1 and
     * themeStyle 1.
     */
    @Test
    public void colourTabResetRestoresSizesColoursAndStyle() {
        android.app.Dialog editor = openEditorOf("1");
        Finger.tap(editor.findViewById(R.id.colorSize));
        idle();
        slide(editor.findViewById(R.id.sizeSeekBar), 90);
        slide(editor.findViewById(R.id.bg_seekBar), 10);
        RecyclerView titles = editor.findViewById(R.id.titleRc);
        clickItem(titles, 4);
        Finger.tap(editor.findViewById(R.id.reset));
        idle();
        // The latest dialog is still the editor itself, so no confirm dialog was shown.
        assertTrue("no question on the colour tab", latestDialog() == editor);
        assertEquals(50, ((android.widget.SeekBar) editor.findViewById(R.id.sizeSeekBar)).getProgress());
        Finger.tap(editor.findViewById(R.id.save_water));
        idle();
        com.google.gson.JsonObject saved = savedWater("1");
        assertEquals(1f, saved.get("size").getAsFloat(), 0.001f);
        // Compared with a new BaseWaterModel's field, so the test follows the model's default
        // value.
        assertEquals(new com.quadalin.wannengcamera.info.waterModel.BaseWaterModel().bgTransparency, saved.get("bgTransparency").getAsFloat(), 0.001f);
        assertEquals(colourAt(titles, 1), saved.get("titleColor").getAsString());
        assertEquals(1, saved.get("themeStyle").getAsInt());
    }

    /**
     * With CameraConfig.mode set to 1, the fourth style is refused and the second stays chosen,
     * stored as themeStyle 1. In mode 0 the fourth style is taken, stored as 3, and the width
     * setting is hidden.
     */
    @Test
    public void theFourthStyleIsRefusedInDirectSaveModeAndHidesTheWidthOtherwise() {
        // A static mode that outlives the test, so finally sets it back to 0 even when an
        // assertion fails.
        com.quadalin.wannengcamera.utils.CameraConfig.mode = 1;
        try {
            android.app.Dialog editor = openEditorOf("17");
            Finger.tap(editor.findViewById(R.id.colorSize));
            tapIn(editor.findViewById(R.id.popup_text_style2));
            tapIn(editor.findViewById(R.id.popup_text_style4));
            Finger.tap(editor.findViewById(R.id.save_water));
            idle();
            assertEquals("the refused style leaves the chosen one", 1, savedWater("17").get("themeStyle").getAsInt());
        } finally {
            com.quadalin.wannengcamera.utils.CameraConfig.mode = 0;
        }
        android.app.Dialog editor = editorOf(open(ShootMainActivity.class, null));
        Finger.tap(editor.findViewById(R.id.colorSize));
        tapIn(editor.findViewById(R.id.popup_text_style4));
        assertEquals(View.GONE, editor.findViewById(R.id.linear_set_width).getVisibility());
        Finger.tap(editor.findViewById(R.id.save_water));
        idle();
        // Stored numbers run one below the view names: style2 is stored as 1 and style4 as 3.
        assertEquals(3, savedWater("17").get("themeStyle").getAsInt());
    }

    /**
     * Template 10's rows are scrolled, then the fourth row is long-pressed and dragged past the
     * middle of the fifth. The two rows swap and the new order is stored under WATER_DRAG_ORDER_10
     * on save. A new editor lists the dragged order, and reset after confirmation restores the
     * original order and stores an empty string.
     */
    @Test
    public void aDraggedRowKeepsItsPlaceUntilTheOrderIsReset() {
        android.app.Dialog editor = openEditorOf("10");
        java.util.List<String> order = rowTitles(editor);
        RecyclerView rows = editor.findViewById(R.id.recycler_pop);
        View root = rows.getRootView();
        int[] at = new int[2];
        rows.getLocationInWindow(at);
        // the finger slowly scrolls the list up by three rows, so the 4th and 5th rows stand at its top
        float top = at[1] + rows.getHeight() - 20, third = Finger.item(rows, 0).getHeight() * 0.3f;
        touch(root, android.view.MotionEvent.ACTION_DOWN, 100, top);
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60));
            touch(root, android.view.MotionEvent.ACTION_MOVE, 100, top - third * i);
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        touch(root, android.view.MotionEvent.ACTION_UP, 100, top - third * 10);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        View from = Finger.item(rows, 3);
        from.getLocationInWindow(at);
        // a long press on the 4th row, then the finger moves down past the middle of the 5th row and lifts
        float y = at[1] + from.getHeight() / 2f, distance = from.getHeight() * 1.3f;
        touch(root, android.view.MotionEvent.ACTION_DOWN, 100, y);
        // 700 ms of looper time with the finger held down, so the touch counts as a long press
        // before any move.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        // 1.3 rows' height in ten moves, 20 ms apart, carries the fourth row past the middle of
        // the fifth.
        for (int step = 1; step <= 10; step++) {
            touch(root, android.view.MotionEvent.ACTION_MOVE, 100, y + step * distance / 10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        touch(root, android.view.MotionEvent.ACTION_UP, 100, y + distance);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        java.util.List<String> moved = new ArrayList<>(order);
        // Removing index 3 and inserting it at 4 gives the expected swap of the fourth and fifth
        // titles.
        moved.add(4, moved.remove(3));
        assertEquals(moved, rowTitles(editor));
        Finger.tap(editor.findViewById(R.id.save_water));
        idle();
        String stored = PrefsStore.getInstance(RuntimeEnvironment.getApplication()).getValue("WATER_DRAG_ORDER_10", "").toString();
        // The test expects the stored list to begin with an entry of index 0, type 2, whose title
        // is the new fourth row.
        assertTrue(stored, stored.startsWith("[{\"index\":0,\"type\":2,\"title\":\"" + moved.get(3)));

        editor = editorOf(open(ShootMainActivity.class, null));
        assertEquals("the next editor lists the rows in the dragged order", moved, rowTitles(editor));
        Finger.tap(editor.findViewById(R.id.reset));
        idle();
        Finger.tap(latestDialog().findViewById(R.id.confirm_sure));
        idle();
        assertEquals(order, rowTitles(editor));
        // The default "x" would come back if the key were missing, so "" shows the key is kept
        // with an empty value.
        assertEquals("", PrefsStore.getInstance(RuntimeEnvironment.getApplication()).getValue("WATER_DRAG_ORDER_10", "x"));
    }

    /**
     * With no change, back just closes the editor with no question. After the dual-shot row
     * changes, back asks first, and declining closes the editor without storing JSON for template
     * "1". The camera's beatModeTime stays 3.
     */
    @Test
    public void backAsksToSaveOnlyAfterARowChangedAndNotSavingKeepsTheOldWatermark() {
        android.app.Dialog editor = openEditorOf("1");
        Finger.tap(editor.findViewById(R.id.include_title_back));
        idle();
        assertFalse("nothing changed: the editor just closes", editor.isShowing());
        // The editor itself is still the latest dialog, proving no question was shown.
        assertTrue(latestDialog() == editor);

        editor = editorOf(open(ShootMainActivity.class, null));
        openRow(editor, "前后摄像头双拍模式");
        android.app.Dialog beat = latestDialog();
        Finger.tap(beat.findViewById(R.id.beat_10));
        Finger.tap(beat.findViewById(R.id.beat_sure));
        idle();
        Finger.tap(editor.findViewById(R.id.include_title_back));
        idle();
        android.app.Dialog ask = latestDialog();
        // The question must be a new dialog, distinct from the row's dialog, shown while the
        // editor is still open.
        assertTrue("a changed row asks first", ask != beat && ask.isShowing() && editor.isShowing());
        Finger.tap(ask.findViewById(R.id.confirm_cancel));
        idle();
        assertFalse(editor.isShowing());
        assertEquals("nothing saved", null, ConfigStore.getInstance().getWaterJson("1"));
        assertEquals(3, com.quadalin.wannengcamera.utils.ImageSource.Companion.getInstance().getWaterData().beatModeTime);
    }

    /**
     * On template 13, the route, map, store-name and shading rows each start their screen: the
     * route and map screens get the model with their flag on, and shading is started for result
     * with request code 513. Saving stores isOpenRoute, isNewMap and isStoreName as true.
     */
    @Test
    public void routeMapAiAndShadingRowsOpenTheirScreens() {
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).saveWaterId("13");
        ShootMainActivity camera = open(ShootMainActivity.class, null);
        android.app.Dialog editor = editorOf(camera);
        openRow(editor, "拍照路线");
        Intent route = shadowOf(camera).getNextStartedActivity();
        assertEquals(com.quadalin.wannengcamera.activity.PhotoRouteActivity.class.getName(), route.getComponent().getClassName());
        // The model travels as a Serializable extra under "water_data_type", and its flag is
        // already set when the screen starts.
        assertTrue("the route screen gets the model with its route on",
                ((com.quadalin.wannengcamera.info.waterModel.BaseWaterModel) route.getSerializableExtra("water_data_type")).isOpenRoute);
        openRow(editor, "新版地图");
        Intent map = shadowOf(camera).getNextStartedActivity();
        assertEquals(com.quadalin.wannengcamera.activity.MapSettingActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(((com.quadalin.wannengcamera.info.waterModel.BaseWaterModel) map.getSerializableExtra("water_data_type")).isNewMap);
        openRow(editor, "门店名(智能识别)");
        assertEquals(com.quadalin.wannengcamera.activity.AiRecognizeActivity.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
        openRow(editor, "底纹设置");
        org.robolectric.shadows.ShadowActivity.IntentForResult shading = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(com.quadalin.wannengcamera.activity.TimeShadingActivity.class.getName(), shading.intent.getComponent().getClassName());
        assertEquals(513, shading.requestCode);
        // the ticked rows are the model's switches
        Finger.tap(editor.findViewById(R.id.save_water));
        idle();
        com.google.gson.JsonObject saved = savedWater("13");
        // Opening rows through openRow ticks them, which is what stores these flags.
        assertTrue(saved.get("isOpenRoute").getAsBoolean() && saved.get("isNewMap").getAsBoolean() && saved.get("isStoreName").getAsBoolean());
    }

    /** A finger drags the wheel up or down until item is in its middle (one row a row's height). */
    private static void turn(com.contrarywind.view.WheelView wheel, int item) {
        int rows = item - wheel.getCurrentItem();
        float row = 32 * wheel.getResources().getDisplayMetrics().density;
        // Moving the finger up (negative dy) advances to later items; rows of 0 skip the drag.
        if (rows != 0) Finger.drag(wheel, 0, -(rows + 0.5f * Integer.signum(rows)) * row);
        assertEquals(item, wheel.getCurrentItem());
    }

    /**
     * Template 2's time row: turning the wheels to hour 7 and minute 30 gives the value "07:30",
     * with the hour zero-padded. The same text is stored under "time" and drawn by the camera.
     */
    @Test
    public void timeRowsPickerWritesThePickedTimeIntoTheWatermark() throws Exception {
        android.app.Dialog editor = openEditorOf("2");
        openRow(editor, "时间");
        android.app.Dialog picker = latestDialog();
        turn(picker.findViewById(R.id.hour), 7);
        turn(picker.findViewById(R.id.min), 30);
        Finger.tap(picker.findViewById(R.id.dialog_sure));
        idle();
        assertFalse(picker.isShowing());
        // The row is looked up by its index among the titles, the same position rowModel would
        // find.
        Object row = ((com.chad.library.b.a.c_2<?, ?>) ((RecyclerView) editor.findViewById(R.id.recycler_pop)).getAdapter()).O().get(rowTitles(editor).indexOf("时间"));
        assertEquals("07:30", ((com.quadalin.wannengcamera.info.waterModel.Water_Level_Model) row).getValue());
        Finger.tap(editor.findViewById(R.id.save_water));
        idle();
        assertEquals("07:30", savedWater("2").get("time").getAsString());
        String shown = cameraWatermarkTexts();
        assertTrue(shown, shown.contains("07:30"));
    }

    /**
     * Template 20 with a route recorded on the camera's model: the route screen puts both photos
     * on the start point and saves. After apply-to-all, each saved 1600 px wide file is taller
     * than 1200 px, with a white title just below the photo and the map's corner colour at the
     * bottom-right.
     */
    @Test
    public void batchEditorsRouteRowJoinsEachPhotosRouteCardBelowIt() throws Exception {
        File v = photo("v.png", Color.RED), w = photo("w.png", Color.BLUE);
        PhotoEditMainActivity2 photoEditor = openBatchEditor("20", v, w);
        // the route recorded before on the camera's route screen
        com.quadalin.wannengcamera.utils.ImageSource.Companion.getInstance().getWaterData().routeAllLalo = "39.9/116.39,39.91/116.39";
        settle();
        android.app.Dialog editor = openEditorOver(photoEditor);
        openRow(editor, "拍照路线");
        Activity route = open(com.quadalin.wannengcamera.activity.PhotoRouteActivity.class, shadowOf(photoEditor).getNextStartedActivity());
        MyApplication app = MyApplication.getInstance();
        // Up to 40 settle rounds, each about half a second, for the route screen's map bitmaps to
        // appear.
        for (int i = 0; i < 40 && app.bitmapListA.isEmpty(); i++) settle();
        Finger.tap(route.findViewById(R.id.route_all_select)); // both photos on the start point
        Finger.tap(route.findViewById(R.id.route_save));
        for (int i = 0; i < 40 && !route.isFinishing(); i++) settle();
        assertTrue(route.isFinishing());
        saveToAllPhotos(editor);
        settle();
        for (File f : saveAll(photoEditor, v, w)) {
            Bitmap saved = android.graphics.BitmapFactory.decodeFile(f.getPath());
            assertEquals(1600, saved.getWidth());
            assertTrue("the route card is joined below the photo", saved.getHeight() > 1200);
            // 5 px into the card, just below the 1200 px photo.
            assertEquals("the card's title on top", Color.WHITE, saved.getPixel(5, 1205));
            Bitmap map = app.bitmapListA.get(0);
            // The 10 x 10 block at the file's bottom-right must match the map's own pixel 2 px in
            // from its corner, all within the usual 90 difference.
            assertEquals("the map below it", 0, differing(saved, 1590, saved.getHeight() - 10, map.getPixel(map.getWidth() - 2, map.getHeight() - 2)));
        }
    }

    // The map and QR code images over each photo of the batch editor.

    /** The QR code read from the bitmap's pixels (zxing), or null. */
    private static String readQr(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (com.google.zxing.ReaderException e) {
            return null;
        }
    }

    /** How many pixels of the bitmap's top half are near colour. */
    private static int nearInTopHalf(Bitmap bitmap, int colour) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight() / 2; y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(colour)) + Math.abs(Color.green(p) - Color.green(colour)) + Math.abs(Color.blue(p) - Color.blue(colour)) < 90) count++;
            }
        }
        return count;
    }

    /**
     * Template 16's QR row refuses to open with no type ticked, then opens with the second type.
     * After apply-to-all, the map block is shown, and the save sends one uploadQrCode per photo.
     * The shown QR image decodes to the text buildQrText makes from the editor's model, and each
     * saved red photo's top half holds many white and many black pixels.
     */
    @Test
    public void batchEditorShowsTheServersQrCodeOverEachPhotoAndSavesIt() throws Exception {
        com.quadalin.wannengcamera.info.QrCodeInfo info = new com.quadalin.wannengcamera.info.QrCodeInfo();
        info.setInitiator("李四");
        info.setLaunchDate("2026-12-16");
        // QR code info is stored before the editor opens, so the QR row has it to read.
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).saveQrCodeInfo(info);
        File v = photo("v.png", Color.RED), w = photo("w.png", Color.RED);
        PhotoEditMainActivity2 photoEditor = openBatchEditor("16", v, w); // template 16 reads the QR code row
        settle();
        android.app.Dialog editor = openEditorOver(photoEditor);
        openRow(editor, "导航二维码");
        android.app.Dialog qr = latestDialog();
        // Unticks the first type, which starts ticked, so the open tap that follows has no type
        // and is refused.
        Finger.tap(qr.findViewById(R.id.qrcode_type1)); // no type ticked is refused
        Finger.tap(qr.findViewById(R.id.qrcode_open));
        assertTrue(qr.isShowing());
        Finger.tap(qr.findViewById(R.id.qrcode_type1));
        Finger.tap(qr.findViewById(R.id.qrcode_type2));
        Finger.tap(qr.findViewById(R.id.qrcode_open));
        assertFalse(qr.isShowing());
        saveToAllPhotos(editor);
        settle();
        assertEquals(View.VISIBLE, photoEditor.findViewById(R.id.include_map).getVisibility());
        File[] saved = saveAll(photoEditor, v, w);
        assertEquals(2, server.count("uploadQrCode")); // one QR code a photo, made by the server from the watermark's text
        String text = com.quadalin.wannengcamera.utils.DataUtils.infoListBuilder.buildQrText(photoEditor, photoEditor.provideModel());
        android.widget.ImageView shown = photoEditor.findViewById(R.id.qr_code_img_top_make);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(text, readQr(((android.graphics.drawable.BitmapDrawable) shown.getDrawable()).getBitmap()));
        // drawn into each saved (red) photo's top half, where the map block stands: its white and black modules
        for (File f : saved) {
            Bitmap photo = android.graphics.BitmapFactory.decodeFile(f.getPath());
            // A flat red photo has no white or black, so more than 10000 of each means the QR
            // code's light and dark modules were drawn into it.
            assertTrue(nearInTopHalf(photo, Color.WHITE) > 10_000);
            assertTrue(nearInTopHalf(photo, Color.BLACK) > 10_000);
        }
    }

    /**
     * The map settings screen gets a picked place back from its own map screen as coordinates,
     * with a green snapshot left in AppConfig.GD_BASE64. After saving it and opening the QR row,
     * the batch editor's map image is that green bitmap, and each saved red photo's top half holds
     * more than 10000 green pixels.
     */
    @Test
    public void batchEditorDrawsTheNewMapsPickedMapIntoEachSavedPhoto() throws Exception {
        com.quadalin.wannengcamera.info.QrCodeInfo info = new com.quadalin.wannengcamera.info.QrCodeInfo();
        info.setInitiator("李四");
        info.setLaunchDate("2026-12-16");
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).saveQrCodeInfo(info);
        File x = photo("x.png", Color.RED), y = photo("y.png", Color.RED);
        PhotoEditMainActivity2 photoEditor = openBatchEditor("16", x, y);
        settle();
        android.app.Dialog editor = openEditorOver(photoEditor);
        openRow(editor, "新版地图");
        com.quadalin.wannengcamera.activity.MapSettingActivity settings = open(com.quadalin.wannengcamera.activity.MapSettingActivity.class, shadowOf(photoEditor).getNextStartedActivity());
        Finger.tap(settings.findViewById(R.id.map_lola));
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        // the map screen leaves a snapshot of the picked place (a green map here) and answers its coordinates
        Bitmap map = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        map.eraseColor(Color.GREEN);
        // The snapshot is handed over as a Base64 string in a static field, written before the
        // result arrives.
        com.quadalin.wannengcamera.m.AppConfig.GD_BASE64 = com.quadalin.wannengcamera.utils.BitmapUtils.processor.encodeBase64(map);
        // Coordinates arrive as string extras "la" and "lo".
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("la", "30.5").putExtra("lo", "114.3"));
        Finger.tap(settings.findViewById(R.id.right_save));
        openRow(editor, "导航二维码"); // the map block is drawn with the QR code
        android.app.Dialog qr = latestDialog();
        Finger.tap(qr.findViewById(R.id.qrcode_open));
        saveToAllPhotos(editor);
        settle();
        assertTrue(photoEditor.provideModel().isNewMap());
        File[] saved = saveAll(photoEditor, x, y);
        android.widget.ImageView shown = photoEditor.findViewById(R.id.include_map).findViewById(R.id.map_img);
        assertEquals(View.VISIBLE, shown.getVisibility());
        // The centre pixel of the shown map must be the snapshot's green, proving the picked map
        // is drawn and not some other map.
        assertEquals(Color.GREEN, ((android.graphics.drawable.BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(50, 50));
        for (File f : saved) {
            assertTrue(nearInTopHalf(android.graphics.BitmapFactory.decodeFile(f.getPath()), Color.GREEN) > 10_000);
        }
    }
    /** The camera's watermark view. */
    private static View cameraWatermark() throws Exception {
        java.lang.reflect.Field drawn = com.quadalin.wannengcamera.utils.ImageSource.class.getDeclaredField("waterLayoutView");
        drawn.setAccessible(true);
        return (View) drawn.get(com.quadalin.wannengcamera.utils.ImageSource.Companion.getInstance());
    }

    /** The texts the camera's watermark shows (views not hidden). */
    private static String cameraWatermarkTexts() throws Exception {
        View view = cameraWatermark();
        StringBuilder texts = new StringBuilder();
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(java.util.Collections.singleton(view));
        while (!views.isEmpty()) {
            View v = views.pop();
            if (v.getVisibility() != View.VISIBLE) continue;
            if (v instanceof android.widget.TextView) texts.append(((android.widget.TextView) v).getText()).append('|');
            if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.push(((android.view.ViewGroup) v).getChildAt(i));
        }
        return texts.toString();
    }

    /** Taps the row titled title, types text into the text popup it opens and confirms. */
    private static void typeIntoRow(android.app.Dialog editor, String title, String text) {
        tapRow(editor, title);
        android.app.Dialog popup = shown(R.id.dialog_sure);
        ((EditText) popup.findViewById(R.id.value)).setText(text);
        Finger.tap(popup.findViewById(R.id.dialog_sure));
        idle();
        assertFalse(popup.isShowing());
        assertEquals(text, rowModel(editor, title).getValue());
    }

    /**
     * Template 26's remark and title rows take typed text. The stored JSON holds both with
     * isRemark true, and the camera shows each as a whole text.
     */
    @Test
    public void remarkAndTitleRowsTakeTheTypedTextAndTheCameraShowsIt() throws Exception {
        openCameraEditor("26");
        android.app.Dialog editor = shown(R.id.recycler_pop);
        typeIntoRow(editor, "备注", "三号楼外墙");
        typeIntoRow(editor, "标题", "工地安全巡查记录"); // longer than five characters
        save(editor, "26");
        com.google.gson.JsonObject saved = savedWater("26");
        assertEquals("三号楼外墙", saved.get("remark").getAsString());
        assertEquals("工地安全巡查记录", saved.get("title").getAsString());
        assertTrue(saved.get("isRemark").getAsBoolean());
        String shown = cameraWatermarkTexts();
        // The '|' after each text means the view's whole text matched, not just a prefix of a
        // longer text.
        assertTrue(shown, shown.contains("三号楼外墙|") && shown.contains("工地安全巡查记录|"));
    }

    /**
     * On template 26, after typing a remark, tapping the row's checkbox unticks it. The stored
     * JSON then has isRemark false, and the camera shows no remark text.
     */
    @Test
    public void untickingTheRemarkRowHidesTheRemarkLine() throws Exception {
        openCameraEditor("26");
        android.app.Dialog editor = shown(R.id.recycler_pop);
        typeIntoRow(editor, "备注", "三号楼外墙");
        // The tap goes to the checkbox itself, not the row, so no dialog opens.
        Finger.tap(rowView(editor, "备注").findViewById(R.id.cb_box));
        save(editor, "26");
        assertFalse(savedWater("26").get("isRemark").getAsBoolean());
        assertFalse(cameraWatermarkTexts().contains("三号楼外墙"));
    }

    /**
     * Template 14's phone and IMEI rows take typed text, stored under "phone" and "imel" and both
     * drawn by the camera.
     */
    @Test
    public void phoneAndImeiRowsTakeTheTypedTextAndTheCameraShowsIt() throws Exception {
        openCameraEditor("14");
        android.app.Dialog editor = shown(R.id.recycler_pop);
        typeIntoRow(editor, "手机号", "13800001111");
        typeIntoRow(editor, "IMEI", "860000000000001");
        save(editor, "14");
        com.google.gson.JsonObject saved = savedWater("14");
        assertEquals("13800001111", saved.get("phone").getAsString());
        assertEquals("860000000000001", saved.get("imel").getAsString());
        String shown = cameraWatermarkTexts();
        assertTrue(shown, shown.contains("13800001111") && shown.contains("860000000000001"));
    }
}
