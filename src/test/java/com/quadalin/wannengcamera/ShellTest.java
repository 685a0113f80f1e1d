/*
 * Robolectric tests drive the app's screens by simulated taps against an AppServer started for
 * each test, whose base URL is stored under "baseacturl" before any screen opens. They check which
 * activity a tap starts, what the server counted or saved, what the preferences hold and what
 * texts are shown. Helpers share one pattern: drain queued starts, tap, then read the next started
 * intent; wait on the main looper with waitFor or runFor for network and delayed work. Sign-in
 * state lives in MyApplication and PrefsStore, so tests that need an account call signInBySmsCode
 * before opening the main screen.
 */
package com.quadalin.wannengcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.quadalin.wannengcamera.activity.DropLineActivity;
import com.quadalin.wannengcamera.activity.JigsawActivity;
import com.quadalin.wannengcamera.activity.MainActivity;
import com.quadalin.wannengcamera.activity.PhotoEditMainActivity2;
import com.quadalin.wannengcamera.activity.ShootMainActivity;
import com.quadalin.wannengcamera.activity.SignInActivity;
import com.quadalin.wannengcamera.activity.StartupPageActivity;
import com.quadalin.wannengcamera.activity.deWatermark.ImgQsyAct;
import com.quadalin.wannengcamera.activity.web.WebActivity;
import com.quadalin.wannengcamera.base.core.BaseApplication;
import com.quadalin.wannengcamera.fragment.BindMobileFragment;
import com.quadalin.wannengcamera.fragment.OtherSettingFragment;
import com.quadalin.wannengcamera.fragment.PhotoResolutionFragment;
import com.quadalin.wannengcamera.fragment.SaveSettingFragment;
import com.quadalin.wannengcamera.fragment.UserCenterFragment;
import com.quadalin.wannengcamera.fragment.VideoResolutionFragment;
import com.quadalin.wannengcamera.pingtuwang.activity.LatticeImgAct;
import com.quadalin.wannengcamera.pingtuwang.activity.WebPageScreenshotAct;
import com.quadalin.wannengcamera.utils.CameraConfig;
import com.quadalin.wannengcamera.utils.PrefsStore;
import com.utils.toolbox.baseUi.GroupActivity;
import com.zenrelor.pictureold.lib.permission.PermissionHelper;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;

/**
 * The app's shell, reached by finger: main screen, home feed, Mine list, account, settings, album
 * and saved screens, web and drop-line pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * Every test runs under the rule that ExitTrap.rule builds; open passes each activity
     * controller through ExitTrap.setup as well.
     */
    @Rule public ExternalResource exitTrap = ExitTrap.rule();

    /**
     * Replaced in each test by startServer; tests read the codes it sent, its request counts and
     * the bodies it saved. A test that stops it starts a new one so that stopServer has one to
     * stop.
     */
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // Written before any activity opens, so every request made during the test is sent to this
        // server.
        BaseApplication.putString("baseacturl", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds the activity for the intent through Robolectric, hands the controller to
     * ExitTrap.setup, and returns the activity that get yields.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return ExitTrap.setup(Robolectric.buildActivity(cls, intent)).get();
    }

    /** Runs the main looper, letting the server's answers arrive, until done says so (at most 6 s). */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of idle plus a 20 ms sleep, about 6 s of real time. idle only runs
        // tasks already due and does not move the test clock. The sleep gives background threads
        // time to post server answers back to the main looper. On timeout it returns false so the
        // caller's assertTrue fails with its message.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** Moves the main looper's clock on until done says so, letting delayed requests and answers run. */
    private static boolean runFor(BooleanSupplier done) throws InterruptedException {
        // Unlike waitFor, each round moves the main looper's clock 100 ms, so postDelayed work
        // such as throttles and delayed loads comes due. 300 rounds move the clock up to 30 s.
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * A list with no adapter yet counts as empty, so waits can poll it before the screen has
     * filled it.
     */
    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static String target(Intent intent) {
        // A missing start fails with this message instead of a NullPointerException. Only explicit
        // intents carry a component; implicit ones such as the chooser are checked by their
        // action.
        assertNotNull("an activity was started", intent);
        return intent.getComponent().getClassName();
    }

    private static void drain(Activity a) {
        // Pops every intent queued so far; the empty body is intended, and the loop ends when the
        // queue returns null.
        while (shadowOf(a).getNextStartedActivity() != null) { }
    }

    /** Taps v (brought into its scroll view first) and returns the activity the tap started. */
    private static Intent tap(Activity a, View v) {
        // Without the drain, a start left from earlier steps would be returned as this tap's. A
        // tap that starts nothing returns null, which tests check with assertNull.
        drain(a);
        Finger.tap(onScreen(v));
        return shadowOf(a).getNextStartedActivity();
    }

    /** The list's item where the list shows it, its scroll view dragged so a finger reaches it. */
    private static View row(RecyclerView rv, int position) {
        // Finger.item supplies the item view at that adapter position; onScreen then scrolls it
        // into reach.
        return onScreen(Finger.item(rv, position));
    }

    /**
     * Drags the scroll view that holds v, as a finger does, until v lies inside it; the fling is
     * let run out so a next tap is not taken as a stop.
     */
    private static View onScreen(View v) {
        View sv = v;
        // Climbs the parents to the nearest NestedScrollView or ScrollView. A view with no such
        // ancestor is returned as it is.
        while (sv != null && !(sv instanceof androidx.core.widget.NestedScrollView) && !(sv instanceof android.widget.ScrollView)) {
            sv = sv.getParent() instanceof View ? (View) sv.getParent() : null;
        }
        if (sv == null) return v;
        for (int i = 0; i < 20; i++) {
            int[] at = new int[2], in = new int[2];
            v.getLocationInWindow(at);
            sv.getLocationInWindow(in);
            // Both positions are in window coordinates, so their difference is v's top inside the
            // scroll view's frame.
            int top = at[1] - in[1], bottom = top + v.getHeight();
            if (top >= 0 && bottom <= sv.getHeight()) return v;
            // The sign follows where v lies: positive when v is above the frame, bringing its top
            // 40 px in, and negative when it is below. Example: frame height 1800, v from 2500 to
            // 2800 gives dy = 1800 - 2800 - 40 = -1040.
            int dy = top < 0 ? -top + 40 : sv.getHeight() - bottom - 40;
            // Each drag is clamped to a third of the frame, so the example above drags -600 and
            // loops again.
            Finger.drag(sv, 0, Math.max(-sv.getHeight() / 3, Math.min(sv.getHeight() / 3, dy)));
            // Three seconds of looper time let the fling run out before the next check or tap.
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        }
        // Twenty drags without success end the test here; fail throws, so the return only
        // satisfies the compiler.
        fail(v + " could not be scrolled into view");
        return v;
    }

    private static Dialog shownDialog() {
        // A dialog shown through a posted task exists only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is shown", dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static boolean toastShown(String text) {
        // showedToast finds plain text toasts. A toast built with its own view is matched by the
        // texts in that view.
        if (ShadowToast.showedToast(text)) return true;
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && Screens.texts(toast.getView()).contains(text)) return true;
        }
        return false;
    }

    private static void grantAll() {
        // Grants whatever permissions PermissionHelper.group returns for groups 0, 1 and 2, so
        // screens go on without asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.group(0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.group(1));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.group(2));
    }

    /**
     * The picker refuses an open within 600 ms of the last one (by SystemClock); its guard keeps
     * the last time across tests while the test clock starts again, so it is put back first.
     */
    private static void pickerReady() throws Exception {
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, so null is the receiver; zeroing it removes the time left from an
        // earlier test.
        last.setLong(null, 0L);
        // Moving the clock one second puts the next open well past the refusal window, whatever
        // the clock read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** A picker result holding the picked files, as the picker hands it back. */
    private static Intent picked(String... paths) {
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> list = new java.util.ArrayList<>();
        for (String path : paths) {
            // Each path becomes a JPEG entry; setRealPath makes code that reads the real path see
            // the same string.
            com.luck.picture.lib.entity.LocalMedia media = com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(path, "image/jpeg");
            media.setRealPath(path);
            list.add(media);
        }
        // putIntentResult wraps the list in the result intent the picture-selector library returns
        // to its caller.
        return com.luck.picture.lib.basic.PictureSelector.putIntentResult(list);
    }

    private static android.webkit.WebView findWebView(View v) {
        // Depth-first search that returns the first WebView found, or null if the tree holds none.
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.webkit.WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    private static Object bridge(Activity page) {
        // The object the page registered as its JavaScript interface under the name "app". Tests
        // call its methods by reflection because they see it only as an Object.
        return shadowOf(findWebView(page.getWindow().getDecorView())).getJavascriptInterface("app");
    }

    // ---- sign-in ----

    private void signIn(SignInActivity page, String mobile, boolean wrongCode) throws Exception {
        ((EditText) page.findViewById(R.id.et_phone)).setText(mobile);
        Finger.tap(page.findViewById(R.id.tv_send_code));
        // The code is read back from the server rather than typed as a fixed value. With
        // wrongCode, an "x" is put in front of it so the code no longer matches.
        assertTrue("the code was sent", waitFor(() -> server.codeFor(mobile) != null));
        ((EditText) page.findViewById(R.id.et_code)).setText((wrongCode ? "x" : "") + server.codeFor(mobile));
        // Ticking the privacy box first keeps the login tap from stopping at the privacy dialog.
        Finger.tap(page.findViewById(R.id.cb_privacy));
        Finger.tap(page.findViewById(R.id.tv_login));
    }

    /** Signs in by SMS code and returns the token. */
    private String signInBySmsCode() throws Exception {
        // Every call signs in with the same number. The signed-in user stays in MyApplication for
        // the rest of the test, which later screens rely on.
        SignInActivity page = open(SignInActivity.class, new Intent());
        signIn(page, "13800138000", false);
        // The test takes the page finishing as a successful sign-in.
        assertTrue("signed in", waitFor(page::isFinishing));
        return MyApplication.getInstance().getUserInfo().getToken();
    }

    @Test
    public void signInBySmsCodeAfterAgreeingInThePrivacyDialog() throws Exception {
        SignInActivity page = open(SignInActivity.class, new Intent());
        String mobile = "13800138000";
        ((EditText) page.findViewById(R.id.et_phone)).setText(mobile);
        Finger.tap(page.findViewById(R.id.tv_send_code));
        assertTrue(waitFor(() -> server.codeFor(mobile) != null));
        ((EditText) page.findViewById(R.id.et_code)).setText(server.codeFor(mobile));
        // not yet agreed: the privacy dialog asks first; disagreeing sends nothing
        Finger.tap(page.findViewById(R.id.tv_login));
        // The login tap with the box unticked shows a dialog; its buttons are found in that
        // dialog's decor view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Finger.tap(dialog.findViewById(R.id.login_privacy_disagree));
        // Disagreeing must send no login request at all.
        assertEquals(0, server.count("login"));
        Finger.tap(page.findViewById(R.id.tv_login));
        Finger.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.login_privacy_agree));
        assertTrue("signed in", waitFor(page::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // Agreeing in the dialog also ticks the page's privacy box.
        assertTrue(((CheckBox) page.findViewById(R.id.cb_privacy)).isChecked());
        assertNotNull(MyApplication.getInstance().getUserInfo());
    }

    @Test
    public void signInRefusesAWrongCodeAndAShortNumber() throws Exception {
        SignInActivity page = open(SignInActivity.class, new Intent());
        // The code is wrong here, so the login is refused.
        signIn(page, "13800138001", true);
        // The test waits until the send-code button is enabled again, then checks that the page
        // stayed open.
        assertTrue(waitFor(() -> page.findViewById(R.id.tv_send_code).isEnabled()));
        assertTrue(!page.isFinishing());
        ((EditText) page.findViewById(R.id.et_phone)).setText("1380013800");
        // The number has ten digits, one short of eleven, and the server holds no code for it
        // afterwards.
        Finger.tap(page.findViewById(R.id.tv_send_code));
        assertEquals(null, server.codeFor("1380013800"));
    }

    // ---- start while signed in ----

    @Test
    public void aLaterStartWhileSignedInChecksTheAccountAndOpensTheMainScreen() throws Exception {
        signInBySmsCode();
        PrefsStore prefs = PrefsStore.getInstance(RuntimeEnvironment.getApplication());
        // With first start done and privacy agreed, the startup page goes on to the next screen
        // instead of asking first.
        prefs.markFirstStartDone();
        prefs.savePrivacyAgreed(true);
        StartupPageActivity start = open(StartupPageActivity.class, new Intent());
        Intent[] next = new Intent[1];
        // The array slot lets the lambda keep the intent it polled, because a local captured by a
        // lambda must be effectively final.
        assertTrue(waitFor(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null));
        assertEquals(MainActivity.class.getName(), target(next[0]));
        // The stored account is checked with exactly one fetchById request.
        assertEquals(1, server.count("fetchById"));
    }

    // ---- main screen and home ----

    private MainActivity openHome() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        assertTrue("home feed loaded", waitFor(() -> {
            // The view can be null until the home fragment is inflated, so it is checked before
            // its count.
            RecyclerView rv = main.findViewById(R.id.rv_cate_list);
            return rv != null && count(rv) > 0;
        }));
        return main;
    }

    @Test
    public void mainScreenTabsAndTheBannerOpeningTheCamera() throws Exception {
        MainActivity main = openHome();
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        // The main pager has two pages, selected by the rb1 and rb2 buttons.
        assertEquals(2, pager.getAdapter().getItemCount());
        Finger.tap(main.findViewById(R.id.rb2));
        assertEquals(1, pager.getCurrentItem());
        Finger.tap(main.findViewById(R.id.rb1));
        assertEquals(0, pager.getCurrentItem());
        ViewPager2 banner = main.findViewById(R.id.viewPager);
        // The first child of a ViewPager2 is the RecyclerView that holds its pages, so its count
        // is the number of banner slides.
        assertTrue(count((RecyclerView) banner.getChildAt(0)) > 0);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the throttle between taps
        assertEquals(ShootMainActivity.class.getName(), target(tap(main, banner)));
    }

    @Test
    public void eachHomeFunctionOpensItsScreen() throws Exception {
        // Granted first, so the picker and camera paths do not stop at a permission request.
        grantAll();
        MainActivity main = openHome();
        RecyclerView one = main.findViewById(R.id.rv_one), two = main.findViewById(R.id.rv_two);
        // The first three entries of the first list all open JigsawActivity; only the "type" extra
        // tells them apart.
        String[] types = {"自由拼图", "长截图", "字幕截图"};
        for (int i = 0; i < types.length; i++) {
            Intent next = tap(main, row(one, i));
            assertEquals(JigsawActivity.class.getName(), target(next));
            assertEquals(types[i], next.getStringExtra("type"));
        }
        // watermark removal asks for a signed-in user first
        assertEquals(SignInActivity.class.getName(), target(tap(main, row(one, 3))));
        assertEquals(LatticeImgAct.class.getName(), target(tap(main, row(two, 1))));
        assertEquals(WebPageScreenshotAct.class.getName(), target(tap(main, row(two, 2))));
        // The clock moves a second so the next tap is not swallowed by the tap throttle.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Intent shoot = tap(main, row(two, 4));
        assertEquals(ShootMainActivity.class.getName(), target(shoot));
        // 2 is the exact is_type value this entry must pass; the default 0 would show the extra
        // was missing.
        assertEquals(2, shoot.getIntExtra("is_type", 0));
        // image edit and video edit open the picker; the picked file goes to the editor
        for (int i : new int[]{0, 3}) {
            // The picker opens twice in this loop, so its guard is reset before each open.
            pickerReady();
            Intent picker = tap(main, row(two, i));
            assertNotNull("the picker opened", picker);
            // receiveResult delivers the picked file as the picker's answer, and the following
            // idle runs the work the result handler posts.
            shadowOf(main).receiveResult(picker, Activity.RESULT_OK, picked("/sdcard/a" + i + ".jpg"));
            shadowOf(Looper.getMainLooper()).idle();
            Intent edit = shadowOf(main).getNextStartedActivity();
            assertEquals(PhotoEditMainActivity2.class.getName(), target(edit));
            assertEquals("/sdcard/a" + i + ".jpg", edit.getStringExtra("imagePath"));
        }
    }

    @Test
    public void watermarkRemovalWhenSignedInPicksAPhotoForTheRemover() throws Exception {
        signInBySmsCode();
        grantAll();
        MainActivity main = openHome();
        pickerReady();
        Intent picker = tap(main, row(main.findViewById(R.id.rv_one), 3));
        // Signed in, entry three no longer detours to sign-in.
        assertTrue(!SignInActivity.class.getName().equals(target(picker)));
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, picked("/sdcard/b.jpg"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ImgQsyAct.class.getName(), target(next));
        // The remover gets the picked path under "photo_path", not "imagePath".
        assertEquals("/sdcard/b.jpg", next.getStringExtra("photo_path"));
    }

    @Test
    public void aWatermarkTemplateFromHomeIsSavedAndOpensTheCamera() throws Exception {
        MainActivity main = openHome();
        // Tapping this poster starts nothing by itself and shows a confirmation dialog first.
        assertNull(tap(main, row(main.findViewById(R.id.rv_cate_list), 2)));
        Dialog dialog = shownDialog();
        // Confirming starts the camera.
        assertEquals(ShootMainActivity.class.getName(), target(tap(main, dialog.findViewById(R.id.confirm_sure))));
        // kept in the preferences: a fresh store reads it back
        assertEquals("3", PrefsStore.getInstance(RuntimeEnvironment.getApplication()).getWaterId());
    }

    /** Drags the home feed up until its end shows, then pulls on past it, as a finger asks for more. */
    private static void pullForMore(MainActivity main) {
        View sv = main.findViewById(R.id.sv);
        // Up to 30 upward drags of a third of the view, each while the view can still scroll down.
        // Three seconds of looper time after each one let the fling settle.
        for (int i = 0; i < 30 && sv.canScrollVertically(1); i++) {
            Finger.drag(sv, 0, -sv.getHeight() / 3f);
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        }
        // The last quarter-height drag happens at the bottom edge, the pull past the end that asks
        // for the next page.
        Finger.drag(sv, 0, -sv.getHeight() / 4f);
    }

    @Test
    public void pullingPastThePostersEndLoadsPagesUntilTheEnd() throws Exception {
        MainActivity main = openHome();
        RecyclerView posters = main.findViewById(R.id.rv_cate_list);
        // The first load fills exactly one page.
        assertEquals(AppServer.PAGE_SIZE, count(posters));
        int before = server.count("getPosterList");
        pullForMore(main);
        // runFor moves the clock so delayed loads and answers run, and the first pull doubles the
        // list.
        assertTrue(runFor(() -> count(posters) == 2 * AppServer.PAGE_SIZE));
        pullForMore(main);
        // The second pull leaves 23 items in total.
        assertTrue(runFor(() -> count(posters) == 23));
        pullForMore(main);
        // The third pull adds no items and only raises the end-of-list toast.
        assertTrue("the end was told", runFor(() -> toastShown("已到底了")));
        assertEquals(23, count(posters));
        // One poster request per pull, three in all after the first page.
        assertEquals(before + 3, server.count("getPosterList"));
        // the last poster is reached by finger
        assertNotNull(row(posters, 22));
    }

    @Test
    public void aCategoryTabsPosterIsDownloadedIntoTheEditor() throws Exception {
        grantAll();
        MainActivity main = openHome();
        Finger.tap(row(main.findViewById(R.id.rv_cate), 1));
        RecyclerView posters = main.findViewById(R.id.rv_cate_list);
        // Category 1 has 6 posters.
        assertTrue(waitFor(() -> count(posters) == 6));
        // Starts left over from opening home are dropped, so the only start seen next is the
        // editor's after the download.
        drain(main);
        Finger.tap(row(posters, 0));
        Intent[] edit = new Intent[1];
        assertTrue("downloaded", waitFor(() -> (edit[0] = shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(PhotoEditMainActivity2.class.getName(), target(edit[0]));
        java.io.File file = new java.io.File(edit[0].getStringExtra("imagePath"));
        // The downloaded file must be non-empty and decode as an image.
        assertTrue(file.length() > 0);
        assertNotNull(android.graphics.BitmapFactory.decodeFile(file.getPath()));
    }

    @Test
    public void switchingToAnotherCategoryAndBackShowsTheFirstPostersOnce() throws Exception {
        MainActivity main = openHome();
        RecyclerView cates = main.findViewById(R.id.rv_cate), posters = main.findViewById(R.id.rv_cate_list);
        Finger.tap(row(cates, 1));
        assertTrue(waitFor(() -> count(posters) == 6));
        Finger.tap(row(cates, 0));
        // runFor waits until the list stops showing category 1's six posters.
        assertTrue(runFor(() -> count(posters) != 6));
        // Category 0 shows one page, not two. Its first posters are not appended to anything left
        // from before.
        assertEquals(AppServer.PAGE_SIZE, count(posters));
    }

    /** The colour at the middle of the bitmap an image view shows (0 while it shows none). */
    private static int middle(android.widget.ImageView v) {
        // Any other drawable, or none, yields 0; no ARGB pixel compared here is expected to equal
        // that.
        if (!(v.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) return 0;
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) v.getDrawable()).getBitmap();
        // getPixel returns the ARGB colour of the centre pixel.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static int served(String file) {
        // Decodes the server's data file from a path relative to the working directory; its corner
        // colour is compared with the colour the view shows.
        return android.graphics.BitmapFactory.decodeFile("stubs/server/data/files/" + file).getPixel(0, 0);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void posterCardsShowTheirImageTheAuthorsHeadAndName() throws Exception {
        MainActivity main = openHome();
        View card = row(main.findViewById(R.id.rv_cate_list), 1);
        android.widget.ImageView image = card.findViewById(R.id.iv_banner), head = card.findViewById(R.id.riv_head);
        // Both images load asynchronously, so both colours are polled together until they match.
        assertTrue("the server's thumbnail and head are shown", waitFor(() -> middle(image) == served("w_2.png") && middle(head) == served("head.png")));
        assertEquals("官方", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void feedbackOnAPosterNeedsAReason() throws Exception {
        signInBySmsCode();
        MainActivity main = openHome();
        android.widget.ImageView more = row(main.findViewById(R.id.rv_cate_list), 0).findViewById(R.id.iv_more);
        // A more button with no drawable would be invisible to a user even if a tap still worked.
        assertNotNull("the more button has its image", more.getDrawable());
        Finger.tap(more);
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        Finger.tap(popup.getContentView().findViewById(R.id.ll_feedback));
        Dialog dialog = shownDialog();
        EditText reason = dialog.findViewById(R.id.feedback_reason);
        // A reason of only spaces counts as empty.
        reason.setText("  ");
        Finger.tap(dialog.findViewById(R.id.feedback_sure));
        // The refusal shows the hint in the dialog and sends no request.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.feedback_hint).getVisibility());
        assertEquals(0, server.count("submitFeedback"));
        reason.setText("图片不清楚");
        Finger.tap(dialog.findViewById(R.id.feedback_sure));
        assertTrue(waitFor(() -> !dialog.isShowing()));
        // The first saved submitFeedback body carries the reason under "content".
        assertEquals("图片不清楚", server.saved("submitFeedback").get(0).get("content"));
    }

    @Test
    public void cameraButtonOpensTheCameraOnceRemindedAndTheBadgeCountsMessages() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        View remind = main.findViewById(R.id.ll_remind);
        // A first-time main screen shows the camera reminder.
        assertEquals(View.VISIBLE, remind.getVisibility());
        assertEquals(ShootMainActivity.class.getName(), target(tap(main, remind)));
        // Tapping the reminder hides it and opens the camera.
        assertEquals(View.GONE, remind.getVisibility());
        MainActivity again = open(MainActivity.class, new Intent());
        // A new MainActivity keeps it hidden, so the dismissal is stored rather than held by the
        // old view.
        assertEquals(View.GONE, again.findViewById(R.id.ll_remind).getVisibility());
        // Paging between main tabs is by the buttons only; swiping is turned off.
        assertTrue(!((ViewPager2) again.findViewById(R.id.view_pager)).isUserInputEnabled());

        signInBySmsCode(); // user 1000 has 2 unread messages in the stand-in's data
        MainActivity signedIn = openMine();
        RecyclerView mine = signedIn.findViewById(R.id.recycler_mine);
        // The badge on Mine row 1 fills in after the server answers, so it is polled.
        assertTrue("the unread count arrived", waitFor(() ->
                ((TextView) Finger.item(mine, 1).findViewById(R.id.item_cont_point)).getText().toString().equals("2")));
        // isShown also requires every ancestor to be visible, not only the badge.
        assertTrue(Finger.item(mine, 1).findViewById(R.id.item_cont_point).isShown());
    }

    // ---- Mine list, user center, settings ----

    private static MainActivity openMine() {
        MainActivity main = open(MainActivity.class, new Intent());
        // rb2 selects the Mine tab.
        Finger.tap(main.findViewById(R.id.rb2));
        // Drops any start made while opening, so each later tap returns only its own start.
        drain(main);
        return main;
    }

    @Test
    public void mineRowsSignedOutLeadToSignInAndToTheSettingPages() throws Exception {
        MainActivity main = openMine();
        RecyclerView mine = main.findViewById(R.id.recycler_mine);
        // Signed out, the head row shows the ID label with the sign-in prompt in place of a
        // number.
        assertTrue(Screens.texts(row(mine, 0)).contains("ID：请先登录"));
        // The info area, the VIP banner and rows 1 and 2 each send a signed-out user to sign-in.
        assertEquals(SignInActivity.class.getName(), target(tap(main, row(mine, 0).findViewById(R.id.item_rl_info))));
        assertEquals(SignInActivity.class.getName(), target(tap(main, row(mine, 0).findViewById(R.id.item_vip_banner))));
        assertEquals(SignInActivity.class.getName(), target(tap(main, row(mine, 1))));
        assertEquals(SignInActivity.class.getName(), target(tap(main, row(mine, 2))));
        Class<?>[] pages = {PhotoResolutionFragment.class, VideoResolutionFragment.class, OtherSettingFragment.class};
        // Rows 4, 5 and 11 open the resolution and other-settings pages as fragments hosted in
        // GroupActivity, named by the "fragment" extra.
        int[] rows = {4, 5, 11};
        for (int i = 0; i < rows.length; i++) {
            Intent next = tap(main, row(mine, rows[i]));
            assertEquals(GroupActivity.class.getName(), target(next));
            // The extra holds the fragment Class itself, which is Serializable.
            assertEquals(pages[i], next.getSerializableExtra("fragment"));
        }
    }

    @Test
    public void saveModeChosenFromMineIsKeptAndShown() throws Exception {
        MainActivity main = openMine();
        RecyclerView mine = main.findViewById(R.id.recycler_mine);
        // Row 6 is the save-mode row, checked by its title before the tap.
        assertEquals("照片保存方式", ((TextView) row(mine, 6).findViewById(R.id.item_cont_title)).getText().toString());
        Intent next = tap(main, row(mine, 6));
        assertEquals(SaveSettingFragment.class, next.getSerializableExtra("fragment"));
        // The intent is opened by hand, because the shadow only records the start and does not
        // launch it.
        GroupActivity page = open(GroupActivity.class, next);
        RecyclerView rv = page.findViewById(R.id.recycler);
        // The save-mode list has three choices; the tap picks index 2.
        assertEquals(3, count(rv));
        Finger.tap(row(rv, 2));
        // a fresh store reads what was written to the preferences
        assertEquals(2, PrefsStore.getInstance(RuntimeEnvironment.getApplication()).getSaveMode());
        // and the Mine list shows the stored choice
        RecyclerView again = openMine().findViewById(R.id.recycler_mine);
        // The value shown for the stored mode 2.
        assertEquals("覆盖原图", ((TextView) row(again, 6).findViewById(R.id.item_cont_value)).getText().toString());
    }

    @Test
    public void mineSwitchesAreKeptAcrossARestart() throws Exception {
        MainActivity main = openMine();
        RecyclerView mine = main.findViewById(R.id.recycler_mine);
        // Sized 11 so the state of row i sits at was[i] for rows 7 to 10.
        boolean[] was = new boolean[11];
        for (int i = 7; i <= 10; i++) {
            TextView title = row(mine, i).findViewById(R.id.item_select_title);
            android.graphics.Rect seen = new android.graphics.Rect();
            // The title must be visible over its full width, not clipped.
            assertTrue(title.getText() + " is seen whole", title.getGlobalVisibleRect(seen) && seen.width() == title.getWidth());
            CheckBox cb = row(mine, i).findViewById(R.id.item_select_cb);
            was[i] = cb.isChecked();
            Finger.tap(cb);
        }
        com.http.model.ConfigInfo kept = PrefsStore.getInstance(RuntimeEnvironment.getApplication()).getConfigInfo();
        // Each tap flips one stored ConfigInfo flag: rows 7, 8, 9 and 10 map to originalPhoto,
        // isMirror, isOpenYouXia and openSound.
        assertEquals(!was[7], kept.originalPhoto);
        assertEquals(!was[8], kept.isMirror);
        assertEquals(!was[9], kept.isOpenYouXia);
        assertEquals(!was[10], kept.openSound);
        RecyclerView again = openMine().findViewById(R.id.recycler_mine);
        // A new Mine list reads the flipped sound switch back into row 10's checkbox.
        assertEquals(!was[10], ((CheckBox) row(again, 10).findViewById(R.id.item_select_cb)).isChecked());
    }

    @Test
    public void mineRowsSignedInShowTheAccountAndOpenItsPages() throws Exception {
        signInBySmsCode();
        int id = MyApplication.getInstance().getUserInfo().getUserId();
        MainActivity main = openMine();
        RecyclerView mine = main.findViewById(R.id.recycler_mine);
        String head = Screens.texts(row(mine, 0)).toString();
        // The head row carries the real user id after the ID label.
        assertTrue(head, head.contains("ID：" + id));
        // The VIP line shows its label and the not-opened text, and no field is printed as "null".
        assertTrue(head, head.contains("VIP期限至") && head.contains("未开通") && !head.contains("null"));
        Intent kefu = tap(main, row(mine, 1));
        // Signed in, row 1 opens the customer-service web activity from the push library.
        assertEquals(com.fl.flpush.manager.FLKefuWebActivity.class.getName(), target(kefu));
        Intent cdk = tap(main, row(mine, 2));
        assertEquals(WebActivity.class.getName(), target(cdk));
        // The CDK page gets a URL that ends with the user id as its u parameter.
        assertTrue(cdk.getStringExtra("url").endsWith("?u=" + id));
        Intent vip = tap(main, row(mine, 0).findViewById(R.id.item_vip_banner));
        assertEquals("vip", vip.getStringExtra("type"));
    }

    /** Signed in and made VIP: the account row refreshes the account and opens the user center. */
    private GroupActivity openUserCenter(String token) throws Exception {
        // Marks the signed-in token as VIP until the given date on the server, so the refresh that
        // follows returns it.
        server.setVip(token, "2030-01-01");
        MainActivity main = openMine();
        Finger.tap(row(main.findViewById(R.id.recycler_mine), 0).findViewById(R.id.item_rl_info));
        Intent[] center = new Intent[1];
        // The tap refreshes the account from the server before it starts the user center, so the
        // start is polled.
        assertTrue(waitFor(() -> (center[0] = shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(UserCenterFragment.class, center[0].getSerializableExtra("fragment"));
        return open(GroupActivity.class, center[0]);
    }

    @Test
    public void userCenterShowsTheVipExpiryAndLogsOut() throws Exception {
        GroupActivity page = openUserCenter(signInBySmsCode());
        // The expiry date comes from the server's VIP record.
        assertEquals("2030-01-01", ((TextView) page.findViewById(R.id.tv_user_time)).getText().toString());
        // A new Mine list shows the refreshed date too, so the refresh was stored and not only
        // shown.
        RecyclerView mine = openMine().<RecyclerView>findViewById(R.id.recycler_mine);
        assertTrue(Screens.texts(row(mine, 0)).toString().contains("2030-01-01"));
        Finger.tap(page.findViewById(R.id.log_out));
        // Logging out asks for confirmation first.
        Finger.tap(shownDialog().findViewById(R.id.confirm_sure));
        // Signing out clears the user in memory, makes one logout request and removes the stored
        // user.
        assertTrue(waitFor(() -> MyApplication.getInstance().getUserInfo() == null));
        assertEquals(1, server.count("logout"));
        assertEquals(null, PrefsStore.getInstance(RuntimeEnvironment.getApplication()).getUserInfo());
    }

    @Test
    public void aGuestBindsAPhoneFromTheUserCenterAndAnEmptyCodeIsRefused() throws Exception {
        String token = signInBySmsCode();
        GroupActivity center = openUserCenter(token);
        // a guest's account, not yet bound (the stand-in signs in by SMS only)
        MyApplication.getInstance().getUserInfo().setLoginType("0");
        MyApplication.getInstance().getUserInfo().setIsbind("0");
        // Reopened with the same intent so the page is built from the changed user.
        center = open(GroupActivity.class, center.getIntent());
        TextView bind = center.findViewById(R.id.tv_bind_number);
        assertEquals("立即绑定", bind.getText().toString());
        Finger.tap(bind);
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's first child is the bind-phone entry.
        View phone = ((android.view.ViewGroup) menu.getContentView()).getChildAt(0);
        assertEquals("绑定手机号", ((TextView) phone).getText().toString());
        Intent next = tap(center, phone);
        assertEquals(BindMobileFragment.class, next.getSerializableExtra("fragment"));
        GroupActivity page = open(GroupActivity.class, next);
        String mobile = "13900139000";
        ((EditText) page.findViewById(R.id.et_phone)).setText(mobile);
        Finger.tap(page.findViewById(R.id.sign_in));
        // Binding without a code is refused with a toast and sends no request.
        assertTrue(toastShown("请输入验证码"));
        assertEquals(0, server.count("bindMobile"));
        Finger.tap(page.findViewById(R.id.send_code));
        assertTrue(waitFor(() -> server.codeFor(mobile) != null));
        ((EditText) page.findViewById(R.id.et_code)).setText(server.codeFor(mobile));
        Finger.tap(page.findViewById(R.id.sign_in));
        // Success is seen as the in-memory user's phone changing to the bound number.
        assertTrue(waitFor(() -> mobile.equals(MyApplication.getInstance().getUserInfo().getPhone())));
        // The bound flag becomes "1", from one bindMobile request.
        assertEquals("1", MyApplication.getInstance().getUserInfo().getIsbind());
        assertEquals(1, server.count("bindMobile"));
    }

    private GroupActivity openOtherSettings() {
        MainActivity main = openMine();
        // Row 11 of Mine is other settings.
        Intent next = tap(main, row(main.findViewById(R.id.recycler_mine), 11));
        return open(GroupActivity.class, next);
    }

    @Test
    public void otherSettingsPushAgreementsUpdateAndAccountDeletion() throws Exception {
        signInBySmsCode();
        GroupActivity page = openOtherSettings();
        CheckBox push = page.findViewById(R.id.push);
        boolean was = push.isChecked();
        // The push switch is flipped here; its stored value is checked at the end.
        Finger.tap(push);
        Intent agreement = tap(page, page.findViewById(R.id.xie_yi));
        // false selects the user agreement URL and true the privacy URL.
        assertEquals(AgreementUrls.INSTANCE.getAgreementUrl(false), agreement.getStringExtra("url"));
        Intent privacy = tap(page, page.findViewById(R.id.yin_si));
        assertEquals(AgreementUrls.INSTANCE.getAgreementUrl(true), privacy.getStringExtra("url"));
        Finger.tap(page.findViewById(R.id.ll_update));
        // Both the request and the dialog's type are polled, so an unrelated dialog does not
        // count.
        assertTrue("update checked", waitFor(() -> server.count("checkVersion") == 1
                && ShadowDialog.getLatestDialog() instanceof com.quadalin.wannengcamera.dialog.UpdateVersionDialog));
        Dialog update = shownDialog();
        // Ticking "do not remind" changes the button's label, checked next.
        Finger.tap(update.findViewById(R.id.version_not_remind));
        assertEquals("我知道了", ((TextView) update.findViewById(R.id.version_sure)).getText().toString());
        Finger.tap(update.findViewById(R.id.version_sure));
        assertTrue(!update.isShowing());
        Intent cancel = tap(page, page.findViewById(R.id.cancel_user));
        assertEquals(WebActivity.class.getName(), target(cancel));
        // the deletion page ends with 110: signed out
        shadowOf(page).receiveResult(cancel, 110, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, MyApplication.getInstance().getUserInfo());
        // The push flag stored earlier still holds the flipped value.
        assertEquals(!was, PrefsStore.getInstance(RuntimeEnvironment.getApplication()).getConfigInfo().isPush);
    }

    @Test
    public void aFailedUpdateCheckIsToldAndShowsNoDialog() throws Exception {
        GroupActivity page = openOtherSettings();
        // With the server down, the update check fails.
        server.stop();
        int toasts = ShadowToast.shownToastCount();
        Finger.tap(page.findViewById(R.id.ll_update));
        // The failure shows a toast, seen as the toast count rising above its earlier value.
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > toasts));
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof com.quadalin.wannengcamera.dialog.UpdateVersionDialog));
        // A fresh server; the page stays usable without any request.
        server = AppServer.start(); // for the stop after each test
        Finger.tap(page.findViewById(R.id.ll_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void photoResolutionIsShownInMineReadBackAfterARestartAndShotAt() throws Exception {
        // the sizes the camera reports when it opens
        android.util.Size big = new android.util.Size(4000, 3000), mid = new android.util.Size(1600, 1200);
        // Camera 0 reports three sizes; the Mine row shows the largest with its size estimate.
        CameraConfig.INSTANCE.setSupportedSizes(0, java.util.Arrays.asList(big, mid, new android.util.Size(640, 480)));
        MainActivity main = openMine();
        RecyclerView mine = main.findViewById(R.id.recycler_mine);
        assertEquals("4000X3000 约3.81MB", ((TextView) row(mine, 4).findViewById(R.id.item_cont_value)).getText().toString());
        GroupActivity photo = open(GroupActivity.class, tap(main, row(mine, 4)));
        RecyclerView sizes = photo.findViewById(R.id.recycler);
        // The list shows 4 rows for the 3 sizes reported.
        assertEquals(4, count(sizes));
        Finger.tap(row(sizes, 2)); // the second of the sizes by area: 1600x1200
        // The stored index is the tapped row, 2.
        assertEquals(2, PrefsStore.getInstance(RuntimeEnvironment.getApplication()).getSizeIndex());
        RecyclerView again = openMine().findViewById(R.id.recycler_mine);
        // The Mine row shows the newly chosen size and its estimate.
        assertEquals("1600X1200 约400KB", ((TextView) row(again, 4).findViewById(R.id.item_cont_value)).getText().toString());
        // a restart: the process starts with nothing chosen and reads the stored choice back
        CameraConfig.selectedIndex = 0;
        // onCreate, run again, reads the stored index back into CameraConfig.selectedIndex.
        MyApplication.getInstance().onCreate();
        assertEquals(2, CameraConfig.selectedIndex);
        // the camera, opening, reports its sizes and sets the picture size from the choice
        CameraConfig.INSTANCE.setSupportedSizes(0, java.util.Arrays.asList(big, mid, new android.util.Size(640, 480)));
        // Reporting the sizes again resolves index 2 to the 1600x1200 size.
        assertEquals(mid, CameraConfig.INSTANCE.getChosenSize());
    }

    @Test
    public void videoResolutionIsKept() throws Exception {
        MainActivity main = openMine();
        GroupActivity video = open(GroupActivity.class, tap(main, row(main.findViewById(R.id.recycler_mine), 5)));
        RecyclerView rv = video.findViewById(R.id.recycler);
        // Three video resolutions; index 2 is stored as "1080P".
        assertEquals(3, count(rv));
        Finger.tap(row(rv, 2));
        assertEquals("1080P", PrefsStore.getInstance(RuntimeEnvironment.getApplication()).getConfigInfo().resolution);
    }

    private static GroupActivity openTimer() {
        // The page's arguments arrive as a Bundle under "bundle", beside the fragment class under
        // "fragment".
        android.os.Bundle args = new android.os.Bundle();
        args.putString("time", "12:00");
        args.putString("date", "2024-01-01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupActivity.class)
                .putExtra("fragment", com.quadalin.wannengcamera.fragment.TimeSettingFragment.class).putExtra("bundle", args);
        return open(GroupActivity.class, intent);
    }

    @Test
    public void timerRangeIsKeptAndAReversedRangeRefused() throws Exception {
        GroupActivity page = openTimer();
        // rb3 picks the mode whose start and end fields are filled below.
        Finger.tap(page.findViewById(R.id.rb3));
        ((EditText) page.findViewById(R.id.et_start)).setText("5");
        ((EditText) page.findViewById(R.id.et_end)).setText("2");
        // A start after the end is refused with a toast.
        Finger.tap(page.findViewById(R.id.btn_save));
        assertTrue(toastShown("初始时间不能大于结束时间"));
        ((EditText) page.findViewById(R.id.et_end)).setText("400");
        // An end of 400 is outside 0 to 300 and is refused too.
        Finger.tap(page.findViewById(R.id.btn_save));
        assertTrue(toastShown("最大取值范围为0~300"));
        ((EditText) page.findViewById(R.id.et_end)).setText("8");
        Finger.tap(page.findViewById(R.id.btn_save));
        // A valid range of 5 to 8 saves, and the page sets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // A new page shows the saved mode and range, so they were stored, not only kept in the old
        // page.
        GroupActivity again = openTimer();
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.rb3)).isChecked());
        assertEquals("5", ((EditText) again.findViewById(R.id.et_start)).getText().toString());
        assertEquals("8", ((EditText) again.findViewById(R.id.et_end)).getText().toString());
    }

    @Test
    public void vipHintLeadsToTheVipPage() throws Exception {
        signInBySmsCode();
        MainActivity main = open(MainActivity.class, new Intent());
        // The dialog is built and shown directly from the main screen instead of through a flow
        // that raises it.
        com.quadalin.wannengcamera.dialog.VipHintDialog hint = new com.quadalin.wannengcamera.dialog.VipHintDialog(main);
        hint.show();
        Intent vip = tap(main, hint.findViewById(R.id.linear_go_vip));
        assertEquals(WebActivity.class.getName(), target(vip));
        assertEquals("vip", vip.getStringExtra("type"));
        // The dialog may already have closed on the tap, so the close button is tried only if it
        // is still up.
        if (hint.isShowing()) {
            Finger.tap(hint.findViewById(R.id.vip_hint_close));
            assertTrue(!hint.isShowing());
        }
    }

    @Test
    public void aPermissionRequestExplainsItselfFirst() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        boolean[] heard = new boolean[1];
        // Without the permissions, asking for group 2 shows the explanation dialog first, and the
        // callback has not run yet.
        com.quadalin.wannengcamera.utils.ShootTimeState.INSTANCE.requestPermissions(main, 2, (granted, all) -> { heard[0] = true; return kotlin.Unit.INSTANCE; });
        Dialog hint = shownDialog();
        assertTrue(Screens.texts(hint.getWindow().getDecorView()).contains("地理位置权限使用说明"));
        assertTrue(!heard[0]);
        // once granted, no explanation and the answer comes at once
        grantAll();
        // Clears the recorded dialogs, so the null check below sees only dialogs from the second
        // request.
        ShadowDialog.reset();
        com.quadalin.wannengcamera.utils.ShootTimeState.INSTANCE.requestPermissions(main, 2, (granted, all) -> { heard[0] = all; return kotlin.Unit.INSTANCE; });
        // Once granted, the callback runs before requestPermissions returns, with all set to true.
        assertTrue(heard[0]);
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ---- album pager and saved screen ----

    /**
     * Writes a small photo where the camera saves them. FileProvider keeps the roots it read in a
     * static cache while each test gets a fresh storage folder, so the cache is emptied first.
     */
    private static java.io.File savedPhoto(String name) throws Exception {
        // Reflection reaches the private static map by its field name and empties it before the
        // new storage folder is used.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // The folder under external storage where the album page looks for photos.
        java.io.File dir = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/CameraV2");
        dir.mkdirs();
        java.io.File file = new java.io.File(dir, name);
        // An 8x8 solid red JPEG is enough to decode and share.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.RED);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The page as the cameras open it (GroupActivity.start with the fragment and an empty bundle). */
    private static GroupActivity openPage(Class<?> fragment, android.os.Bundle args) {
        // The fragment class and its Bundle are passed as extras, the same way openTimer does.
        return open(GroupActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupActivity.class)
                .putExtra("fragment", fragment).putExtra("bundle", args));
    }

    @Test
    public void albumPagerSharesEditsDeletesAndStitches() throws Exception {
        grantAll();
        savedPhoto("1.jpg");
        savedPhoto("2.jpg");
        GroupActivity page = openPage(com.quadalin.wannengcamera.fragment.ImagePreviewFragment.class, new android.os.Bundle());
        RecyclerView pager = page.findViewById(R.id.recycler);
        // One item per saved photo.
        assertEquals(2, count(pager));
        Intent share = tap(page, page.findViewById(R.id.iv_share));
        // Share wraps an ACTION_SEND intent carrying a stream URI in a chooser; the FileProvider
        // URI is why its cache was emptied.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
        Intent edit = tap(page, page.findViewById(R.id.iv_edit));
        assertEquals(PhotoEditMainActivity2.class.getName(), target(edit));
        String first = edit.getStringExtra("imagePath");
        // Delete removes the file the editor was given, the current photo, and the list drops to
        // one item.
        Finger.tap(page.findViewById(R.id.iv_delete));
        assertTrue(!new java.io.File(first).exists());
        assertEquals(1, count(pager));
        // stitching: pick several saved photos through the import button
        pickerReady();
        Intent picker = tap(page, page.findViewById(R.id.tv_save));
        assertNotNull(picker);
        // With CB_PT set to true, the picked files go to stitching instead of the editor, in the
        // order picked.
        Intent result = picked("/sdcard/x.jpg", "/sdcard/y.jpg").putExtra("CB_PT", true);
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        Intent stitch = shadowOf(page).getNextStartedActivity();
        assertEquals(com.quadalin.wannengcamera.pingtuwang.activity.ImageStitchingAct.class.getName(), target(stitch));
        assertEquals(java.util.Arrays.asList("/sdcard/x.jpg", "/sdcard/y.jpg"), stitch.getStringArrayListExtra("PictureList"));
        // the last one deleted: the empty text shows; back ends the page
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Finger.tap(page.findViewById(R.id.iv_delete));
        assertEquals(0, count(pager));
        // Deleting the last photo empties the list and shows the empty text.
        assertTrue(page.findViewById(R.id.tv_empty).isShown());
        Finger.tap(page.findViewById(R.id.ll_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void savedScreenSharesShootsAgainAndLeadsToCustomerService() throws Exception {
        java.io.File photo = savedPhoto("3.jpg");
        android.os.Bundle args = new android.os.Bundle();
        // The page takes the saved file's path and a status of 0 in its Bundle.
        args.putString("path", photo.getPath());
        args.putInt("status", 0);
        GroupActivity page = openPage(com.quadalin.wannengcamera.fragment.SavedSuccessfullyFragment.class, args);
        Intent share = tap(page, page.findViewById(R.id.tv_share));
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(ShootMainActivity.class.getName(), target(tap(page, page.findViewById(R.id.tv_save_bottom))));
        // signed out, customer service asks to sign in first
        assertEquals(SignInActivity.class.getName(), target(tap(page, page.findViewById(R.id.tv_contact_kf))));
        // Tapping the photo opens it large in a dialog.
        Finger.tap(page.findViewById(R.id.image_view));
        Dialog look = shownDialog(); // the photo large; a tap on it closes it
        Finger.tap(look.findViewById(R.id.look_img));
        assertTrue(!look.isShowing());
        // tv_save ends the page instead of starting anything.
        Finger.tap(page.findViewById(R.id.tv_save));
        assertTrue(page.isFinishing());
    }

    // ---- web pages ----

    @Test
    public void webPageShowsItsTitleAndGoesBack() throws Exception {
        WebActivity page = open(WebActivity.class, new Intent().putExtra("url", server.baseUrl() + "/kefu"));
        android.webkit.WebView web = findWebView(page.getWindow().getDecorView());
        // Robolectric's WebView loads nothing, so the page's title callback is called by hand on
        // the registered chrome client.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "客服中心"); // as the page's title arrives
        TextView title = page.findViewById(R.id.tv_web_title);
        assertEquals("客服中心", title.getText().toString());
        // The title must also be laid out with a width, not only set.
        assertTrue(title.isShown() && title.getWidth() > 0);
        Finger.tap(page.findViewById(R.id.iv_web_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void webPageBridgeCloseEndsThePage() throws Exception {
        WebActivity page = open(WebActivity.class, new Intent().putExtra("url", server.baseUrl() + "/kefu"));
        Object bridge = bridge(page);
        // close takes an int, so the lookup needs int.class; the page finishes with result 110.
        bridge.getClass().getMethod("close", int.class).invoke(bridge, 1);
        assertTrue(page.isFinishing());
        assertEquals(110, shadowOf(page).getResultCode());
    }

    @Test
    public void rechargeThroughTheWebPageEndsUnpaid() throws Exception {
        signInBySmsCode();
        // PAY_TYPE marks the page as a payment page for the bridge's recharge.
        WebActivity page = open(WebActivity.class, new Intent().putExtra("url", server.baseUrl() + "/kefu").putExtra("PAY_TYPE", true));
        Object bridge = bridge(page);
        bridge.getClass().getMethod("recharge", String.class, int.class, String.class).invoke(bridge, "vip1", 2, "VIP");
        // Calling recharge creates exactly one order on the server.
        assertTrue("an order was made", waitFor(() -> server.count("order/create") == 1));
        assertTrue("the pay stand-in answered", waitFor(() -> ShadowToast.shownToastCount() > 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Passes if no dialog is up, or the dialog up does not show the payment-success text.
        assertTrue(dialog == null || !dialog.isShowing()
                || !Screens.texts(dialog.getWindow().getDecorView()).contains("支付成功"));
    }

    @Test
    public void dropLinePageFromTheBridgeSignsInAgainOrCancels() throws Exception {
        // The main screen is opened first because the drop-line start is read from its shadow, not
        // the web page's.
        MainActivity main = open(MainActivity.class, new Intent());
        WebActivity page = open(WebActivity.class, new Intent().putExtra("url", server.baseUrl() + "/kefu"));
        Object bridge = bridge(page);
        bridge.getClass().getMethod("dropLine").invoke(bridge);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DropLineActivity.class.getName(), target(next));
        // Each DropLineActivity is opened by hand from the recorded intent.
        DropLineActivity drop = open(DropLineActivity.class, next);
        // Cancel starts nothing and ends the page.
        assertNull(tap(drop, drop.findViewById(R.id.cancel)));
        assertTrue(drop.isFinishing());
        DropLineActivity again = open(DropLineActivity.class, next);
        // Confirm sends the user to sign-in and also ends the page.
        assertEquals(SignInActivity.class.getName(), target(tap(again, again.findViewById(R.id.sure))));
        assertTrue(again.isFinishing());
    }

    @Test
    public void webPageBridgeOpenUrlAsksForSignInWhenTheLinkNeedsIt() throws Exception {
        WebActivity page = open(WebActivity.class, new Intent().putExtra("url", server.baseUrl() + "/kefu"));
        Object bridge = bridge(page);
        java.lang.reflect.Method openurl = bridge.getClass().getMethod("openurl", String.class, String.class);
        // A first argument of "1" marks the link as needing sign-in, and the user is signed out
        // here.
        openurl.invoke(bridge, "1", server.baseUrl() + "/kefu?a=1");
        assertEquals(SignInActivity.class.getName(), target(shadowOf(page).getNextStartedActivity()));
        openurl.invoke(bridge, "0", server.baseUrl() + "/kefu?a=2");
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), target(web));
        assertEquals(server.baseUrl() + "/kefu?a=2", web.getStringExtra("url"));
        // An .apk link is handed off as ACTION_VIEW instead of opening in the web page.
        openurl.invoke(bridge, "0", server.baseUrl() + "/files/app.apk");
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void customerServicePageOpensThePickerForItsFileChooser() throws Exception {
        grantAll();
        signInBySmsCode();
        MainActivity main = openMine();
        Intent intent = tap(main, row(main.findViewById(R.id.recycler_mine), 1));
        Activity page = open(com.fl.flpush.manager.FLKefuWebActivity.class, intent);
        android.webkit.WebView web = findWebView(page.getWindow().getDecorView());
        android.webkit.WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        pickerReady();
        android.webkit.ValueCallback<android.net.Uri[]> files = uris -> { };
        // The file-chooser callback returns true when it takes over the request, for a single
        // image here.
        assertTrue(chrome.onShowFileChooser(web, files, new android.webkit.WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        }));
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser's answer is the picture-selector's activity, started from the
        // customer-service page.
        Intent picker = shadowOf(page).getNextStartedActivity();
        assertEquals(com.luck.picture.lib.basic.PictureSelectorSupporterActivity.class.getName(), target(picker));
    }

    // ---- fonts and materials ----

    @Test
    public void fontsImportDeleteAndStayImported() throws Exception {
        grantAll();
        GroupActivity page = openPage(com.quadalin.wannengcamera.fragment.FontSettingFragment.class, new android.os.Bundle());
        RecyclerView fonts = page.findViewById(R.id.recycler);
        // One row per entry in FontLibrary's list.
        assertEquals(FontLibrary.getFontList().size(), count(fonts));
        // The first entry's content is the file name its font is stored under in the fonts folder.
        String content = FontLibrary.getFontList().get(0).getContent();
        java.io.File dir = new java.io.File(page.getExternalFilesDir(android.os.Environment.DIRECTORY_DCIM), "fonts");
        // a file that is not a font is refused
        java.io.File text = new java.io.File(page.getCacheDir(), "a.txt");
        // Sixteen zero bytes under a .txt name.
        java.nio.file.Files.write(text.toPath(), new byte[16]);
        Intent pick = tap(page, row(fonts, 0));
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(text)));
        // The non-font file is refused with a toast, and nothing is written under the entry's
        // name.
        assertTrue(toastShown("无效文件"));
        assertTrue(!new java.io.File(dir, content).exists());
        // a font file is copied in under the entry's name
        java.io.File font = new java.io.File(page.getCacheDir(), "a.ttf");
        java.nio.file.Files.write(font.toPath(), new byte[64]);
        pick = tap(page, row(fonts, 0));
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(font)));
        // The 64-byte file is copied in whole.
        assertEquals(64, new java.io.File(dir, content).length());
        // kept: a new page shows it imported, and a tap there deletes it
        GroupActivity again = openPage(com.quadalin.wannengcamera.fragment.FontSettingFragment.class, new android.os.Bundle());
        RecyclerView list = again.findViewById(R.id.recycler);
        // On a page that shows the font as imported, a tap starts no picker and deletes the file
        // instead.
        assertNull(tap(again, row(list, 0)));
        assertTrue(!new java.io.File(dir, content).exists());
    }

    @Test
    public void materialCategoriesAndADownloadIntoTheEditor() throws Exception {
        grantAll();
        GroupActivity page = openPage(com.quadalin.wannengcamera.fragment.MaterialFragment.class, new android.os.Bundle());
        RecyclerView cates = page.findViewById(R.id.rv_cate);
        // Waits for three categories and one full first page of materials.
        assertTrue(waitFor(() -> count(cates) == 3 && page.findViewById(R.id.rv_cate_list) != null
                && count((RecyclerView) page.findViewById(R.id.rv_cate_list)) == AppServer.PAGE_SIZE));
        Finger.tap(row(cates, 2));
        RecyclerView materials = page.findViewById(R.id.rv_cate_list);
        // Category 2 holds two materials.
        assertTrue(waitFor(() -> count(materials) == 2));
        // Drops starts left from opening, so the next start polled is the editor's.
        drain(page);
        Finger.tap(row(materials, 1));
        Intent[] edit = new Intent[1];
        assertTrue("downloaded", waitFor(() -> (edit[0] = shadowOf(page).getNextStartedActivity()) != null));
        assertEquals(PhotoEditMainActivity2.class.getName(), target(edit[0]));
        // The downloaded file at imagePath must decode as an image.
        assertNotNull(android.graphics.BitmapFactory.decodeFile(edit[0].getStringExtra("imagePath")));
    }
}
