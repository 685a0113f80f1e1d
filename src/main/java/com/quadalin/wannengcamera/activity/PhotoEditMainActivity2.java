/*
 * Batch watermark editor: it takes one or more image paths from the intent, shows each in a
 * ViewPager2, and keeps each photo's template model, scale, drag offset, rotation and layer
 * positions in its EditPhoto. Picking a page or a template goes through applyWaterModel, which
 * sizes the preview layers on the UI thread and queues prepareWaterPreview on the single-thread
 * previewExecutor; that method posts its results back with runOnUiThread. Saving first optionally
 * walks the pages to snapshot the right-corner and full-screen layers, then pageThroughPhotos
 * walks them again so collectLayerBitmaps can fill per-photo lists, and the last page starts
 * composePhotos. composePhotos draws every layer onto the decoded originals on a background
 * thread, writes the files, and hands over to syncSavedPhotos, which uploads the saved files one
 * after another before onSaveFinished resets the shared state. The static currentWaterModel and
 * isProcessing are read by other code while this screen is open.
 */
package com.quadalin.wannengcamera.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.adapter.EditPhotoAdapter;
import com.quadalin.wannengcamera.bridge.CaptureDispatcher;
import com.quadalin.wannengcamera.bridge.CaptureListener;
import com.quadalin.wannengcamera.bridge.LocationDispatcher;
import com.quadalin.wannengcamera.bridge.WaterModelDispatcher;
import com.quadalin.wannengcamera.bridge.WaterModelProvider;
import com.quadalin.wannengcamera.databinding.ActivityPhotoeditMain2Binding;
import com.quadalin.wannengcamera.dialog.PhotoSizeDialog;
import com.quadalin.wannengcamera.dialog.VipHintDialog;
import com.quadalin.wannengcamera.dialog.WaterEditor;
import com.quadalin.wannengcamera.fragment.TimeSettingFragment;
import com.quadalin.wannengcamera.image.resize.BitmapResizer;
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel;
import com.quadalin.wannengcamera.info.waterModel.Water_11_Model;
import com.quadalin.wannengcamera.mapsearch.FilterPopup;
import com.quadalin.wannengcamera.mapsearch.PopupHelper;
import com.quadalin.wannengcamera.mapsearch.SaveImagePopup;
import com.quadalin.wannengcamera.mapsearch.WordsPopup;
import com.quadalin.wannengcamera.config.ConfigStore;
import com.quadalin.wannengcamera.utils.ActionLogger;
import com.quadalin.wannengcamera.utils.AppSettings;
import com.quadalin.wannengcamera.utils.BitmapUtils;
import com.quadalin.wannengcamera.utils.ClockUtils;
import com.quadalin.wannengcamera.utils.GDMapUtils;
import com.quadalin.wannengcamera.utils.LocationHelper;
import com.quadalin.wannengcamera.utils.LoginHelper;
import com.quadalin.wannengcamera.utils.MapUtils;
import com.quadalin.wannengcamera.utils.PhotoSaveUtils;
import com.quadalin.wannengcamera.utils.PhotoSyncUtils;
import com.quadalin.wannengcamera.utils.PrefsStore;
import com.quadalin.wannengcamera.utils.RouteUtils;
import com.quadalin.wannengcamera.utils.ViewSnapshot;
import com.quadalin.wannengcamera.utils.WaterCardUtils;
import com.quadalin.wannengcamera.utils.WaterDataUtils;
import com.quadalin.wannengcamera.utils.ImageSource;
import com.quadalin.wannengcamera.utils.WatermarkUtils;
import com.quadalin.wannengcamera.utils.WatermarkUtils2;
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView;
import com.http.httputils.HttpCallbacks;
import com.http.model.EditPhoto;
import com.http.model.YXWaterSeting;
import com.http.model.ZTInfo;
import com.zenrelor.pictureold.lib.entity.LocalMedia;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.utils.toolbox.DateUtils;
import com.utils.toolbox.DisplayUtils;
import com.utils.toolbox.FileHelper;
import com.utils.toolbox.baseUi.BaseActivity;
import com.utils.toolbox.baseUi.GroupActivity;
import com.utils.toolbox.dialog.ConfirmDialog;
import com.utils.toolbox.image.BitmapTools;
import com.utils.toolbox.listener.EventRegistry;
import com.utils.toolbox.listener.WaterChangeCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

import network.api.WaterApi;

/**
 * 批量照片编辑界面：为多张照片添加水印、调整水印位置与大小，并合成保存。
 */
public class PhotoEditMainActivity2 extends BaseActivity<ActivityPhotoeditMain2Binding> implements View.OnClickListener, WaterChangeCallback,
        CaptureListener, WaterModelProvider, PopupHelper.PopupCallback, View.OnTouchListener, WaterEditor.WaterChangeListener, WaterEditor.WaterActionListener, TencentLocationListener {

    /**
     * Passed together with CAPTURE_TAG_430 to openRouteTarget when the template editor is opened
     * from showWaterDialogIntent.
     */
    private static final int WATER_TYPE = 1;
    private static final String CAPTURE_TAG_430 = "WATER_0X102";

    /**
     * Static, so other classes see the model last built into waterView; provideModel returns it,
     * and composePhotos reads its id, size ratio and text colour for every photo.
     */
    public static BaseWaterModel currentWaterModel;
    /** True while the photos are composed and saved; the templates read it while they render. */
    public static boolean isProcessing;
    /**
     * Set to waterView in applyWaterModel; showWaterBitmap adds it to the fullScreen container for
     * full-screen templates.
     */
    private View rootView;
    private ImageView iconImage;
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;
    private WordsPopup wordsPopup;
    /**
     * Photo height and width taken from the current EditPhoto's size; they stay 0 until that size
     * is known, and are passed to renderViewToBitmap and createDeclareView.
     */
    private int photoHeight;
    private int photoWidth;
    /**
     * Set in applyWaterPreview from the current model; while it or isFullScreenWater is true,
     * onTouch neither scrolls the layer nor asks to confirm a move.
     */
    private boolean isFrameWater;
    //遮盖层总控
    private boolean isFullScreenWater;
    /**
     * Resource id of the template layout inflated into waterView; 0 means no template, and
     * applyWaterModel and applyWaterPreview then skip rendering.
     */
    private int layoutId;
    private PopupHelper waterPasterHelper;
    private WaterEditor waterDialog;
    private FilterPopup filterPopup;
    private List<ZTInfo> ztInfoList;
    private EditPhotoAdapter photoAdapter;
    private View waterView;
    /**
     * Unscaled snapshot of the template made in applyWaterModel. Every resize builds a new bitmap
     * from it with scaleMatrix, so repeated drags never compound the scale or the blur.
     */
    private Bitmap roleBitmap;
    private boolean isPortrait = true;
    private boolean isOffsetEnabled = true;
    /**
     * One matrix shared by all scale paths; each user calls setScale first, so no earlier
     * transform leaks in.
     */
    private final Matrix scaleMatrix = new Matrix();
    private float currentScale = 1.0F;
    /**
     * Cached once (only while 0 or NaN) by updateFitScaleW and offered as the starting size in the
     * work-number dialog when workScale is unset.
     */
    private float fitScaleW = 0.0F;
    /**
     * Lower bound shared by computeDefaultScale, updateFitScaleW and the drag-to-resize handler.
     */
    private float minScaleFloor = 0.3F;
    /**
     * Brand image scale: height/width for landscape photos, 1 otherwise, never below
     * brandMinScale; see updateBrandScale.
     */
    private float brandScale = 1.0F;
    private float brandMinScale = 0.6F;
    /**
     * Only read in showWaterBitmap, where 0 lets waterLayout become visible.
     */
    private int editMode = 0;
    /**
     * Cached once by updateFitScale from the first fitted preview size; updateCloseout scales the
     * closeout image by it.
     */
    private float fitScale = 0.0F;
    /**
     * Anti-fake mark scale, computed once by updateAntiFakeScale and then reused for every photo,
     * both in the preview and in composePhotos.
     */
    private float antiFakeScale = 0.0F;
    private float antiFakeMinScale = 0.3F;
    /**
     * Right-corner margins from the remote config, in preview pixels; composePhotos multiplies
     * them by the per-photo scale.
     */
    private int rightMarginH = 0;
    private int rightMarginV = 0;
    private EditPhoto currentPhoto = null;
    /**
     * Request code for the time-interval screen; onActivityResult compares against it after the
     * fixed codes.
     */
    private int timeRequestCode = 1102;
    //时间间隔单位：0 秒，1 分钟，其他 小时
    private int timeInterval = -1;
    /**
     * Inclusive bounds handed to randomBetween; their unit follows timeInterval.
     */
    private int timeRangeMin = 0;
    private int timeRangeMax = 0;
    /**
     * Created during activity construction on the main thread, so its postDelayed callbacks run on
     * the UI thread.
     */
    Handler uiHandler = new Handler();
    // Builds the previews one after another, so a task queued after a preview runs once it is built.
    private final ExecutorService previewExecutor = Executors.newSingleThreadExecutor();
    /**
     * mapBitmaps, mapTops, workTops and personalBitmaps get one entry per page from
     * collectLayerBitmaps; composePhotos reads entry i for photo i, and onSaveFinished clears
     * them.
     */
    private List<Bitmap> mapBitmaps = new ArrayList<>();
    private List<Integer> mapTops = new ArrayList<>();
    private List<Integer> workTops = new ArrayList<>();
    /**
     * savedPaths gets one entry per saved file whose model needs syncing, and waterNames one per
     * map or QR capture; syncSavedPhotos pairs them by index.
     */
    private List<String> savedPaths = new ArrayList<>();
    private List<String> waterNames = new ArrayList<>();
    /**
     * Filled page by page in capturePageWater and cleared when a save begins in showWaterAddPopup;
     * composePhotos uses them only when their size equals the photo count.
     */
    private List<Bitmap> rightWaterBitmaps = new ArrayList<>();
    private List<Bitmap> fullScreenBitmaps = new ArrayList<>();
    private List<Bitmap> personalBitmaps = new ArrayList<>();
    /**
     * Page index the right-corner and full-screen capture loop has reached.
     */
    private int processedCount = 0;
    private String waterNumber = "";
    /**
     * Size picked in the work-number dialog; 0 means none picked, and callers fall back to
     * fitScaleW or the photo scale.
     */
    private float workScale = 0.0F;
    private int currentPosition = 0;
    private String sensorTag = "";
    private float touchDownY = 0.0F;
    private float touchDownX = 0.0F;
    private float touchDeltaX = 0.0F;
    private float touchDeltaY = 0.0F;
    /**
     * Committed scroll of waterLayout. Positive values move the content left and up, which is why
     * drag deltas are negated in onTouch.
     */
    private float moveOffsetX = 0.0F;
    private float moveOffsetY = 0.0F;
    private long touchDownTime = 0L;
    /**
     * Index of the next entry in savedPaths to upload; handleSyncResult advances it.
     */
    private int pendingSaveCount = 0;

    /**
     * Needs both sizes to be non-zero, or it leaves brandScale unchanged. Example: 4000x3000 gives
     * 0.75, 4000x2000 gives 0.5 which is raised to 0.6, and any portrait or square photo gives 1.
     */
    private void updateBrandScale(EditPhoto editPhoto) {
        if (editPhoto.getSize()[0] == 0 || editPhoto.getSize()[1] == 0) {
            return;
        }
        if (editPhoto.getSize()[0] > editPhoto.getSize()[1] && editPhoto.getSize()[1] != 0) {
            brandScale = editPhoto.getSize()[1] * 1f / editPhoto.getSize()[0];
        } else {
            brandScale = 1f;
        }
        if (brandScale < brandMinScale) {
            brandScale = brandMinScale;
        }
    }

    /**
     * Shows the declaration overlay when the model asks for it. The declaration view is captured
     * once and tiled over the whole imgDiagram area, so imgDiagram must already have a measured
     * width and height.
     */
    private void updateDiagram(final EditPhoto editPhoto) {
        BaseWaterModel info = (BaseWaterModel) editPhoto.getMode();
        if (info == null) return;

        WatermarkUtils.Companion companion = WatermarkUtils.Companion;

        if (AppSettings.INSTANCE.isDeclareWater(info) && info.iscDeclare()) {
            binding.imgDiagram.setVisibility(View.VISIBLE);

            View diagramView = companion.createDeclareView(this, info, photoHeight);
            Bitmap diagramBitmap = BitmapUtils.processor.captureView(diagramView);
            Matrix diagramMatrix = new Matrix();
            // An identity matrix, so this is a plain copy of the captured bitmap at the same size.
            Bitmap diagramBitmapNewSize = Bitmap.createBitmap(diagramBitmap, 0, 0, diagramBitmap.getWidth(), diagramBitmap.getHeight(), diagramMatrix, true);

            //重复铺满背景
            Bitmap diagramBgBitmap = Bitmap.createBitmap(binding.imgDiagram.getWidth(), binding.imgDiagram.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas bgCanvas = new Canvas(diagramBgBitmap);
            Paint bgPaint = new Paint();
            // REPEAT on both axes lets one drawRect fill the whole overlay with copies of the
            // small declaration tile.
            BitmapShader bitmapShader = new BitmapShader(diagramBitmapNewSize, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bgPaint.setShader(bitmapShader);
            bgCanvas.drawRect(0, 0, binding.imgDiagram.getWidth(), binding.imgDiagram.getHeight(), bgPaint);

            binding.imgDiagram.setImageBitmap(Bitmap.createBitmap(diagramBgBitmap, 0, 0, binding.imgDiagram.getWidth(), binding.imgDiagram.getHeight()));
            // Posted so the position stored on the photo is read after the new image has been laid
            // out.
            binding.imgDiagram.post(() -> updateDiagramPosition(editPhoto));
        } else {
            binding.imgDiagram.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first call computes the value; later photos reuse it. Portrait: photo width /
     * imageGroup width + 0.1, so a 1080-wide photo in a 1080-wide group gives 1.1. Landscape:
     * height/width, so 4000x3000 gives 0.75. The result is at least 0.3, and NaN (0/0) becomes 1.
     */
    private void updateAntiFakeScale(EditPhoto editPhoto) {
        if (antiFakeScale == 0 || Float.isNaN(antiFakeScale)) {

            if (editPhoto.getSize()[0] < editPhoto.getSize()[1]) {
                antiFakeScale = editPhoto.getSize()[0] * 1f / binding.imageGroup.getWidth();
                antiFakeScale = antiFakeScale + 0.1f;
            } else {
                antiFakeScale = editPhoto.getSize()[1] * 1f / editPhoto.getSize()[0];
            }
            if (antiFakeScale < antiFakeMinScale) {
                antiFakeScale = antiFakeMinScale;
            }
            if (Float.isNaN(antiFakeScale)) {
                antiFakeScale = 1f;
            }
        }
        if (Float.isNaN(antiFakeScale)) {
            antiFakeScale = 1f;
        }
        editPhoto.setAntiFakeS(antiFakeScale);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindClickListeners() {
        binding.rvYd.setOnClickListener(this);
        binding.llRightCorner.setOnClickListener(this);
        binding.llBack.setOnClickListener(this);
        binding.llRotate.setOnClickListener(this);
        binding.llPaster.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
        binding.llRightCorner.setOnClickListener(this);
        binding.llTime.setOnClickListener(this);
        binding.imageDelete.setOnClickListener(this);
        binding.imageScale.setOnTouchListener(this);
        binding.waterImage.setOnTouchListener(this);
        binding.showWaterDialog.setOnClickListener(this);
        // Keeps up to three pages on each side alive, so a page the save loop returns to is not
        // rebuilt from scratch.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Page changes drive the preview: the template is rebuilt into waterView from this
                // photo's own model, the photo size is copied into photoWidth/photoHeight before
                // applyWaterModel reads them, and the right-corner layer is refreshed for the new
                // orientation.
                currentPosition = position;
                MyApplication.getInstance().retryCount = photoAdapter.getItemCount();
                binding.tvTitle.setText("图片编辑" + (position + 1) + "/" + photoAdapter.getPhotos().size());
                final EditPhoto photo = photoAdapter.getPhotos().get(position);
                currentPhoto = photo;
                if (waterView != null) {
                    // Skipped until a template has been inflated, since buildWater fills
                    // waterView.
                    currentWaterModel = RouteUtils.WaterTemplateManager.builder.buildWater((BaseWaterModel) currentPhoto.getMode(), WatermarkUtils2.INSTANCE.getTemplateLayoutId(photo.getId(), false), waterView, false, false, false, false);
                }

                photoWidth = photo.getSize()[0];
                photoHeight = photo.getSize()[1];

                applyWaterModel(WatermarkUtils2.INSTANCE.getTemplateLayoutId(photo.getId(), false), photo);
                refreshRightWater(Boolean.FALSE);
                // pathList and the adapter's list were built from the same paths in the same
                // order, so the position picks this photo's path.
                MyApplication.userIdText = MyApplication.getInstance().pathList.get(position);
                super.onPageSelected(position);
            }
        });
        binding.includeWork.rlWorkNumber.setOnClickListener(v -> onWorkNumberClick(v));
        binding.imageVip.setOnClickListener(v -> onVipClick(v));
    }

    /**
     * Only the first call sets the value. Example: a 800x600 fitted preview gives 0.75, and any
     * portrait or square one gives 1.
     */
    private void updateFitScale(int w, int h) {
        if (fitScale == 0 || Float.isNaN(fitScale)) {
            if (w > h && h != 0) {
                fitScale = h * 1f / w;
            } else {
                fitScale = 1f;
            }
        }
    }

    /**
     * Runs when the resize dialog is closed without a choice: currentScale goes back to the value
     * stored on the photo, and the preview is rebuilt from roleBitmap at that scale.
     */
    private void applyScaleToAll() {
        LogUtils.e("\u6570\u636e\u5c55\u793aA");
        currentScale = currentPhoto.getNowScale();
        scaleMatrix.setScale(currentPhoto.getNowScale(), currentPhoto.getNowScale());
        Bitmap temp = Bitmap.createBitmap(roleBitmap, 0, 0, roleBitmap.getWidth(), roleBitmap.getHeight(), scaleMatrix, true);
        showWaterBitmap(temp);
    }

    private void initPhotoList() {
        // Saved output size for this orientation; a missing entry becomes 0x0.
        Size size = PrefsStore.getInstance(MyApplication.getContext()).getPhotoSize(isPortrait);
        if (size == null) {
            size = new Size(0, 0);
        }
        ArrayList<String> paths = getIntent().getStringArrayListExtra("paths");
        // Falls back to the single imagePath extra, so the list always has one element even when
        // only that extra is given.
        if (paths == null) paths = new ArrayList<>(java.util.Collections.singletonList(getIntent().getStringExtra("imagePath")));
        MyApplication.getInstance().pathList = paths;
        List<EditPhoto> list = new ArrayList<>();
        for (String path : paths) {
            // Each photo starts at 0x0. onWaterSelected and onWaterLayoutSelected skip applying a
            // model while the current photo's size is still zero.
            int[] photoSize = new int[2];
            photoSize[0] = 0;
            photoSize[1] = 0;
            list.add(new EditPhoto("", null, 0, 0.0F, 0, 1.0F, photoSize, size.getWidth(), size.getHeight(), 0.0F, 0.0F, 0.0F,
                    path, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 0));
        }
        // Safe because paths holds at least one entry after the fallback above.
        currentPhoto = list.get(0);
        photoWidth = currentPhoto.getSize()[0];
        photoHeight = currentPhoto.getSize()[1];
        photoAdapter = new EditPhotoAdapter(list, this);
        binding.viewPager.setAdapter(photoAdapter);
    }

    private void showWaterDialogIntent() {
        Bundle bd = new Bundle();
        bd.putInt("source", 1);
        RouteUtils.WaterTemplateManager.builder.openRouteTarget(layoutId, bd, WATER_TYPE, "", CAPTURE_TAG_430);
    }

    /**
     * Shows the personal card when the model is a personal model. Its left and top are read in a
     * post, after layout, and stored for composePhotos; -1 tells composePhotos to skip the layer.
     */
    private void updatePersonalWater(EditPhoto editPhoto) {
        BaseWaterModel info = (BaseWaterModel) editPhoto.getMode();
        if (info == null) return;
        LinearLayout linearBg1 = binding.includePersonal.linearBg1;
        WatermarkUtils.Companion companion = WatermarkUtils.Companion;
        if (companion.isPersonalModel(info)) {
            LogUtils.e("setPersonalWater\uff1a" + companion.isPersonalModel(info) + editPhoto.getNowScale());
            WaterCardUtils.instance.applyPersonalLayout(this, binding, true, editPhoto.getNowScale());
            linearBg1.post(() -> {
                editPhoto.setPersonalL(linearBg1.getLeft());
                editPhoto.setPersonalT(linearBg1.getTop());
            });
        } else {
            linearBg1.setVisibility(View.GONE);
            editPhoto.setPersonalL(-1);
            editPhoto.setPersonalT(-1);
        }
    }

    /**
     * Builds the anti-fake preview mark. Size = screen width × 0.54 × template ratio / longer side
     * × antiFakeScale. Example: a 1080 px screen, ratio 1, a 500 px longer side and antiFakeScale
     * 1.1 give 1080 × 0.54 / 500 × 1.1 ≈ 1.28. scaleBitmap recycles the unscaled source.
     */
    private Bitmap renderWaterBitmap(EditPhoto editPhoto) {
        updateAntiFakeScale(editPhoto);
        WaterCardUtils.Companion cardUtils = WaterCardUtils.instance;
        Bitmap waterBitmap = cardUtils.getWatermarkBitmap(this, "", layoutId);
        cardUtils.setWatermarkIcon(editPhoto, layoutId);
        return scaleBitmap(waterBitmap, DisplayUtils.getScreenWidth(this) * 0.54f * WatermarkUtils.Companion.getWaterSizeRatio(currentWaterModel) / Math.max(waterBitmap.getWidth(), waterBitmap.getHeight()) * antiFakeScale);
    }

    /**
     * Result of the resize dialog. The scale is stored under the landscape or portrait key, so
     * photos without their own scale pick it up in prepareWaterPreview. It is then copied to every
     * photo or only the current one, and also stored under the general scale key.
     */
    private void applyScaleResult(final boolean isSaveAll, final Object o) {
        LogUtils.e("\u6570\u636e\u5c55\u793aB");
        if (currentPhoto.getSize()[0] > currentPhoto.getSize()[1]) {
            PrefsStore.getInstance(this).putValue(PrefsStore.KEY_SCALE_LANDSCAPE, currentScale);
        } else {
            PrefsStore.getInstance(this).putValue(PrefsStore.KEY_SCALE_PORTRAIT, currentScale);
        }
        if (isSaveAll) {
            for (EditPhoto photo : photoAdapter.getPhotos()) {
                photo.setNowScale(currentScale);
            }
        } else {
            currentPhoto.setNowScale(currentScale);
        }
        PrefsStore.getInstance(MyApplication.getContext()).putValue(PrefsStore.KEY_SCALE, currentScale);
    }

    /**
     * Shows the map or QR layer for models that use one. The left offset is 10 × scale, or 0 when
     * a work-number template has it switched on; the bottom offset is always 10 × scale. The
     * laid-out position is stored for composePhotos, or -1 when hidden.
     */
    private void updateMapWater(EditPhoto editPhoto) {

        BaseWaterModel info = (BaseWaterModel) editPhoto.getMode();
        if (info == null) return;
        LinearLayout mapview = binding.includeMap.liMap;

        if (info.isNewMap() || info.isQrCode()) {
            WaterCardUtils.instance.applyMapLayout(info, binding.includeMap, true, editPhoto.getNowScale());
            float off = editPhoto.getNowScale() * 10f;
            WatermarkUtils.Companion.setMapLayoutOffset(mapview, WatermarkUtils.Companion.isWorkNumberWater(info.getId()) && info.isOpenWork() ? 0 : off, 0, 0, editPhoto.getNowScale() * 10f);
            mapview.post(() -> {
                editPhoto.setMapL(mapview.getLeft());
                editPhoto.setMapT(mapview.getTop());
            });

            if (WatermarkUtils.Companion.isAutoMapWater(info.getId())) {
                WaterCardUtils.instance.applyMakeMapLayout(editPhoto.getNowScale(), binding.includeMap.includeMapMk);
            }

            if (WatermarkUtils.Companion.isQrMapWater(info.getId())) {
                // The direction tag from the sensor callback becomes the model's chooseFw before
                // the map is drawn from it.
                info.setChooseFw(sensorTag);
                GDMapUtils.Companion.applyGDMap(this, binding.includeMap, info.getChooseFw(), editPhoto.getNowScale());
            }

        } else {
            mapview.setVisibility(View.GONE);
            editPhoto.setMapL(-1);
            editPhoto.setMapT(-1);
        }

    }

    private void confirmDeleteWater() {
        WatermarkUtils.Companion.showTipDialog(this, 6, true, new ClearWaterForwarder2(this));
    }

    /**
     * Signature icons can be a file path or Base64; decodeSign handles both.
     */
    private void updateSignature(EditPhoto editPhoto) {
        BaseWaterModel info = (BaseWaterModel) editPhoto.getMode();
        if (info == null) return;

        if (info.isSignature() && !TextUtils.isEmpty(info.getSignatureIcon())) {
            binding.imgSign.setVisibility(View.VISIBLE);
            binding.imgSign.setImageBitmap(decodeSign(info.getSignatureIcon()));
        } else {
            binding.imgSign.setVisibility(View.GONE);
        }
    }

    /**
     * Marks processing before the loading dialog and worker start, so templates rendering during
     * the page walk see the flag.
     */
    private void saveAllPhotos(final int i) {
        final List<EditPhoto> modeList = photoAdapter.getPhotos();
        isProcessing = true;
        showLoadingDialog();
        new Thread(() -> pageThroughPhotos(modeList, i)).start();
    }

    /**
     * With applyAll, each photo gets its own clone, so later edits on one photo leave the others
     * alone; otherwise only the current photo takes the model instance. null is the Kotlin Unit
     * return.
     */
    private Unit handleWaterChoice(Object o, Boolean applyAll) {
        BaseWaterModel model = (BaseWaterModel) o;
        if (applyAll) {
            for (EditPhoto photo : photoAdapter.getPhotos()) {
                photo.setMode(model.clone());
            }
        } else {
            currentPhoto.setMode(model);
        }
        RouteUtils.WaterTemplateManager.Builder builder = RouteUtils.WaterTemplateManager.builder;
        WatermarkUtils2 templates = WatermarkUtils2.INSTANCE;
        currentWaterModel = builder.buildWater(model, templates.getTemplateLayoutId(model.getId(), false), waterView, false, false, false, false);
        applyWaterModel(templates.getTemplateLayoutId(model.getId(), false), currentPhoto);
        return null;
    }

    /**
     * Order matters: the popup helper must exist before requestWaterList or any template is
     * applied, and layoutId/currentWaterModel are seeded from the intent extras waterId and
     * waterData.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        setupWindow(false);

        // The guide overlay shows until the user taps it once; onClick stores the flag as false.
        if ((Boolean) PrefsStore.getInstance(this).getValue(PrefsStore.KEY_SHOW_GUIDE, Boolean.TRUE)) {
            binding.rvYd.setVisibility(View.VISIBLE);
        } else {
            binding.rvYd.setVisibility(View.GONE);
        }

        WatermarkUtils.Companion companion = WatermarkUtils.Companion;
        companion.setFillState(this, binding.viewFill, false);

        ImageCropActivity.saved = false;
        waterPasterHelper = new PopupHelper(this, 1, true);
        waterPasterHelper.setCallback(this);

        currentWaterModel = (BaseWaterModel) getIntent().getSerializableExtra("waterData");
        layoutId = getIntent().getIntExtra("waterId", 0);
        requestWaterList();
        MyApplication.getInstance().getStorage().setLocked(true);

        if (!MyApplication.getInstance().getConfigInfo().isOpenYouXia) {
            binding.llRightCorner.setVisibility(View.GONE);
        }

        // The four bottom actions get the same tint through applyIconTint.
        TextView[] views = new TextView[4];
        views[0] = binding.llPaster;
        views[1] = binding.llRightCorner;
        views[2] = binding.llRotate;
        views[3] = binding.llTime;
        companion.applyIconTint(this, 2, views);
    }

    /**
     * Renders the left watermark for one photo during saving. With auto numbering, each call
     * derives the next number from the previous one, so photos get consecutive numbers.
     * Full-screen templates rebuild in a post; the others are rebuilt right away before the
     * snapshot at the photo size.
     */
    private Bitmap renderLeftWater(BaseWaterModel model, EditPhoto editPhoto) {
        String number = waterNumber.isEmpty() ? model.getWaterNumber() : waterNumber;
        String nextNumber = WaterDataUtils.Companion.createWaterNumber(number, currentWaterModel.getId());
        if (model.isWaterNumberIsAuto()) {
            model.setWaterNumber(nextNumber);
            waterNumber = nextNumber;
        }
        adjustCoordinate(model);
        if (isFullScreenWater) {
            waterView.post(() -> rebuildWater(editPhoto));
        } else {
            RouteUtils.WaterTemplateManager.builder.buildWater((BaseWaterModel) editPhoto.getMode(), layoutId, waterView, false, false, true, false);
        }
        return ViewSnapshot.renderViewToBitmap(waterView, layoutId, model.getThemeStyle(), photoWidth, photoHeight);
    }

    /**
     * Publishes the bitmap through MyApplication.waterBitmap. Full-screen templates show rootView
     * plus a tappable icon that opens the delete prompt; other templates draw the bitmap in
     * waterImage. Visibility of the full-screen container, icon and edit button follows the
     * template type.
     */
    private void showWaterBitmap(Bitmap newBitmap) {
        MyApplication.waterBitmap = newBitmap;
        // Emptied first, so rootView can be re-added without already having a parent.
        binding.fullScreen.removeAllViews();
        WatermarkUtils.Companion companion = WatermarkUtils.Companion;
        int visibility;
        if (AppSettings.INSTANCE.isFullScreenWater(currentWaterModel)) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        // The draggable layer shows only in edit mode 0 and for templates that are not
        // full-screen.
        int layoutVisibility = editMode == 0 && !isFullScreenWater ? View.VISIBLE : View.GONE;
        iconImage = new ImageView(this);
        if (AppSettings.INSTANCE.isFullScreenWater(currentWaterModel)) {
            int iconWidth = DisplayUtils.dpToPx(this, 54.0F);
            int iconHeight = DisplayUtils.dpToPx(this, 26.0F);
            int margin = DisplayUtils.dpToPx(this, 15.0F);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            params.setMargins(0, margin, margin, 0);
            iconImage.setLayoutParams(params);
            iconImage.setImageResource(R.mipmap.pic_ico1);
            binding.fullScreen.addView(rootView);
            binding.fullScreen.addView(iconImage);
        } else {
            binding.waterImage.setImageBitmap(newBitmap);
            companion.setScaledMargins(binding.brandImage, currentScale, true, 3.0F, 0.0F, 3.0F, 3.0F);
            MyApplication.previewBitmap = newBitmap;
        }
        binding.fullScreen.setVisibility(visibility);
        iconImage.setVisibility(visibility);
        binding.showWaterDialog.setVisibility(visibility);
        binding.waterLayout.setVisibility(layoutVisibility);
        iconImage.setOnClickListener(view -> onIconClick(view));
    }

    /**
     * composePhotos blocks on latches and decodes full images, so it runs off the UI thread.
     */
    private void startSaveThread(List<EditPhoto> list, int position) {
        isProcessing = true;
        new Thread(() -> composePhotos(list, position)).start();
    }

    private Unit handleLocationRequest(TencentLocationRequest request) {
        LocationHelper.Companion.requestLocation(this, request, this);
        return null;
    }

    /**
     * Places the work-number layer. The model is cast to Water_11_Model, so only ids that
     * isWorkNumberWater accepts may reach the cast. Its position is read after the QR/map
     * container has been laid out; when switched off, the layer hides and -1 tells composePhotos
     * to skip it.
     */
    private void updateWorkNumber(EditPhoto editPhoto) {
        BaseWaterModel info = (BaseWaterModel) editPhoto.getMode();
        if (info == null) return;
        RelativeLayout viewWorkNumber = binding.includeWork.rlWorkNumber;

        if (WatermarkUtils.Companion.isWorkNumberWater(info.getId())) {
            if (((Water_11_Model) info).isOpenWork()) {
                binding.includeQrcode.rlQrcodeMap.post(() -> updateWorkPosition(editPhoto, viewWorkNumber, info));
                binding.updateSize.setVisibility(View.VISIBLE);
            } else {
                editPhoto.setWorkNumberL(-1);
                editPhoto.setWorkNumberT(-1);
                viewWorkNumber.setVisibility(View.GONE);
                binding.updateSize.setVisibility(View.GONE);
            }
        } else {
            viewWorkNumber.setVisibility(View.GONE);
            binding.updateSize.setVisibility(View.GONE);
        }
    }

    /**
     * QR-map templates load the map image; other QR templates load the QR code. Either way the
     * callback records the returned name and then collects the page layers.
     */
    private void captureQrOrMap(List<EditPhoto> list, int position, int index) {
        if (WatermarkUtils.Companion.isQrMapWater(currentWaterModel.getId())) {
            MapUtils.Companion.loadMapImage(this, binding.includeMap, currentWaterModel,
                    name -> onMapCaptured(list, position, index, (String) name));
        } else {
            RoundedImageView qrCodeImgTopMake = binding.includeMap.includeMapMk.qrCodeImgTopMake;
            MapUtils.Companion.loadQrCode(this, currentWaterModel, qrCodeImgTopMake, name -> onQrCodeCaptured(list, position, index, (String) name));
        }
    }

    /**
     * Shows the save options. If the right-corner layer or a full-screen template is present, each
     * page is captured first through saveWithRightWater; otherwise saving starts at once. code
     * becomes composePhotos' saveType: 0 overwrites each photo's own path, other values write a
     * new file.
     */
    private void showWaterAddPopup() {
        SaveImagePopup option = new SaveImagePopup(this);
        option.setListener(new SaveImagePopup.Listener() {
            @Override
            public void onArtSelected(int code) {
                boolean hasRightWater = binding.includeRightWater.linearWater.getVisibility() == View.VISIBLE;
                if (hasRightWater || isFullScreenWater) {
                    processedCount = 0;
                    // Cleared here, not in onSaveFinished, so each save starts with empty lists
                    // and indexes match photo positions.
                    rightWaterBitmaps.clear();
                    fullScreenBitmaps.clear();
                    showLoadingDialog();
                    saveWithRightWater(code, hasRightWater);
                } else {
                    saveAllPhotos(code);
                }
                option.dismiss();
            }

            @Override
            public void onContactClicked() {
                WatermarkUtils.Companion.launchSettings(PhotoEditMainActivity2.this);
            }

            @Override
            public void onCancel() {
            }
        });
        option.show(binding.rlParent);
    }

    /**
     * Always loads the map image; the name returned by the callback is recorded before the page
     * layers are collected.
     */
    private void captureNewMap(List<EditPhoto> list, int position, int index) {
        MapUtils.Companion.loadMapImage(this, binding.includeMap, currentWaterModel,
                name -> onNewMapCaptured(list, position, index, (String) name));
    }

    private Unit handlePermissionResult(Boolean granted) {
        if (granted) {
            LocationHelper.Companion.createRequest(new LocationRequestForwarder2(this));
        }
        return null;
    }

    /**
     * Styles the work-number texts and icons. A picked workScale wins over the photo scale; !(x >
     * 0) also catches NaN. Text size is 14 × scale, so 0.8 gives 11.2, and the icons scale from 18
     * × 18.
     */
    private void applyWorkNumberStyle(BaseWaterModel waterModel, float scale, boolean isAdd) {
        Water_11_Model model = (Water_11_Model) waterModel;
        RelativeLayout rlWorkNumber = binding.includeWork.rlWorkNumber;
        WatermarkUtils.Companion companion = WatermarkUtils.Companion;
        companion.bindWorkInfo(waterModel, binding.includeWork.workTime,
                binding.includeWork.workNumber, rlWorkNumber,
                binding.includeWork.linearNumber, model.isOpenWork(),
                model.isPersonalCard(), scale, isAdd);
        float textScale = workScale;
        if (!(textScale > 0.0F)) {
            textScale = scale;
        }
        companion.setIconSize(textScale, 18.0F, 18.0F, binding.includeWork.workTimeImg);
        companion.setIconSize(textScale, 18.0F, 18.0F, binding.includeWork.workPhotoImg);
        TextView workTime = binding.includeWork.workTime;
        float textSize = textScale * 14.0F;
        workTime.setTextSize(textSize);
        binding.includeWork.workNumber.setTextSize(textSize);
    }

    // 逐张同步已保存的照片，全部完成后收尾
    private void syncSavedPhotos() {
        // Runs once per finished upload. Nothing happens until savedPaths and waterNames have
        // equal sizes. Each upload's callback goes through handleSyncResult, which advances
        // pendingSaveCount and calls back here. When the index reaches the list size,
        // onSaveFinished runs. Models without sync finish at once.
        if (WatermarkUtils.Companion.needsSync(currentWaterModel)) {
            if (savedPaths.size() == waterNames.size()) {
                if (pendingSaveCount >= savedPaths.size()) {
                    onSaveFinished();
                    dismissLoadingDialog();
                    return;
                }
                showLoadingDialog();
                PhotoSyncUtils.instance.upload(this, savedPaths.get(pendingSaveCount), waterNames.get(pendingSaveCount), new ToggleCallback(this));
            }
        } else {
            onSaveFinished();
        }
    }

    // 逐页截取右下角水印与全屏水印，全部截完后开始保存
    private void saveWithRightWater(int position, boolean isEditWater) {
        LogUtils.e("getRightWaterList\uff1a" + processedCount + isEditWater);
        // Once every page is captured, the icon hidden for capturing is shown again and the full
        // save starts.
        if (processedCount >= photoAdapter.getItemCount()) {
            saveAllPhotos(position);
            iconImage.setVisibility(View.VISIBLE);
            return;
        }
        binding.viewPager.setCurrentItem(processedCount);
        // The 500 ms delay lets the new page render before its layers are captured, so three
        // photos take about 1.5 s before saving.
        uiHandler.postDelayed(() -> capturePageWater(isEditWater, position), 500L);
    }

    /**
     * Called on a worker thread from checkAndSave. Logged-out users are reported with user id 0.
     */
    private void reportSave() {
        if (currentWaterModel != null) {
            if (MyApplication.getInstance().isLogin()) {
                WaterApi.getInstance().reportSave(MyApplication.getInstance().getUserInfo().getUserId(), currentWaterModel.getId(), currentWaterModel.getIconId(), MyApplication.getInstance().saveSource);
            } else {
                WaterApi.getInstance().reportSave(0, currentWaterModel.getId(), currentWaterModel.getIconId(), MyApplication.getInstance().saveSource);
            }
        }
    }

    /**
     * Without a saved right-corner image for this orientation, the brand scale of the current
     * photo is used; with one, 1.
     */
    private float getRightWaterScale() {
        float scale;
        if (!new File(FileHelper.getRightWaterPath(this, isPortrait)).exists()) {
            updateBrandScale(currentPhoto);
            scale = brandScale;
        } else {
            scale = 1.0F;
        }
        return scale;
    }

    /**
     * Loads the font list parsed with Gson into ztInfoList; WordsPopup takes it when first
     * created. Errors leave the list null.
     */
    private void requestWaterList() {
        WaterApi.getInstance().requestFontList(new HttpCallbacks.ResultCallback() {
            @Override
            public void onSuccess(String data, String[] tags) {
                Type type = new com.google.gson.reflect.TypeToken<List<ZTInfo>>() {}.getType();
                Gson gson = new Gson();
                ztInfoList = (List<ZTInfo>) gson.fromJson(data, type);
            }

            @Override
            public void onError(int code, String e, String[] tags) {}

            @Override
            public void onFinal() {}
        });
    }

    /**
     * The final dialog's choice: close the screen, or stay and hide the map image.
     */
    private Unit handleSaveFinished(Boolean close) {
        if (close) {
            finish();
        } else {
            binding.includeMap.includeMapJr.mapImg.setVisibility(View.GONE);
        }
        return null;
    }

    /**
     * handleSensorReady later keeps the manager and listener so onDestroy can unregister them.
     */
    private void startSensor() {
        MapUtils.Companion.startDirectionSensor(this, new SensorForwarder2(this));
    }

    // 手指抬起后校正水印偏移，并询问是否应用到全部图片
    private void confirmWaterMove() {
        // A release with no movement does nothing here; onTouch treats it as a tap.
        if (touchDeltaX != 0.0F || touchDeltaY != 0.0F) {
            // Keeps the layer inside the edit area: X must stay in [-(editWidth - width +
            // 0.7·width), 0.7·width], and Y below editHeight - 0.3·height and above -0.7·height.
            // Example: width 300, editWidth 1000 gives X in [-910, 210]. Out of range, the offset
            // snaps back to 0,0.
            int width = binding.layoutZx.getWidth();
            int height = binding.layoutZx.getHeight();
            int editWidth = binding.rlEdit.getWidth();
            int editHeight = binding.rlEdit.getHeight();
            float offsetX = moveOffsetX;
            float deltaX = touchDeltaX;
            double limitX = width * 0.7;
            boolean outRight = offsetX + deltaX > limitX;
            boolean outLeft = offsetX + deltaX < -(editWidth - width + limitX);
            float offsetY = moveOffsetY;
            float deltaY = touchDeltaY;
            boolean outBottom = offsetY + deltaY > editHeight - height * 0.3;
            if (!outRight && !outLeft && !outBottom && !(offsetY + deltaY < -height * 0.7)) {
                moveOffsetX = offsetX + deltaX;
                moveOffsetY = offsetY + deltaY;
            } else {
                moveOffsetX = 0.0F;
                moveOffsetY = 0.0F;
                binding.waterLayout.scrollTo(0, 0);
            }
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setConfirmText("\u8986\u76d6\u5168\u90e8");
            dialog.setCancelText("\u53ea\u6539\u5f53\u524d");
            dialog.setTitleText("\u8c03\u6574\u4f4d\u7f6e");
            dialog.setMessage("\u68c0\u6d4b\u5230\u60a8\u8c03\u6574\u4e86\u6c34\u5370\u4f4d\u7f6e,\u8be5\n\u8bbe\u7f6e\u662f\u5426\u8986\u76d6\u5230\u5168\u90e8\u56fe\u7247\u4e0a");
            dialog.setCancelable(false);
            // Closing the dialog restores the photo's stored offset; answering it goes to
            // applyMoveResult, which applies the new offset to all photos or just this one.
            dialog.setCloseAction(true, () -> restoreWaterPosition());
            dialog.setOnResultListener((applyAll, result) -> applyMoveResult(applyAll, result));
            dialog.show();
        }
    }

    private void updateBrandPosition(EditPhoto photo) {
        photo.setBrandL(binding.imgBrand.getLeft());
        photo.setBrandT(binding.imgBrand.getTop());
    }

    /**
     * A null model makes applyWaterModel hide every watermark layer for that photo.
     */
    private Unit handleRemoveWater(Boolean applyAll) {
        if (applyAll) {
            for (EditPhoto photo : photoAdapter.getPhotos()) {
                photo.setMode(null);
            }
        } else {
            currentPhoto.setMode(null);
        }
        applyWaterModel(WatermarkUtils2.INSTANCE.getTemplateLayoutId(currentPhoto.getId(), false), currentPhoto);
        return null;
    }

    private void updateMapAndPersonal(EditPhoto photo) {
        updateMapWater(photo);
        updatePersonalWater(photo);
    }

    /**
     * The new page's preview is built off the UI thread, so the capture waits in previewExecutor
     * behind it and is then posted once more, to run after the layout its layers ask for. The map
     * and QR paths capture only after their images load.
     */
    private void capturePage(int index, List<EditPhoto> list, int position) {
        // Switching without animation makes this page the current one. Its preview task lands on
        // previewExecutor before the capture task queued below.
        binding.viewPager.setCurrentItem(index, false);
        previewExecutor.execute(() -> runOnUiThread(() -> binding.viewPager.post(() -> {
            BaseWaterModel model = currentWaterModel;
            if (model != null && model.isQrCode()) {
                if (currentWaterModel.isNewMap()) {
                    captureNewMap(list, position, index);
                } else {
                    captureQrOrMap(list, position, index);
                }
            } else {
                collectLayerBitmaps(list, position, index);
            }
        })));
    }

    /**
     * UI-thread half of the preview. Stored offsets are clamped with the same rule as
     * confirmWaterMove, but using the water bitmap size and the fitted group size. Relative
     * offsets left by applyMoveResult (SX/SY) are turned into pixels for this photo's size once
     * and then cleared.
     */
    private void applyWaterPreview(EditPhoto photo, int layoutId, Bitmap antiFakeBitmap, Bitmap waterBitmap, int groupWidth, int groupHeight) {
        if (photo.getMode() != null && layoutId != 0) {
            if (MyApplication.showAntiFake) {
                binding.antiFake.setVisibility(View.VISIBLE);
                binding.antiFake.setImageBitmap(antiFakeBitmap);
            } else {
                binding.antiFake.setVisibility(View.GONE);
            }
            int width = waterBitmap.getWidth();
            int height = waterBitmap.getHeight();
            BaseWaterModel mode = (BaseWaterModel) photo.getMode();
            WatermarkUtils.Companion companion = WatermarkUtils.Companion;
            isFrameWater = AppSettings.INSTANCE.isFrameWater(mode.getId());
            isFullScreenWater = AppSettings.INSTANCE.isFullScreenWater(mode);
            boolean hideControls = isFrameWater || isFullScreenWater;
            WaterCardUtils.instance.setEditControlsHidden(hideControls, binding.imageScale, binding.waterImage,
                    binding.waterLayout, binding.imageDelete, binding.imageVip);
            if (!isFrameWater && !isFullScreenWater) {
                // SX and SY both zero means no relative offset is pending, so the photo's own
                // pixel offset is used.
                if (photo.getSX() == 0.0F && photo.getSY() == 0.0F) {
                    moveOffsetX = photo.getMoveX();
                    float moveY = photo.getMoveY();
                    moveOffsetY = moveY;
                    float moveX = moveOffsetX;
                    double limitX = width * 0.7;
                    if (moveX > limitX || moveX < -(groupWidth - width + limitX)
                            || moveY > groupHeight - height * 0.3 || moveY < -height * 0.7) {
                        moveOffsetX = 0.0F;
                        moveOffsetY = 0.0F;
                    }
                    binding.waterLayout.scrollTo((int) moveOffsetX, (int) moveOffsetY);
                } else {
                    // Example: SX 0.1 on a photo 2000 wide gives a 200 px offset, so a move chosen
                    // on one photo keeps the same relative place on others.
                    moveOffsetX = photo.getSize()[0] * photo.getSX();
                    float moveY = photo.getSize()[1] * photo.getSY();
                    moveOffsetY = moveY;
                    float moveX = moveOffsetX;
                    double limitX = width * 0.7;
                    if (moveX > limitX || moveX < -(groupWidth - width + limitX)
                            || moveY > groupHeight - height * 0.3 || moveY < -height * 0.7) {
                        moveOffsetX = 0.0F;
                        moveOffsetY = 0.0F;
                    }
                    binding.waterLayout.scrollTo((int) moveOffsetX, (int) moveOffsetY);
                    photo.setSX(0.0F);
                    photo.setSY(0.0F);
                }
            }
            // The clamped offset is written back, so a reset to 0,0 sticks for this photo.
            photo.setMoveX(moveOffsetX);
            photo.setMoveY(moveOffsetY);
            companion.resizeWaterContainer(binding.linearWater, currentWaterModel, waterBitmap.getWidth(), waterBitmap.getHeight(),
                    1.0F);
            showWaterBitmap(waterBitmap);
        }
    }

    // 依次切到每一页，截取该页的各层水印
    private void pageThroughPhotos(List<EditPhoto> list, int position) {
        // Runs on its own thread: one page every 2 s, each captured on the UI thread by
        // capturePage. The last page's capture starts composePhotos from collectLayerBitmaps.
        for (int i = 0; i < photoAdapter.getItemCount(); i++) {
            int index = i;
            runOnUiThread(() -> capturePage(index, list, position));
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on previewExecutor. The scale comes from the photo itself, then from the stored
     * landscape or portrait scale, then from computeDefaultScale; -1 marks a missing stored value.
     * It relies on roleBitmap having been set by the applyWaterModel call that queued this task.
     */
    private void prepareWaterPreview(EditPhoto photo, int layoutId, int groupWidth, int groupHeight) {
        Bitmap scaledWater;
        Bitmap antiFakeBitmap;
        if (photo.getMode() != null) {
            antiFakeBitmap = renderWaterBitmap(photo);
            float nowScale;
            if (photo.getNowScale() != 0.0F) {
                nowScale = photo.getNowScale();
            } else if (photo.getSize()[0] > photo.getSize()[1]) {
                nowScale = (Float) PrefsStore.getInstance(this).getValue(PrefsStore.KEY_SCALE_LANDSCAPE, -1.0F);
                if (nowScale < 0.0F) {
                    nowScale = computeDefaultScale(photo.getSize()[0], photo.getSize()[1]);
                }
            } else {
                nowScale = (Float) PrefsStore.getInstance(this).getValue(PrefsStore.KEY_SCALE_PORTRAIT, -1.0F);
                if (nowScale < 0.0F) {
                    nowScale = computeDefaultScale(photo.getSize()[0], photo.getSize()[1]);
                }
            }
            photo.setNowScale(nowScale);
            currentScale = nowScale;
            scaleMatrix.setScale(nowScale, nowScale);
            scaledWater = Bitmap.createBitmap(roleBitmap, 0, 0, roleBitmap.getWidth(), roleBitmap.getHeight(), scaleMatrix, true);
            // View changes go back to the UI thread; this method runs on the executor thread.
            runOnUiThread(() -> updateMapAndPersonal(photo));
        } else {
            antiFakeBitmap = null;
            scaledWater = null;
        }
        // Copies into effectively-final locals so the lambda can capture them.
        Bitmap antiFake = antiFakeBitmap;
        Bitmap water = scaledWater;
        runOnUiThread(() -> applyWaterPreview(photo, layoutId, antiFake, water, groupWidth, groupHeight));
    }

    private void rebuildWater(EditPhoto photo) {
        RouteUtils.WaterTemplateManager.builder.buildWater((BaseWaterModel) photo.getMode(), layoutId, waterView, false, false, false, false);
    }

    private void updateCloseoutPosition(EditPhoto photo) {
        photo.setCloseT(binding.imgCloseout.getTop());
        photo.setCloseL(binding.imgCloseout.getLeft());
    }

    /**
     * Draws onto the canvas owned by composePhotos' worker thread while that thread waits on its
     * latch. The stored top is swapped for the captured per-page top when the personal card is
     * visible.
     */
    private void drawWorkNumber(float scale, EditPhoto photo, int index, Canvas canvas, Paint paint) {
        Bitmap bitmap = scaleBitmap(BitmapUtils.processor.captureView(binding.includeWork.rlWorkNumber), scale);
        float top = photo.getWorkNumberT() * scale;
        float drawTop = binding.includePersonal.linearBg1.getVisibility() == View.VISIBLE
                ? workTops.get(index) * scale : top;
        canvas.drawBitmap(bitmap, photo.getWorkNumberL() * scale, drawTop, paint);
        bitmap.recycle();
    }

    private void updateDiagramPosition(EditPhoto photo) {
        photo.setDiagramL(binding.imgDiagram.getLeft());
        photo.setDiagramT(binding.imgDiagram.getTop());
    }

    /**
     * Styling changes the layout, so the draw is posted to run after layout; composePhotos posts
     * its latch release after this post.
     */
    private void prepareWorkNumber(EditPhoto photo, float scale, int index, Canvas canvas, Paint paint) {
        applyWorkNumberStyle(currentWaterModel, photo.getNowScale(), true);
        binding.includeWork.rlWorkNumber.post(() -> drawWorkNumber(scale, photo, index, canvas, paint));
    }

    private Unit handleWorkScale(Float scale) {
        workScale = scale;
        updateWorkNumber(currentPhoto);
        return null;
    }

    // 把各层水印合成到原图上并逐张保存
    private void composePhotos(List<EditPhoto> list, int saveType) {
        // scale = decoded and rotated width / stored size width, which turns preview coordinates
        // into output pixels. Example: a 4000 px result and size[0] 1000 give 4, so a layer stored
        // at left 50 is drawn at 200.
        for (int i = 0; i < list.size(); i++) {
            EditPhoto photo = list.get(i);
            Bitmap source = BitmapFactory.decodeFile(photo.getPath()).copy(Bitmap.Config.ARGB_8888, true);
            // EXIF rotation plus the user's rotation; rotateBitmap recycles the decoded copy.
            Bitmap result = rotateBitmap(readExifRotation(photo.getPath()) + photo.getRotate(), source);
            int width = result.getWidth();
            int height = result.getHeight();
            final float scale = width * 1.0F / photo.getSize()[0];
            Paint paint = new Paint();
            Canvas canvas = new Canvas(result);
            BaseWaterModel mode = (BaseWaterModel) photo.getMode();
            if (mode != null) {
                if (!TextUtils.isEmpty(photo.getId()) && mode.isWatermark() && !mode.getId().equals("35")) {
                    Bitmap antiFake = BitmapFactory.decodeResource(getResources(), photo.getAntiFakeId());
                    float baseSize = DisplayUtils.getScreenWidth(this) * 0.54F * WatermarkUtils.Companion.getWaterSizeRatio(currentWaterModel);
                    // If the resource fails to decode, the mark is skipped. The anti-fake
                    // mark is centred on the image. Its size follows the preview formula in
                    // renderWaterBitmap multiplied by scale.
                    if (antiFake != null) {
                        Bitmap scaledAntiFake = scaleBitmap(antiFake,
                                baseSize / Math.max(antiFake.getWidth(), antiFake.getHeight()) * antiFakeScale * scale);
                        canvas.drawBitmap(scaledAntiFake, (width - scaledAntiFake.getWidth()) / 2.0F,
                                (height - scaledAntiFake.getHeight()) / 2.0F, paint);
                        scaledAntiFake.recycle();
                    }
                }
                WatermarkUtils.Companion companion = WatermarkUtils.Companion;
                // The declaration overlay is built at the full output size and then scaled by
                // scale as well.
                if (AppSettings.INSTANCE.isDeclareWater(mode) && mode.iscDeclare()) {
                    Bitmap diagram = scaleBitmap(BitmapUtils.processor.createDiagramBitmap(mode, this, width, height), scale);
                    canvas.drawBitmap(diagram, 0.0F, 0.0F, paint);
                    diagram.recycle();
                }
                // Only drawn when updateBrand stored a position; picPosition 0 stores -1, and the
                // brand is then drawn above the left watermark further down.
                if (photo.getBrandL() != -1 && photo.getBrandT() != -1 && !TextUtils.isEmpty(photo.getId())
                        && !TextUtils.isEmpty(mode.getIcon())) {
                    updateBrandScale(photo);
                    Bitmap brand = scaleBitmap(BitmapUtils.processor.decodeBase64(mode.getIcon()), brandScale * scale);
                    canvas.drawBitmap(brand, photo.getBrandL() * scale, photo.getBrandT() * scale, paint);
                    brand.recycle();
                }
                // Needs a captured personal bitmap for this index; a page that was not captured is
                // skipped.
                if (photo.getPersonalL() != -1 && photo.getPersonalT() != -1 && !TextUtils.isEmpty(photo.getId())
                        && personalBitmaps.size() > i && companion.isPersonalModel(mode)) {
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    int personalWidth = personalBitmaps.get(i).getWidth();
                    int personalHeight = personalBitmaps.get(i).getHeight();
                    Bitmap personal = Bitmap.createBitmap(personalBitmaps.get(i), 0, 0, personalWidth, personalHeight, matrix, true);
                    canvas.drawBitmap(personal, photo.getPersonalL() * scale, photo.getPersonalT() * scale, paint);
                    personal.recycle();
                }
                if (photo.getWorkNumberL() != -1 && photo.getWorkNumberT() != -1 && !TextUtils.isEmpty(photo.getId())
                        && companion.isWorkNumberWater(mode.getId()) && ((Water_11_Model) mode).isOpenWork()) {
                    int index = i;
                    // Both posts go to rlWorkNumber's queue, and the draw was posted inside
                    // prepareWorkNumber before the countDown. So await returns only after the work
                    // number is on the canvas.
                    CountDownLatch drawn = new CountDownLatch(1);
                    runOnUiThread(() -> {
                        prepareWorkNumber(photo, scale, index, canvas, paint);
                        binding.includeWork.rlWorkNumber.post(drawn::countDown);
                    });
                    try {
                        drawn.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // When the work-number layer is visible, the map top comes from the per-page
                // capture in mapTops instead of the stored position.
                if (photo.getMapL() != -1 && photo.getMapT() != -1 && !TextUtils.isEmpty(photo.getId()) && mapBitmaps.size() > i) {
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    int mapWidth = mapBitmaps.get(i).getWidth();
                    int mapHeight = mapBitmaps.get(i).getHeight();
                    Bitmap map = Bitmap.createBitmap(mapBitmaps.get(i), 0, 0, mapWidth, mapHeight, matrix, true);
                    float top = photo.getMapT() * scale;
                    float left = photo.getMapL() * scale;
                    if (binding.includeWork.rlWorkNumber.getVisibility() == View.VISIBLE) {
                        top = binding.rlMapQrcode.getTop() * scale;
                        if (binding.includeWork.rlWorkNumber.getVisibility() == View.VISIBLE) {
                            top = mapTops.get(i) * scale;
                        }
                    }
                    canvas.drawBitmap(map, left, top, paint);
                    map.recycle();
                }
                if (photo.getCloseL() != -1 && photo.getCloseT() != -1 && !TextUtils.isEmpty(photo.getId())
                        && !TextUtils.isEmpty(mode.getProjectCloseoutBitmap())) {
                    Bitmap closeout = scaleBitmap(BitmapUtils.processor.decodeBase64(mode.getProjectCloseoutBitmap()), scale);
                    canvas.drawBitmap(closeout, photo.getCloseL() * scale, photo.getCloseT() * scale, paint);
                    closeout.recycle();
                }
                // The signature is drawn at half size in the bottom-right corner and is not
                // affected by scale.
                if (!TextUtils.isEmpty(photo.getId()) && (companion.isSignatureModel(mode) && !TextUtils.isEmpty(mode.getSignatureIcon()))) {
                    Bitmap sign = scaleBitmapCopy(decodeSign(mode.getSignatureIcon()), 0.5F);
                    canvas.drawBitmap(sign, width - sign.getWidth(), height - sign.getHeight(), paint);
                    sign.recycle();
                }
                // Theme style 3 skips the left watermark. Full-screen templates use the per-page
                // captures, stretched to the output size, once one exists for each photo.
                if (!TextUtils.isEmpty(photo.getId()) && mode.getThemeStyle() != 3) {
                    if (isFullScreenWater && fullScreenBitmaps.size() >= list.size()) {
                        canvas.drawBitmap(BitmapTools.instance.resize(fullScreenBitmaps.get(i), result.getWidth(),
                                result.getHeight()), 0.0F, 0.0F, paint);
                    } else {
                        Bitmap water = scaleBitmap(renderLeftWater(mode, photo), photo.getNowScale() * scale);
                        // Anchored bottom-left, with scroll offsets negated because scrollTo moves
                        // content the other way. Example: moveX -20, moveY 30, size[1] 1000, scale
                        // 4 and a 200 px-high water give left 80 and top (1000 - 30) × 4 - 200 =
                        // 3680.
                        float left = (0.0F - photo.getMoveX()) * scale;
                        float top = (photo.getSize()[1] - photo.getMoveY()) * scale - water.getHeight();
                        canvas.drawBitmap(water, left, top, paint);
                        if (!TextUtils.isEmpty(mode.getIcon()) && mode.getPicPosition() == 0
                                && binding.brandImage.getVisibility() == View.VISIBLE) {
                            // The brand captured from the preview sits right on top of the
                            // watermark, at the same left edge.
                            Bitmap brand = scaleBitmap(BitmapUtils.processor.captureView(binding.brandImage), scale);
                            canvas.drawBitmap(brand, left, top - brand.getHeight(), paint);
                        }
                        water.recycle();
                    }
                }
                // Frame templates are rendered at this photo's id and merged with the photo; the
                // merge may return a new bitmap, so result is replaced.
                if (AppSettings.INSTANCE.isFrameWater(currentWaterModel.getId())) {
                    RouteUtils.WaterTemplateManager.builder.buildWater((BaseWaterModel) photo.getMode(), layoutId, waterView, false, false, true, false);
                    Bitmap frame = ViewSnapshot.renderViewToBitmap(waterView, Integer.parseInt(photo.getId()), mode.getThemeStyle(), photoWidth, photoHeight);
                    // Changes currentWaterModel itself, so the new colour stays for later photos
                    // and later previews.
                    if (currentWaterModel.getId().equals("91") && currentWaterModel.getTextColor().equals("#FFFFFF")) {
                        currentWaterModel.setTextColor("#005EFB");
                    }
                    result = BitmapUtils.processor.mergeFrame(result, frame, currentWaterModel.getTextColor());
                }
                if (companion.isOpenRouteCard(mode)) {
                    ImageSource.Companion stateHolder = ImageSource.Companion;
                    ImageSource state = stateHolder.getInstance();
                    Objects.requireNonNull(state);
                    BaseWaterModel stateModel = state.getWaterData();
                    Objects.requireNonNull(stateModel);
                    String routeTitleRoute = stateModel.getRouteTitleRoute();
                    BaseWaterModel stateModel1 = stateHolder.getInstance().getWaterData();
                    Objects.requireNonNull(stateModel1);
                    String routeMapRoute = stateModel1.getRouteMapRoute();
                    // The route lists hold comma-separated indexes, one per photo. Example:
                    // "0,2,1" makes photo 1 use title bitmap 2. A list without a comma, or an
                    // index past either bitmap list, skips the route.
                    if (!TextUtils.isEmpty(routeTitleRoute) && !TextUtils.isEmpty(routeMapRoute)
                            && routeTitleRoute.contains(",") && routeMapRoute.contains(",")) {
                        String[] titleIndexes = routeTitleRoute.split(",");
                        String[] mapIndexes = routeMapRoute.split(",");
                        if (i < titleIndexes.length && i < mapIndexes.length) {
                            int titleIndex = Integer.parseInt(titleIndexes[i]);
                            int mapIndex = Integer.parseInt(mapIndexes[i]);
                            if (titleIndex < MyApplication.getInstance().routeTitleBitmaps.size() && mapIndex < MyApplication.getInstance().routeMapBitmaps.size()) {
                                Bitmap titleBitmap = MyApplication.getInstance().routeTitleBitmaps.get(titleIndex);
                                Bitmap mapBitmap = MyApplication.getInstance().routeMapBitmaps.get(mapIndex);
                                BitmapUtils.Processor processor = BitmapUtils.processor;
                                Bitmap routeBitmap = processor.joinVertical(titleBitmap, mapBitmap);
                                if (companion.isAutoMapWater(mode.getId())) {
                                    routeBitmap = processor.joinRoute(mapBitmap, titleBitmap, false);
                                }
                                if (result != null && routeBitmap != null) {
                                    // 按照片宽度等比缩放路线图
                                    double ratio = result.getWidth() * 1.0 / routeBitmap.getWidth();
                                    result = processor.joinVertical(result,
                                            BitmapResizer.resize(routeBitmap, result.getWidth(),
                                            (int) (routeBitmap.getHeight() * ratio)));
                                }
                            }
                        }
                    }
                    LogUtils.e("\u62cd\u7167\u8def\u7ebf\uff1a" + routeTitleRoute + " > " + MyApplication.getInstance().routeTitleBitmaps.size());
                    LogUtils.e("\u62cd\u7167\u8def\u7ebf\uff1a" + routeMapRoute + " > " + MyApplication.getInstance().routeMapBitmaps.size());
                }
            }
            // Drawn at the bottom-right with configured margins, after every other layer and on
            // the final bitmap, so frames and routes are included.
            if (binding.includeRightWater.linearWater.getVisibility() == View.VISIBLE
                    && rightWaterBitmaps.size() == list.size()) {
                Bitmap rightWater = rightWaterBitmaps.get(i);
                if (rightWater != null && result != null) {
                    Bitmap scaledRight = scaleBitmap(rightWater, scale);
                    new Canvas(result).drawBitmap(scaledRight, result.getWidth() - scaledRight.getWidth() - rightMarginH * scale,
                            result.getHeight() - scaledRight.getHeight() - rightMarginV * scale, paint);
                    scaledRight.recycle();
                }
            }
            String savedPath;
            // saveType 0 overwrites the source path; other values write a new file, falling back
            // to a placeholder image if result is null.
            if (saveType == 0) {
                savedPath = FileHelper.saveToPath(photo.getPath(), result);
            } else {
                if (result == null) {
                    result = BitmapFactory.decodeResource(getResources(), R.mipmap.zero_water);
                }
                savedPath = FileHelper.saveBitmap(result);
            }
            PhotoSaveUtils.onSaved(savedPath);
            // Only models that need syncing add their path, which keeps savedPaths in step with
            // what syncSavedPhotos uploads.
            if (photo.getMode() != null && WatermarkUtils.Companion.needsSync((BaseWaterModel) photo.getMode())) {
                savedPaths.add(savedPath);
            }
        }
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Upload and wrap-up touch views and dialogs, so they go back to the UI thread.
        runOnUiThread(() -> syncSavedPhotos());
    }

    private void onWorkNumberClick(View view) {
        float scale = workScale;
        // Before any pick, the dialog starts at fitScaleW; !(x > 0) also catches NaN.
        float dialogScale = !(scale > 0.0F) ? fitScaleW : scale;
        new PhotoSizeDialog(this, dialogScale, 1, new WorkScaleForwarder2(this)).show();
    }

    private Unit handleMapCaptured(List<EditPhoto> list, int position, int index, String name) {
        // The map, QR and new-map handlers do the same thing: record the name for upload pairing,
        // then capture the page layers.
        waterNames.add(name);
        collectLayerBitmaps(list, position, index);
        return null;
    }

    private void onVipClick(View view) {
        WatermarkUtils.Companion.openVip(this, true);
    }

    private Unit handleQrCodeCaptured(List<EditPhoto> list, int position, int index, String name) {
        waterNames.add(name);
        collectLayerBitmaps(list, position, index);
        return null;
    }

    private Unit handleNewMapCaptured(List<EditPhoto> list, int position, int index, String name) {
        waterNames.add(name);
        collectLayerBitmaps(list, position, index);
        return null;
    }

    private void onIconClick(View view) {
        confirmDeleteWater();
    }

    private void capturePageWater(boolean isEditWater, int position) {
        // The delete icon is hidden before the snapshot so it never appears in the captured
        // full-screen layer.
        iconImage.setVisibility(View.GONE);
        if (isEditWater) {
            rightWaterBitmaps.add(BitmapUtils.processor.captureView(binding.includeRightWater.linearWater));
        }
        fullScreenBitmaps.add(BitmapUtils.processor.captureView(binding.fullScreen));
        processedCount++;
        saveWithRightWater(position, isEditWater);
    }

    private void updateWorkPosition(EditPhoto photo, RelativeLayout layout, BaseWaterModel model) {
        photo.setWorkNumberL(layout.getLeft());
        photo.setWorkNumberT(layout.getTop());
        applyWorkNumberStyle(model, photo.getNowScale(), false);
    }

    private Unit handleSensorReady(SensorManager manager, SensorEventListener listener, String tag) {
        sensorManager = manager;
        sensorListener = listener;
        sensorTag = tag;
        return null;
    }

    /**
     * The upload result is ignored; success or failure both move on to the next file.
     */
    private Unit handleSyncResult(Boolean success) {
        pendingSaveCount++;
        syncSavedPhotos();
        return null;
    }

    private void applyDefaultWater() {
        // The storage default id picks the template layout, and onWaterLayoutSelected builds the
        // model from that layout.
        onWaterLayoutSelected(WatermarkUtils2.INSTANCE.getTemplateLayoutId(MyApplication.getInstance().getStorage().getDefaultWaterId(), true), 1);
    }

    private void refreshRightWater(Boolean isUpdate) {
        EditPhoto photo = photoAdapter.getPhotos().get(currentPosition);
        // Square photos count as portrait. The right-corner layer shows only when enabled in
        // config and a saved image exists for this orientation.
        isPortrait = photo.getSize()[1] >= photo.getSize()[0];
        YXWaterSeting editYxwaterSeting = MyApplication.getInstance().getConfigInfo().editYxwaterSeting;
        File file = new File(FileHelper.getRightWaterPath(this, isPortrait));
        if (MyApplication.getInstance().getConfigInfo().isOpenYouXia && editYxwaterSeting != null && file.exists()) {
            binding.includeRightWater.linearWater.setVisibility(View.VISIBLE);
            WaterCardUtils.instance.showRightWater(this, brandScale, isUpdate, binding, isPortrait, StaticBitmapForwarder2.instance);
            rightMarginH = MyApplication.getInstance().getConfigInfo().editYxwaterSeting.getMarginHorizontal();
            rightMarginV = MyApplication.getInstance().getConfigInfo().editYxwaterSeting.getMarginVertical();
            LogUtils.e("\u53f3\u4e0b\u89d2\u53c2\u6570\uff1a" + brandScale + " > " + isPortrait);
        }
    }

    private void restoreWaterPosition() {
        moveOffsetX = currentPhoto.getMoveX();
        moveOffsetY = currentPhoto.getMoveY();
        binding.waterLayout.scrollTo((int) currentPhoto.getMoveX(), (int) currentPhoto.getMoveY());
    }

    private void adjustCoordinate(BaseWaterModel model) {
        // Skipped when the location is locked. A loLaIndex of -1 is treated as format 0, and both
        // parts are reformatted and joined again as "lon,lat".
        if (!TextUtils.isEmpty(model.getLoLa()) && !MyApplication.locationLocked) {
            WaterDataUtils.Companion dataUtils = WaterDataUtils.Companion;
            String longitude = dataUtils.splitCoordinate(model.getLoLa(), true, false);
            String latitude = dataUtils.splitCoordinate(model.getLoLa(), false, false);
            int index;
            if (model.getLoLaIndex() == -1) {
                index = 0;
            } else {
                index = model.getLoLaIndex();
            }
            MapUtils.Companion mapUtils = MapUtils.Companion;
            String newLongitude = mapUtils.formatCoordinate(longitude, index, 0);
            String newLatitude = mapUtils.formatCoordinate(latitude, index, 1);
            model.loLa = newLongitude + "," + newLatitude;
            LogUtils.e("realTimeLaLoDoTu\uff1a" + model.getLoLa() + "\u6539\u53d8\u540e\u7684\u503c:" + newLongitude + ">" + newLatitude);
        }
    }

    private void requestLocationPermission() {
        com.zenrelor.pictureold.lib.d0.PermissionChecks.requestPermission(this, 2, new FilterCallback(this));
    }

    private void applyMoveResult(boolean applyAll, Object result) {
        if (applyAll) {
            // Offsets are stored as fractions of this photo's size for the others. Example: 100 px
            // on a 1000-wide photo gives 0.1, which becomes 200 px on a 2000-wide photo in
            // applyWaterPreview. Other photos also get the raw pixels as a fallback.
            float ratioX = moveOffsetX / currentPhoto.getSize()[0];
            float ratioY = moveOffsetY / currentPhoto.getSize()[1];
            for (EditPhoto photo : photoAdapter.getPhotos()) {
                if (photo != currentPhoto) {
                    photo.setSX(ratioX);
                    photo.setSY(ratioY);
                    photo.setMoveX(moveOffsetX);
                    photo.setMoveY(moveOffsetY);
                }
            }
        }
        currentPhoto.setMoveX(moveOffsetX);
        currentPhoto.setMoveY(moveOffsetY);
        // The offset is also stored per orientation with the cast to int.
        PrefsStore.getInstance(MyApplication.getContext()).saveWaterOffset((int) moveOffsetX, (int) moveOffsetY, this.isPortrait);
    }

    private void collectLayerBitmaps(List<EditPhoto> list, int position, int index) {
        BitmapUtils.Processor processor = BitmapUtils.processor;
        // Captures the map and personal layers as they look on this page, plus the current tops of
        // the map container and work-number layer, in per-photo order.
        Bitmap mapBitmap = processor.captureView(binding.includeMap.liMap);
        Bitmap personalBitmap = processor.captureView(binding.includePersonal.linearBg1);
        mapBitmaps.add(mapBitmap);
        personalBitmaps.add(personalBitmap);
        mapTops.add(binding.rlMapQrcode.getTop());
        workTops.add(binding.includeWork.rlWorkNumber.getTop());
        // Saving starts only when the last page reports in; earlier pages just add their entries.
        if (index == photoAdapter.getItemCount() - 1) {
            startSaveThread(list, position);
        }
    }

    private void checkAndSave() {
        // Checks run in order: all-files access on Android 11+, login, then VIP. Each failure
        // opens the matching screen and stops, so the save popup shows only when all three pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            ToastUtils.showShort("\u4fdd\u5b58\u89c6\u9891\u9700\u8981\u83b7\u53d6SD\u5361\u6743\u9650");
            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }
        if (!MyApplication.getInstance().isLogin()) {
            LoginHelper.startLogin(this);
            return;
        }
        if (WatermarkUtils.Companion.needsVip()) {
            new VipHintDialog(this).show();
            // Records when the VIP prompt was shown.
            MyApplication.vipCheckTime = ClockUtils.instance.now();
            return;
        }
        new Thread(() -> reportSave()).start();
        showWaterAddPopup();
    }

    // 缩放图片，比例不为 1 时回收原图
    private Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // With scale 1 the matrix is identity, and createBitmap may hand back the source itself,
        // so the source is recycled only when the scale differs. Callers must not touch the input
        // afterwards unless the scale was 1.
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (scale != 1.0F) {
            bitmap.recycle();
        }
        return scaled;
    }

    private void onSaveFinished() {
        // Per-page lists and the upload index are reset, so the next save starts at index 0. The
        // right-corner and full-screen lists are left for showWaterAddPopup to clear.
        mapBitmaps.clear();
        mapTops.clear();
        workTops.clear();
        waterNames.clear();
        savedPaths.clear();
        personalBitmaps.clear();
        pendingSaveCount = 0;
        isProcessing = false;
        dismissLoadingDialog();
        WatermarkUtils.Companion.showTipDialog(this, 8, false, new CloseForwarder2(this));
    }

    // The editor's 签名 row keeps the signature board's file path; older models keep Base64.
    private static Bitmap decodeSign(String icon) {
        return new File(icon).isFile() ? BitmapFactory.decodeFile(icon) : BitmapUtils.processor.decodeBase64(icon);
    }

    // 缩放图片，保留原图
    public static Bitmap scaleBitmapCopy(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void onTimeApplied(List<EditPhoto> list) {
        ToastUtils.showShort("\u6c34\u5370\u5df2\u53d8\u5316,\u8bf7\u5de6\u6ed1\u9884\u89c8\u5168\u90e8\u7167\u7247\u540e\u518d\u70b9\u51fb\u4fdd\u5b58");
        // The new dates show after the list is reset and the pager jumps back to the first page.
        photoAdapter.setPhotos(list);
        binding.viewPager.setCurrentItem(0);
        dismissLoadingDialog();
    }

    private void updateBrand(EditPhoto editPhoto) {
        BaseWaterModel info = (BaseWaterModel) editPhoto.getMode();
        if (info == null) return;
        // picPosition 0 means the brand rides on the left watermark (see composePhotos), so no
        // standalone position is kept. Otherwise its scale and laid-out position are stored.
        if (info.getPicPosition() == 0) {
            editPhoto.setBrandL(-1);
            editPhoto.setBrandT(-1);
        } else {
            updateBrandScale(editPhoto);
            binding.imgBrand.post(() -> updateBrandPosition(editPhoto));
        }
        WaterCardUtils.instance.applyBrand(currentWaterModel, binding.imgBrand, binding.brandImage, currentScale);
    }

    /**
     * Portrait: photo width / imageGroup width, so 720 in a 1080 group gives about 0.667.
     * Landscape or square: height/width, so 4000x3000 gives 0.75. Never below minScaleFloor.
     */
    private float computeDefaultScale(int width, int height) {
        float scale;
        if (width < height) {
            scale = width * 1.0F / binding.imageGroup.getWidth();
        } else {
            scale = height * 1.0F / width;
        }
        float floor = minScaleFloor;
        return scale < floor ? floor : scale;
    }

    private void applyWaterModel(int layoutId, EditPhoto editPhoto) {
        // Fits the photo inside imageGroup. Example: a 1080x1500 group and a 3000x4000 photo give
        // min(0.36, 0.375) = 0.36, so 1080x1440. All four layers get this size, so their
        // coordinates share one origin.
        float min = Math.min((float) binding.imageGroup.getWidth() / editPhoto.getSize()[0],
                (float) binding.imageGroup.getHeight() / editPhoto.getSize()[1]);
        int width = (int) (editPhoto.getSize()[0] * min);
        int height = (int) (min * editPhoto.getSize()[1]);
        updateFitScale(width, height);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.bitmapGroup.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        binding.bitmapGroup.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.rlEdit.getLayoutParams();
        layoutParams1.width = width;
        layoutParams1.height = height;
        binding.rlEdit.setLayoutParams(layoutParams1);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.waterLayout.getLayoutParams();
        layoutParams2.width = width;
        layoutParams2.height = height;
        binding.waterLayout.setLayoutParams(layoutParams2);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) binding.textLayout.getLayoutParams();
        layoutParams3.width = width;
        layoutParams3.height = height;
        binding.textLayout.setLayoutParams(layoutParams3);
        if (editPhoto.getMode() != null) {
            BaseWaterModel mode = (BaseWaterModel) editPhoto.getMode();
            if (layoutId != 0) {
                // Needs waterView, so callers inflate and build a template before passing a
                // non-zero layoutId.
                rootView = waterView;
                waterPasterHelper.bindWater(layoutId, mode);
                // The fresh unscaled snapshot that prepareWaterPreview and every later resize
                // scale from.
                roleBitmap = ViewSnapshot.renderViewToBitmap(rootView, layoutId, mode.getThemeStyle(), photoWidth, photoHeight);
                updateWorkNumber(editPhoto);
                updateCloseout(editPhoto);
                updateSignature(editPhoto);
                updateDiagram(editPhoto);
                updateBrand(editPhoto);
                binding.waterLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.waterLayout.setVisibility(View.GONE);
            binding.includeQrcode.rlQrcodeMap.setVisibility(View.GONE);
            binding.includeWork.rlWorkNumber.setVisibility(View.GONE);
            binding.imgCloseout.setVisibility(View.GONE);
            binding.imgSign.setVisibility(View.GONE);
            binding.imgDiagram.setVisibility(View.GONE);
            binding.imgBrand.setVisibility(View.GONE);
            binding.antiFake.setVisibility(View.GONE);
            binding.fullScreen.setVisibility(View.GONE);
        }
        // Queued so that any capture queued after it in capturePage runs only once this preview is
        // built.
        previewExecutor.execute(() -> prepareWaterPreview(editPhoto, layoutId, width, height));
    }

    private void updateFitScaleW(EditPhoto editPhoto) {
        // Same formula as computeDefaultScale, but kept after the first call and with NaN forced
        // to 1.
        if (fitScaleW == 0.0F || Float.isNaN(fitScaleW)) {
            if (editPhoto.getSize()[0] < editPhoto.getSize()[1]) {
                fitScaleW = editPhoto.getSize()[0] * 1.0F / binding.imageGroup.getWidth();
            } else {
                fitScaleW = editPhoto.getSize()[1] * 1.0F / editPhoto.getSize()[0];
            }
            if (fitScaleW < minScaleFloor) {
                fitScaleW = minScaleFloor;
            }
            if (Float.isNaN(fitScaleW)) {
                fitScaleW = 1.0F;
            }
        }
        if (Float.isNaN(fitScaleW)) {
            fitScaleW = 1.0F;
        }
    }

    // 以第一张照片的时间为起点，按设定的间隔为后续照片生成随机递增的时间
    private void applyTimeInterval(List<EditPhoto> list) {
        // The first photo's date and time are the base. The pattern is the model's patternTime if
        // set; otherwise the date format alone when it already contains the time format, or date
        // and time formats joined by a space.
        BaseWaterModel mode = (BaseWaterModel) list.get(0).getMode();
        if (mode == null) {
            return;
        }
        String dateTime = mode.getDate() + " " + mode.getTime();
        String pattern = mode.formateDate.contains(mode.formateTime) ? mode.formateDate
                : mode.formateDate + " " + mode.formateTime;
        long time = DateUtils.parseTime(dateTime, !TextUtils.isEmpty(mode.getPatternTime()) ? mode.getPatternTime() : pattern);
        // Each step adds on top of the previous photo's time, so times rise along the list. Unit
        // by timeInterval: 0 adds seconds in [min, max]; 1 adds minutes in range plus 1-60 s; any
        // other value adds hours plus 1-60 min plus 1-60 s. Example: 10:00:00 with mode 1 and
        // range 2-5 could give 10:03:17.
        for (int i = 1; i < list.size(); i++) {
            BaseWaterModel itemMode = (BaseWaterModel) list.get(i).getMode();
            // The loop stops at the first photo without a model; onTimeApplied is then not called.
            if (itemMode == null) {
                return;
            }
            int intervalMode = timeInterval;
            if (intervalMode == 0) {
                time += randomBetween(timeRangeMin, timeRangeMax) * 1000L;
                if (!TextUtils.isEmpty(mode.getPatternTime())) {
                    itemMode.setDate(DateUtils.formatTime(time, itemMode.getPatternTime()));
                } else {
                    itemMode.setDate(DateUtils.formatTime(time, itemMode.formateDate));
                    itemMode.setTime(DateUtils.formatTime(time, itemMode.formateTime));
                }
            } else if (intervalMode == 1) {
                time = time + randomBetween(timeRangeMin, timeRangeMax) * 60 * 1000L + randomBetween(1, 60) * 1000L;
                if (!TextUtils.isEmpty(mode.getPatternTime())) {
                    itemMode.setDate(DateUtils.formatTime(time, itemMode.getPatternTime()));
                } else {
                    itemMode.setDate(DateUtils.formatTime(time, itemMode.formateDate));
                    itemMode.setTime(DateUtils.formatTime(time, itemMode.formateTime));
                }
            } else {
                time = time + randomBetween(timeRangeMin, timeRangeMax) * 3600 * 1000L + randomBetween(1, 60) * 60 * 1000L + randomBetween(1, 60) * 1000L;
                if (!TextUtils.isEmpty(mode.getPatternTime())) {
                    itemMode.setDate(DateUtils.formatTime(time, itemMode.getPatternTime()));
                } else {
                    itemMode.setDate(DateUtils.formatTime(time, itemMode.formateDate));
                    itemMode.setTime(DateUtils.formatTime(time, itemMode.formateTime));
                }
            }
            list.get(i).setMode(itemMode);
        }
        runOnUiThread(() -> onTimeApplied(list));
    }

    /**
     * The closeout image is shrunk by fitScale for the preview, and its laid-out position is
     * stored after layout; -1 marks it off.
     */
    private void updateCloseout(EditPhoto editPhoto) {
        BaseWaterModel info = (BaseWaterModel) editPhoto.getMode();
        if (info == null) return;
        if (!info.isProjectCloseout()) {
            binding.imgCloseout.setVisibility(View.GONE);
            editPhoto.setCloseL(-1);
            editPhoto.setCloseT(-1);
            return;
        }
        binding.imgCloseout.setVisibility(View.VISIBLE);
        String projectCloseoutBitmap = info.getProjectCloseoutBitmap();
        if (!TextUtils.isEmpty(projectCloseoutBitmap)) {
            binding.imgCloseout.setImageBitmap(scaleBitmap(BitmapUtils.processor.decodeBase64(projectCloseoutBitmap), fitScale));
        }
        binding.imgCloseout.post(() -> updateCloseoutPosition(editPhoto));
    }

    @Override
    public void onShowWaterList() {
        // Ignores repeated taps; any open editor dialog is closed before the list opens.
        if (com.zenrelor.pictureold.lib.d0.DoubleClickGuard.isDoubleClick()) {
            return;
        }
        ActionLogger.instance.onEvent(this, "first_watermark");
        WaterEditor editor = this.waterDialog;
        if (editor != null) {
            editor.dismissDialog();
        }
        waterPasterHelper.showWaterList(0, null, binding.rlParent, 1);
    }

    @Override
    public void onCaptured(Object any, int layoutId, int source, String tid) {
        if (com.zenrelor.pictureold.lib.d0.DoubleClickGuard.isDoubleClick()) {
            return;
        }
        waterDialog = new WaterEditor(this, any, layoutId, 1);
        waterDialog.setChangesListener(this);
        waterDialog.setActionListener(this);
        waterDialog.setWaterModelProvider(this);
        waterDialog.showDialog();
    }

    // 返回 [min, max] 区间内的随机数
    public int randomBetween(int min, int max) {
        // Inclusive on both ends, so 2..5 calls nextInt(4) and adds 2. Requires max >= min;
        // otherwise nextInt gets a non-positive bound and throws IllegalArgumentException.
        return new Random().nextInt(max - min + 1) + min;
    }

    @Override
    public void initContent(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Sets global flags that onDestroy clears, and empties the route bitmaps that
        // composePhotos indexes into.
        MyApplication.getInstance().isCheckingUpdate = true;
        MyApplication.getInstance().isPaused = true;
        MyApplication.getInstance().isRecording = true;
        MyApplication.getInstance().routeMapBitmaps.clear();
        MyApplication.getInstance().routeTitleBitmaps.clear();
        requestLocationPermission();
        // Listeners are registered before the views are set up, so callbacks coming from the
        // dispatchers find this activity.
        EventRegistry.register(this);
        WaterModelDispatcher.setProvider(this);
        CaptureDispatcher.setListener(this);
        PopupHelper.selectedIndex = -1;
        initViews();
        bindClickListeners();
        initPhotoList();
        WatermarkUtils.Companion.initWorkText(binding.includeWork.workTime, binding.includeWork.workNumber);
        // Delayed 500 ms: applyWaterModel, reached from here, reads imageGroup's measured size,
        // which is set only after layout.
        uiHandler.postDelayed(() -> applyDefaultWater(), 500L);
        startSensor();
    }

    @Override
    public BaseWaterModel provideModel() {
        return currentWaterModel;
    }

    @Override
    public void onWaterSelected(Object o, int source) {
        BaseWaterModel model = (BaseWaterModel) o;
        // The date is set to now in the model's date format. Every photo then shares this one
        // instance, unlike onWaterLayoutSelected, which gives each photo a clone.
        model.setDate(DateUtils.formatNow(model.formateDate));
        ActionLogger.instance.onEvent(this, "album_Left_success");
        EditPhoto photo = photoAdapter.getPhotos().get(binding.viewPager.getCurrentItem());
        layoutId = WatermarkUtils2.INSTANCE.getTemplateLayoutId(model.getId(), false);
        waterView = LayoutInflater.from(this).inflate(layoutId, null);
        currentWaterModel = RouteUtils.WaterTemplateManager.builder.buildWater(model, layoutId, waterView, false, false, false, true);
        if (photo.getSize()[0] != 0 && photo.getSize()[1] != 0) {
            for (EditPhoto item : photoAdapter.getPhotos()) {
                item.setMode(model);
                item.setId(model.getId());
            }
            applyWaterModel(layoutId, photo);
            updateFitScaleW(photo);
        }
    }

    @Override
    public void onWaterSaved(Object o, int source) {
        WatermarkUtils.Companion.showTipDialog(this, 7, false, new ObjectBooleanCallback(this, o));
        // HTML escaping is off, so characters such as < and = are stored literally in the saved
        // JSON.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        ConfigStore.getInstance().saveWater(((BaseWaterModel) o).getId(), gson.toJson(o));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Boxed so it can serve as the default of the Object-typed getValue; -1 means not set.
        Integer defaultValue = -1;
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 12) {
                LocationDispatcher.notifyLocation(data.getStringExtra("address"), data.getStringExtra("lo"),
                        data.getStringExtra("la"), data.getBooleanExtra("lock", false), data.getBooleanExtra("isShootLaLo", false));
            } else if (requestCode == 13) {
                LocationDispatcher.notifyCoordinates(data.getStringExtra("lo"), data.getStringExtra("la"),
                        data.getBooleanExtra("lock", false));
            } else if (requestCode == 123) {
                // The first picked image is copied under a timestamped name into the app's
                // Pictures directory, and that copy's path is dispatched. It stops if the
                // directory cannot be created.
                List<LocalMedia> list = com.zenrelor.pictureold.lib.PicturePicker.obtainMultipleResult(data);
                if (list.size() > 0) {
                    File file = new File(list.get(0).getPath());
                    String absolutePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                    File dir = new File(absolutePath);
                    if (!dir.exists() && !dir.mkdirs()) {
                        Log.e("Main", "\u56fe\u7247\u76ee\u5f55\u5f02\u5e38");
                        return;
                    }
                    File target = new File(absolutePath, "IMG_cut_" + System.currentTimeMillis() + ".jpg");
                    try {
                        FileHelper.copyFile(file, target);
                        LocationDispatcher.notifyPath(target.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == 512) {
                LocationDispatcher.notifyPath(data.getStringExtra("SIGN_PATH"));
            } else if (requestCode == 1124) {
                refreshRightWater(Boolean.TRUE);
            } else if (requestCode == timeRequestCode) {
                // The interval mode and range come from preferences written by the time screen. A
                // mode of -1 means nothing was chosen; otherwise the dates are recalculated on a
                // worker thread.
                timeInterval = (Integer) PrefsStore.getInstance(this).getValue(PrefsStore.chooseTimerB, defaultValue);
                timeRangeMin = (Integer) PrefsStore.getInstance(this).getValue(PrefsStore.chooseTimeStart, defaultValue);
                timeRangeMax = (Integer) PrefsStore.getInstance(this).getValue(PrefsStore.chooseTimeEnd, defaultValue);
                if (timeInterval != -1) {
                    showLoadingDialog();
                    List<EditPhoto> list = photoAdapter.getPhotos();
                    new Thread(() -> applyTimeInterval(list)).start();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_delete:
                confirmDeleteWater();
                break;
            case R.id.llBackBottom:
            case R.id.ll_back:
            case R.id.tv_back_bottom:
                finish();
                break;
            case R.id.llSaveBottom:
            case R.id.tv_save:
                ActionLogger.instance.onEvent(this, "album_preservation");
                checkAndSave();
                break;
            case R.id.ll_brush:
                if (com.zenrelor.pictureold.lib.d0.DoubleClickGuard.isDoubleClick()) {
                    return;
                }
                ActionLogger.instance.onEvent(this, "album_Filter");
                if (filterPopup == null) {
                    filterPopup = new FilterPopup(this, 0);
                    filterPopup.setListener((index, name) -> {});
                }
                filterPopup.show(binding.rlParent);
                break;
            case R.id.ll_paster:
                if (com.zenrelor.pictureold.lib.d0.DoubleClickGuard.isDoubleClick()) {
                    return;
                }
                waterPasterHelper.showWaterList(layoutId, currentWaterModel, binding.rlParent, 0);
                break;
            case R.id.ll_right_corner:
                if (currentWaterModel == null) {
                    MyApplication.waterBitmap = null;
                }
                WatermarkUtils.Companion.openRightWaterEditor(this, false, true, currentPhoto.getPath(), getRightWaterScale(), this.isPortrait);
                break;
            case R.id.ll_rotate: {
                // Rotation cycles 0, 90, 180, 270. Width and height are swapped and the drag
                // offset cleared, since the old offset no longer fits the new shape.
                int rotate = currentPhoto.getRotate() + 90;
                int newRotate = rotate == 360 ? 0 : rotate;
                currentPhoto.setRotate(newRotate);
                int[] size = currentPhoto.getSize();
                currentPhoto.setSize(new int[]{size[1], size[0]});
                currentPhoto.setMoveX(0.0F);
                currentPhoto.setMoveY(0.0F);
                applyWaterModel(WatermarkUtils2.INSTANCE.getTemplateLayoutId(currentPhoto.getId(), false), currentPhoto);
                photoAdapter.refreshItem(binding.viewPager.getCurrentItem());
                break;
            }
            case R.id.ll_time: {
                if (currentWaterModel == null) {
                    ToastUtils.showShort("\u8bf7\u5148\u6dfb\u52a0\u5de6\u4e0b\u89d2\u6c34\u5370");
                    return;
                }
                // The interval is based on the first photo's model, so without one nothing opens.
                BaseWaterModel mode = (BaseWaterModel) photoAdapter.getPhotos().get(0).getMode();
                if (mode == null) {
                    return;
                }
                String date = mode.getDate();
                // 自定义时间模式的日期以此前缀开头
                if (date.startsWith("#.1.1.8")) {
                    ToastUtils.showShort("\u5f53\u524d\u65f6\u95f4\u4e3a\u81ea\u5b9a\u4e49\u6a21\u5f0f,\u65e0\u6cd5\u8bbe\u7f6e\u95f4\u9694");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("time", mode.getTime());
                bundle.putString("date", mode.getDate());
                bundle.putString("formateTime", mode.formateTime);
                bundle.putString("formateDate", mode.formateDate);
                GroupActivity.Companion.startForResult(this, TimeSettingFragment.class, bundle, timeRequestCode);
                break;
            }
            case R.id.ll_words:
                if (wordsPopup == null) {
                    // Created once and kept, so the text layer and its edits survive between
                    // openings.
                    wordsPopup = new WordsPopup(this, binding.textLayout);
                    wordsPopup.setFonts(ztInfoList);
                    wordsPopup.setListener(new WordsPopup.Listener() {
                        @Override
                        public void onTextClick(View v) {
                            if (!wordsPopup.isEditing()) {
                                wordsPopup.showEditor(binding.rlParent, v);
                            }
                        }

                        @Override
                        public void onVisibilityChanged(boolean isShow) {}
                    });
                }
                wordsPopup.show(binding.rlParent);
                break;
            case R.id.rv_yd:
                PrefsStore.getInstance(this).putValue(PrefsStore.KEY_SHOW_GUIDE, Boolean.FALSE);
                binding.rvYd.setVisibility(View.GONE);
                break;
            case R.id.show_water_dialog:
                showWaterDialogIntent();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the global flags set in initContent, and detaches the dispatchers and listeners
        // so they no longer point at this destroyed activity.
        super.onDestroy();
        MyApplication.userIdText = "";
        MyApplication.getInstance().isCheckingUpdate = false;
        MyApplication.getInstance().isPaused = false;
        MyApplication.getInstance().isRecording = false;
        isProcessing = false;
        CaptureDispatcher.setListener(null);
        WaterModelDispatcher.setProvider(null);
        EventRegistry.unregister(this);
        PopupHelper.selectedIndex = -1;
        SensorManager manager = sensorManager;
        if (manager != null) {
            manager.unregisterListener(sensorListener);
        }
        LocationHelper.Companion.stopLocation(this);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        MyApplication.getInstance().tencentLocation = tencentLocation;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        int visibility = MyApplication.getInstance().isVip() ? View.GONE : View.VISIBLE;
        binding.imageVip.setVisibility(visibility);
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // waterImage drags the layer: deltas are negated because scrollTo moves content the
        // opposite way, and a release within 400 ms with no movement counts as a tap that opens
        // the editor. imageScale resizes, relative to the last move event.
        int id = v.getId();
        if (id != R.id.image_scale) {
            if (id == R.id.water_image) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownY = event.getRawY();
                        touchDownX = event.getRawX();
                        touchDeltaX = 0.0F;
                        touchDeltaY = 0.0F;
                        touchDownTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isFrameWater && !isFullScreenWater) {
                            confirmWaterMove();
                        }
                        // 短按且未移动时视为点击
                        if (System.currentTimeMillis() - touchDownTime < 400 && touchDeltaX == 0.0F && touchDeltaY == 0.0F) {
                            showWaterDialogIntent();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchDeltaX = -(event.getRawX() - touchDownX);
                        float deltaY = touchDeltaY = -(event.getRawY() - touchDownY);
                        if (!isFrameWater && !isFullScreenWater) {
                            binding.waterLayout.scrollTo((int) (moveOffsetX + touchDeltaX), (int) (moveOffsetY + deltaY));
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = event.getRawY();
                    touchDownX = event.getRawX();
                    touchDeltaX = 0.0F;
                    touchDeltaY = 0.0F;
                    break;
                case MotionEvent.ACTION_UP: {
                    ConfirmDialog dialog = new ConfirmDialog(this);
                    dialog.setConfirmText("\u8986\u76d6\u5168\u90e8");
                    dialog.setCancelText("\u53ea\u6539\u5f53\u524d");
                    dialog.setTitleText("\u8c03\u6574\u5927\u5c0f");
                    dialog.setMessage("\u68c0\u6d4b\u5230\u60a8\u8c03\u6574\u4e86\u6c34\u5370\u5927\u5c0f,\u8be5\n\u8bbe\u7f6e\u662f\u5426\u8986\u76d6\u5230\u5168\u90e8\u56fe\u7247\u4e0a");
                    dialog.setCancelable(false);
                    dialog.setCloseAction(true, () -> applyScaleToAll());
                    dialog.setOnResultListener((isSaveAll, result) -> applyScaleResult(isSaveAll, result));
                    dialog.show();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // The down point is reset on each move, so every event adds only its own step.
                    // Example: roleBitmap 500 wide and a 50 px drag right raise the scale by 0.1.
                    touchDeltaX = event.getRawX() - touchDownX;
                    touchDeltaY = event.getRawY() - touchDownY;
                    touchDownX = event.getRawX();
                    touchDownY = event.getRawY();
                    float deltaX = touchDeltaX;
                    float newScale;
                    if (deltaX < 0.0F) {
                        newScale = currentScale - Math.abs(deltaX) / roleBitmap.getWidth();
                    } else {
                        newScale = currentScale + deltaX / roleBitmap.getWidth();
                    }
                    // Rendering and the new scale are skipped below minScaleFloor or when the
                    // scaled size would be zero or negative.
                    if (!(newScale < minScaleFloor) && !(roleBitmap.getWidth() * newScale <= 0.0F) && !(roleBitmap.getHeight() * newScale <= 0.0F)) {
                        currentScale = newScale;
                        scaleMatrix.setScale(newScale, newScale);
                        Bitmap bitmap = Bitmap.createBitmap(roleBitmap, 0, 0, roleBitmap.getWidth(), roleBitmap.getHeight(), scaleMatrix,
                                true);
                        // The container is resized before the new bitmap is shown, so both match.
                        WatermarkUtils.Companion.resizeWaterContainer(binding.linearWater, currentWaterModel, bitmap.getWidth(),
                                bitmap.getHeight(), 1.0F);
                        showWaterBitmap(bitmap);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // Always consumes the event, so the views get no click events from the touch.
        return true;
    }

    @Override
    public void onDismissWaterList() {
        waterPasterHelper.dismissWaterList();
    }

    // 从 EXIF 读取照片需要旋转的角度
    public int readExifRotation(String path) {
        int degree = 0;
        try {
            // Standard EXIF orientation values: 3 means 180, 6 means 90 and 8 means 270. Any other
            // value, or a read error, gives 0, so mirrored orientations are not rotated.
            int orientation = new ExifInterface(path).getAttributeInt("Orientation", 1);
            if (orientation != 3) {
                if (orientation != 6) {
                    if (orientation == 8) {
                        degree = 270;
                    }
                } else {
                    degree = 90;
                }
            } else {
                degree = 180;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * The input is recycled, so callers must keep only the returned bitmap. Angles above 360, such
     * as EXIF 270 plus user 270, rotate the same as their remainder.
     */
    public Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return rotated;
    }

    @Override
    public void onWaterLayoutSelected(int layoutId, int source) {
        ActionLogger.instance.onEvent(this, "album_Left_success");
        EditPhoto photo = photoAdapter.getPhotos().get(binding.viewPager.getCurrentItem());
        // Builds a fresh model from the layout alone, then gives each photo its own clone. The
        // right-corner layer is refreshed because the brand scale may have changed.
        this.layoutId = layoutId;
        waterView = LayoutInflater.from(this).inflate(layoutId, null);
        currentWaterModel = RouteUtils.WaterTemplateManager.builder.buildWater(null, layoutId, waterView, false, false, false, true);
        if (photo.getSize()[0] != 0 && photo.getSize()[1] != 0) {
            for (EditPhoto item : photoAdapter.getPhotos()) {
                item.setMode(currentWaterModel.clone());
                item.setId(currentWaterModel.getId());
            }
            applyWaterModel(layoutId, photo);
            updateFitScaleW(photo);
            refreshRightWater(Boolean.FALSE);
        }
    }

    static Unit ignoreRenderedBitmap(Bitmap bitmap) {
        return null;
    }

    /** The number in white bold text on a transparent bitmap just large enough for it. */
    public static Bitmap renderNumberBitmap(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(android.graphics.Color.WHITE);
        paint.setTextSize(48f);
        paint.setFakeBoldText(true);
        // The bitmap is the text width plus 8 px and the line spacing plus 8 px, a 4 px margin on
        // each side. The baseline sits at 4 - ascent because ascent is negative.
        Bitmap bitmap = Bitmap.createBitmap((int) paint.measureText(text) + 8, (int) paint.getFontSpacing() + 8, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 4f, 4f - paint.ascent(), paint);
        return bitmap;
    }

    @Override
    public void onFinished() {}

    /** The saved model comes back through onWaterSaved; nothing more is needed here. */
    @Override
    public void onWaterChanged() {}

    @Override
    public void onAction() {}

    /**
     * These public wrappers return null as Kotlin Unit so the Kotlin callbacks can reach the
     * private handlers above.
     */
    public Unit onWaterChoice(Object o, Boolean applyAll) {
        handleWaterChoice(o, applyAll);
        return null;
    }

    public Unit onLocationRequest(TencentLocationRequest request) {
        handleLocationRequest(request);
        return null;
    }

    @Override
    public void onFileSaved(String path, int status) {}

    public Unit onPermissionResult(Boolean granted) {
        handlePermissionResult(granted);
        return null;
    }

    public Unit onSaveFinishedResult(Boolean close) {
        handleSaveFinished(close);
        return null;
    }

    public Unit onRemoveWater(Boolean applyAll) {
        handleRemoveWater(applyAll);
        return null;
    }

    public Unit onWorkScale(Float scale) {
        handleWorkScale(scale);
        return null;
    }

    /**
     * The raw List is passed on unchanged; it is the same list of EditPhoto that capturePage
     * received.
     */
    public Unit onMapCaptured(List list, int position, int index, String name) {
        handleMapCaptured(list, position, index, name);
        return null;
    }

    public Unit onQrCodeCaptured(List list, int position, int index, String name) {
        handleQrCodeCaptured(list, position, index, name);
        return null;
    }

    public Unit onNewMapCaptured(List list, int position, int index, String name) {
        handleNewMapCaptured(list, position, index, name);
        return null;
    }

    @Override
    public void onDismiss() {}

    @Override
    public void onShow() {}

    @Override
    public void onStatusUpdate(String s, int i, String s1) {}

    public Unit onSensorReady(SensorManager manager, SensorEventListener listener, String tag) {
        handleSensorReady(manager, listener, tag);
        return null;
    }

    public Unit onSyncResult(Boolean success) {
        handleSyncResult(success);
        return null;
    }
}
