/*
 * Shows the image named by the imgPath extra in a crop view and, on save, returns the cropped
 * result as a file path. initContent binds the views, decodes the source file and posts the crop
 * view setup, then wires the two buttons. Saving shows a loading dialog and runs cropAndSave on a
 * new thread. That method takes the crop, writes it under the crop directory and finishes with
 * RESULT_OK and the path, or with RESULT_CANCELED when either step yields nothing.
 */
package com.quadalin.wannengcamera.pingtuwang.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.base.constant.AppConstants;
import com.quadalin.wannengcamera.crop.CropImageView;
import com.quadalin.wannengcamera.databinding.ActivityCropImage2Binding;
import com.quadalin.wannengcamera.fileutil.CommonUtils;
import com.quadalin.wannengcamera.toast.MainThreadToast;
import com.utils.toolbox.baseUi.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import androidx.annotation.Nullable;

/**
 * 图片裁切
 */
public class ImageCropActivity extends BaseActivity<ActivityCropImage2Binding> implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.crop_imageView)
    CropImageView cropImageView;


    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_crop_image2);
        ButterKnife.bind(this);
        loadImageFromIntent();
        bindClickListeners();
    }

    protected void bindClickListeners() {
        ivBack.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    protected void loadImageFromIntent() {
        // decodeFile returns null when the file cannot be decoded. That result, null included, is
        // passed on unchanged to setCropBitmap.
        Bitmap source = BitmapFactory.decodeFile(getIntent().getStringExtra("imgPath"));
        // Posting queues the setup on the crop view's message queue, so it runs on the UI thread
        // after initContent has returned.
        cropImageView.post(() -> setCropBitmap(source));
    }

    private void setCropBitmap(Bitmap source) {
        Bitmap cropButton = BitmapFactory.decodeResource(getResources(), R.drawable.crop_button);// 自定义按钮的Bitmap
        cropImageView.setCropButtonBitmap(cropButton);   // 设置自定义按钮
        cropImageView.setSourceBitmap(source);
        // 设置裁剪模式
        cropImageView.setCropMode(1);
        // 隐藏九宫格裁剪引导线
        cropImageView.setShowGuide(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                showLoadingDialog();
                // Cropping and file writing run off the main thread. cropAndSave then sets the
                // result and finishes from that worker thread.
                new Thread(() -> {
                    cropAndSave();
                }).start();

                break;
        }
    }

    /**
     * When no cropped bitmap is returned or the file could not be written, this finishes with a
     * cancelled result.
     */
    private void cropAndSave() {
        Bitmap croppedBitmap = cropImageView.getCroppedBitmap();
        if (croppedBitmap == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        // saveBitmap is called with isFinish false, so it neither finishes nor shows the success
        // toast here. The existence check below is how a failed write is detected, since
        // saveBitmap deletes the file on either exception.
        String tailoringImagePath = createCropImagePath();
        saveBitmap(croppedBitmap, tailoringImagePath, false);
        if (!new File(tailoringImagePath).exists()) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        // The caller reads the path from the tailoringImagePath extra.
        Intent intent = new Intent();
        intent.putExtra("tailoringImagePath", tailoringImagePath);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    /**
     * Uses the same naming scheme as the mosaic screen, but under TAILORING_IMAGES_DIR. The path
     * is the directory string plus the millisecond time plus a fixed suffix, creating the
     * directory first if it is absent.
     */
    public String createCropImagePath() {
        //设置裁剪图片保存地址
        String path = AppConstants.TAILORING_IMAGES_DIR;
        File saveDir = new File(path);
        if (!saveDir.exists()) {
            Log.i("TAG", "getImgMosaicPath: mkdirs==" + saveDir.mkdirs());
        }
        return path + System.currentTimeMillis() + "mosaic_edit.png";
    }

    /**
     * Both exception branches delete the file before the failure toast, so a caller can treat a
     * missing file as a failed save.
     */
    public void saveBitmap(Bitmap bitmap, String path, boolean isFinish) {

        try {
            File f = new File(path);
            try (FileOutputStream out = new FileOutputStream(f)) {
                // A false return from compress becomes an IOException so it shares the
                // delete-and-toast cleanup.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    throw new IOException("compress failed");
                }
                out.flush();
            }

            if (isFinish) {
                CommonUtils.scanImageFile(path);
                finish();
                MainThreadToast.showToast("保存成功，已保存至相册！");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            new File(path).delete();
            MainThreadToast.showToast("保存图片失败");
        } catch (IOException e) {
            e.printStackTrace();
            new File(path).delete();
            MainThreadToast.showToast("保存图片失败");
        }
    }
}
