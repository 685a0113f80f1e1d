package com.quadalin.wannengcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.quadalin.wannengcamera.activity.JigsawActivity;
import com.quadalin.wannengcamera.activity.MainActivity;
import com.quadalin.wannengcamera.activity.PhotoEditMainActivity2;
import com.quadalin.wannengcamera.activity.ShootMainActivity;
import com.quadalin.wannengcamera.activity.deWatermark.ImgQsyAct;
import com.quadalin.wannengcamera.pingtuwang.activity.LatticeImgAct;
import com.quadalin.wannengcamera.pingtuwang.activity.WebPageScreenshotAct;
import com.zenrelor.pictureold.lib.permission.PermissionHelper;
import com.quadalin.wannengcamera.activity.SignInActivity;
import com.quadalin.wannengcamera.activity.web.WebActivity;
import com.quadalin.wannengcamera.base.core.BaseApplication;
import com.quadalin.wannengcamera.fragment.BindMobileFragment;
import com.quadalin.wannengcamera.fragment.OtherSettingFragment;
import com.quadalin.wannengcamera.fragment.PhotoResolutionFragment;
import com.quadalin.wannengcamera.fragment.SaveSettingFragment;
import com.quadalin.wannengcamera.fragment.UserCenterFragment;
import com.quadalin.wannengcamera.fragment.VideoResolutionFragment;
import com.quadalin.wannengcamera.utils.PrefsStore;
import com.utils.toolbox.baseUi.GroupActivity;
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
import server.AppServer;

/** The app's shell: main screen, home feed, Mine list, a setting page, sign-in, the web page's bridge. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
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

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return ExitTrap.setup(Robolectric.buildActivity(cls, intent)).get();
    }

    /** Runs the main looper, letting the server's answers arrive, until done says so (at most 6 s). */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void mainScreenHasTwoTabsAndTheHomeFeedPagesPostersFromTheServer() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getItemCount());
        main.findViewById(R.id.rb2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.rb1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());

        assertTrue("home feed loaded", waitFor(() -> {
            RecyclerView rv = main.findViewById(R.id.rv_cate_list);
            return rv != null && count(rv) > 0;
        }));
        RecyclerView posters = main.findViewById(R.id.rv_cate_list);
        assertTrue(count(posters) <= AppServer.PAGE_SIZE + 1);
        assertTrue(count((RecyclerView) main.findViewById(R.id.rv_one)) > 0);
    }

    private static void layOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }

    @Test
    public void mineListRowOpensTheSaveModePage() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.rb2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView mine = main.findViewById(R.id.recycler_mine);
        assertTrue(count(mine) >= 11);
        layOut(mine);
        View row = mine.findViewHolderForAdapterPosition(6).itemView;
        assertEquals("照片保存方式", ((android.widget.TextView) row.findViewById(R.id.item_cont_title)).getText().toString());
        row.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(GroupActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SaveSettingFragment.class, next.getSerializableExtra("fragment"));
    }

    @Test
    public void saveModeIsKeptAcrossARestart() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupActivity.class)
                .putExtra("fragment", SaveSettingFragment.class).putExtra("bundle", new android.os.Bundle());
        GroupActivity page = open(GroupActivity.class, intent);
        RecyclerView rv = page.findViewById(R.id.recycler);
        assertEquals(3, count(rv));
        layOut(rv);
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // a fresh store reads what was written to the preferences
        assertEquals(2, PrefsStore.getInstance(RuntimeEnvironment.getApplication()).getSaveMode());
        // and the Mine list shows the stored choice
        RecyclerView mine = openMine().findViewById(R.id.recycler_mine);
        assertEquals("覆盖原图", ((android.widget.TextView) row(mine, 6).findViewById(R.id.item_cont_value)).getText().toString());
    }

    @Test
    public void signInBySmsCode() throws Exception {
        SignInActivity page = open(SignInActivity.class, new Intent());
        String mobile = "13800138000";
        ((EditText) page.findViewById(R.id.et_phone)).setText(mobile);
        page.findViewById(R.id.tv_send_code).performClick();
        assertTrue("the code was sent", waitFor(() -> server.codeFor(mobile) != null));
        ((EditText) page.findViewById(R.id.et_code)).setText(server.codeFor(mobile));
        ((CheckBox) page.findViewById(R.id.cb_privacy)).setChecked(true);
        page.findViewById(R.id.tv_login).performClick();
        assertTrue("signed in", waitFor(page::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertNotNull(MyApplication.getInstance().getUserInfo());
    }

    @Test
    public void signInWithAWrongCodeStaysOnThePage() throws Exception {
        SignInActivity page = open(SignInActivity.class, new Intent());
        String mobile = "13800138001";
        ((EditText) page.findViewById(R.id.et_phone)).setText(mobile);
        page.findViewById(R.id.tv_send_code).performClick();
        assertTrue(waitFor(() -> server.codeFor(mobile) != null));
        ((EditText) page.findViewById(R.id.et_code)).setText("x" + server.codeFor(mobile));
        ((CheckBox) page.findViewById(R.id.cb_privacy)).setChecked(true);
        page.findViewById(R.id.tv_login).performClick();
        assertTrue(waitFor(() -> page.findViewById(R.id.tv_send_code).isEnabled()));
        assertTrue(!page.isFinishing());
    }

    @Test
    public void aShortPhoneNumberSendsNoCode() throws Exception {
        SignInActivity page = open(SignInActivity.class, new Intent());
        ((EditText) page.findViewById(R.id.et_phone)).setText("1380013800");
        page.findViewById(R.id.tv_send_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.findViewById(R.id.tv_send_code).isEnabled());
        assertEquals(null, server.codeFor("1380013800"));
    }

    @Test
    public void webPageBridgeCloseEndsThePage() throws Exception {
        WebActivity page = open(WebActivity.class, new Intent().putExtra("url", server.baseUrl() + "/kefu"));
        android.webkit.WebView web = findWebView(page.getWindow().getDecorView());
        assertNotNull(web);
        Object bridge = shadowOf(web).getJavascriptInterface("app");
        bridge.getClass().getMethod("close", int.class).invoke(bridge, 1);
        assertTrue(page.isFinishing());
        assertEquals(110, shadowOf(page).getResultCode());
    }

    @Test
    public void rechargeThroughTheWebPageEndsUnpaid() throws Exception {
        signInBySmsCode();
        WebActivity page = open(WebActivity.class, new Intent().putExtra("url", server.baseUrl() + "/kefu").putExtra("PAY_TYPE", true));
        Object bridge = shadowOf(findWebView(page.getWindow().getDecorView())).getJavascriptInterface("app");
        bridge.getClass().getMethod("recharge", String.class, int.class, String.class).invoke(bridge, "vip1", 2, "VIP");
        assertTrue("an order was made", waitFor(() -> server.count("order/create") == 1));
        assertTrue("the pay stand-in answered", waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > 0));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing()
                || !Screens.texts(dialog.getWindow().getDecorView()).contains("支付成功"));
    }

    @Test
    public void webPageBridgeDropLineOpensTheDropLinePage() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        WebActivity page = open(WebActivity.class, new Intent().putExtra("url", server.baseUrl() + "/kefu"));
        Object bridge = shadowOf(findWebView(page.getWindow().getDecorView())).getJavascriptInterface("app");
        bridge.getClass().getMethod("dropLine").invoke(bridge);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(com.quadalin.wannengcamera.activity.DropLineActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- home: functions, templates, posters, paging ----

    private static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.group(0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.group(1));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.group(2));
    }

    private MainActivity openHome() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        assertTrue("home feed loaded", waitFor(() -> {
            RecyclerView rv = main.findViewById(R.id.rv_cate_list);
            return rv != null && count(rv) > 0;
        }));
        return main;
    }

    /** Taps row position of rv and returns the activity the tap started. */
    private static Intent tap(Activity a, RecyclerView rv, int position) {
        while (shadowOf(a).getNextStartedActivity() != null) { }
        layOut(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        assertNotNull("an activity was started", intent);
        return intent.getComponent().getClassName();
    }

    /**
     * The picker refuses an open within 600 ms of the last one (by SystemClock); its guard keeps
     * the last time across tests while the test clock starts again, so it is put back first.
     */
    private static void pickerReady() throws Exception {
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
    }

    /** A picker result holding one picked file, as the picker hands it back. */
    private static Intent picked(String path) {
        com.luck.picture.lib.entity.LocalMedia media = com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(path, "image/jpeg");
        media.setRealPath(path);
        return com.luck.picture.lib.basic.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media)));
    }

    @Test
    public void eachHomeFunctionOpensItsScreen() throws Exception {
        grantAll();
        MainActivity main = openHome();
        RecyclerView one = main.findViewById(R.id.rv_one), two = main.findViewById(R.id.rv_two);
        String[] types = {"自由拼图", "长截图", "字幕截图"};
        for (int i = 0; i < types.length; i++) {
            Intent next = tap(main, one, i);
            assertEquals(JigsawActivity.class.getName(), target(next));
            assertEquals(types[i], next.getStringExtra("type"));
        }
        // watermark removal asks for a signed-in user first
        assertEquals(SignInActivity.class.getName(), target(tap(main, one, 3)));
        assertEquals(LatticeImgAct.class.getName(), target(tap(main, two, 1)));
        assertEquals(WebPageScreenshotAct.class.getName(), target(tap(main, two, 2)));
        Intent shoot = tap(main, two, 4);
        assertEquals(ShootMainActivity.class.getName(), target(shoot));
        assertEquals(2, shoot.getIntExtra("is_type", 0));
        // image edit and video edit open the picker; the picked file goes to the editor
        for (int i : new int[]{0, 3}) {
            pickerReady();
            Intent picker = tap(main, two, i);
            assertNotNull("the picker opened", picker);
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
        Intent picker = tap(main, (RecyclerView) main.findViewById(R.id.rv_one), 3);
        assertTrue(!SignInActivity.class.getName().equals(target(picker)));
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, picked("/sdcard/b.jpg"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ImgQsyAct.class.getName(), target(next));
        assertEquals("/sdcard/b.jpg", next.getStringExtra("photo_path"));
    }

    @Test
    public void aWatermarkTemplateFromHomeIsSavedAndOpensTheCamera() throws Exception {
        MainActivity main = openHome();
        tap(main, (RecyclerView) main.findViewById(R.id.rv_cate_list), 2);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirm_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShootMainActivity.class.getName(), target(shadowOf(main).getNextStartedActivity()));
        // kept in the preferences: a fresh store reads it back
        assertEquals("3", PrefsStore.getInstance(RuntimeEnvironment.getApplication()).getWaterId());
    }

    /** Moves the main looper's clock on until done says so, letting delayed requests and answers run. */
    private static boolean runFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void loadingMorePostersAppendsPagesUntilTheEnd() throws Exception {
        MainActivity main = openHome();
        RecyclerView posters = main.findViewById(R.id.rv_cate_list);
        com.scwang.smartrefresh.layout.SmartRefreshLayout srl = main.findViewById(R.id.srl);
        assertEquals(AppServer.PAGE_SIZE, count(posters));
        int before = server.count("getPosterList");
        srl.autoLoadMore();
        assertTrue(runFor(() -> count(posters) == 2 * AppServer.PAGE_SIZE));
        srl.autoLoadMore();
        assertTrue(runFor(() -> count(posters) == 23));
        srl.autoLoadMore();
        assertTrue("the end was told", runFor(() -> toastShown("已到底了")));
        assertEquals(23, count(posters));
        assertEquals(before + 3, server.count("getPosterList"));
    }

    @Test
    public void aPosterIsDownloadedIntoTheEditor() throws Exception {
        grantAll();
        MainActivity main = openHome();
        RecyclerView cates = main.findViewById(R.id.rv_cate);
        layOut(cates);
        cates.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecyclerView posters = main.findViewById(R.id.rv_cate_list);
        assertTrue(waitFor(() -> count(posters) == 6));
        layOut(posters);
        while (shadowOf(main).getNextStartedActivity() != null) { }
        posters.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent[] edit = new Intent[1];
        assertTrue("downloaded", waitFor(() -> (edit[0] = shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(PhotoEditMainActivity2.class.getName(), target(edit[0]));
        java.io.File file = new java.io.File(edit[0].getStringExtra("imagePath"));
        assertTrue(file.length() > 0);
        assertNotNull(android.graphics.BitmapFactory.decodeFile(file.getPath()));
    }

    private static boolean toastShown(String text) {
        if (org.robolectric.shadows.ShadowToast.showedToast(text)) return true;
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && Screens.texts(toast.getView()).contains(text)) return true;
        }
        return false;
    }

    // ---- Mine list, user center, settings ----

    private static MainActivity openMine() {
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.rb2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(main).getNextStartedActivity() != null) { }
        return main;
    }

    private static View row(RecyclerView rv, int position) {
        layOut(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent click(Activity a, View v) {
        while (shadowOf(a).getNextStartedActivity() != null) { }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private static GroupActivity openPage(Class<?> fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupActivity.class)
                .putExtra("fragment", fragment).putExtra("bundle", new android.os.Bundle());
        return open(GroupActivity.class, intent);
    }

    @Test
    public void mineRowsSignedOutLeadToSignInAndToTheSettingPages() throws Exception {
        MainActivity main = openMine();
        RecyclerView mine = main.findViewById(R.id.recycler_mine);
        assertTrue(Screens.texts(row(mine, 0)).contains("ID：请先登录"));
        assertEquals(SignInActivity.class.getName(), target(click(main, row(mine, 0).findViewById(R.id.item_rl_info))));
        assertEquals(SignInActivity.class.getName(), target(click(main, row(mine, 0).findViewById(R.id.item_vip_banner))));
        assertEquals(SignInActivity.class.getName(), target(click(main, row(mine, 1))));
        assertEquals(SignInActivity.class.getName(), target(click(main, row(mine, 2))));
        Class<?>[] pages = {PhotoResolutionFragment.class, VideoResolutionFragment.class, OtherSettingFragment.class};
        int[] rows = {4, 5, 11};
        for (int i = 0; i < rows.length; i++) {
            Intent next = click(main, row(mine, rows[i]));
            assertEquals(GroupActivity.class.getName(), target(next));
            assertEquals(pages[i], next.getSerializableExtra("fragment"));
        }
    }

    @Test
    public void mineSwitchesAreKeptAcrossARestart() throws Exception {
        MainActivity main = openMine();
        RecyclerView mine = main.findViewById(R.id.recycler_mine);
        boolean[] was = new boolean[11];
        for (int i = 8; i <= 10; i++) {
            CheckBox cb = row(mine, i).findViewById(R.id.item_select_cb);
            was[i] = cb.isChecked();
            cb.performClick();
        }
        com.http.model.ConfigInfo kept = PrefsStore.getInstance(RuntimeEnvironment.getApplication()).getConfigInfo();
        assertEquals(!was[8], kept.isMirror);
        assertEquals(!was[9], kept.isOpenYouXia);
        assertEquals(!was[10], kept.openSound);
    }

    @Test
    public void mineRowsSignedInShowTheAccountAndOpenItsPages() throws Exception {
        signInBySmsCode();
        int id = MyApplication.getInstance().getUserInfo().getUserId();
        MainActivity main = openMine();
        RecyclerView mine = main.findViewById(R.id.recycler_mine);
        java.util.List<String> head = Screens.texts(row(mine, 0));
        assertTrue(head.toString(), head.contains("ID：" + id));
        assertTrue(head.toString(), head.toString().contains("VIP期限至"));
        Intent kefu = click(main, row(mine, 1));
        assertEquals(com.fl.flpush.manager.FLKefuWebActivity.class.getName(), target(kefu));
        Intent cdk = click(main, row(mine, 2));
        assertEquals(WebActivity.class.getName(), target(cdk));
        assertTrue(cdk.getStringExtra("url").endsWith("?u=" + id));
        Intent vip = click(main, row(mine, 0).findViewById(R.id.item_vip_banner));
        assertEquals("vip", vip.getStringExtra("type"));
        row(mine, 0).findViewById(R.id.item_rl_info).performClick();
        Intent[] center = new Intent[1];
        assertTrue(waitFor(() -> (center[0] = shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(UserCenterFragment.class, center[0].getSerializableExtra("fragment"));
    }

    @Test
    public void userCenterLogsOut() throws Exception {
        signInBySmsCode();
        GroupActivity page = openPage(UserCenterFragment.class);
        page.findViewById(R.id.log_out).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm_sure).performClick();
        assertTrue(waitFor(() -> MyApplication.getInstance().getUserInfo() == null));
        assertEquals(1, server.count("logout"));
        assertEquals(null, PrefsStore.getInstance(RuntimeEnvironment.getApplication()).getUserInfo());
    }

    @Test
    public void bindPhoneBySmsCode() throws Exception {
        signInBySmsCode();
        GroupActivity page = openPage(BindMobileFragment.class);
        String mobile = "13900139000";
        ((EditText) page.findViewById(R.id.et_phone)).setText(mobile);
        page.findViewById(R.id.send_code).performClick();
        assertTrue(waitFor(() -> server.codeFor(mobile) != null));
        ((EditText) page.findViewById(R.id.et_code)).setText(server.codeFor(mobile));
        page.findViewById(R.id.sign_in).performClick();
        // signed in by SMS the account is bound already: wait for the info refreshed after the bind
        assertTrue(waitFor(() -> mobile.equals(MyApplication.getInstance().getUserInfo().getPhone())));
        assertEquals("1", MyApplication.getInstance().getUserInfo().getIsbind());
        assertEquals(1, server.count("bindMobile"));
    }

    @Test
    public void bindPhoneWithNoCodeSendsNothing() throws Exception {
        signInBySmsCode();
        GroupActivity page = openPage(BindMobileFragment.class);
        ((EditText) page.findViewById(R.id.et_phone)).setText("13900139000");
        page.findViewById(R.id.sign_in).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toastShown("请输入验证码"));
        assertEquals(0, server.count("bindMobile"));
    }

    @Test
    public void otherSettingsPushAgreementsUpdateAndAccountDeletion() throws Exception {
        signInBySmsCode();
        GroupActivity page = openPage(OtherSettingFragment.class);
        android.widget.CompoundButton push = page.findViewById(R.id.push);
        boolean was = push.isChecked();
        push.performClick();
        Intent agreement = click(page, page.findViewById(R.id.xie_yi));
        assertEquals(com.quadalin.wannengcamera.AgreementUrls.INSTANCE.getAgreementUrl(false), agreement.getStringExtra("url"));
        Intent privacy = click(page, page.findViewById(R.id.yin_si));
        assertEquals(com.quadalin.wannengcamera.AgreementUrls.INSTANCE.getAgreementUrl(true), privacy.getStringExtra("url"));
        page.findViewById(R.id.ll_update).performClick();
        assertTrue("update checked", waitFor(() -> server.count("checkVersion") == 1
                && org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.quadalin.wannengcamera.dialog.UpdateVersionDialog));
        assertEquals(View.VISIBLE, page.findViewById(R.id.cancel_user).getVisibility());
        Intent cancel = click(page, page.findViewById(R.id.cancel_user));
        assertEquals(WebActivity.class.getName(), target(cancel));
        // the deletion page ends with 110: signed out
        shadowOf(page).receiveResult(cancel, 110, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, MyApplication.getInstance().getUserInfo());
        assertEquals(!was, PrefsStore.getInstance(RuntimeEnvironment.getApplication()).getConfigInfo().isPush);
    }

    @Test
    public void photoAndVideoResolutionAreKeptAcrossARestart() throws Exception {
        // the sizes the camera reports when it opens
        com.quadalin.wannengcamera.utils.CameraConfig.INSTANCE.setSupportedSizes(0, java.util.Arrays.asList(
                new android.util.Size(4000, 3000), new android.util.Size(1600, 1200), new android.util.Size(640, 480)));
        GroupActivity photo = openPage(PhotoResolutionFragment.class);
        RecyclerView sizes = photo.findViewById(R.id.recycler);
        assertTrue(count(sizes) >= 2);
        row(sizes, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, PrefsStore.getInstance(RuntimeEnvironment.getApplication()).getSizeIndex());

        GroupActivity video = openPage(VideoResolutionFragment.class);
        RecyclerView rv = video.findViewById(R.id.recycler);
        assertEquals(3, count(rv));
        row(rv, 2).performClick();
        assertEquals("1080P", PrefsStore.getInstance(RuntimeEnvironment.getApplication()).getConfigInfo().resolution);
    }

    private static GroupActivity openTimer() {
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
        page.findViewById(R.id.rb3).performClick();
        ((EditText) page.findViewById(R.id.et_start)).setText("5");
        ((EditText) page.findViewById(R.id.et_end)).setText("2");
        page.findViewById(R.id.btn_save).performClick();
        assertTrue(toastShown("初始时间不能大于结束时间"));
        ((EditText) page.findViewById(R.id.et_end)).setText("400");
        page.findViewById(R.id.btn_save).performClick();
        assertTrue(toastShown("最大取值范围为0~300"));
        ((EditText) page.findViewById(R.id.et_end)).setText("8");
        page.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        GroupActivity again = openTimer();
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.rb3)).isChecked());
        assertEquals("5", ((EditText) again.findViewById(R.id.et_start)).getText().toString());
        assertEquals("8", ((EditText) again.findViewById(R.id.et_end)).getText().toString());
    }

    @Test
    public void feedbackOnAPosterNeedsAReason() throws Exception {
        signInBySmsCode();
        MainActivity main = openHome();
        RecyclerView posters = main.findViewById(R.id.rv_cate_list);
        row(posters, 0).findViewById(R.id.iv_more).performClick();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_feedback).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText reason = dialog.findViewById(R.id.feedback_reason);
        reason.setText("  ");
        dialog.findViewById(R.id.feedback_sure).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.feedback_hint).getVisibility());
        assertEquals(0, server.count("submitFeedback"));
        reason.setText("图片不清楚");
        dialog.findViewById(R.id.feedback_sure).performClick();
        assertTrue(waitFor(() -> !dialog.isShowing()));
        assertEquals("图片不清楚", server.saved("submitFeedback").get(0).get("content"));
    }

    @Test
    public void customerServicePageOpensThePickerForItsFileChooser() throws Exception {
        grantAll();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.fl.flpush.manager.FLKefuWebActivity.class)
                .putExtra("extra_link", server.baseUrl() + "/kefu");
        Activity page = open(com.fl.flpush.manager.FLKefuWebActivity.class, intent);
        android.webkit.WebView web = findWebView(page.getWindow().getDecorView());
        android.webkit.WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        pickerReady();
        android.webkit.ValueCallback<android.net.Uri[]> files = uris -> { };
        assertTrue(chrome.onShowFileChooser(web, files, new android.webkit.WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        }));
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(page).getNextStartedActivity();
        assertEquals(com.luck.picture.lib.basic.PictureSelectorSupporterActivity.class.getName(), target(picker));
    }

    /**
     * Writes a small photo where the camera saves them. FileProvider keeps the roots it read in a
     * static cache while each test gets a fresh storage folder, so the cache is emptied first.
     */
    private static java.io.File savedPhoto(String name) throws Exception {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        java.io.File dir = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/CameraV2");
        dir.mkdirs();
        java.io.File file = new java.io.File(dir, name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.RED);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void savedMediaPagerSharesEditsDeletesAndStitches() throws Exception {
        grantAll();
        savedPhoto("1.jpg");
        savedPhoto("2.jpg");
        GroupActivity page = openPage(com.quadalin.wannengcamera.fragment.ImagePreviewFragment.class);
        RecyclerView pager = page.findViewById(R.id.recycler);
        assertEquals(2, count(pager));
        layOut(pager);
        Intent share = click(page, page.findViewById(R.id.iv_share));
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
        Intent edit = click(page, page.findViewById(R.id.iv_edit));
        assertEquals(PhotoEditMainActivity2.class.getName(), target(edit));
        String first = edit.getStringExtra("imagePath");
        page.findViewById(R.id.iv_delete).performClick();
        assertTrue(!new java.io.File(first).exists());
        assertEquals(1, count(pager));
        // stitching: pick several saved photos
        pickerReady();
        Intent picker = click(page, page.findViewById(R.id.tv_save));
        assertNotNull(picker);
        com.luck.picture.lib.entity.LocalMedia a = com.luck.picture.lib.entity.LocalMedia.generateLocalMedia("/sdcard/x.jpg", "image/jpeg");
        com.luck.picture.lib.entity.LocalMedia b = com.luck.picture.lib.entity.LocalMedia.generateLocalMedia("/sdcard/y.jpg", "image/jpeg");
        Intent result = com.luck.picture.lib.basic.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Arrays.asList(a, b)));
        result.putExtra("CB_PT", true);
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        Intent stitch = shadowOf(page).getNextStartedActivity();
        assertEquals(com.quadalin.wannengcamera.pingtuwang.activity.ImageStitchingAct.class.getName(), target(stitch));
        assertEquals(java.util.Arrays.asList("/sdcard/x.jpg", "/sdcard/y.jpg"), stitch.getStringArrayListExtra("PictureList"));
    }

    @Test
    public void savedScreenSharesShootsAgainAndLeadsToCustomerService() throws Exception {
        java.io.File photo = savedPhoto("3.jpg");
        android.os.Bundle args = new android.os.Bundle();
        args.putString("path", photo.getPath());
        args.putInt("status", 0);
        GroupActivity page = open(GroupActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupActivity.class)
                .putExtra("fragment", com.quadalin.wannengcamera.fragment.SavedSuccessfullyFragment.class).putExtra("bundle", args));
        Intent share = click(page, page.findViewById(R.id.tv_share));
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(ShootMainActivity.class.getName(), target(click(page, page.findViewById(R.id.tv_save_bottom))));
        // signed out, customer service asks to sign in first
        assertEquals(SignInActivity.class.getName(), target(click(page, page.findViewById(R.id.tv_contact_kf))));
        page.findViewById(R.id.image_view).performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void vipHintLeadsToTheVipPage() throws Exception {
        signInBySmsCode();
        MainActivity main = open(MainActivity.class, new Intent());
        com.quadalin.wannengcamera.dialog.VipHintDialog hint = new com.quadalin.wannengcamera.dialog.VipHintDialog(main);
        hint.show();
        Intent vip = click(main, hint.findViewById(R.id.linear_go_vip));
        assertEquals(WebActivity.class.getName(), target(vip));
        assertEquals("vip", vip.getStringExtra("type"));
        hint.findViewById(R.id.vip_hint_close).performClick();
        assertTrue(!hint.isShowing());
    }

    @Test
    public void aFailedUpdateCheckIsToldAndShowsNoDialog() throws Exception {
        GroupActivity page = openPage(OtherSettingFragment.class);
        server.stop();
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        page.findViewById(R.id.ll_update).performClick();
        assertTrue(waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(!(dialog instanceof com.quadalin.wannengcamera.dialog.UpdateVersionDialog));
        server = AppServer.start(); // for the stop after each test
    }

    @Test
    public void cameraButtonOpensTheCameraOnceRemindedAndTheBadgeCountsMessages() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        View remind = main.findViewById(R.id.ll_remind);
        assertEquals(View.VISIBLE, remind.getVisibility());
        assertEquals(ShootMainActivity.class.getName(), target(click(main, remind)));
        assertEquals(View.GONE, remind.getVisibility());
        MainActivity again = open(MainActivity.class, new Intent());
        assertEquals(View.GONE, again.findViewById(R.id.ll_remind).getVisibility());
        assertTrue(!((ViewPager2) again.findViewById(R.id.view_pager)).isUserInputEnabled());

        signInBySmsCode(); // user 1000 has 2 unread messages in the stand-in's data
        MainActivity signedIn = openMine();
        RecyclerView mine = signedIn.findViewById(R.id.recycler_mine);
        assertTrue("the unread count arrived", waitFor(() ->
                ((android.widget.TextView) row(mine, 1).findViewById(R.id.item_cont_point)).getText().toString().equals("2")));
        assertEquals(View.VISIBLE, row(mine, 1).findViewById(R.id.item_cont_point).getVisibility());
    }

    @Test
    public void fontsImportDeleteAndStayImported() throws Exception {
        grantAll();
        GroupActivity page = openPage(com.quadalin.wannengcamera.fragment.FontSettingFragment.class);
        RecyclerView fonts = page.findViewById(R.id.recycler);
        assertEquals(FontLibrary.getFontList().size(), count(fonts));
        String content = FontLibrary.getFontList().get(0).getContent();
        java.io.File dir = new java.io.File(page.getExternalFilesDir(android.os.Environment.DIRECTORY_DCIM), "fonts");
        // a file that is not a font is refused
        java.io.File text = new java.io.File(page.getCacheDir(), "a.txt");
        java.nio.file.Files.write(text.toPath(), new byte[16]);
        Intent pick = click(page, row(fonts, 0));
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(text)));
        assertTrue(toastShown("无效文件"));
        assertTrue(!new java.io.File(dir, content).exists());
        // a font file is copied in under the entry's name
        java.io.File font = new java.io.File(page.getCacheDir(), "a.ttf");
        java.nio.file.Files.write(font.toPath(), new byte[64]);
        pick = click(page, row(fonts, 0));
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(font)));
        assertEquals(64, new java.io.File(dir, content).length());
        // kept: a new page shows it imported, and a tap there deletes it
        GroupActivity again = openPage(com.quadalin.wannengcamera.fragment.FontSettingFragment.class);
        RecyclerView list = again.findViewById(R.id.recycler);
        assertNull(click(again, row(list, 0)));
        assertTrue(!new java.io.File(dir, content).exists());
    }

    @Test
    public void webPageBridgeOpenUrlAsksForSignInWhenTheLinkNeedsIt() throws Exception {
        WebActivity page = open(WebActivity.class, new Intent().putExtra("url", server.baseUrl() + "/kefu"));
        Object bridge = shadowOf(findWebView(page.getWindow().getDecorView())).getJavascriptInterface("app");
        java.lang.reflect.Method openurl = bridge.getClass().getMethod("openurl", String.class, String.class);
        openurl.invoke(bridge, "1", server.baseUrl() + "/kefu?a=1");
        assertEquals(SignInActivity.class.getName(), target(shadowOf(page).getNextStartedActivity()));
        openurl.invoke(bridge, "0", server.baseUrl() + "/kefu?a=2");
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), target(web));
        assertEquals(server.baseUrl() + "/kefu?a=2", web.getStringExtra("url"));
        openurl.invoke(bridge, "0", server.baseUrl() + "/files/app.apk");
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void aPermissionRequestExplainsItselfFirst() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        boolean[] heard = new boolean[1];
        com.quadalin.wannengcamera.utils.ShootTimeState.INSTANCE.requestPermissions(main, 2, (granted, all) -> { heard[0] = true; return kotlin.Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog hint = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertTrue(Screens.texts(hint.getWindow().getDecorView()).contains("地理位置权限使用说明"));
        assertTrue(!heard[0]);
        // once granted, no explanation and the answer comes at once
        grantAll();
        org.robolectric.shadows.ShadowDialog.reset();
        com.quadalin.wannengcamera.utils.ShootTimeState.INSTANCE.requestPermissions(main, 2, (granted, all) -> { heard[0] = all; return kotlin.Unit.INSTANCE; });
        assertTrue(heard[0]);
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    @Test
    public void materialCategoriesAndADownloadIntoTheEditor() throws Exception {
        grantAll();
        GroupActivity page = openPage(com.quadalin.wannengcamera.fragment.MaterialFragment.class);
        RecyclerView cates = page.findViewById(R.id.rv_cate);
        assertTrue(waitFor(() -> count(cates) == 3 && page.findViewById(R.id.rv_cate_list) != null
                && count((RecyclerView) page.findViewById(R.id.rv_cate_list)) == AppServer.PAGE_SIZE));
        row(cates, 2).performClick();
        RecyclerView materials = page.findViewById(R.id.rv_cate_list);
        assertTrue(waitFor(() -> count(materials) == 2));
        while (shadowOf(page).getNextStartedActivity() != null) { }
        row(materials, 1).performClick();
        Intent[] edit = new Intent[1];
        assertTrue("downloaded", waitFor(() -> (edit[0] = shadowOf(page).getNextStartedActivity()) != null));
        assertEquals(PhotoEditMainActivity2.class.getName(), target(edit[0]));
        assertNotNull(android.graphics.BitmapFactory.decodeFile(edit[0].getStringExtra("imagePath")));
    }

    private static android.webkit.WebView findWebView(View v) {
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
}
