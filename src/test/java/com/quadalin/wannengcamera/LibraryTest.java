package com.quadalin.wannengcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.b.a.c_2;
import com.quadalin.wannengcamera.activity.PhotoEditMainActivity2;
import com.quadalin.wannengcamera.activity.RightWaterMarkActivity;
import com.quadalin.wannengcamera.activity.ShootMainActivity;
import com.quadalin.wannengcamera.activity.SignInActivity;
import com.quadalin.wannengcamera.base.core.BaseApplication;
import android.app.Dialog;
import com.http.model.WaterBean;
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel;
import com.quadalin.wannengcamera.info.waterModel.Water_10_Model;
import com.quadalin.wannengcamera.info.waterModel.Water_1_Model;
import com.quadalin.wannengcamera.info.waterModel.Water_111_Model;
import com.quadalin.wannengcamera.adapter.WaterLevelAdapter;
import com.quadalin.wannengcamera.info.waterModel.Water_25_Model;
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model;
import com.quadalin.wannengcamera.info.TitleTextInfo;
import com.quadalin.wannengcamera.utils.WaterInfoBuilder;
import com.quadalin.wannengcamera.utils.WaterModelFiller;
import com.google.gson.Gson;
import java.util.ArrayList;
import com.quadalin.wannengcamera.utils.WaterCardUtils;
import org.robolectric.shadows.ShadowDialog;
import com.quadalin.wannengcamera.mapsearch.PopupHelper;
import com.quadalin.wannengcamera.sensitometry.BaseWaterItem;
import com.quadalin.wannengcamera.utils.ImageSource;
import com.quadalin.wannengcamera.utils.PrefsStore;
import com.quadalin.wannengcamera.utils.StoragePaths;
import java.lang.reflect.Field;
import java.util.List;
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
import org.robolectric.shadows.ShadowToast;
import server.AppServer;

/** The template library: browsing by category, collecting, favourites, choosing a template. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    @Rule public ExternalResource exitTrap = ExitTrap.rule();

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        BaseApplication.putString("baseacturl", server.baseUrl());
        // the library's lists are kept for the process; each test starts without them
        MyApplication.allWatermarkList = null;
        PopupHelper.selectedIndex = -1;
        PopupHelper.selectedLayoutId = -1;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    private static <T extends Activity> T open(Class<T> cls) {
        T activity = ExitTrap.setup(Robolectric.buildActivity(cls, new Intent())).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The camera with template 1 on it and the server's config read, as after the start. */
    private ShootMainActivity openCamera() throws Exception {
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).saveWaterId("1");
        ShootMainActivity camera = open(ShootMainActivity.class);
        StoragePaths.INSTANCE.fetchServerConfig(camera, (model, error) -> {
            MyApplication.getInstance().setServerConfig(model);
            MyApplication.getInstance().pageIndex = model.getStatus();
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(waitFor(() -> MyApplication.getInstance().getServerConfig() != null));
        return camera;
    }

    private void signIn() throws Exception {
        SignInActivity page = open(SignInActivity.class);
        String mobile = "13900139000";
        ((EditText) page.findViewById(R.id.et_phone)).setText(mobile);
        page.findViewById(R.id.tv_send_code).performClick();
        assertTrue(waitFor(() -> server.codeFor(mobile) != null));
        ((EditText) page.findViewById(R.id.et_code)).setText(server.codeFor(mobile));
        ((CheckBox) page.findViewById(R.id.cb_privacy)).setChecked(true);
        page.findViewById(R.id.tv_login).performClick();
        assertTrue("signed in", waitFor(() -> MyApplication.getInstance().getUserInfo() != null));
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /** The library's tabs (template pages, then favourites) behind the camera's template button. */
    private static List<BaseWaterItem> openLibrary(ShootMainActivity camera) throws Exception {
        camera.findViewById(R.id.linear_template).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupHelper helper = field(camera, ShootMainActivity.class, "templatePopup");
        return field(helper, PopupHelper.class, "items");
    }

    private static List<BaseWaterItem> pages(BaseWaterItem hot) throws Exception {
        return field(hot, hot.getClass(), "pages");
    }

    private static RecyclerView grid(BaseWaterItem page) {
        RecyclerView rv = page.getView().findViewById(R.id.recycler);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    private static List<?> data(RecyclerView rv) {
        return ((c_2<?, ?>) rv.getAdapter()).O();
    }

    /** The grid row of template id, clicked on its view of viewId. */
    private static void clickTemplate(RecyclerView rv, String id, int viewId) {
        List<?> list = data(rv);
        for (int i = 0; i < list.size(); i++) {
            if (((BaseWaterModel) list.get(i)).getId().equals(id)) {
                rv.findViewHolderForAdapterPosition(i).itemView.findViewById(viewId).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no template " + id + " in " + list.size());
    }

    @Test
    public void templateButtonOpensTheLibraryByServerCategory() throws Exception {
        ShootMainActivity camera = openCamera();
        List<BaseWaterItem> items = openLibrary(camera);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(waitFor(() -> server.count("watermark/all") == 1));
        List<BaseWaterItem> pages = pages(items.get(0));
        // config status 1: the 叮叮打卡 tab is left out
        assertEquals(7, pages.size());
        assertTrue(waitFor(() -> data(grid(pages.get(0))).size() == 14));
        // the second tab shows server category 2 (templates 2 and 9)
        ViewPager pager = items.get(0).getView().findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        List<?> second = data(grid(pages.get(2)));
        assertEquals(2, second.size());
        assertEquals("2", ((BaseWaterModel) second.get(0)).getId());
        assertEquals("9", ((BaseWaterModel) second.get(1)).getId());
        // the favourites tab asks to sign in first
        assertEquals("请先登录！", ((TextView) items.get(1).getView().findViewById(R.id.empty_view)).getText().toString());
    }

    @Test
    public void choosingATemplateSavesItsIdAndTheCameraShowsIt() throws Exception {
        ShootMainActivity camera = openCamera();
        List<BaseWaterItem> items = openLibrary(camera);
        BaseWaterItem all = pages(items.get(0)).get(0);
        assertTrue(waitFor(() -> data(grid(all)).size() == 14));
        clickTemplate(grid(all), "10", R.id.rl_main);
        assertEquals("10", PrefsStore.getInstance(camera).getWaterId());
        assertEquals(R.layout.watermark_template_10, ImageSource.Companion.getInstance().getWaterLayoutId());
        assertEquals("10", ImageSource.Companion.getInstance().getWaterData().getId());
    }

    @Test
    public void aSignedInUserCollectsAndUncollectsATemplate() throws Exception {
        signIn();
        ShootMainActivity camera = openCamera();
        List<BaseWaterItem> items = openLibrary(camera);
        BaseWaterItem all = pages(items.get(0)).get(0);
        assertTrue(waitFor(() -> data(grid(all)).size() == 14));
        clickTemplate(grid(all), "5", R.id.collect_layout);
        assertTrue(waitFor(() -> server.count("watermark/all") == 2));
        assertTrue(waitFor(() -> "1".equals(MyApplication.allWatermarkList.get(4).getCollect())));
        clickTemplate(grid(all), "5", R.id.collect_layout);
        assertTrue(waitFor(() -> server.count("watermark/all") == 3
                && "0".equals(MyApplication.allWatermarkList.get(4).getCollect())));
        assertEquals(2, server.count("collect/add"));
    }

    @Test
    public void aFavouriteIsRenamedChosenAndCancelled() throws Exception {
        signIn();
        ShootMainActivity camera = openCamera();
        // the editor's 收藏 keeps a watermark of template 10 in the favourites
        Water_10_Model kept = new Water_10_Model();
        kept.address = "长安街1号";
        WaterCardUtils.Companion.uploadWaterModel(camera, kept, "工地", "{}", () -> kotlin.Unit.INSTANCE);
        assertTrue(waitFor(() -> server.count("submitRecord") == 1));
        BaseWaterItem favourites = openLibrary(camera).get(1);
        ViewGroup tabs = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.water_tabs);
        tabs.getChildAt(1).performClick();
        assertTrue(waitFor(() -> data(grid(favourites)).size() == 1));
        RecyclerView rv = grid(favourites);
        WaterBean bean = (WaterBean) data(rv).get(0);
        assertEquals("工地", bean.getName());

        // rename: an empty name is refused, a new one is kept by the server and shown
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_collect_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_water_name)).setText("");
        dialog.findViewById(R.id.collect_sure).performClick();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_water_name)).setText("道路巡查");
        dialog.findViewById(R.id.collect_sure).performClick();
        assertTrue(waitFor(() -> "道路巡查".equals(bean.getName())));
        assertEquals(1, server.count("updateName"));
        rv = grid(favourites);
        assertEquals("道路巡查", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.collect_name)).getText().toString());

        // choose: the camera switches to the favourite with its kept values
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10", PrefsStore.getInstance(camera).getWaterId());
        ImageSource source = ImageSource.Companion.getInstance();
        assertEquals(R.layout.watermark_template_10, source.getWaterLayoutId());
        assertEquals("长安街1号", ((Water_10_Model) source.getWaterData()).address);

        // cancel: the row goes and the server keeps none
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.collect_layout).performClick();
        assertTrue(waitFor(() -> data(grid(favourites)).isEmpty()));
        assertEquals(2, server.count("submitRecord"));
    }

    @Test
    public void editedRowsAreWrittenBackByTitleAndTheCameraRedraws() throws Exception {
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).saveWaterId("10");
        open(ShootMainActivity.class);
        ImageSource source = ImageSource.Companion.getInstance();
        Water_10_Model edited = new Gson().fromJson(new Gson().toJson(source.getWaterData()), Water_10_Model.class);
        ArrayList<Water_Level_Model> rows = new ArrayList<>();
        rows.add(new Water_Level_Model(1, "地点", "人民路8号", true, false, false));
        rows.add(new Water_Level_Model(1, "道路名称", "人民路", false, false, false));
        // a remark row keeps its (renamed) title as the remark's title
        rows.add(new Water_Level_Model(8, "巡查说明", "路面完好", true, false, false));
        WaterModelFiller.INSTANCE.fillWater10(edited, rows);
        assertEquals("人民路8号", edited.address);
        assertEquals("巡查说明", edited.remarkTitle);
        assertEquals("路面完好", edited.mark);

        source.changeWater(edited, null);
        shadowOf(Looper.getMainLooper()).idle();
        // the camera's template draws its info list from the new values
        View drawn = field(source, ImageSource.class, "waterLayoutView");
        RecyclerView list = drawn.findViewById(R.id.recycler_10);
        List<String> shown = new ArrayList<>();
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            shown.add(((TitleTextInfo) row).getValue());
        }
        assertEquals(WaterInfoBuilder.padTitle("地址") + "：人民路8号", shown.get(0));
        assertTrue(shown.toString(), shown.contains("巡查说明：路面完好"));
        for (String row : shown) assertTrue("switched off: " + row, !row.startsWith("道路名称"));
    }

    @Test
    public void rowsAreBuiltPerTemplateFamilyInTheSavedOrder() {
        // a template with no rows of its own, one of the shared default family, one of its own
        assertTrue(WaterInfoBuilder.Companion.buildItems(new Water_1_Model()).isEmpty());
        Water_25_Model shared = new Water_25_Model();
        shared.address = "西湖区";
        List<String> sharedTitles = titles(WaterInfoBuilder.Companion.buildItems(shared));
        assertTrue(sharedTitles.toString(), sharedTitles.contains("地点"));

        Water_10_Model own = new Water_10_Model();
        own.address = "北京";
        own.content1 = "长安街";
        assertEquals("地点", titles(WaterInfoBuilder.Companion.buildItems(own)).get(0));
        // the order the editor saved after a drag puts 道路名称 first; rows it does not name follow
        PrefsStore.getInstance(RuntimeEnvironment.getApplication())
                .putValue("WATER_DRAG_ORDER_" + own.getId(), "[{\"index\":0,\"type\":2,\"title\":\"道路名称\"}]");
        List<String> ordered = titles(WaterInfoBuilder.Companion.buildItems(own));
        assertEquals("道路名称", ordered.get(0));
        assertEquals("地点", ordered.get(1));
    }

    private static List<String> titles(List<TitleTextInfo> rows) {
        List<String> out = new ArrayList<>();
        for (TitleTextInfo r : rows) out.add(r.getTitle());
        return out;
    }

    @Test
    public void aTemplatesThumbnailShowsItsSampleValues() {
        View thumb = WaterCardUtils.Companion.inflateTemplate(RuntimeEnvironment.getApplication(), R.layout.watermark_template_6);
        String time = ((TextView) thumb.findViewById(R.id.time)).getText().toString();
        assertTrue(time, time.startsWith("时间： ") && time.length() > 4);
        assertTrue(((TextView) thumb.findViewById(R.id.address)).getText().toString().startsWith("地址： "));
        assertTrue(((TextView) thumb.findViewById(R.id.lo)).getText().toString().startsWith("经度： "));
    }

    @Test
    public void theAntiFakeCodeRowOffersAFreshCodeOnlyWhenSignedInAndIsWrittenBack() throws Exception {
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).saveWaterId("1");
        ShootMainActivity camera = open(ShootMainActivity.class);
        // a server config of status 0 (status 1 counts as VIP for these options)
        MyApplication.getInstance().pageIndex = 0;
        ArrayList<Water_Level_Model> rows = new ArrayList<>();
        rows.add(new Water_Level_Model(1, "防伪码", "", true, false, false));
        WaterLevelAdapter adapter = new WaterLevelAdapter(rows);
        WaterCardUtils.Companion.showWaterItem(camera, 0, 7, rows.get(0), adapter, "", 0, (v, b) -> kotlin.Unit.INSTANCE);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.fw_random).getVisibility());
        dialog.dismiss();

        signIn();
        WaterCardUtils.Companion.showWaterItem(camera, 0, 7, rows.get(0), adapter, "", 0, (v, b) -> kotlin.Unit.INSTANCE);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.fw_random).getVisibility());
        dialog.findViewById(R.id.fw_random).performClick();
        String code = ((EditText) dialog.findViewById(R.id.value)).getText().toString();
        assertTrue(code, !code.isEmpty());
        dialog.findViewById(R.id.dialog_sure).performClick();
        Water_111_Model model = new Water_111_Model();
        WaterModelFiller.INSTANCE.fillWater111(model, new ArrayList<>(adapter.getData()));
        assertEquals(code, model.fw);
    }

    @Test
    public void inThePhotoEditorSwitchingTemplatesAsksFirst() throws Exception {
        java.io.File image = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "edit.png");
        Screens.writePng(android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888), image);
        PhotoEditMainActivity2 editor = ExitTrap.setup(Robolectric.buildActivity(PhotoEditMainActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoEditMainActivity2.class).putExtra("imagePath", image.getPath()))).get();
        shadowOf(Looper.getMainLooper()).idle();
        StoragePaths.INSTANCE.fetchServerConfig(editor, (model, error) -> {
            MyApplication.getInstance().setServerConfig(model);
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(waitFor(() -> MyApplication.getInstance().getServerConfig() != null));
        editor.findViewById(R.id.ll_paster).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupHelper helper = field(editor, PhotoEditMainActivity2.class, "waterPasterHelper");
        List<BaseWaterItem> items = field(helper, PopupHelper.class, "items");
        BaseWaterItem all = pages(items.get(0)).get(0);
        assertTrue(waitFor(() -> data(grid(all)).size() == 14));
        clickTemplate(grid(all), "10", R.id.rl_main);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("切换水印", ((TextView) confirm.findViewById(R.id.confirm_title)).getText().toString());
        confirm.findViewById(R.id.confirm_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10", PrefsStore.getInstance(editor).getWaterId());
        assertEquals(R.layout.watermark_template_10, PopupHelper.selectedLayoutId);
    }

    @Test
    public void theRightSideWatermarkOpensForASignedInUserOnly() throws Exception {
        java.io.File image = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "right.png");
        Screens.writePng(android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888), image);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PhotoEditMainActivity2.class).putExtra("imagePath", image.getPath());
        PhotoEditMainActivity2 editor = ExitTrap.setup(Robolectric.buildActivity(PhotoEditMainActivity2.class, start)).get();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.ll_right_corner).performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());

        signIn();
        editor.findViewById(R.id.ll_right_corner).performClick();
        next = shadowOf(editor).getNextStartedActivity();
        assertEquals(RightWaterMarkActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(image.getPath(), next.getStringExtra("input_path"));
    }
}
