/*
 * Drives the template library, the watermark editor, favourites and the photo editor through
 * Robolectric screens, with finger taps sent through Finger, against a local AppServer whose
 * per-path request counts and issued codes the tests check. Each test gets its own server and a
 * reset of the static lists and selections the app keeps, so no test sees another's state. Screens
 * are opened through ExitTrap.setup, and waitFor polls the main looper, since server answers
 * arrive later than the taps that ask for them. openCamera saves a template id before the camera
 * opens and then loads the server config, and signIn goes through the sign-in screen using the
 * code the server issued.
 */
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
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import com.google.android.material.tabs.TabLayout;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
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
import com.utils.toolbox.DateUtils;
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
    /**
     * Installs the exit trap before each test and removes it after, so a screen whose licence
     * check ends the process still reaches resumed with what onCreate built.
     */
    @Rule public ExternalResource exitTrap = ExitTrap.rule();

    /**
     * Started fresh in startServer for every test; tests read count(path) and codeFor(mobile) from
     * it.
     */
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // Set before any screen opens in the test, so their requests go to this test's server.
        BaseApplication.putString("baseacturl", server.baseUrl());
        // the library's lists are kept for the process; each test starts without them
        MyApplication.allWatermarkList = null;
        // These statics are reset to their starting values too;
        // inThePhotoEditorSwitchingTemplatesAsksFirst expects selectedLayoutId to change from -1,
        // so a value left by an earlier test cannot pass it.
        MyApplication.isWaterEditShowing = false;
        PopupHelper.selectedIndex = -1;
        PopupHelper.selectedLayoutId = -1;
    }

    @After
    public void stopServer() {
        // Stops only this test's server; the next test starts its own in startServer.
        server.stop();
    }

    /**
     * Polls up to 300 rounds: idle the main looper so posted callbacks (such as a server answer
     * handed back to it) run, check, then sleep 20 ms, about 6 s in all. Returns false on timeout
     * instead of throwing, so callers wrap it in assertTrue. An answer arriving after 100 ms is
     * seen in about the sixth round.
     */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    private static <T extends Activity> T open(Class<T> cls) {
        // ExitTrap.setup runs create through resumed and visible even when create throws the
        // trapped exit; the empty Intent carries no extras.
        T activity = ExitTrap.setup(Robolectric.buildActivity(cls, new Intent())).get();
        // Runs work the screen posted while starting, so callers see it drawn and settled.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The camera with template id on it and the server's config read, as after the start. */
    private ShootMainActivity openCamera(String id) throws Exception {
        // Saved before the camera opens, so the camera starts on that template.
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).saveWaterId(id);
        ShootMainActivity camera = open(ShootMainActivity.class);
        // Loads the server config as the app's start would; the callback runs later on the main
        // looper, hence the wait below.
        StoragePaths.INSTANCE.fetchServerConfig(camera, (model, error) -> {
            MyApplication.getInstance().setServerConfig(model);
            // pageIndex takes the config's status; theAntiFakeCodeRow test sets it to 0 again
            // after this.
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
        // The code request goes to the server asynchronously, so the code is read only once the
        // server reports one for this number.
        Finger.tap(page.findViewById(R.id.tv_send_code));
        assertTrue(waitFor(() -> server.codeFor(mobile) != null));
        ((EditText) page.findViewById(R.id.et_code)).setText(server.codeFor(mobile));
        // The privacy box is ticked before the login tap; signing in counts as done only when the
        // app holds user info.
        Finger.tap(page.findViewById(R.id.cb_privacy));
        Finger.tap(page.findViewById(R.id.tv_login));
        assertTrue("signed in", waitFor(() -> MyApplication.getInstance().getUserInfo() != null));
    }

    /** The library popup's content, opened by the camera's 模板 button. */
    private static View openLibrary(Activity camera) {
        Finger.tap(camera.findViewById(R.id.linear_template));
        // The library is a PopupWindow rather than a dialog, so it is found through the
        // application shadow's latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** Taps the library's tab: 0 the templates, 1 the favourites. */
    private static void tab(View library, int index) {
        // The tab's own view is tapped, so Finger's checks (shown, sized, not covered) apply as
        // for a finger.
        Finger.tap(((ViewGroup) library.findViewById(R.id.water_tabs)).getChildAt(index));
    }

    /** The list the library shows now: the category grid the pager has on screen, or the favourites. */
    private static RecyclerView shown(View library) {
        // Every shown list with id recycler is collected, and exactly one must be on screen; a
        // list attached but scrolled out of view fails getGlobalVisibleRect and is left out.
        List<RecyclerView> found = new ArrayList<>();
        collect(library, found);
        assertEquals("one list on screen", 1, found.size());
        return found.get(0);
    }

    private static void collect(View v, List<RecyclerView> out) {
        // Depth first over every child; a RecyclerView's own item views are searched too, though
        // only views with id recycler are kept.
        if (v.getId() == R.id.recycler && v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Lets the screen draw frames for a while, as a phone does, so a pager's page scroll ends. */
    private static void frames(View v) {
        // The 8x8 bitmap is only a target to draw into. Forty rounds of 16 ms give 640 ms of
        // looper time, each followed by a draw of the whole window, during which views advance
        // their scrolls.
        android.graphics.Canvas canvas = new android.graphics.Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            v.getRootView().draw(canvas);
        }
    }

    private static List<?> data(RecyclerView rv) {
        // Casts the adapter to c_2 and returns what its O() gives; tile and row treat it as the
        // items in adapter order and pass its indices to Finger.item.
        return ((c_2<?, ?>) rv.getAdapter()).O();
    }

    /** The tile of template id in the grid, scrolled to as a finger would. */
    private static View tile(RecyclerView rv, String id) {
        List<?> list = data(rv);
        for (int i = 0; i < list.size(); i++)
            if (((BaseWaterModel) list.get(i)).getId().equals(id)) return Finger.item(rv, i);
        // Reports the list's size, which tells an empty list from a missing template.
        throw new AssertionError("no template " + id + " in " + list.size());
    }

    /** The editor window the camera's 水印 button opens. */
    private static Dialog openEditor(Activity camera) {
        Finger.tap(camera.findViewById(R.id.linear_water_edit));
        // The editor is a Dialog, so the latest one is taken and must be showing.
        Dialog editor = ShadowDialog.getLatestDialog();
        assertTrue(editor.isShowing());
        return editor;
    }

    /** The editor's row titled title, scrolled to. */
    private static View row(Dialog editor, String title) {
        // Rows are matched by title on each call, so a row found after a rebind is the one
        // currently bound.
        RecyclerView rows = editor.findViewById(R.id.recycler_pop);
        List<?> list = data(rows);
        for (int i = 0; i < list.size(); i++)
            if (((Water_Level_Model) list.get(i)).getTitle().equals(title)) return Finger.item(rows, i);
        throw new AssertionError("no row " + title);
    }

    /** The camera's watermark view now. */
    private static View drawn() throws Exception {
        // Read through reflection from the ImageSource singleton on each call, so callers get the
        // view drawn after any redraw.
        Field f = ImageSource.class.getDeclaredField("waterLayoutView");
        f.setAccessible(true);
        return (View) f.get(ImageSource.Companion.getInstance());
    }

    @Test
    public void templateButtonOpensTheLibraryByServerCategory() throws Exception {
        ShootMainActivity camera = openCamera("1");
        View library = openLibrary(camera);
        // Opening the library makes exactly one watermark/all request.
        assertTrue(waitFor(() -> server.count("watermark/all") == 1));
        // config status 0: all eight categories, 叮叮打卡 among them
        TabLayout tabs = library.findViewById(R.id.tab_layout);
        // Eight tabs: server config status 0 shows every category.
        assertEquals(8, tabs.getTabCount());
        // The first tab's grid holds all 14 templates once the answer is in.
        assertTrue(waitFor(() -> data(shown(library)).size() == 14));
        // the third tab shows server category 2 (templates 2 and 9)
        Finger.tap(tabs.getTabAt(2).view);
        // Lets the pager's scroll to the third page finish; before that two pages could be on
        // screen and shown() would fail its one-list check.
        frames(library);
        List<?> second = data(shown(library));
        assertEquals(2, second.size());
        assertEquals("2", ((BaseWaterModel) second.get(0)).getId());
        assertEquals("9", ((BaseWaterModel) second.get(1)).getId());
        // the favourites tab asks to sign in first, and so does collecting
        tab(library, 1);
        // Signed out, the favourites tab shows the sign-in prompt in its empty view.
        assertEquals("请先登录！", ((TextView) library.findViewById(R.id.empty_view)).getText().toString());
        tab(library, 0);
        Finger.tap(tile(shown(library), "9").findViewById(R.id.collect_layout));
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        assertNotNull("a toast asks to sign in", toast);
        // A toast with its own view is read through Screens.texts; one built from text alone has
        // no view and is read from the shadow.
        String said = toast.getView() == null ? ShadowToast.getTextOfLatestToast() : Screens.texts(toast.getView()).toString();
        assertTrue(said, said.contains("请先登录"));
        // Refused before any request: the server saw no collect/add.
        assertEquals(0, server.count("collect/add"));
    }

    @Test
    public void choosingATemplateSavesItsIdAndTheCameraShowsIt() throws Exception {
        ShootMainActivity camera = openCamera("1");
        View library = openLibrary(camera);
        assertTrue(waitFor(() -> data(shown(library)).size() == 14));
        // rl_main is the tile's body; the tap saves the id and switches the camera's template at
        // once, with no wait.
        Finger.tap(tile(shown(library), "10").findViewById(R.id.rl_main));
        assertEquals("10", PrefsStore.getInstance(camera).getWaterId());
        assertEquals(R.layout.watermark_template_10, ImageSource.Companion.getInstance().getWaterLayoutId());
        assertEquals("10", ImageSource.Companion.getInstance().getWaterData().getId());
        // the chosen tile offers 编辑
        assertEquals(View.VISIBLE, tile(shown(library), "10").findViewById(R.id.layout_edit).getVisibility());
    }

    @Test
    public void aSignedInUserCollectsAndUncollectsATemplate() throws Exception {
        signIn();
        ShootMainActivity camera = openCamera("1");
        View library = openLibrary(camera);
        assertTrue(waitFor(() -> data(shown(library)).size() == 14));
        // Collecting sends collect/add, then the library loads watermark/all again, which is the
        // second count.
        Finger.tap(tile(shown(library), "5").findViewById(R.id.collect_layout));
        assertTrue(waitFor(() -> server.count("watermark/all") == 2));
        // Position 4 of the app's list is the entry whose collect flag this test follows; it turns
        // "1" after collecting.
        assertTrue(waitFor(() -> "1".equals(MyApplication.allWatermarkList.get(4).getCollect())));
        // The tile is looked up again, as the grid has rebound from the reloaded list.
        Finger.tap(tile(shown(library), "5").findViewById(R.id.collect_layout));
        assertTrue(waitFor(() -> server.count("watermark/all") == 3
                && "0".equals(MyApplication.allWatermarkList.get(4).getCollect())));
        // Both collecting and uncollecting go through collect/add, so two taps make two.
        assertEquals(2, server.count("collect/add"));
    }

    @Test
    public void aFavouriteKeptInTheEditorIsListedAtOnceRenamedChosenAndCancelled() throws Exception {
        signIn();
        ShootMainActivity camera = openCamera("10");
        View library = openLibrary(camera);
        tab(library, 1);
        // Signed in with nothing kept, the empty view shows its no-favourites text.
        assertTrue(waitFor(() -> "暂无收藏".contentEquals(((TextView) library.findViewById(R.id.empty_view)).getText())));
        // The library is dismissed before the editor is opened from the camera.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // the editor's 收藏 keeps the camera's watermark under a name
        Dialog editor = openEditor(camera);
        // collect_water opens a name dialog on top of the editor.
        Finger.tap(editor.findViewById(R.id.collect_water));
        Dialog collect = ShadowDialog.getLatestDialog();
        ((EditText) collect.findViewById(R.id.et_water_name)).setText("工地");
        Finger.tap(collect.findViewById(R.id.collect_sure));
        // the server's answer brings 收藏成功; 继续编辑 goes back to the editor
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.confirm_title) != null));
        Dialog kept = ShadowDialog.getLatestDialog();
        assertEquals("收藏成功", ((TextView) kept.findViewById(R.id.confirm_title)).getText().toString());
        assertEquals(1, server.count("submitRecord"));
        // confirm_cancel returns to the editor, whose back button then closes it.
        Finger.tap(kept.findViewById(R.id.confirm_cancel));
        Finger.tap(editor.findViewById(R.id.include_title_back));

        // listed at once in 我的收藏
        View again = openLibrary(camera);
        // No tab is tapped: the list's item is a WaterBean, so the library comes back on the
        // favourites tab chosen before it was dismissed.
        assertTrue(waitFor(() -> data(shown(again)).size() == 1));
        // This reference is kept: the rename wait below watches the same object, so the rename
        // changes the item in place.
        WaterBean bean = (WaterBean) data(shown(again)).get(0);
        assertEquals("工地", bean.getName());

        // rename: an empty name is refused, a new one is kept by the server and shown
        Finger.tap(Finger.item(shown(again), 0).findViewById(R.id.iv_collect_edit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_water_name)).setText("");
        Finger.tap(dialog.findViewById(R.id.collect_sure));
        // An empty name leaves the dialog open.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_water_name)).setText("道路巡查");
        Finger.tap(dialog.findViewById(R.id.collect_sure));
        assertTrue(waitFor(() -> "道路巡查".equals(bean.getName())));
        // One updateName request for the one kept rename.
        assertEquals(1, server.count("updateName"));
        // The item's view is looked up again, showing the rebound name.
        assertEquals("道路巡查", ((TextView) Finger.item(shown(again), 0).findViewById(R.id.collect_name)).getText().toString());

        // choose: the camera switches to the favourite with its kept values
        Finger.tap(Finger.item(shown(again), 0).findViewById(R.id.rl_main));
        // Choosing the favourite puts the camera on template 10, the template it was kept from.
        assertEquals("10", PrefsStore.getInstance(camera).getWaterId());
        assertEquals(R.layout.watermark_template_10, ImageSource.Companion.getInstance().getWaterLayoutId());

        // cancel: the row goes and the server keeps none
        Finger.tap(Finger.item(shown(again), 0).findViewById(R.id.collect_layout));
        assertTrue(waitFor(() -> data(shown(again)).isEmpty()));
        assertEquals(2, server.count("submitRecord"));
    }

    @Test
    public void editedRowsAreWrittenBackByTitleAndTheCameraRedraws() throws Exception {
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).saveWaterId("10");
        // Opened without the server config, which this test does not need.
        open(ShootMainActivity.class);
        ImageSource source = ImageSource.Companion.getInstance();
        // A Gson round trip makes a separate copy, so filling it leaves the source's current data
        // as it was until changeWater.
        Water_10_Model edited = new Gson().fromJson(new Gson().toJson(source.getWaterData()), Water_10_Model.class);
        ArrayList<Water_Level_Model> rows = new ArrayList<>();
        rows.add(new Water_Level_Model(1, "地点", "人民路8号", true, false, false));
        // Same kind and fourth argument false where the row above has true; the final check ties
        // false to a row switched off, so 道路名称 is left out.
        rows.add(new Water_Level_Model(1, "道路名称", "人民路", false, false, false));
        // a remark row keeps its (renamed) title as the remark's title
        rows.add(new Water_Level_Model(8, "巡查说明", "路面完好", true, false, false));
        // Rows are written back by title: 地点 fills address, and the remark row gives its title to
        // remarkTitle and its value to mark.
        WaterModelFiller.INSTANCE.fillWater10(edited, rows);
        assertEquals("人民路8号", edited.address);
        assertEquals("巡查说明", edited.remarkTitle);
        assertEquals("路面完好", edited.mark);

        source.changeWater(edited, null);
        // Runs the redraw that changeWater posts.
        shadowOf(Looper.getMainLooper()).idle();
        // the camera's template draws its info list from the new values
        RecyclerView list = drawn().findViewById(R.id.recycler_10);
        List<String> shown = new ArrayList<>();
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            shown.add(((TitleTextInfo) row).getValue());
        }
        // The first drawn row is titled 地址 with the padded title, while the edited row was titled
        // 地点; its value comes from address.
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
        // The prefix 时间：followed by a space is four characters, so a length above 4 means a sample
        // time follows it.
        assertTrue(time, time.startsWith("时间： ") && time.length() > 4);
        assertTrue(((TextView) thumb.findViewById(R.id.address)).getText().toString().startsWith("地址： "));
        assertTrue(((TextView) thumb.findViewById(R.id.lo)).getText().toString().startsWith("经度： "));
    }

    @Test
    public void editorRowsAreEditedSwitchedOffAndSavedToTheCamera() throws Exception {
        ShootMainActivity camera = openCamera("10");
        Dialog editor = openEditor(camera);
        // 道路名称 is one of 10's drawn rows: typed in its dialog and shown in the row
        Finger.tap(row(editor, "道路名称").findViewById(R.id.title));
        Dialog text = ShadowDialog.getLatestDialog();
        assertEquals("道路名称", ((TextView) text.findViewById(R.id.dialog_title)).getText().toString());
        ((EditText) text.findViewById(R.id.value)).setText("人民路");
        Finger.tap(text.findViewById(R.id.dialog_sure));
        assertEquals("人民路", ((TextView) row(editor, "道路名称").findViewById(R.id.tv_value)).getText().toString());
        // 道路设施 switched off leaves the preview at once
        Finger.tap(row(editor, "道路设施").findViewById(R.id.cb_box));
        assertTrue(!Screens.texts(editor.findViewById(R.id.weatherLL)).toString().contains("道路设施"));
        Finger.tap(editor.findViewById(R.id.save_water));
        // Saving closes the editor.
        assertTrue(!editor.isShowing());
        // the camera's watermark draws the road and no 道路设施, and keeps them across a restart
        String shown = Screens.texts(drawn()).toString();
        assertTrue(shown, shown.contains("人民路") && !shown.contains("道路设施"));
        // A new ImageSource over a fresh layout reads the template's saved values again, as after
        // a restart.
        Water_10_Model saved = (Water_10_Model) new ImageSource(camera, new android.widget.RelativeLayout(camera)).getWaterData();
        assertEquals("人民路", saved.content1);
        assertTrue(!saved.cContent2);
    }

    @Test
    public void aWeekTypedInDateParametersTakesTodaysPlaceUntilUnticked() throws Exception {
        ShootMainActivity camera = openCamera("42");
        String today = DateUtils.dateToWeek(new java.util.Date());
        // Template 42 draws today's week from DateUtils.dateToWeek until a value is typed.
        assertTrue(Screens.texts(drawn()).toString(), Screens.texts(drawn()).toString().contains(today));
        Dialog editor = openEditor(camera);
        // the row starts off: the first tap ticks it, the next opens its text dialog
        Finger.tap(row(editor, "日期参数").findViewById(R.id.title));
        Finger.tap(row(editor, "日期参数").findViewById(R.id.title));
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.value)).setText("值班日");
        Finger.tap(text.findViewById(R.id.dialog_sure));
        Finger.tap(editor.findViewById(R.id.save_water));
        String shown = Screens.texts(drawn()).toString();
        // The typed value replaces the week.
        assertTrue(shown, shown.contains("值班日") && !shown.contains(today));
        // unticked, today's week is back
        editor = openEditor(camera);
        // Unticking the row brings back the week on save.
        Finger.tap(row(editor, "日期参数").findViewById(R.id.cb_box));
        Finger.tap(editor.findViewById(R.id.save_water));
        shown = Screens.texts(drawn()).toString();
        assertTrue(shown, shown.contains(today) && !shown.contains("值班日"));
    }

    @Test
    public void theBrandPictureRowOpensTheBrandLibraryAndTheChosenLogoIsDrawn() throws Exception {
        signIn();
        // a user who had template 9 (its layout has no logo place) chooses 13 in the library
        ShootMainActivity camera = openCamera("9");
        View library = openLibrary(camera);
        assertTrue(waitFor(() -> data(shown(library)).size() == 14));
        Finger.tap(tile(shown(library), "13").findViewById(R.id.rl_main));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // The library's choice of 13 is dismissed first; the brand is then chosen in the editor of
        // this same camera.
        chooseABrandOn(camera, "13");
        // on 11 (stored as the library stores a choice) 水印 opens again, also on a new camera, where the
        // brand's colour puts the logo on its plate
        camera = openCamera("11");
        chooseABrandOn(camera, "11");
        // The editor is opened and closed without saving, then a new camera opens on 11 again.
        Finger.tap(openEditor(camera).findViewById(R.id.include_title_back));
        camera = openCamera("11");
        // The logo place and the brand image survive into the new camera.
        assertEquals(View.VISIBLE, drawn().findViewById(R.id.image_view).getVisibility());
        assertNotNull(((ImageView) drawn().findViewById(R.id.setting_water_brand)).getDrawable());
        Dialog editor = openEditor(camera);
        // switched off, the logo is hidden
        Finger.tap(row(editor, "品牌图片").findViewById(R.id.cb_box));
        Finger.tap(editor.findViewById(R.id.save_water));
        // Switched off and saved, the logo place is hidden.
        assertEquals(View.GONE, drawn().findViewById(R.id.image_view).getVisibility());
    }

    /** A brand chosen in the 品牌图片 row of the camera's template id, placed and saved. */
    private void chooseABrandOn(ShootMainActivity camera, String id) throws Exception {
        Dialog editor = openEditor(camera);
        // the row starts off: the first tap switches it on, the next opens the brand library
        Finger.tap(row(editor, "品牌图片").findViewById(R.id.title));
        Finger.tap(row(editor, "品牌图片").findViewById(R.id.title));
        // Robolectric records the started activity but does not run it; getNextStartedActivity
        // removes the intent, and BrandActivity is built from it by hand.
        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(com.quadalin.wannengcamera.activity.BrandActivity.class.getName(), next.getComponent().getClassName());
        com.quadalin.wannengcamera.activity.BrandActivity brands = ExitTrap.setup(Robolectric.buildActivity(com.quadalin.wannengcamera.activity.BrandActivity.class, next)).get();
        RecyclerView logos = brands.findViewById(R.id.ry_other_brand);
        // The brand list loads from the server, so the test waits for items.
        assertTrue(waitFor(() -> logos.getAdapter().getItemCount() > 0));
        Finger.tap(Finger.item(logos, 0).findViewById(R.id.iv_view));
        // the chosen logo is placed on the picture, then saved
        Intent[] toPlace = {null};
        assertTrue(waitFor(() -> (toPlace[0] = shadowOf(camera).getNextStartedActivity()) != null
                && toPlace[0].getComponent().getClassName().endsWith("ZoomPicActivity")));
        com.quadalin.wannengcamera.activity.ZoomPicActivity place = ExitTrap.setup(Robolectric.buildActivity(
                com.quadalin.wannengcamera.activity.ZoomPicActivity.class, toPlace[0])).get();
        // Waits for the chosen logo to load into the placing screen before saving.
        assertTrue(waitFor(() -> ((ImageView) place.findViewById(R.id.water_brand)).getDrawable() != null));
        Finger.tap(place.findViewById(R.id.right_save));
        // Saving finishes the placing screen; only then is the editor saved.
        assertTrue(waitFor(place::isFinishing));
        Finger.tap(editor.findViewById(R.id.save_water));
        BaseWaterModel saved = ImageSource.Companion.getInstance().getWaterData();
        assertEquals(id, saved.getId());
        // The saved template shows a picture and holds the logo in icon.
        assertTrue(saved.isShowPic() && !saved.icon.isEmpty());
        // the watermark's logo place shows the chosen logo
        ImageView logo = drawn().findViewById(R.id.image_view);
        byte[] png = android.util.Base64.decode(saved.icon, android.util.Base64.DEFAULT);
        assertEquals(View.VISIBLE, logo.getVisibility());
        // icon holds the image encoded in Base64; decoded, it must match the drawn logo pixel for
        // pixel.
        assertTrue(((BitmapDrawable) logo.getDrawable()).getBitmap().sameAs(android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length)));
    }

    @Test
    public void theEndTimeRowOpensOnlyItsPickerAndTheChosenDateIsDrawn() throws Exception {
        ShootMainActivity camera = openCamera("115");
        Dialog editor = openEditor(camera);
        // Shown dialogs are counted first, so a tap that opened a second picker would fail the
        // check below.
        int shown = ShadowDialog.getShownDialogs().size();
        Finger.tap(row(editor, "结束时间").findViewById(R.id.title));
        assertEquals("one tap, one dialog", shown + 1, ShadowDialog.getShownDialogs().size());
        Dialog picker = ShadowDialog.getLatestDialog();
        // The end-time picker's own part is shown.
        assertTrue(picker.findViewById(R.id.rl_picker_1).isShown());
        // The picker's default choice is confirmed; the row's text must then be non-empty and
        // drawn on save.
        Finger.tap(picker.findViewById(R.id.dialog_sure));
        String chosen = ((TextView) row(editor, "结束时间").findViewById(R.id.tv_value)).getText().toString();
        assertTrue(chosen, !chosen.isEmpty());
        Finger.tap(editor.findViewById(R.id.save_water));
        assertTrue(Screens.texts(drawn()).toString().contains(chosen));
    }

    @Test
    public void template46sProjectNameIsDrawnLiveOnSaving() throws Exception {
        ShootMainActivity camera = openCamera("46");
        Dialog editor = openEditor(camera);
        Finger.tap(row(editor, "工程名称").findViewById(R.id.title));
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.value)).setText("滨江花园");
        Finger.tap(text.findViewById(R.id.dialog_sure));
        Finger.tap(editor.findViewById(R.id.save_water));
        // drawn on the camera's watermark at once, not only after a restart
        String shown = Screens.texts(drawn()).toString();
        // Read from the camera's current watermark view just after saving, with no new camera.
        assertTrue(shown, shown.contains("滨江花园"));
    }

    @Test
    public void theAntiFakeCodeRowOffersAFreshCodeOnlyWhenSignedInAndIsDrawn() throws Exception {
        ShootMainActivity camera = openCamera("111");
        // a server config of status 0 (status 1 counts as VIP for these options)
        MyApplication.getInstance().pageIndex = 0;
        Dialog editor = openEditor(camera);
        Finger.tap(row(editor, "防伪码").findViewById(R.id.title));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Signed out, the fresh-code button is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.fw_random).getVisibility());
        Finger.tap(dialog.findViewById(R.id.dialog_cancel));
        // The dialog and then the editor are closed before signing in.
        Finger.tap(editor.findViewById(R.id.include_title_back));

        signIn();
        // Set again after signing in, so the second editor sees status 0 as the first did.
        MyApplication.getInstance().pageIndex = 0;
        editor = openEditor(camera);
        Finger.tap(row(editor, "防伪码").findViewById(R.id.title));
        dialog = ShadowDialog.getLatestDialog();
        Finger.tap(dialog.findViewById(R.id.fw_random));
        // fw_random fills the value field; the code is read back from it.
        String code = ((EditText) dialog.findViewById(R.id.value)).getText().toString();
        assertTrue(code, !code.isEmpty());
        Finger.tap(dialog.findViewById(R.id.dialog_sure));
        Finger.tap(editor.findViewById(R.id.save_water));
        // The saved template holds the same code it draws.
        assertEquals(code, ((Water_111_Model) ImageSource.Companion.getInstance().getWaterData()).fw);
        assertTrue(Screens.texts(drawn()).toString().contains(code));
    }

    private static PhotoEditMainActivity2 openPhotoEditor() throws Exception {
        java.io.File image = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "edit.png");
        // A blank 64x48 image in the cache directory; its path is passed as imagePath.
        Screens.writePng(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), image);
        PhotoEditMainActivity2 editor = ExitTrap.setup(Robolectric.buildActivity(PhotoEditMainActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoEditMainActivity2.class).putExtra("imagePath", image.getPath()))).get();
        shadowOf(Looper.getMainLooper()).idle();
        // the first-use guide covers the screen until tapped away
        View guide = editor.findViewById(R.id.rv_yd);
        // The guide is tapped only when it is shown; Finger would fail a tap on a hidden view.
        if (guide.isShown()) Finger.tap(guide);
        return editor;
    }

    @Test
    public void inThePhotoEditorSwitchingTemplatesAsksFirst() throws Exception {
        PhotoEditMainActivity2 editor = openPhotoEditor();
        // The photo editor needs the server config before its library loads; pageIndex is left
        // unset here.
        StoragePaths.INSTANCE.fetchServerConfig(editor, (model, error) -> {
            MyApplication.getInstance().setServerConfig(model);
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(waitFor(() -> MyApplication.getInstance().getServerConfig() != null));
        // ll_paster opens the template library as a popup.
        Finger.tap(editor.findViewById(R.id.ll_paster));
        View library = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(waitFor(() -> data(shown(library)).size() == 14));
        Finger.tap(tile(shown(library), "10").findViewById(R.id.rl_main));
        // Switching templates here asks first with a confirm dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("切换水印", ((TextView) confirm.findViewById(R.id.confirm_title)).getText().toString());
        Finger.tap(confirm.findViewById(R.id.confirm_sure));
        assertEquals("10", PrefsStore.getInstance(editor).getWaterId());
        // Confirming saves the id and sets PopupHelper's layout id, which startServer reset to -1.
        assertEquals(R.layout.watermark_template_10, PopupHelper.selectedLayoutId);
    }

    @Test
    public void theRightSideWatermarkOpensForASignedInUserOnly() throws Exception {
        PhotoEditMainActivity2 editor = openPhotoEditor();
        Finger.tap(editor.findViewById(R.id.ll_right_corner));
        // Signed out, the tap starts the sign-in screen; only its intent is checked.
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());

        // signIn opens its own sign-in screen; the editor built above is tapped again afterwards.
        signIn();
        Finger.tap(editor.findViewById(R.id.ll_right_corner));
        next = shadowOf(editor).getNextStartedActivity();
        assertEquals(RightWaterMarkActivity.class.getName(), next.getComponent().getClassName());
        // The right-side screen receives the edited picture's path as input_path.
        assertNotNull(next.getStringExtra("input_path"));
    }
}
