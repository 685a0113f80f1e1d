package com.quadalin.wannengcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.quadalin.wannengcamera.activity.MainActivity;
import com.quadalin.wannengcamera.activity.SignInActivity;
import com.quadalin.wannengcamera.activity.web.WebActivity;
import com.quadalin.wannengcamera.base.core.BaseApplication;
import com.quadalin.wannengcamera.fragment.SaveSettingFragment;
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
