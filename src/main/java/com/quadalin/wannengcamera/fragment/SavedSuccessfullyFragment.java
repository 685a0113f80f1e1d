/*
 * Shows the photo or video just saved, with the video looping, and offers share, edit, new-shot,
 * customer-service and full-image actions. initViews reads status and path from the arguments,
 * picks the image or video view, binds the buttons and may show a full-screen ad. onPause and
 * onResume then pause and restart the video.
 */
package com.quadalin.wannengcamera.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.activity.PhotoEditMainActivity2;
import com.quadalin.wannengcamera.activity.ShootMainActivity;
import com.quadalin.wannengcamera.databinding.FragmentSavedSuccessfullyBinding;
import com.quadalin.wannengcamera.dialog.LookImageDialog;
import com.quadalin.wannengcamera.m.AppConfig;
import com.quadalin.wannengcamera.utils.ShareUtils;
import com.quadalin.wannengcamera.utils.TtAdHelper;
import com.quadalin.wannengcamera.utils.WatermarkUtils;
import com.utils.toolbox.image.BitmapUtils;
import com.utils.toolbox.baseUi.BaseFragment;
import com.utils.toolbox.util.StatusBarUtils;

import java.io.File;

/**
 * 保存成功
 */
public class SavedSuccessfullyFragment extends BaseFragment<FragmentSavedSuccessfullyBinding> implements View.OnClickListener {
    /**
     * 0 shows an image and 1 a video. It stays 0 when no arguments are passed, so the video-only
     * lifecycle calls are skipped.
     */
    private int status;
    /**
     * File that is shown, shared and edited. It is an empty string when the argument is missing
     * and null when there are no arguments at all.
     */
    private String path;

    /**
     * Shows a full-screen video ad only when WatermarkUtils reports enabled, the ad switch is open
     * and adCount is above zero. No rating dialog is shown here.
     */
    private void showRatingDialog() {
        if (WatermarkUtils.Companion.isEnabled() && AppConfig.adSwitchOpen ) {
            if(AppConfig.adCount>0){
                TtAdHelper.Companion.showFullScreenVideoAd((AppCompatActivity) appContext,false);
            }
        }
    }

    private void bindClickListeners() {
        binding.tvSave.setOnClickListener(this);
        binding.addWater.setOnClickListener(this);
        binding.tvShare.setOnClickListener(this);
        binding.tvSaveBottom.setOnClickListener(this);
        binding.tvContactKf.setOnClickListener(this);
        binding.imageView.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        // Clears the shared frame bitmap held on MyApplication each time this screen is built.
        MyApplication.frameBitmap = null;

        ViewGroup.LayoutParams layoutParams = binding.viewFill.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext());
        binding.viewFill.setLayoutParams(layoutParams);


        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("status",0);
            path = bundle.getString("path","");
            // The add-watermark button is hidden whenever arguments exist, even though its
            // listener is bound below.
            binding.addWater.setVisibility(View.GONE);
            if (status==0){
                binding.imageView.setVisibility(View.VISIBLE);
                binding.videoView.setVisibility(View.GONE);
                BitmapUtils.Companion.loadInto(binding.imageView,path);

            }else if (status==1){
                binding.imageView.setVisibility(View.GONE);
                binding.videoView.setVisibility(View.VISIBLE);
                binding.videoView.setVideoPath(path);
                // Restarting the player on completion makes the video loop.
                binding.videoView.setOnCompletionListener(mediaPlayer -> {
                    mediaPlayer.start();
                });
            }

            // Action buttons get listeners only when arguments were supplied; back is bound either
            // way.
            bindClickListeners();
        }
        binding.llBack.setOnClickListener(this);



        showRatingDialog();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back || id == R.id.tv_save) {
            goBack();
        } else if (id == R.id.tv_share) {
            if(status==1){
                ShareUtils.shareVideo(getContext(),new File(path),"分享");
            }else{
                ShareUtils.shareImage(getContext(),new File(path),"分享");
            }
        } else if (id == R.id.add_water) {
            // Opens the editor on the saved file and then leaves this screen.
            Intent intent = new Intent(getContext(), PhotoEditMainActivity2.class);
            intent.putExtra("imagePath", path);
            startActivity(intent);
            goBack();
        } else if (id == R.id.tv_save_bottom) {
            startActivity(new Intent(appContext,ShootMainActivity.class));
        } else if (id == R.id.tv_contact_kf) {
            WatermarkUtils.Companion.openCustomerService(appContext);
        } else if (id == R.id.image_view){
            LookImageDialog lookImageDialog = new LookImageDialog(appContext,path);
            lookImageDialog.show();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only video playback needs pausing; onResume restarts it under the same status check.
        if (status==1){
            binding.videoView.pause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (status==1){
            binding.videoView.start();
        }
    }
}
