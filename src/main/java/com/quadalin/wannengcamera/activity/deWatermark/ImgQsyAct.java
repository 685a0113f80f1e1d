/*
 * Screen where the user marks watermark areas on a photo and has them removed. The photo path
 * comes in the launching intent; the bitmap is decoded, and the preview is sized to fit once
 * layout has run. Each tap on add inflates a frame overlay into watermarkLayout. The overlays and
 * their container views sit in two parallel lists whose indexes also serve as each overlay's
 * position. Tapping a frame asks for confirmation and deletes it. The distinguish button turns
 * every frame rectangle into photo pixel coordinates, runs WatermarkRemover with a command built
 * from them, and opens the saved result.
 */
package com.quadalin.wannengcamera.activity.deWatermark;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.databinding.ActivityImgQsyBinding;
import com.quadalin.wannengcamera.fragment.SavedSuccessfullyFragment;
import com.quadalin.wannengcamera.video.WatermarkRemover;
import com.quadalin.wannengcamera.utils.ActionLogger;
import com.quadalin.wannengcamera.utils.PictureUtils;
import com.quadalin.wannengcamera.utils.WebNavigator;
import com.umeng.analytics.MobclickAgent;
import com.utils.toolbox.DisplayUtils;
import com.utils.toolbox.baseUi.BaseActivity;
import com.utils.toolbox.baseUi.GroupActivity;
import com.utils.toolbox.dialog.ConfirmDialog;
import com.utils.toolbox.dialog.DialogCallback;
import com.utils.toolbox.util.StatusBarUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 去水印---图片
 */
public class ImgQsyAct extends BaseActivity<ActivityImgQsyBinding> implements View.OnClickListener {

    private final String TAG = this.getClass().getSimpleName();

    private RelativeLayout titleLayout;// 顶层页面中的标题layout
    private ImageView closeButton;// 关闭页面
    private TextView distinguishButton;// 去水印
    private ImageView frameImage;// 基础底板的imageview
    private TextView addButton;// 添加水印的按钮
    private RelativeLayout watermarkLayout;// 水印框的父布局
    private RelativeLayout videoViewParent;// 基础底板的imageview的父布局

    /**
     * Parallel lists: overlay i in frameViews lives inside container i in frameContainers and has
     * its position set to i. Adding and removing keep both lists in the same order.
     */
    private ArrayList<FrameOverlayView> frameViews = new ArrayList<FrameOverlayView>();
    private ArrayList<View> frameContainers = new ArrayList<View>();
    /**
     * A single shared confirm dialog. frameClickListener stores the index of the frame to delete
     * as its data.
     */
    private ConfirmDialog dialog;

    private String photoPath;
    /**
     * Full-resolution photo. Its size drives both the preview aspect and the scaling of frame
     * rectangles into pixels. It stays null when no path was passed or decoding failed.
     */
    private Bitmap sourceBitmap;
    private ProgressDialogHelper progressHelper;

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        titleLayout = binding.rlTitle;
        closeButton = binding.imgClose;
        distinguishButton = binding.tvDistinguish;
        frameImage = binding.imgFrame;
        addButton = binding.tvAdd;
        watermarkLayout = binding.rlWatermark;
        videoViewParent = binding.videoViewParentRl;

        setupWindow(false);

        // 沉浸式状态栏
        titleLayout.setPadding(0,StatusBarUtils.getStatusBarHeight(this),0,0);

        dialog = new ConfirmDialog(this);
        dialog.setTitleText("移除水印");
        dialog.setContentText("是否移除该水印");
        dialog.setCallback(new DialogCallback() {
            @Override
            public void onCallback(int type, Object param) {
                // param is the index stored by dialog.setData. num is an int, so remove(num)
                // removes by index, not by object. The remaining overlays are renumbered so that
                // each later tap reports its own list index. For example, deleting index 1 of
                // three turns the old index 2 into 1.
                int num = (Integer) param;
                watermarkLayout.removeView(frameContainers.get(num));
                frameContainers.remove(num);
                if (num < frameViews.size()) {
                    frameViews.remove(num);
                    for (int h = 0; h < frameViews.size(); h++) {
                        frameViews.get(h).setPosition(h);
                    }
                }
                dialog.dismiss();
            }
        });

        Bundle photoPathBundle = getIntent().getExtras();
        if (photoPathBundle != null) {
            photoPath = photoPathBundle.getString("photo_path");
            // decodeFile returns null for a missing or unreadable file, and then the preview is
            // never sized or filled.
            sourceBitmap = BitmapFactory.decodeFile(photoPath);
            if (sourceBitmap != null) {
                adjustPreviewSize();
            }
        }

        bindClickListeners();
    }

    public void addWatermarkFrame() {
        // At most ten frames; once the cap is reached, a tap only shows a toast.
        if (frameViews.size() >= 10) {
            ToastUtils.showShort("只可以添加十个水印框");
        } else {
            View view = View.inflate(this, R.layout.view_sy, null);
            FrameOverlayView dv = (FrameOverlayView) view.findViewById(R.id.fov_clip);
            dv.setOnPositionClickListener(frameClickListener);
            frameViews.add(dv);
            watermarkLayout.addView(view);
            frameContainers.add(view);
        }

        // Renumbering every overlay after each add keeps positions equal to list indexes.
        for (int h = 0; h < frameViews.size(); h++) {
            frameViews.get(h).setPosition(h);
        }
    }
    public void adjustPreviewSize() {
        // Posted so that it runs after videoViewParent has been laid out; before that its width
        // and height are 0. The 40dp is taken off each dimension as a margin.
        videoViewParent.post(new Runnable() {
            @Override
            public void run() {
                int previewMaxWidth = videoViewParent.getWidth() -
                        DisplayUtils.dp2px(ImgQsyAct.this, 40);
                int previewMaxHeight = videoViewParent.getHeight() -
                        DisplayUtils.dp2px(ImgQsyAct.this, 40);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameImage.getLayoutParams();

                // Cross-multiplying compares aspect ratios without floating point: if the photo is
                // relatively wider than the area, width is the limit. Example: photo 4000x3000 in
                // area 1000x1500 gives 4000*1500 > 3000*1000, so width 1000 and height
                // 1000*3000/4000 = 750.
                if (sourceBitmap.getWidth() * previewMaxHeight >
                        sourceBitmap.getHeight() * previewMaxWidth) {
                    layoutParams.width = previewMaxWidth;
                    layoutParams.height = previewMaxWidth *
                            sourceBitmap.getHeight() / sourceBitmap.getWidth();
                } else {
                    layoutParams.width = sourceBitmap.getWidth() * previewMaxHeight /
                            sourceBitmap.getHeight();
                    layoutParams.height = previewMaxHeight;
                }
                frameImage.setImageBitmap(sourceBitmap);
            }
        });
    }
    private final FrameOverlayView.OnPositionClickListener frameClickListener =
            new FrameOverlayView.OnPositionClickListener() {
                @Override
                public void onPositionClick(View view, int position) {
                    // Ignores a position beyond the current container count before showing the
                    // confirmation.
                    if (position < frameContainers.size()) {
                        dialog.setData(position);
                        dialog.show();
                    }
                }
            };


    private void startDewatermark(String videoPath, ArrayList<Integer> x, ArrayList<Integer> y
            , ArrayList<Integer> width, ArrayList<Integer> height) {
        // Output goes to DCIM/CameraV2 on external storage, which is created on first use. If
        // creating it fails, the run stops before any progress dialog appears.
        String path = Environment.getExternalStorageDirectory() + "/DCIM/CameraV2/";
        File dir = new File(path);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.e(TAG, "图片目录异常");
                return;
            }
        }
        // A millisecond timestamp gives each run its own file name.
        String outPath = path + "IMG_" + System.currentTimeMillis() + "_QU.jpg";
        progressHelper = new ProgressDialogHelper();
        progressHelper.show(this);
        String cmd = WatermarkRemover.buildRemoveCommand(videoPath, x, y, width, height, outPath);
        // The callback gets the return code. 0 means success: the file is passed to the media
        // scanner so galleries list it, and the result screen opens. Any other code only shows a
        // failure toast. The analytics event and the dialog cancel happen in both cases.
        WatermarkRemover.execute((rc, error) -> {
            MobclickAgent.onEvent(this, "img_dewatering");
            if (progressHelper != null) {
                progressHelper.cancel();
            }
            if (rc == 0) {
                ActionLogger.INSTANCE.logEvent(this, "watermark_delete_success");
                PictureUtils.scanMediaFile(outPath);
                openResult(outPath);
            } else {
                ToastUtils.showShort("异常失败");
            }
        },cmd);
    }

    /**
     * Passes the saved path and type 1 to the saved-successfully fragment hosted by GroupActivity.
     */
    private void openResult(String outPath) {
        Bundle addressBundle = new Bundle();
        addressBundle.putString("path", outPath);
        addressBundle.putInt("type", 1);
        GroupActivity.Companion.start(this, SavedSuccessfullyFragment.class, addressBundle);
    }

    private void bindClickListeners() {
        closeButton.setOnClickListener(this);
        distinguishButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_close) {
            finish();
        } else if(id == R.id.tv_distinguish){
            // Non-VIP users get a toast and the membership page instead of removal.
            if (!MyApplication.getInstance().isVip()) {
                ToastUtils.showShort("请开通会员后无限制使用");
                WebNavigator.openVipPage(this);
            } else {
                ArrayList<Integer> inputX = new ArrayList<Integer>();
                ArrayList<Integer> inputY = new ArrayList<Integer>();
                ArrayList<Integer> inputWidth = new ArrayList<Integer>();
                ArrayList<Integer> inputHeight = new ArrayList<Integer>();

                // Each rectangle is in watermarkLayout coordinates and is scaled by photo size
                // over layout size, multiplying before dividing to keep integer precision. A left
                // or top of 1 or less becomes 1, and width and height subtract the start plus 1.
                // Example: layout width 1000, photo width 4000, rect left 100 and right 300 give
                // startX 400 and width 1200 - 400 - 1 = 799.
                for (int h = 0; h < frameViews.size(); h++) {
                    int startX = frameViews.get(h).getCropRect().left > 1 ?
                            frameViews.get(h).getCropRect().left * sourceBitmap.getWidth() /
                                    watermarkLayout.getWidth() : 1;
                    int startY = frameViews.get(h).getCropRect().top > 1 ?
                            frameViews.get(h).getCropRect().top * sourceBitmap.getHeight() /
                                    watermarkLayout.getHeight() : 1;
                    int width = frameViews.get(h).getCropRect().right * sourceBitmap.getWidth() /
                            watermarkLayout.getWidth() - startX - 1;
                    int height = frameViews.get(h).getCropRect().bottom * sourceBitmap.getHeight() /
                            watermarkLayout.getHeight() - startY - 1;
                    inputX.add(startX);
                    inputY.add(startY);
                    inputWidth.add(width);
                    inputHeight.add(height);
                }
                // With no frames the lists are empty, and only a toast is shown.
                if(frameViews.size() == 0){
                    ToastUtils.showShort("当前未发现去水印区域");
                }else{
                    startDewatermark(photoPath, inputX, inputY, inputWidth, inputHeight);
                }
            }
        } else if(id == R.id.tv_add){
            addWatermarkFrame();
        }
    }
}
