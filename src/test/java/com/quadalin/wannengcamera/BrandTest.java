/*
 * Robolectric tests that drive the camera app's brand-logo library, logo placement, icon picker,
 * corner-watermark editor, watermark nudging, time background and shop-visit screens through real
 * activities and taps. Before each test a local AppServer is started, its base URL is stored for
 * the app, and a user carrying only a token is installed; after each test the server is stopped.
 * The tests share a few helpers: open builds and idles an activity, waitFor polls until background
 * network work lands on the main looper, and pick and pickerReady stand in for the gallery picker.
 * Results are checked through started intents, result codes, stored preferences, static companion
 * state and the requests the server records by name.
 */
package com.quadalin.wannengcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.http.model.RightWaterDto;
import com.http.model.UserInfo;
import com.http.model.YXWaterSeting;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.quadalin.wannengcamera.activity.AiRecognizeActivity;
import com.quadalin.wannengcamera.activity.BasicsPhotoMainActivity;
import com.quadalin.wannengcamera.activity.BrandActivity;
import com.quadalin.wannengcamera.activity.IconTypeActivity;
import com.quadalin.wannengcamera.activity.RightWaterMarkActivity;
import com.quadalin.wannengcamera.activity.RightWaterZnActivity;
import com.quadalin.wannengcamera.activity.SearchBrandActivity;
import com.quadalin.wannengcamera.activity.ShootMainActivity;
import com.quadalin.wannengcamera.activity.SignInActivity;
import com.quadalin.wannengcamera.activity.TimeShadingActivity;
import com.quadalin.wannengcamera.activity.WaterMoveActivity;
import com.quadalin.wannengcamera.activity.ZoomPicActivity;
import com.quadalin.wannengcamera.activity.web.WebActivity;
import com.quadalin.wannengcamera.base.core.BaseApplication;
import com.quadalin.wannengcamera.bridge.ImageDispatcher;
import com.quadalin.wannengcamera.dialog.PersonalDialog;
import com.quadalin.wannengcamera.info.RecognizeInfo;
import com.quadalin.wannengcamera.info.waterModel.Water_1_Model;
import com.quadalin.wannengcamera.info.waterModel.Water_61_Model;
import com.quadalin.wannengcamera.info.waterModel.Water_77_Model;
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model;
import com.quadalin.wannengcamera.utils.PrefsStore;
import com.quadalin.wannengcamera.utils.ShootTimeState;
import com.quadalin.wannengcamera.utils.WaterCardUtils;
import com.quadalin.wannengcamera.utils.WatermarkUtils2;
import com.quadalin.wannengcamera.utils.WatermarkUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.utils.toolbox.FileHelper;
import com.yalantis.ucrop.model.CutInfo;
import com.yalantis.ucrop.util.CutResultManager;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import server.AppServer;

/** Brand logos, corner watermark, watermark position, time background, shop-visit watermark. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrandTest {
    /**
     * exitTrap is paired with ExitTrap.setup inside open. JUnit's TemporaryFolder gives each test
     * a fresh directory and deletes it afterwards, so every PNG or clip written through tmp lasts
     * one test only.
     */
    @Rule public ExternalResource exitTrap = ExitTrap.rule();
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A new server is made per test by startServer, so request counts such as server.count("cos")
     * start from zero in each test.
     */
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // The base URL goes in before any activity opens, so every screen a test builds sends its
        // calls to this server rather than to a real host.
        server = AppServer.start();
        BaseApplication.putString("baseacturl", server.baseUrl());
        UserInfo user = new UserInfo();
        // A token with no user id: the first brand-row test relies on this, expecting the sign-in
        // page until setUserId is called.
        user.setToken("brand-user");
        MyApplication.getInstance().setUserInfo(user);
    }

    @After
    public void stopServer() {
        // Tests collect returned logos with CutResultManager.register; releasing here after every
        // test keeps one test's collector from outliving it. The server is stopped only after
        // that.
        CutResultManager.release();
        server.stop();
    }

    /**
     * Polls for up to 1000 rounds of 20 ms, about 20 seconds. Each sleep lets HTTP threads
     * progress, and each idle runs the callbacks they posted to the main looper. If done is still
     * false at the end, the assertion fails with "in time".
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("in time", done.getAsBoolean());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // ExitTrap.setup takes the controller before get, so the activity is already set up when
        // returned. The extra idle runs anything the activity posted during startup, such as first
        // layout or list loads.
        T activity = ExitTrap.setup(Robolectric.buildActivity(type, intent)).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent intent(Class<?> type) {
        // An explicit intent on the Robolectric application context, enough for buildActivity and
        // for comparing component class names.
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** A finger tap on the list's item (or the given view in it). */
    private static void clickItemChild(RecyclerView list, int position, int childId) {
        // With View.NO_ID the tap goes to the whole row, otherwise to the child with that id
        // inside the row at position. clickItem uses the first form.
        View item = Finger.item(list, position);
        Finger.tap(childId == View.NO_ID ? item : item.findViewById(childId));
    }

    /** A finger tap on the seek bar where it stands for progress (0..100). */
    private static void seekTo(SeekBar bar, int progress) {
        // Track is the usable width between the paddings. The tap's x fraction is (paddingLeft +
        // track × progress / max) / width. For example, with width 200, paddings 10 each and max
        // 100, progress 40 gives track 180, then 10 + 72 = 82, then 82 / 200 = 0.41 of the bar's
        // width. The assertion checks that the tap really landed on that progress.
        int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        Finger.tapAt(bar, (bar.getPaddingLeft() + track * progress / (float) bar.getMax()) / bar.getWidth(), 0.5f);
        assertEquals(progress, bar.getProgress());
    }

    private static void grantPermissions() {
        // Grants the camera, media and location permissions up front so screens do not stop at a
        // permission prompt. timeBackgroundPatternIsExportedAndKept grants only the media pair
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Writes a solid-colour bitmap of the given size as a PNG in the temporary folder. PNG is
     * lossless, so Android ignores the quality of 100. newFile fails if the name already exists,
     * so each name may be used once per test.
     */
    private File png(String name, int width, int height, int colour) throws Exception {
        File file = tmp.newFile(name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The picker ignores a tap within 600 ms of the last one (a time kept from earlier tests). */
    private static void pickerReady() throws Exception {
        // lastClickTime is a private static field on the picker's DoubleUtils, so it is reached by
        // reflection. Writing null as the target is how a static field is set.
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // Advancing the main looper clock by a second puts the next tap well past the 600 ms
        // window counted from the reset time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Answers the gallery picker the activity opened last with one picked (and cut) image. */
    private static void pick(Activity activity, String path) {
        // Pops the most recent start-for-result from the activity's shadow. Its intent carries the
        // request code that receiveResult needs to route the answer to onActivityResult.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        // The cut path is set to the same file as the path, so code that reads either the cropped
        // or the original image finds a real file.
        media.setCutPath(path);
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // The selection travels as a parcelable list under PictureConfig.EXTRA_RESULT_SELECTION
        // with RESULT_OK, the shape the screens read back.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, list));
    }

    private static void clickItem(RecyclerView list, int position) {
        // A tap on the row itself rather than on one of its children.
        clickItemChild(list, position, View.NO_ID);
    }

    // ---- brand logo library ----

    @Test
    public void editorsBrandRowOpensTheLibraryForSignedInUsersAndTheLogoGoesToPlacement() throws Exception {
        // The stored water id is set before the camera opens, so ShootMainActivity starts with
        // template 1 rather than a leftover from another test.
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).saveWaterId("1");
        ShootMainActivity camera =
                open(ShootMainActivity.class, intent(ShootMainActivity.class));
        Water_1_Model model = new Water_1_Model();
        Water_Level_Model row = new Water_Level_Model();
        row.setTitle("品牌图片");
        // the token alone is no sign-in: the sign-in page opens instead
        WaterCardUtils.Companion.onItemClicked(camera, model, row, "品牌图片", "", 0, false, "", 0,
                (a, b, c, d, e, f) -> kotlin.Unit.INSTANCE);
        // getNextStartedActivity also consumes the intent, so the next lookup after the second
        // click sees only the library start.
        assertEquals(SignInActivity.class.getName(),
                shadowOf(camera).getNextStartedActivity().getComponent().getClassName());

        // With a user id present the same click must open BrandActivity for a result. The test
        // expects request code 123.
        MyApplication.getInstance().getUserInfo().setUserId(1001);
        WaterCardUtils.Companion.onItemClicked(camera, model, row, "品牌图片", "", 0, false, "", 0,
                (a, b, c, d, e, f) -> kotlin.Unit.INSTANCE);
        ShadowActivity.IntentForResult library = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(BrandActivity.class.getName(), library.intent.getComponent().getClassName());
        // 123 is the request code this test expects the library to be started with.
        assertEquals(123, library.requestCode);

        // the library's logo (as BrandActivity hands it back) opens the placement screen
        CutInfo logo = new CutInfo();
        // Builds the CutInfo that BrandActivity would return: brand id, cut image path and
        // background colour. The test expects all three forwarded as ZoomPicActivity extras under
        // input_path, brand_id and input_brand_color.
        logo.setId(7);
        logo.setCutPath(png("cut.png", 40, 20, 0xFF0000FF).getPath());
        logo.setBgColor("#00FF00");
        List<CutInfo> list = new ArrayList<>();
        list.add(logo);
        WaterCardUtils.Companion.onImagesSelected(camera, list, model);
        Intent place = shadowOf(camera).getNextStartedActivity();
        assertEquals(ZoomPicActivity.class.getName(), place.getComponent().getClassName());
        assertEquals(logo.getCutPath(), place.getStringExtra("input_path"));
        assertEquals(7, place.getIntExtra("brand_id", 0));
        assertEquals("#00FF00", place.getStringExtra("input_brand_color"));
    }

    @Test
    public void tappedBrandIsDownloadedAndReturnedToTheWatermark() throws Exception {
        // The collector receives whatever list the library hands to CutResultManager. The test
        // reads its first element once it is non-empty.
        List<CutInfo> returned = new ArrayList<>();
        CutResultManager.register(returned::addAll);
        BrandActivity activity = open(BrandActivity.class, intent(BrandActivity.class));
        // The other-brands list is filled from the server, so the tap must wait until the adapter
        // has items.
        waitFor(() -> activity.otherAdapter.O().size() > 0);
        clickItemChild(activity.findViewById(R.id.ry_other_brand), 0, R.id.iv_view);
        waitFor(() -> !returned.isEmpty());
        CutInfo brand = returned.get(0);
        // The first server brand is expected to carry id 1 and background #FFFFFF. Its downloaded
        // image is expected to decode 4 pixels wide. Finishing the library is part of the
        // hand-back.
        assertEquals(1, brand.getId());
        assertEquals("#FFFFFF", brand.getBgColor());
        Bitmap logo = BitmapFactory.decodeFile(brand.getCutPath());
        assertEquals(4, logo.getWidth());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ownBrandsAreListedDeletedAndUsed() throws Exception {
        List<CutInfo> returned = new ArrayList<>();
        CutResultManager.register(returned::addAll);
        // this user uploaded two brands (as the logo placement screen does), another user one
        String logo = server.baseUrl() + "/files/icon.png";
        // A one-element array serves as a mutable counter the nested lambdas can set, since
        // captured locals must be effectively final.
        int[] uploaded = {0};
        // The second upload starts only inside the first one's callback. This fixes the order, so
        // #00FF00 is the newer of the two own brands.
        com.quadalin.wannengcamera.utils.StoragePaths.INSTANCE.uploadWaterTemplate(logo, "", "#FF0000", first -> {
            com.quadalin.wannengcamera.utils.StoragePaths.INSTANCE.uploadWaterTemplate(logo, "", "#00FF00", second -> {
                uploaded[0] = 2;
                return kotlin.Unit.INSTANCE;
            });
            return kotlin.Unit.INSTANCE;
        });
        // An upload under a different user id: it must reach the server but stay off this user's
        // list.
        network.api.UserApi.getInstance().uploadWaterTemplate("other-user", logo, "", "", "#0000FF", new network.api.ApiCallback<Boolean>() {
            @Override public void onSuccess(Boolean result) { }
            @Override public void onFailure(String error) { }
        });
        // Both conditions are needed. The callback chain shows the user's two uploads finished,
        // and the server's saved list of three shows the other user's upload arrived too.
        waitFor(() -> uploaded[0] == 2 && server.saved("uploadWaterTemplate").size() == 3);
        BrandActivity activity = open(BrandActivity.class, intent(BrandActivity.class));
        // the add entry, then the user's own brands (loaded as the list asks for more), newest first
        waitFor(() -> activity.yourAdapter.O().size() == 3);
        assertEquals("#00FF00", activity.yourAdapter.O().get(1).getBg_color());
        RecyclerView own = activity.findViewById(R.id.ry_your_brand);
        // Deleting row 1 (#00FF00) must shrink the list to two and send exactly one
        // deleteWatermark request.
        clickItemChild(own, 1, R.id.iv_delete);
        waitFor(() -> activity.yourAdapter.O().size() == 2);
        assertEquals(1, server.count("deleteWatermark"));
        // the deleted brand stays off the list when the library opens again
        BrandActivity again = open(BrandActivity.class, intent(BrandActivity.class));
        waitFor(() -> again.yourAdapter.O().size() == 2);
        assertEquals("#FF0000", again.yourAdapter.O().get(1).getBg_color());
        clickItemChild(own, 1, R.id.iv_view);
        // Tapping the remaining own brand returns it through CutResultManager with its colour
        // intact, and the library finishes.
        waitFor(() -> !returned.isEmpty());
        assertEquals("#FF0000", returned.get(0).getBgColor());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imageSearchLogoIsDownloadedShrunkAndCropped() throws Exception {
        List<CutInfo> returned = new ArrayList<>();
        CutResultManager.register(returned::addAll);
        // The search page is started for a result from the library, so its intent is kept and
        // reused later to return the hit.
        BrandActivity library = open(BrandActivity.class, intent(BrandActivity.class));
        Finger.tap(library.findViewById(R.id.layout_search));
        Intent searchIntent = shadowOf(library).getNextStartedActivityForResult().intent;
        SearchBrandActivity search = open(SearchBrandActivity.class, searchIntent);
        EditText word = search.findViewById(R.id.et_search);
        // an empty keyword searches nothing; a word without results shows the others' brands none
        int searches = server.count("searchBrands"); // the library's own list
        Finger.tap(search.findViewById(R.id.btn_search));
        // A tap with an empty field must add no searchBrands request.
        assertEquals(searches, server.count("searchBrands"));
        word.setText("无此品牌");
        Finger.tap(search.findViewById(R.id.btn_search));
        // A keyword with no hits makes exactly one more request. The short idle lets the result be
        // applied before the other-brands section is checked as hidden.
        waitFor(() -> server.count("searchBrands") == searches + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, search.findViewById(R.id.mLinearOther).getVisibility());
        word.setText("红旗");
        Finger.tap(search.findViewById(R.id.btn_search));
        // The second keyword is expected to give one web-search hit, shown in the net section.
        waitFor(() -> search.netBrandAdapter.O().size() == 1);
        assertEquals(View.VISIBLE, search.findViewById(R.id.mLinearNet).getVisibility());
        clickItemChild(search.findViewById(R.id.ry_net_brand), 0, R.id.iv_view);
        assertTrue(search.isFinishing());
        Intent hit = shadowOf(search).getResultIntent();
        // The hit is returned with Id -1 and an image URL on the local server. Having no real
        // brand id is what sends it through download, shrink and crop.
        assertEquals(-1, hit.getIntExtra("Id", 0));
        assertTrue(hit.getStringExtra("imgUrl").startsWith(server.baseUrl()));

        // Forwards the search page's own result code and intent to the library, as the framework
        // would when the search finishes.
        shadowOf(library).receiveResult(searchIntent, shadowOf(search).getResultCode(), hit);
        waitFor(() -> !returned.isEmpty());
        // the 3200x1600 download is shrunk (sampled by 4: by 2 one edge would still pass 1536),
        // then, having no brand id, cropped before it is used
        CutInfo cropped = returned.get(0);
        // needUpload marks the cropped logo as one still to be uploaded. The expected 800 × 400
        // matches a quarter of each side of the 3200 × 1600 download.
        assertTrue(cropped.isNeedUpload());
        Bitmap logo = BitmapFactory.decodeFile(cropped.getCutPath());
        assertEquals(800, logo.getWidth());
        assertEquals(400, logo.getHeight());
        assertTrue(library.isFinishing());
    }

    // ---- icon type ----

    @Test
    public void avatarRowTakesCustomTextAsAnIconImageOrAGalleryPicture() throws Exception {
        // Template 1 is stored before the camera opens, as in the brand-row test.
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).saveWaterId("1");
        ShootMainActivity camera =
                open(ShootMainActivity.class, intent(ShootMainActivity.class));
        // the watermark editor's personal card: its avatar row (row 0) picks the icon
        PersonalDialog personal =
                new PersonalDialog(camera, new Water_1_Model());
        personal.show();
        Dialog card = ShadowDialog.getLatestDialog();
        clickItemChild(card.findViewById(R.id.recycler_personal), 0, R.id.item_personal_edit);
        Intent iconIntent = shadowOf(camera).getNextStartedActivity();
        assertEquals(IconTypeActivity.class.getName(), iconIntent.getComponent().getClassName());

        // input_path here carries the text to show in the custom-text tile. Tapping that tile must
        // finish the page with the text.
        IconTypeActivity text = open(IconTypeActivity.class, iconIntent.putExtra("input_path", "张三"));
        assertEquals("张三", ((TextView) text.findViewById(R.id.icon_type_custom)).getText().toString());
        Finger.tap(text.findViewById(R.id.icon_type_custom));
        assertTrue(text.isFinishing());
        // Confirming the card stores the avatar. For text it is expected to be a Base64 PNG that
        // BitmapFactory can decode.
        Finger.tap(card.findViewById(R.id.personal_sure));
        String avatar = PrefsStore.getInstance(camera).getPersonalInfo().getAvatar();
        byte[] png = Base64.decode(avatar, Base64.DEFAULT);
        assertNotNull("the text drawn as an image", BitmapFactory.decodeByteArray(png, 0, png.length));

        // the card is opened again (the editor row makes a new one) for a picture from the gallery
        new PersonalDialog(camera, new Water_1_Model()).show();
        card = ShadowDialog.getLatestDialog();
        IconTypeActivity gallery = open(IconTypeActivity.class, iconIntent);
        // Clears the picker's double-tap guard first; otherwise the picture tap could be ignored
        // as too soon after earlier taps.
        pickerReady();
        Finger.tap(gallery.findViewById(R.id.icon_type_picture));
        // The picked file does not need to exist: for a gallery pick the stored avatar is expected
        // to be the path itself, not encoded image data.
        pick(gallery, "/sdcard/DCIM/face.jpg");
        assertTrue(gallery.isFinishing());
        Finger.tap(card.findViewById(R.id.personal_sure));
        assertEquals("/sdcard/DCIM/face.jpg", PrefsStore.getInstance(camera).getPersonalInfo().getAvatar());
    }

    // ---- AI-recognised corner watermarks ----

    @Test
    public void chosenRecognisedWatermarkIsSubmitted() throws Exception {
        ArrayList<RightWaterDto> found = new ArrayList<>();
        // Builds three recognised watermarks, ids 21 to 23. They share one icon but have distinct
        // second-image URLs, told apart by the id in the query string.
        for (int id = 21; id <= 23; id++) {
            RightWaterDto dto = new RightWaterDto();
            dto.setId(id);
            dto.setImgUrl(server.baseUrl() + "/files/icon.png");
            dto.setImgUrl2(server.baseUrl() + "/files/banner.png?" + id);
            found.add(dto);
        }
        RightWaterZnActivity activity = open(RightWaterZnActivity.class,
                intent(RightWaterZnActivity.class).putExtra("ai_data", found));
        // Row 2 is the third entry, id 23. Saving must submit that id and that entry's imgUrl2,
        // not its imgUrl.
        clickItemChild(activity.findViewById(R.id.rv_preview), 2, R.id.image_view);
        Finger.tap(activity.findViewById(R.id.tv_save));
        waitFor(() -> activity.isFinishing());
        // 1286 is the result code this test expects the screen to finish with after a submit.
        assertEquals(1286, shadowOf(activity).getResultCode());
        assertEquals("23", server.saved("submitRightWater").get(0).get("id"));
        assertEquals(server.baseUrl() + "/files/banner.png?23", server.saved("submitRightWater").get(0).get("img_url"));
    }

    // ---- watermark position of templates 61 and 77 ----

    @Test
    public void template61OffsetsAreNudgedOverThePhotoAndSaved() throws Exception {
        // A blank 400 × 300 PNG. It is never erased, so it is fully transparent; only its size and
        // existence matter here.
        File photo = tmp.newFile("shot.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The offsets live in WaterMoveActivity's companion and survive between tests in the same
        // JVM, so they are zeroed before opening.
        WaterMoveActivity.Companion.setUpDownOffSet1(0);
        WaterMoveActivity.Companion.setLeftRightOffSet1(0);
        WaterMoveActivity activity = open(WaterMoveActivity.class, intent(WaterMoveActivity.class)
                .putExtra("OBJECTID", new Water_61_Model()).putExtra("image_path", photo.getPath()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_61).getVisibility());
        // Two taps up and one right. The test expects the up-down counter to read -2 (up counts
        // down) and left-right to become 1 once saved.
        Finger.tap(activity.findViewById(R.id.move_up1));
        Finger.tap(activity.findViewById(R.id.move_up1));
        Finger.tap(activity.findViewById(R.id.move_right1));
        assertEquals("-2", ((TextView) activity.findViewById(R.id.move_number1)).getText().toString());
        Finger.tap(activity.findViewById(R.id.tv_save));
        assertEquals(-2, WaterMoveActivity.Companion.getUpDownOffSet1());
        assertEquals(1, WaterMoveActivity.Companion.getLeftRightOffSet1());
        // 1281 is the result code the test expects for a saved move.
        assertEquals(1281, shadowOf(activity).getResultCode());
    }

    @Test
    public void template61NudgesLeftWithoutSavingAreNotKept() {
        // Only the up-down offset is reset, because only it is nudged and then checked.
        WaterMoveActivity.Companion.setUpDownOffSet1(0);
        WaterMoveActivity activity = open(WaterMoveActivity.class, intent(WaterMoveActivity.class)
                .putExtra("OBJECTID", new Water_61_Model()));
        Finger.tap(activity.findViewById(R.id.move_up1));
        // Leaving by the back row must discard the nudge, so the companion value stays at the 0
        // set above.
        Finger.tap(activity.findViewById(R.id.ll_back));
        assertEquals(0, WaterMoveActivity.Companion.getUpDownOffSet1());
    }

    // ---- time background ----

    @Test
    public void timeBackgroundPatternIsExportedAndKept() throws Exception {
        // only the storage group 马上使用 asks for is granted (not camera or location)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        // No photo is passed; the pattern is exported from the screen itself and saved under shoot
        // setting 26.
        TimeShadingActivity activity = open(TimeShadingActivity.class, intent(TimeShadingActivity.class));
        // the line pattern in the third preset colour
        Finger.tap(activity.findViewById(R.id.shading_mode2));
        // Row 2 of the colour list is the third preset. clickItem taps the whole row.
        clickItem(activity.findViewById(R.id.rv_color2), 2);
        // the signature mode: the board draws in the chosen preset colours, previewed down the page
        Finger.tap(activity.findViewById(R.id.shading_mode3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the board is laid out once shown
        // After the short idle the board has a size, so picking colour row 3 in signature mode
        // takes effect. The preview is expected to hold 80 items.
        clickItem(activity.findViewById(R.id.rv_color2), 3);
        RecyclerView preview = activity.findViewById(R.id.recycler_shading);
        assertEquals(80, preview.getAdapter().getItemCount());
        // Switching back to the line pattern before saving means the saved image is the line
        // pattern in the colour chosen for it.
        Finger.tap(activity.findViewById(R.id.shading_mode2));
        Finger.tap(activity.findViewById(R.id.save_water));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // ShootTimeState keeps the export as a Base64 string. Decoding it to a non-null bitmap
        // proves a real image was stored.
        String kept = ShootTimeState.INSTANCE.getShootSetting(activity, 26);
        byte[] png = Base64.decode(kept, Base64.DEFAULT);
        assertNotNull(BitmapFactory.decodeByteArray(png, 0, png.length));
    }

    // ---- corner watermark ----

    private ShootMainActivity host;

    /** The corner watermark screen as the photo editor opens it for a photo (openRightWaterEditor). */
    private RightWaterMarkActivity openCorner() throws Exception {
        // Reusing one host means every openCorner in a test starts the editor from the same
        // activity, so getNextStartedActivityForResult always reads that host's newest start.
        if (host == null) {
            PrefsStore.getInstance(RuntimeEnvironment.getApplication()).saveWaterId("1");
            host = open(ShootMainActivity.class,
                    intent(ShootMainActivity.class));
        }
        WatermarkUtils.Companion.openRightWaterEditor(
                host, false, true, png("edited" + System.nanoTime() + ".png", 60, 80, 0xFF446688).getPath(), 1f, false);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The editor must be started for a result with request code 0x464, as the test expects.
        assertEquals(0x464, started.requestCode);
        RightWaterMarkActivity activity = open(RightWaterMarkActivity.class, started.intent);
        RecyclerView list = activity.findViewById(R.id.right_title_water);
        // Waits for the server's watermarks, not just the add entry, before the list is used.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        return activity;
    }

    /** The first server watermark copies text: its dialog asks for 4 characters. */
    private static void enterWaterText(String text) {
        // The latest dialog is taken to be the text prompt the first server watermark opens. The
        // text goes into its content field and is confirmed with sure.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.content)).setText(text);
        Finger.tap(dialog.findViewById(R.id.sure));
    }

    private static YXWaterSeting editSetting() {
        // The setting the corner editor writes on save. The tests read alpha, zoom, text and image
        // path from it after saving.
        return MyApplication.getInstance().getConfigInfo().editYxwaterSeting;
    }

    @Test
    public void cornerWatermarksAreListedAddedAndDeleted() throws Exception {
        RightWaterMarkActivity activity = openCorner();
        RecyclerView list = activity.findViewById(R.id.right_title_water);
        // the add entry, then the server's three
        assertEquals(4, list.getAdapter().getItemCount());
        enterWaterText("好好学习");

        pickerReady();
        // Row 0's image is the add entry. Tapping it opens the gallery, which pick answers with a
        // freshly written 40 × 20 PNG.
        clickItemChild(list, 0, R.id.item_right_water_img);
        pick(activity, png("mark.png", 40, 20, 0xFF3366CC).getPath());
        // Adding uploads the image (one cos request) and inserts the new watermark at row 1, right
        // after the add entry. It is expected to carry id 1000 from the server.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(1, server.count("cos"));
        RightWaterDto added = ((com.chad.library.adapter.base.BaseQuickAdapter<RightWaterDto, ?>) list.getAdapter()).getData().get(1);
        assertEquals(1000, added.getId());

        // Row 4 is the last of the five. Confirming the delete dialog must bring the list back to
        // four and leave one fetchWaterPage request recorded.
        clickItemChild(list, 4, R.id.item_right_water_delete);
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_sure));
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(1, server.count("fetchWaterPage"));
        // the server no longer lists it
        RightWaterMarkActivity again = openCorner();
        assertEquals(4, ((RecyclerView) again.findViewById(R.id.right_title_water)).getAdapter().getItemCount());
    }

    @Test
    public void deletingTheSelectedLastCornerWatermarkSelectsTheOneBefore() throws Exception {
        RightWaterMarkActivity activity = openCorner();
        enterWaterText("好好学习");
        RecyclerView list = activity.findViewById(R.id.right_title_water);
        // last is the index of the final row. With four rows it is 3, and after the delete the
        // list must hold 3 rows with selection on row 2.
        int last = list.getAdapter().getItemCount() - 1;
        clickItem(list, last);
        Dialog text = ShadowDialog.getLatestDialog();
        // Selecting a row may open another text prompt; it is answered only if one is showing, so
        // the test works whichever kind of watermark is last.
        if (text != null && text.isShowing()) enterWaterText("天天向上");
        assertEquals(last, RightWaterMarkActivity.Companion.getSelectPosition());

        clickItemChild(list, last, R.id.item_right_water_delete);
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_sure));
        waitFor(() -> list.getAdapter().getItemCount() == last);
        assertEquals(1, server.count("fetchWaterPage"));
        // Deleting the selected row must neither close the editor nor leave the selection past the
        // end.
        assertFalse(activity.isFinishing());
        assertEquals(last - 1, RightWaterMarkActivity.Companion.getSelectPosition());
    }

    @Test
    public void cornerWatermarkIsZoomedMovedFadedAndSavedAsPng() throws Exception {
        // VIP is set first because savingNeedsVipAndOnlyTheRightPasswordUnlocksTheSecondImage
        // shows that a non-VIP save opens the VIP web page instead of saving.
        MyApplication.getInstance().getUserInfo().setIsVip(1);
        RightWaterMarkActivity activity = openCorner();
        enterWaterText("好好学习");
        // Two vertical adds and one horizontal minus. The expected 22 and 19 fit margins that
        // start at 20 and step by one.
        Finger.tap(activity.findViewById(R.id.wz_ver_add));
        Finger.tap(activity.findViewById(R.id.wz_ver_add));
        Finger.tap(activity.findViewById(R.id.wz_hor_minus));
        assertEquals("22", ((TextView) activity.findViewById(R.id.wz_ver_tv)).getText().toString());
        // The alpha bar at 40 is expected to set the watermark view's alpha to 0.4 right away,
        // before any save.
        seekTo(activity.findViewById(R.id.seek_bar_alpha), 40);
        assertEquals(0.4f, activity.findViewById(R.id.right_water_code).getAlpha(), 0.001f);
        // The test expects 75 on this bar to be saved as a horizontal zoom of 1.5.
        seekTo(activity.findViewById(R.id.seek_bar_alone), 75);
        File saved = new File(FileHelper.getEditWaterPath(activity, false));
        // The old export is deleted so the decode after saving proves this save wrote the file.
        saved.delete();
        Finger.tap(activity.findViewById(R.id.right_save));
        // the editor asks whether the watermark goes on every photo
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_sure));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The margins and the chosen watermark's id (expected 11) go back to the caller as result
        // extras. Alpha, zoom and text go into editSetting.
        assertEquals(22, result.getIntExtra("marginVertical", 0));
        assertEquals(19, result.getIntExtra("marginHorizontal", 0));
        assertEquals(11, result.getIntExtra("waterID", 0));
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
        assertEquals(0.4f, editSetting().getAlpha(), 0.001f);
        assertEquals(1.5f, editSetting().getWaterZoomH(), 0.001f);
        assertEquals("好好学习", editSetting().getWaterText());
    }

    @Test
    public void savingNeedsVipAndOnlyTheRightPasswordUnlocksTheSecondImage() throws Exception {
        // Without VIP the save must start WebActivity with type vip, write no file and keep the
        // editor open.
        RightWaterMarkActivity free = openCorner();
        enterWaterText("天天向上");
        File saved = new File(FileHelper.getEditWaterPath(free, false));
        saved.delete();
        Finger.tap(free.findViewById(R.id.right_save));
        Intent vip = shadowOf(free).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("vip", vip.getStringExtra("type"));
        assertFalse(saved.exists());
        assertFalse(free.isFinishing());

        MyApplication.getInstance().getUserInfo().setIsVip(1);
        RightWaterMarkActivity right = openCorner();
        enterWaterText("天天向上"); // its MD5 is the watermark's pwd
        Finger.tap(right.findViewById(R.id.right_save));
        // With the right text the saved image path is expected to be the banner, the second image.
        assertEquals(server.baseUrl() + "/files/banner.png", editSetting().getWaterPath());

        RightWaterMarkActivity wrong = openCorner();
        enterWaterText("天天好学");
        Finger.tap(wrong.findViewById(R.id.right_save));
        // With any other text it falls back to the icon image.
        assertEquals(server.baseUrl() + "/files/icon.png", editSetting().getWaterPath());
    }

    // ---- place a logo ----

    private ZoomPicActivity openZoomPic(boolean upload) throws Exception {
        // Brand placement is switched on and a wide 1600 × 400 photo is set as the current image
        // with no video, so ZoomPicActivity works over a picture.
        MyApplication.getInstance().separateBrandEnabled = true;
        MyApplication.imagePath = png("photo.png", 1600, 400, 0xFF808080).getPath();
        MyApplication.videoPath = null;
        // A current template model is set before opening, as when the placement screen is reached
        // from the editor.
        WatermarkUtils2.INSTANCE.setCurrentModel(new Water_1_Model());
        // as WaterCardUtils.launchZoomPic starts it with the brand the library returned
        Intent intent = intent(ZoomPicActivity.class)
                .putExtra("input_path", png("logo.png", 200, 100, 0xFFCC2222).getPath())
                .putExtra("input_stork_path", png("stroke.png", 200, 100, 0xFF22CC22).getPath())
                .putExtra("input_need_upload", upload).putExtra("input_gson_data", "")
                .putExtra("brand_id", 7).putExtra("input_brand_color", "#FFFFFF");
        // The extras mirror what the brand-row test saw WaterCardUtils pass: input_path, brand_id
        // and input_brand_color, plus the outline image and upload flag. input_need_upload is
        // chosen by the caller.
        ZoomPicActivity activity = open(ZoomPicActivity.class, intent);
        ImageView brand = activity.findViewById(R.id.water_brand);
        ImageView picture = activity.findViewById(R.id.water_bg);
        // the logo and the picture under it shown (the picture's arrival lays the logo out again)
        waitFor(() -> brand.getDrawable() != null && picture.getDrawable() != null);
        return activity;
    }

    @Test
    public void logoIsPlacedZoomedFadedOutlinedRoundedAndUploaded() throws Exception {
        // One-element arrays hold what the listener reports, because the anonymous class can only
        // capture effectively final locals.
        float[] style = new float[2];
        boolean[] flags = new boolean[2];
        int[] position = {-1};
        ImageDispatcher.setListener(new ImageDispatcher.ImageListener() {
            // Keeps zoom, transparency and the outline and round flags from the latest style
            // report, for checking after save.
            @Override public void onStyleChanged(float zoom, float trans, boolean isOutLine, boolean isRound,
                                                 String path, String bgColor, int brandStyle) {
                style[0] = zoom;
                style[1] = trans;
                flags[0] = isOutLine;
                flags[1] = isRound;
            }
            // Keeps only the position index from the latest position report.
            @Override public void onPositionChanged(int pos, float x, float y, boolean xStatues, boolean yStatues,
                                                    String bitmap, int displayHeight) {
                position[0] = pos;
            }
            @Override public void onBitmapReady(Bitmap processedBitmap) { }
        });
        ZoomPicActivity activity = openZoomPic(true);
        ImageView brand = activity.findViewById(R.id.water_brand);
        Finger.tap(activity.findViewById(R.id.tv_position));
        // Row 5 of the position list is chosen; the position report after saving must carry index
        // 5.
        clickItem(activity.findViewById(R.id.rv_position), 5);

        Finger.tap(activity.findViewById(R.id.tv_size));
        // The width before zooming, so the drop to progress 0 can be checked without knowing the
        // starting scale.
        int before = brand.getLayoutParams().width;
        seekTo(activity.findViewById(R.id.zoom_seek_bar), 0);
        assertTrue(brand.getLayoutParams().width < before);
        Finger.tap(activity.findViewById(R.id.tv_transparency));
        seekTo(activity.findViewById(R.id.transparency_seek_bar), 50);
        // The transparency bar at 50 must give alpha 0.55. With 0 giving 0.1 and the screen
        // opening at 1, the expected values fit alpha = 0.1 + 0.9 × progress / 100.
        assertEquals(0.55f, brand.getAlpha(), 0.001f);
        Finger.tap(activity.findViewById(R.id.tv_outline));
        // Each tab is opened before its checkbox is tapped, so the box is on screen and takes the
        // tap.
        Finger.tap(activity.findViewById(R.id.cb_box));
        Finger.tap(activity.findViewById(R.id.tv_round));
        Finger.tap(activity.findViewById(R.id.cb_round));

        // Because input_need_upload was true, saving must upload the logo (one cos request) and
        // one watermark template before the screen finishes.
        Finger.tap(activity.findViewById(R.id.right_save));
        waitFor(activity::isFinishing);
        assertEquals(1, server.count("cos"));
        assertEquals(1, server.saved("uploadWaterTemplate").size());
        assertEquals(5, position[0]);
        assertEquals(0.55f, style[1], 0.001f);
        assertTrue(flags[0]);
        assertTrue(flags[1]);
        // The listener is cleared at the end so a later test does not report into these arrays.
        ImageDispatcher.setListener(null);
    }

    @Test
    public void logoZoomAndTransparencyKeepToTheirRanges() throws Exception {
        // No upload here; only the on-screen effect of the bars is checked.
        ZoomPicActivity activity = openZoomPic(false);
        ImageView brand = activity.findViewById(R.id.water_brand);
        Finger.tap(activity.findViewById(R.id.tv_transparency));
        SeekBar trans = activity.findViewById(R.id.transparency_seek_bar);
        assertEquals(1f, brand.getAlpha(), 0.001f); // opens fully opaque
        seekTo(trans, 0);
        // 0.1 is the floor, so the logo never becomes invisible.
        assertEquals(0.1f, brand.getAlpha(), 0.001f); // never fades out completely
        Finger.tap(activity.findViewById(R.id.tv_size));
        SeekBar zoom = activity.findViewById(R.id.zoom_seek_bar);
        float density = activity.getResources().getDisplayMetrics().density;
        // 10% to 190% of the 200-wide logo; over 100 wide it is shown at 30%
        seekTo(zoom, 0);
        // At 0 the logo is 10% of 200, 20 dp, converted with the screen density. A tolerance of 1
        // pixel absorbs rounding.
        assertEquals(Math.round(20 * density), brand.getLayoutParams().width, 1);
        seekTo(zoom, 100);
        // At 100 it is 190% of 200, 380, which is over 100 wide, so it is shown at 30%: 114 dp
        // times density.
        assertEquals(Math.round(380 * 0.3f * density), brand.getLayoutParams().width, 1);
    }

    @Test
    public void draggedLogoStopsAtThePictureEdge() throws Exception {
        ZoomPicActivity activity = openZoomPic(false);
        ImageView brand = activity.findViewById(R.id.water_brand);
        Finger.tap(activity.findViewById(R.id.tv_position));
        // Row 1 switches to free dragging. The idle lets the logo and the picture lay out before
        // their widths are compared.
        clickItem(activity.findViewById(R.id.rv_position), 1); // 自定义: the logo is dragged
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View picture = activity.findViewById(R.id.weatherLL);
        // The message prints both widths if the picture leaves less than 10 pixels of room, since
        // the drags below need that room.
        assertTrue("picture " + picture.getWidth() + " logo " + brand.getWidth(), picture.getWidth() > brand.getWidth() + 10);
        int left = brand.getLeft();
        Finger.drag(brand, 10, 0);
        // A short drag moves the logo by exactly the dragged distance.
        assertEquals(left + 10, brand.getLeft());
        // a drag far to the right stops at the picture's right edge, one far to the left at its left edge
        Finger.drag(brand, picture.getWidth(), 0);
        int atRight = brand.getLeft();
        assertTrue(atRight > left + 10 && brand.getRight() <= picture.getWidth());
        // The opposite full-width drag is expected to stop at a left of zero or more, left of
        // where it stood.
        Finger.drag(brand, -picture.getWidth(), 0);
        assertTrue(brand.getLeft() >= 0 && brand.getLeft() < atRight);
    }

    // ---- shop-visit watermark ----

    @Test
    public void shopVisitWatermarkTakesANearbyPlaceAndPhotographerAndIsKept() throws Exception {
        // A dynamic proxy stands in for the location. It returns fixed coordinates, identity-based
        // hashCode and equals, and zero or empty defaults for numeric and String getters.
        // Returning null from a proxy for a primitive return type throws NullPointerException, so
        // the primitive cases return zeros.
        MyApplication.getInstance().tencentLocation = (TencentLocation) Proxy.newProxyInstance(
                TencentLocation.class.getClassLoader(), new Class<?>[] {TencentLocation.class}, (p, m, args) -> {
                    switch (m.getName()) {
                        case "getLatitude": return 39.903;
                        case "getLongitude": return 116.397;
                        case "hashCode": return System.identityHashCode(p);
                        case "equals": return p == args[0];
                        default:
                            Class<?> t = m.getReturnType();
                            if (t == double.class) return 0.0;
                            if (t == float.class) return 0f;
                            if (t == long.class) return 0L;
                            if (t == int.class) return 0;
                            return t == String.class ? "" : null;
                    }
                });
        // The nearby-place search is expected to use the coordinates above. Its dialog list fills
        // from the server, hence the wait before row 0 is chosen.
        AiRecognizeActivity activity = open(AiRecognizeActivity.class, intent(AiRecognizeActivity.class));
        Finger.tap(activity.findViewById(R.id.recognize_name_near));
        Dialog near = ShadowDialog.getLatestDialog();
        RecyclerView places = near.findViewById(R.id.recycler_near);
        waitFor(() -> places.getAdapter().getItemCount() > 0);
        clickItem(places, 0);
        View preview = activity.findViewById(R.id.include_store);
        // The chosen place name must appear both on the store preview and in the editable name
        // field.
        assertEquals("天安门广场", ((TextView) preview.findViewById(R.id.recognize_title)).getText().toString());
        assertEquals("天安门广场", ((EditText) activity.findViewById(R.id.recognize_name_edit)).getText().toString());

        // the last visit time from the picker
        ((CompoundButton) activity.findViewById(R.id.recognize_cb_time)).setChecked(true);
        // The time checkbox is set first so the chosen visit time is shown. The idle lets the
        // picker dialog show before its confirm button is tapped.
        Finger.tap(activity.findViewById(R.id.recognize_time));
        shadowOf(Looper.getMainLooper()).idle();
        View sure = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure);
        Finger.tap(sure);
        assertTrue(((TextView) preview.findViewById(R.id.recognize_time)).getText().toString().startsWith("上次拜访时间："));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.recognize_time).getVisibility());

        // The no option must hide the display-shop row. The photographer checkbox is then turned
        // on, and both choices are checked in the saved RecognizeInfo.
        Finger.tap(activity.findViewById(R.id.recognize_no));
        assertEquals(View.GONE, activity.findViewById(R.id.recognize_display_shop).getVisibility());
        ((CompoundButton) activity.findViewById(R.id.recognize_cb_people)).setChecked(true);
        // the shop photo is taken (and its name recognised) by the camera screen
        Finger.tap(activity.findViewById(R.id.linear_store));
        // The store row is expected to start BasicsPhotoMainActivity with the string extra
        // OBJECTID set to OBJECTID.
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(BasicsPhotoMainActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("OBJECTID", camera.getStringExtra("OBJECTID"));
        Finger.tap(activity.findViewById(R.id.recognize_save));

        // Saving writes RecognizeInfo to PrefsStore. A freshly opened screen must read the name
        // back into its field.
        RecognizeInfo kept = PrefsStore.getInstance(activity).getRecognizeInfo();
        assertEquals("天安门广场", kept.getStoreName());
        assertFalse(kept.isDisplayShop());
        assertTrue(kept.isPhotographer());
        AiRecognizeActivity back = open(AiRecognizeActivity.class, intent(AiRecognizeActivity.class));
        assertEquals("天安门广场", ((EditText) back.findViewById(R.id.recognize_name_edit)).getText().toString());
    }

    // ---- the move rules ----

    @Test
    public void template77MovesItsSecondPartTheOtherWayOverAVideoAndResetClearsAll() throws Exception {
        // The three offsets this test reads are reset in the companion, since they persist across
        // tests.
        WaterMoveActivity.Companion.setUpDownOffSet1(0);
        WaterMoveActivity.Companion.setUpDownOffSet2(0);
        WaterMoveActivity.Companion.setLeftRightOffSet2(0);
        File video = tmp.newFile("clip.mp4");
        // Robolectric's media shadows know nothing about an empty file. Registering a 5000 ms
        // duration for the retriever and media info for the player lets the screen read the length
        // and show 00:05.
        DataSource clip = DataSource.toDataSource(video.getPath());
        ShadowMediaMetadataRetriever.addMetadata(
                clip, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaPlayer.addMediaInfo(clip, new ShadowMediaPlayer.MediaInfo(5000, 0));
        WaterMoveActivity activity = open(WaterMoveActivity.class, intent(WaterMoveActivity.class)
                .putExtra("OBJECTID", new Water_77_Model()).putExtra("video_path", video.getPath()));
        assertEquals("00:05", ((TextView) activity.findViewById(R.id.tv_all_time)).getText().toString());
        // The video screen is expected to add exactly one child to rl_video and to show the
        // left-right controls.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.rl_video)).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_left).getVisibility());
        // One tap each on up2, left2 and down1 must bring counters 3, 4 and 1 to 1. Both parts of
        // linear_77 then move down, so the second part's up moves the opposite way to the first
        // part's.
        Finger.tap(activity.findViewById(R.id.move_up2));
        Finger.tap(activity.findViewById(R.id.move_left2));
        Finger.tap(activity.findViewById(R.id.move_down1));
        assertEquals("1", ((TextView) activity.findViewById(R.id.move_number3)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.move_number4)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.move_number1)).getText().toString());
        ViewGroup parts = activity.findViewById(R.id.linear_77);
        assertTrue(parts.getChildAt(1).getTranslationY() > 0);
        assertTrue(parts.getChildAt(0).getTranslationY() > 0);
        // Reset must clear the counters and the second part's translation.
        Finger.tap(activity.findViewById(R.id.move_reset));
        assertEquals("0", ((TextView) activity.findViewById(R.id.move_number3)).getText().toString());
        assertEquals(0f, parts.getChildAt(1).getTranslationY(), 0f);
        // Back must finish with RESULT_CANCELED.
        Finger.tap(activity.findViewById(R.id.ll_back));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
