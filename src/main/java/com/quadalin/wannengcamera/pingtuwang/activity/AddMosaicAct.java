/*
 * Lets the user paint a mosaic or frosted blur over one image and returns the edited copy as a
 * file path. setupViews reads the image path from the launching intent and delays building the
 * MosaicView until a task posted to llMain runs, passing llMain to the bitmap loader. onClick
 * drives the shared mosaicView field. The type and stroke-width buttons reconfigure it, revoke and
 * clear edit its strokes, and confirm captures the view, writes it under the mosaic directory and
 * sends the path back with RESULT_OK. Until mosaicView exists, every button except back is
 * ignored.
 */
package com.quadalin.wannengcamera.pingtuwang.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.base.constant.AppConstants;
import com.quadalin.wannengcamera.databinding.ActivityAddMosaicBinding;
import com.quadalin.wannengcamera.fileutil.BitmapUtils;
import com.quadalin.wannengcamera.fileutil.CommonUtils;
import com.quadalin.wannengcamera.pingtuwang.widget.MosaicView;
import com.quadalin.wannengcamera.toast.MainThreadToast;
import com.quadalin.wannengcamera.watermark.BitmapLoader;
import com.utils.toolbox.baseUi.BaseActivity;
import com.utils.toolbox.util.StatusBarUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import androidx.annotation.Nullable;

/**
 * 添加马赛克
 */
public class AddMosaicAct extends BaseActivity<ActivityAddMosaicBinding> implements View.OnClickListener {

    /**
     * The bound views below are filled in by ButterKnife.bind in initContent. They must keep
     * package access, because the binding class assigns them directly.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_determine)
    TextView tvDetermine;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    @BindView(R.id.img_mosaic_default)
    ImageView imgMosaicDefault;
    @BindView(R.id.img_mosaic_vague)
    ImageView imgMosaicVague;
    @BindView(R.id.ll_mosaic_type)
    LinearLayout llMosaicType;

    @BindView(R.id.tv_size_one)
    TextView tvSizeOne;
    @BindView(R.id.tv_size_two)
    TextView tvSizeTwo;
    @BindView(R.id.tv_size_three)
    TextView tvSizeThree;
    @BindView(R.id.tv_size_four)
    TextView tvSizeFour;
    @BindView(R.id.tv_size_five)
    TextView tvSizeFive;

    @BindView(R.id.tv_revoke)
    TextView tvRevoke;
    @BindView(R.id.tv_clear)
    TextView tvClear;

    /**
     * Created only after a successful bitmap load in setupMosaicView. It stays null when the
     * intent has no path or loading returns null, which onClick checks before using it.
     */
    private MosaicView mosaicView;
    /**
     * Set only when the imgPath extra is present and non-empty.
     */
    private String imagePath;
    private BitmapLoader bitmapLoader;

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_mosaic);
        // Binding must follow setContentView so the lookups find the inflated views. setupViews
        // and bindClickListeners both read the bound fields, so they must come after it.
        ButterKnife.bind(this);
        setupViews();
        bindClickListeners();
    }

    /**
     * Routes every button to this activity's onClick, which tells them apart by view id.
     */
    protected void bindClickListeners() {
        ivBack.setOnClickListener(this);
        tvDetermine.setOnClickListener(this);

        imgMosaicDefault.setOnClickListener(this);
        imgMosaicVague.setOnClickListener(this);

        tvSizeOne.setOnClickListener(this);
        tvSizeTwo.setOnClickListener(this);
        tvSizeThree.setOnClickListener(this);
        tvSizeFour.setOnClickListener(this);
        tvSizeFive.setOnClickListener(this);

        tvRevoke.setOnClickListener(this);
        tvClear.setOnClickListener(this);
    }

    protected void setupViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //状态栏设置，标题栏下移状态栏高度
            StatusBarUtils.setStatusBarColor(this, 0, null);
            StatusBarUtils.setLightStatusBar(this, true);
            rlTitle.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        }

        bitmapLoader = new BitmapLoader(this);
        Bundle bundle = getIntent().getExtras();
        // When the extra is missing or empty, no mosaic view is ever built, and onClick then
        // honours only the back button.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("imgPath"))) {
            imagePath = bundle.getString("imgPath");
            // 等布局完成后再加载图片，以获取容器尺寸
            llMain.post(this::setupMosaicView); // 初始化马赛克
        }

        imgMosaicDefault.setSelected(true);     //默认马赛克
    }

    // 马赛克view
    private void setupMosaicView() {
        // A null bitmap leaves mosaicView null, so the screen stays open with only back working.
        Bitmap bitmap = bitmapLoader.loadSourceBitmap(imagePath, llMain);
        if (bitmap == null) {
            return;
        }
        mosaicView = new MosaicView(this, bitmap);

        // The view is given the bitmap's exact width and height in pixels rather than matching the
        // parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                bitmap.getWidth(), bitmap.getHeight());
        mosaicView.setLayoutParams(params);
        llMain.addView(mosaicView);
    }

    @Override
    public void onClick(View v) {
        // Ignores taps that arrive before the posted setup has run or after loading failed.
        // Without this guard, each non-back case would dereference a null mosaicView.
        if (mosaicView == null && v.getId() != R.id.iv_back) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:      //返回
                finish();
                break;

            case R.id.img_mosaic_default:      //默认
                imgMosaicDefault.setSelected(true);
                imgMosaicVague.setSelected(false);
                mosaicView.setMosaicType(MosaicView.MosaicType.DEFAULT_MOSAIC);
                break;
            case R.id.img_mosaic_vague:      //模糊
                imgMosaicDefault.setSelected(false);
                imgMosaicVague.setSelected(true);
                mosaicView.setMosaicType(MosaicView.MosaicType.FROSTING_MOSAIC);
                break;

            // Sizes one to five map to stroke widths 3, 6, 9, 12 and 15, three times the button
            // number. Each case also moves the highlight to the tapped button.
            case R.id.tv_size_one:      //大小1
                mosaicView.setStrokeWidth(3);
                selectSizeButton(tvSizeOne);
                break;
            case R.id.tv_size_two:      //大小2
                mosaicView.setStrokeWidth(6);
                selectSizeButton(tvSizeTwo);
                break;
            case R.id.tv_size_three:      //大小3
                mosaicView.setStrokeWidth(9);
                selectSizeButton(tvSizeThree);
                break;
            case R.id.tv_size_four:      //大小4
                mosaicView.setStrokeWidth(12);
                selectSizeButton(tvSizeFour);
                break;
            case R.id.tv_size_five:      //大小5
                mosaicView.setStrokeWidth(15);
                selectSizeButton(tvSizeFive);
                break;

            case R.id.tv_revoke:      //撤销
                mosaicView.undo();
                break;
            case R.id.tv_clear:      //清除
                mosaicView.clearStrokes();
                break;
            case R.id.tv_determine:      //确定
                // Captures what the view currently shows and passes isFinish false, so saveBitmap
                // neither finishes nor shows the success toast. The existence check then decides
                // the outcome: if no file was written, the screen stays open and no result is set.
                Bitmap bitmap = BitmapUtils.captureView(mosaicView);
                String mosaicImagePath = createMosaicImagePath();
                saveBitmap(bitmap, mosaicImagePath, false);
                if (!new File(mosaicImagePath).exists()) {
                    break;
                }

                // The caller reads the saved path from the mosaicImagePath extra.
                Intent intent = new Intent();
                intent.putExtra("mosaicImagePath", mosaicImagePath);
                setResult(Activity.RESULT_OK, intent);
                finish();

                break;
        }
    }


    /**
     * Resets all five size buttons to the unselected shape, then gives only the chosen one the
     * selected shape, so exactly one is highlighted afterwards.
     */
    private void selectSizeButton(TextView textView) {
        tvSizeOne.setBackground(getDrawable(R.drawable.shape_circular_one));
        tvSizeTwo.setBackground(getDrawable(R.drawable.shape_circular_one));
        tvSizeThree.setBackground(getDrawable(R.drawable.shape_circular_one));
        tvSizeFour.setBackground(getDrawable(R.drawable.shape_circular_one));
        tvSizeFive.setBackground(getDrawable(R.drawable.shape_circular_one));
        textView.setBackground(getDrawable(R.drawable.shape_circular_two));
    }

    /**
     * Builds a new file path in MOSAIC_IMAGES_DIR, creating the directory if it is absent and
     * logging whether mkdirs succeeded. The directory string is joined directly to the current
     * millisecond time and a fixed suffix, so a time of 1234 gives DIR + "1234mosaic_edit.png".
     * The directory constant must therefore end with its own separator.
     */
    public String createMosaicImagePath() {
        //设置马赛克图片保存地址
        String path = AppConstants.MOSAIC_IMAGES_DIR;
        File saveDir = new File(path);
        if (!saveDir.exists()) {
            Log.i("TAG", "getImgMosaicPath: mkdirs==" + saveDir.mkdirs());
        }
        return path + System.currentTimeMillis() + "mosaic_edit.png";
    }

    /**
     * Writes the bitmap at quality 100. With isFinish true it also asks CommonUtils to scan the
     * file, finishes the screen and shows a success toast; an IO failure removes the partial file
     * and shows a failure toast.
     */
    public void saveBitmap(Bitmap bitmap, String path, boolean isFinish) {

        try {
            File f = new File(path);
            // try-with-resources closes the stream on every path, including when compress fails.
            try (FileOutputStream out = new FileOutputStream(f)) {
                // A false return from compress is turned into an IOException so it takes the same
                // cleanup branch as a write error.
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
            MainThreadToast.showToast("保存图片失败");
        } catch (IOException e) {
            new File(path).delete();
            e.printStackTrace();
            MainThreadToast.showToast("保存图片失败");
        }
    }
}
