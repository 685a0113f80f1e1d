/*
 * Builds a nine-cell picture grid: the user picks one photo, it is cut 3×3 into the lower cells
 * (img_01–img_09), and a chosen template image is cut 3×3 into the overlay cells (img_1–img_9)
 * above them. The overlay can be tinted from a horizontal colour list and reset by the
 * style-reduction button. Saving draws each cell container into its own bitmap in the order 9 down
 * to 1, writes each file on a background thread, and starts the next cell from the UI thread once
 * the previous file is written. The shared counter saveIndex, the path list savedPaths and the
 * prefix savePathPrefix carry that chain, which ends by opening PreservationAct with the nine
 * paths.
 */
package com.quadalin.wannengcamera.pingtuwang.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.presenter.LatticePresenter;
import com.quadalin.wannengcamera.toast.MainThreadToast;
import com.quadalin.wannengcamera.fileutil.BitmapUtils;
import com.quadalin.wannengcamera.fileutil.CommonUtils;
import com.quadalin.wannengcamera.fileutil.ImageSplitter;
import com.quadalin.wannengcamera.fileutil.PhotoLauncher;
import com.quadalin.wannengcamera.ui.ListContract;
import com.quadalin.wannengcamera.databinding.ActivityLatticeImgBinding;
import com.quadalin.wannengcamera.pingtuwang.adapter.ColorPickerAdapter;
import com.quadalin.wannengcamera.pingtuwang.adapter.StyleAdapter;
import com.quadalin.wannengcamera.pingtuwang.entity.ColorEntity;
import com.quadalin.wannengcamera.pingtuwang.entity.ColorInitialization;
import com.quadalin.wannengcamera.pingtuwang.entity.LatticeMongoliaEntity;
import com.quadalin.wannengcamera.pingtuwang.entity.UrlEntity;
import com.zenrelor.pictureold.lib.entity.LocalMedia;
import com.zenrelor.pictureold.lib.PicturePicker;
import com.umeng.analytics.MobclickAgent;
import com.utils.toolbox.baseUi.BaseActivity;
import com.utils.toolbox.util.StatusBarUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the view for LatticePresenter and handles its own clicks; template styles are delivered
 * through the showLatticeDetail callback.
 */
public class LatticeImgAct extends BaseActivity<ActivityLatticeImgBinding>
            implements View.OnClickListener, ListContract.LatticeItemView {


    @BindView(R.id.img_01)
    ImageView img_01;
    @BindView(R.id.img_02)
    ImageView img_02;
    @BindView(R.id.img_03)
    ImageView img_03;
    @BindView(R.id.img_06)
    ImageView img_06;
    @BindView(R.id.img_09)
    ImageView img_09;
    @BindView(R.id.img_08)
    ImageView img_08;
    @BindView(R.id.img_05)
    ImageView img_05;
    @BindView(R.id.img_04)
    ImageView img_04;
    @BindView(R.id.img_07)
    ImageView img_07;
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.img_2)
    ImageView img_2;
    @BindView(R.id.img_3)
    ImageView img_3;
    @BindView(R.id.img_4)
    ImageView img_4;
    @BindView(R.id.img_5)
    ImageView img_5;
    @BindView(R.id.img_6)
    ImageView img_6;
    @BindView(R.id.img_7)
    ImageView img_7;
    @BindView(R.id.img_8)
    ImageView img_8;
    @BindView(R.id.img_9)
    ImageView img_9;
    @BindView(R.id.rl_img01)
    RelativeLayout rl_img01;
    @BindView(R.id.rl_img02)
    RelativeLayout rl_img02;
    @BindView(R.id.rl_img03)
    RelativeLayout rl_img03;
    @BindView(R.id.rl_img06)
    RelativeLayout rl_img06;
    @BindView(R.id.rl_img09)
    RelativeLayout rl_img09;
    @BindView(R.id.rl_img08)
    RelativeLayout rl_img08;
    @BindView(R.id.rl_img05)
    RelativeLayout rl_img05;
    @BindView(R.id.rl_img04)
    RelativeLayout rl_img04;
    @BindView(R.id.rl_img07)
    RelativeLayout rl_img07;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.re_jiu_template)
    RecyclerView reJiuTemplate;
    @BindView(R.id.img_select_picture)
    ImageView imgSelectPicture;
    @BindView(R.id.ll_show_jiu)
    LinearLayout llShowJiu;
    @BindView(R.id.tv_preservation)
    TextView tv_preservation;
    @BindView(R.id.re_select_color)
    RecyclerView reSelectColor;
    @BindView(R.id.tv_style_reduction)
    TextView tvStyleReduction;

    /**
     * Read from rl_img01 only, then used as the size of all nine cells when saving; both stay 0
     * until the posted measurement in measureCells has run.
     */
    private int cellWidth, cellHeight;                         //每个单元格宽度和高度
    private String currentImageUrl;                                 //当前模板图片地址
    private Bitmap currentBitmap;
    /**
     * Holds the bitmaps shown in img_01–img_09; the old ones are recycled and the list cleared
     * before a new photo is split into it.
     */
    private ArrayList<Bitmap> pictureTiles = new ArrayList<>();  //用户选择的图片切割来的图片碎片
    /**
     * Same life cycle as pictureTiles, but for img_1–img_9 and refilled each time a template image
     * finishes loading.
     */
    private ArrayList<Bitmap> templateTiles = new ArrayList<>(); //模板图片碎片
    /**
     * Collects one path per saved cell in save order (_9 first); the last step reverses it so the
     * next screen gets _1 to _9.
     */
    private ArrayList<String> savedPaths = new ArrayList<>();
    /**
     * Set once per save click to a DCIM/Camera path ending in the current time in milliseconds, so
     * each save gets new file names, and each cell adds "_N.png".
     */
    private String savePathPrefix;
    /**
     * Counts files written in the current save; 0 means the _9 cell is being saved, 1–8 choose the
     * next cell, and 9 ends the chain.
     */
    private int saveIndex = 0;

    /**
     * Built while the field initialisers run, so it gets this activity as its view before
     * initContent runs.
     */
    private LatticePresenter presenter = new LatticePresenter(this);

    @Override
    public void initContent(Bundle savedInstanceState) {
        // Binding must come first, because every step below touches the @BindView fields.
        ButterKnife.bind(this);
        setupWindow(false);
        // Pushes the title bar down by the status bar height so it sits below the status bar with
        // the window set up by setupWindow.
        rl_title.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        // Kept open until the posted measurement in measureCells runs and calls
        // dismissLoadingDialog.
        showLoadingDialog();
        //将分割后的图片依次放到每个单元格中
        for (int i = 0; i < pictureTiles.size(); i++) {
            // Index i goes to img_0(i+1); indexes past 8 match no case and are not shown.
            switch (i) {
                case 0:
                    img_01.setImageBitmap(pictureTiles.get(i));
                    break;
                case 1:
                    img_02.setImageBitmap(pictureTiles.get(i));
                    break;
                case 2:
                    img_03.setImageBitmap(pictureTiles.get(i));
                    break;
                case 3:
                    img_04.setImageBitmap(pictureTiles.get(i));
                    break;
                case 4:
                    img_05.setImageBitmap(pictureTiles.get(i));
                    break;
                case 5:
                    img_06.setImageBitmap(pictureTiles.get(i));
                    break;
                case 6:
                    img_07.setImageBitmap(pictureTiles.get(i));
                    break;
                case 7:
                    img_08.setImageBitmap(pictureTiles.get(i));
                    break;
                case 8:
                    img_09.setImageBitmap(pictureTiles.get(i));
                    break;
            }
        }
        // Measurement has to wait for layout, so it is posted rather than read here.
        measureCells();

        //加载模板数据
        presenter.onLoadStart();
        //初始化可选颜色
        initColorPicker();
        //添加点击事件
        setClickListeners();
    }


    /**
     * 初始化可选颜色
     */
    private void initColorPicker() {
        // Colour entries come from ColorInitialization; the click callback hands back a colour
        // resource id, which is resolved with getResources().getColor before use.
        List<ColorEntity> colorList = ColorInitialization.getColorList();
        final ColorPickerAdapter adapter = new ColorPickerAdapter(this, colorList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        reSelectColor.setLayoutManager(linearLayoutManager);
        reSelectColor.setAdapter(adapter);
        adapter.setOnColorClickListener(new ColorPickerAdapter.ColorClickListener() {
            @Override
            public void onColorClick(int i, int id) {
                // Tinting only applies once a photo has been picked and the grid is shown.
                if (llShowJiu.getVisibility() == View.GONE) {
                    return;
                }
                // The same tint goes on all nine overlay cells, so the template pieces change
                // colour together while the photo cells below stay as they are.
                img_1.setColorFilter(getResources().getColor(id));
                img_2.setColorFilter(getResources().getColor(id));
                img_3.setColorFilter(getResources().getColor(id));
                img_4.setColorFilter(getResources().getColor(id));
                img_5.setColorFilter(getResources().getColor(id));
                img_6.setColorFilter(getResources().getColor(id));
                img_7.setColorFilter(getResources().getColor(id));
                img_8.setColorFilter(getResources().getColor(id));
                img_9.setColorFilter(getResources().getColor(id));
                // Refreshes every row of the colour list after each pick.
                adapter.notifyDataSetChanged();
            }
        });
    }

    //分割模板图片
    private void showTemplateTiles(@NonNull Bitmap resource) {
        // The previous template pieces are recycled before the list is cleared, so repeated style
        // picks do not keep old bitmaps alive.
        for (Bitmap templateTile : templateTiles) {
            templateTile.recycle();
        }
        templateTiles.clear();
        //将图片切成碎片放到对应的列表中
        templateTiles.addAll(ImageSplitter.splitBitmap(resource, 3, 3));
        //将分割后的图片依次放到每个单元格中
        for (int i = 0; i < templateTiles.size(); i++) {
            // Same index-to-view mapping as the photo grid: piece i goes to img_(i+1).
            switch (i) {
                case 0:
                    img_1.setImageBitmap(templateTiles.get(i));
                    break;
                case 1:
                    img_2.setImageBitmap(templateTiles.get(i));
                    break;
                case 2:
                    img_3.setImageBitmap(templateTiles.get(i));
                    break;
                case 3:
                    img_4.setImageBitmap(templateTiles.get(i));
                    break;
                case 4:
                    img_5.setImageBitmap(templateTiles.get(i));
                    break;
                case 5:
                    img_6.setImageBitmap(templateTiles.get(i));
                    break;
                case 6:
                    img_7.setImageBitmap(templateTiles.get(i));
                    break;
                case 7:
                    img_8.setImageBitmap(templateTiles.get(i));
                    break;
                case 8:
                    img_9.setImageBitmap(templateTiles.get(i));
                    break;
            }
        }
    }

    private void setClickListeners() {
        img_close.setOnClickListener(this);
        tv_preservation.setOnClickListener(this);
        imgSelectPicture.setOnClickListener(this);
        tvStyleReduction.setOnClickListener(this);
        llShowJiu.setOnClickListener(this);
    }


    //测量每个单元格的高度和宽度
    private void measureCells() {
        // post queues the Runnable on the view's message queue, so it runs after the current code
        // returns and the sizes are read from a laid-out view instead of 0.
        rl_img01.post(new Runnable() {
            @Override
            public void run() {
                cellHeight = rl_img01.getHeight();
                cellWidth = rl_img01.getWidth();
                // Closes the dialog opened in initContent; when called after a photo pick the
                // dialog may already be closed.
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 截取view保存到本地
     *
     * @param view view
     * @param path 保存路径
     */
    public void saveViewAsImage(View view, int width, int height, final String path) {
        // The path is recorded before drawing, so the list order follows the save order even
        // though files are written on other threads.
        savedPaths.add(path);
        //创建一个 Bitmap：
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //用创建的 Bitmap 实例化一个 Canvas 对象：
        Canvas canvas = new Canvas(bitmap);
        //用 Canvas 对象预先画上背景色：
        canvas.drawColor(Color.WHITE);
        //用控件的 draw 方法将控件的内容画在同样尺寸的空间内：
        view.draw(canvas);
        //裁剪截取的图片：
        final Bitmap tile = BitmapUtils.cropSquare(bitmap, width, width);
        // Only one cell is in flight at a time: this thread writes the file, and saveBitmapToFile
        // then asks the UI thread to draw the next cell.
        new Thread() {
            @Override
            public void run() {
                saveBitmapToFile(tile, path);
                // The cropped tile is needed only for the write, so it is freed as soon as the
                // file is done.
                tile.recycle();
            }
        }.start();
    }

    @Override
    public void showLattice(LatticeMongoliaEntity list) {
    }

    //列表模板数据成功
    @SuppressLint("ResourceType")
    @Override
    public void showLatticeDetail(final LatticeMongoliaEntity list) {
        // Row 0 of this list is handled as the no-template entry by the click listener below.
        final ArrayList<UrlEntity> rows = list.rowList;
        StyleAdapter styleAdapter = new StyleAdapter(this, rows);
        // Four columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        reJiuTemplate.setLayoutManager(gridLayoutManager);
        reJiuTemplate.setAdapter(styleAdapter);
        styleAdapter.setClickListener(new StyleAdapter.StyleClickListener() {
            @Override
            public void onStyleSelected(final int position) {
                // The URL is stored even while the grid is hidden, so a later load uses the last
                // style tapped.
                currentImageUrl = rows.get(position).image_url;
                // Without a picked photo the grid is hidden, so no template is cut yet.
                if (llShowJiu.getVisibility() == View.GONE) {
                    return;
                }
                // Position 0 resets the nine overlay cells and returns without a download, so the
                // photo shows alone.
                if (position == 0) {
                    img_1.setImageResource(getResources().getColor(R.color.transparent));
                    img_2.setImageResource(getResources().getColor(R.color.transparent));
                    img_3.setImageResource(getResources().getColor(R.color.transparent));
                    img_4.setImageResource(getResources().getColor(R.color.transparent));
                    img_5.setImageResource(getResources().getColor(R.color.transparent));
                    img_6.setImageResource(getResources().getColor(R.color.transparent));
                    img_7.setImageResource(getResources().getColor(R.color.transparent));
                    img_8.setImageResource(getResources().getColor(R.color.transparent));
                    img_9.setImageResource(getResources().getColor(R.color.transparent));
                    return;
                }
                // Glide decodes the template off the main thread and delivers the bitmap in
                // onResourceReady, where it is cut into nine pieces.
                Glide.with(LatticeImgAct.this)
                        .asBitmap()
                        .load(currentImageUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Keeping the loaded bitmap makes the style-reduction button
                                // active.
                                currentBitmap = resource;
                                showTemplateTiles(resource);
                            }
                        });
            }
        });
    }

    public void saveBitmapToFile(Bitmap bitmap, String path) {
        try {
            File file = new File(path);
            java.io.FileOutputStream out = new FileOutputStream(file);
            // Encoded as JPEG at quality 100 whatever the file extension.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            //通知相册更新数据
            CommonUtils.scanImageFile(path);
            // The next cell is drawn, and the counter, list and screens changed, on the UI thread.
            runOnUiThread(() -> {
                saveIndex++;
                // Cells are saved in reverse: the click saves _9 with saveIndex 0, then after each
                // write the counter picks 8, 7, … 1. Example: after the _9 write saveIndex becomes
                // 1 and rl_img08 is saved as _8; after the _1 write it becomes 9 and the chain
                // ends.
                switch (saveIndex) {
                    case 1:
                        // Each call runs saveViewAsImage again, which starts another writer
                        // thread, so this switch is re-entered once per cell until case 9.
                        saveViewAsImage(rl_img08, cellWidth, cellHeight, savePathPrefix + "_8.png");
                        break;
                    case 2:
                        saveViewAsImage(rl_img07, cellWidth, cellHeight, savePathPrefix + "_7.png");
                        break;
                    case 3:
                        saveViewAsImage(rl_img06, cellWidth, cellHeight, savePathPrefix + "_6.png");
                        break;
                    case 4:
                        saveViewAsImage(rl_img05, cellWidth, cellHeight, savePathPrefix + "_5.png");
                        break;
                    case 5:
                        saveViewAsImage(rl_img04, cellWidth, cellHeight, savePathPrefix + "_4.png");
                        break;
                    case 6:
                        saveViewAsImage(rl_img03, cellWidth, cellHeight, savePathPrefix + "_3.png");
                        break;
                    case 7:
                        saveViewAsImage(rl_img02, cellWidth, cellHeight, savePathPrefix + "_2.png");
                        break;
                    case 8:
                        saveViewAsImage(rl_img01, cellWidth, cellHeight, savePathPrefix + "_1.png");
                        break;
                    case 9:
                        // Paths were added _9 first, so reversing gives _1 to _9 for the next
                        // screen.
                        Collections.reverse(savedPaths);
                        saveIndex = 0;
                        dismissLoadingDialog();
                        Bundle bundle = new Bundle();
                        // PreservationAct gets a type flag of 1, a status text and the ordered
                        // path list.
                        bundle.putInt("type", 1);
                        bundle.putString("path", "已保存至相册");
                        bundle.putStringArrayList("imgPathList", savedPaths);
                        startTargetActivity(PreservationAct.class, bundle);
                        break;
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            MainThreadToast.showToast("");
            // A failed write stops the chain: no next cell is started, the counter returns to 0
            // and the dialog closes, while savedPaths keeps the paths recorded so far until the
            // next save click clears them.
            runOnUiThread(() -> { saveIndex = 0; dismissLoadingDialog(); });
        } catch (IOException e) {
            e.printStackTrace();
            MainThreadToast.showToast("");
            runOnUiThread(() -> { saveIndex = 0; dismissLoadingDialog(); });

        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker result is read before resultCode is checked.
        List<LocalMedia> selectList = PicturePicker.obtainMultipleResult(data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // 188 is the only request code handled; any other request or a non-OK result
                // leaves the grid unchanged.
                case 188: {
                    // Old photo pieces are recycled before the new photo is split.
                    for (Bitmap pictureTile : pictureTiles) {
                        pictureTile.recycle();
                    }
                    pictureTiles.clear();

                    // Only the first selected item is used, decoded from its file path at full
                    // size before splitting 3×3.
                    pictureTiles.addAll(ImageSplitter.splitBitmap(BitmapFactory.decodeFile(selectList.get(0).getPath()), 3, 3));
                    //将分割后的图片依次放到每个单元格中
                    for (int i = 0; i < pictureTiles.size(); i++) {
                        switch (i) {
                            case 0:
                                img_01.setImageBitmap(pictureTiles.get(i));
                                break;
                            case 1:
                                img_02.setImageBitmap(pictureTiles.get(i));
                                break;
                            case 2:
                                img_03.setImageBitmap(pictureTiles.get(i));
                                break;
                            case 3:
                                img_04.setImageBitmap(pictureTiles.get(i));
                                break;
                            case 4:
                                img_05.setImageBitmap(pictureTiles.get(i));
                                break;
                            case 5:
                                img_06.setImageBitmap(pictureTiles.get(i));
                                break;
                            case 6:
                                img_07.setImageBitmap(pictureTiles.get(i));
                                break;
                            case 7:
                                img_08.setImageBitmap(pictureTiles.get(i));
                                break;
                            case 8:
                                img_09.setImageBitmap(pictureTiles.get(i));
                                break;
                        }
                    }
                    // Re-measures because the grid is made visible just below, and the posted
                    // Runnable reads sizes after that change.
                    measureCells();
                    // Showing the grid enables template picks, tinting and saving, all of which
                    // check its visibility.
                    llShowJiu.setVisibility(View.VISIBLE);
                    imgSelectPicture.setVisibility(View.GONE);
                    break;
                }
            }
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.ll_show_jiu:
            // Tapping the grid and tapping the select button both open the picker for one image,
            // so the photo can be replaced at any time.
            case R.id.img_select_picture:
                PhotoLauncher.launchPicker(this, com.zenrelor.pictureold.lib.config.PictureMimeType.ofImage(), 1, true);
                break;
            case R.id.tv_preservation:
                MobclickAgent.onEvent(this, "preservation_jiu_gong_ge");
                // Cleared before the visibility check, so an early return still empties the list.
                savedPaths.clear();
                MobclickAgent.onEvent(this, "home_jiugongge_save");
                // Nothing to save until a photo has been picked.
                if (llShowJiu.getVisibility() == View.GONE) {
                    MainThreadToast.showToast("");
                    return;
                }
                showLoadingDialog();
                saveIndex = 0;
                // Built from the external storage root plus DCIM/Camera plus the current time,
                // e.g. <root>/DCIM/Camera/<millis>_9.png for the first cell.
                savePathPrefix = Environment.getExternalStorageDirectory() + File.separator +
                        "DCIM" + File.separator + "Camera" + File.separator + System.currentTimeMillis();
                // Starts the chain with the bottom-right cell; saveBitmapToFile carries it on
                // through cells 8 to 1.
                saveViewAsImage(rl_img09, cellWidth, cellHeight, savePathPrefix + "_9.png");
                break;
            case R.id.tv_style_reduction:
                // Does nothing until a template image has loaded at least once.
                if (currentBitmap == null){
                    return;
                }
                // Replaces the tint on all nine overlay cells with the transparent colour; the
                // template pieces themselves are kept.
                img_1.setColorFilter(getResources().getColor(R.color.transparent));
                img_2.setColorFilter(getResources().getColor(R.color.transparent));
                img_3.setColorFilter(getResources().getColor(R.color.transparent));
                img_4.setColorFilter(getResources().getColor(R.color.transparent));
                img_5.setColorFilter(getResources().getColor(R.color.transparent));
                img_6.setColorFilter(getResources().getColor(R.color.transparent));
                img_7.setColorFilter(getResources().getColor(R.color.transparent));
                img_8.setColorFilter(getResources().getColor(R.color.transparent));
                img_9.setColorFilter(getResources().getColor(R.color.transparent));
                break;
        }
    }

    @Override
    public void startActivity2(Class<?> target, Bundle bundle) {

    }
}
