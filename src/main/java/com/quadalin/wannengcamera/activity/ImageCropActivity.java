/*
 * Lets the user crop either the shared still image in MyApplication.waterBitmap or a video given
 * by path, then hands the result back to the caller. initContent picks the mode: a non-null
 * waterBitmap without the isTopCrop extra shows the image cropper, and anything else shows a
 * VideoView fitted to the video's aspect ratio with a crop overlay on top. Saving an image writes
 * the cropped bitmap back into waterBitmap. Saving a video converts the overlay rectangle from
 * view pixels to video pixels and runs WatermarkRemover, while ffmpeg statistics update a progress
 * dialog. A Handler-driven runnable keeps the time label in step with playback, and it is removed
 * whenever playback pauses or completes or the activity is destroyed.
 */
package com.quadalin.wannengcamera.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Size;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.Statistics;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.activity.deWatermark.ProgressDialogHelper;
import com.quadalin.wannengcamera.crop.CropImageView;
import com.quadalin.wannengcamera.databinding.ActivityCropImageBinding;
import com.quadalin.wannengcamera.video.WatermarkRemover;
import com.quadalin.wannengcamera.utils.ActionLogger;
import com.quadalin.wannengcamera.utils.CameraConfig;
import com.quadalin.wannengcamera.utils.MediaTypeUtils;
import com.utils.toolbox.baseUi.BaseActivity;
import com.utils.toolbox.DisplayUtils;

import java.io.File;
import java.util.Objects;

public class ImageCropActivity extends BaseActivity<ActivityCropImageBinding> implements View.OnClickListener  {

    private LinearLayout backView;
    private TextView saveView;
    private CropImageView cropView;

    /**
     * Video pixels per on-screen view pixel. cropVideo computes it and applies it to every edge of
     * the crop rectangle.
     */
    private float scale;
    public String  videoPath;

    /**
     * Frame size in pixels, read from the first frame. Zero means unknown, and cropVideo then
     * reads the size from metadata instead.
     */
    public int videoWidth = 0;
    public int videoHeight = 0;
    /**
     * Value from MediaTypeUtils.getDuration. It is compared with VideoView positions and ffmpeg
     * statistics times, so all of them must be in one unit.
     */
    public int videoDuration;

    private ProgressDialogHelper progressHelper;
    private String outputPath;
    /**
     * Comes from the isTopCrop extra. It forces video mode even when a waterBitmap exists, and it
     * selects the DCIM output path and the isTopCrop result flag.
     */
    private boolean topCrop;
    /**
     * Comes from the native extra. It enables the rotation-dependent image insets and the top
     * margin on the video crop overlay.
     */
    private boolean isNative;
    private int topOffset;
    /**
     * Displayed size of the video view after aspect fitting. It is the reference size used to
     * compute scale.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Final file of the two-stage crop-and-scale path. In that path outputPath holds only the
     * intermediate file.
     */
    private String cropOutputPath;
    private int progress;
    /**
     * Height of the selected camera capture size, or 0 when no size is selected. A value of 0
     * turns off the image insets.
     */
    private int screenHeight;
    private int currentPosition;
    /**
     * Starts true, so the first tap on the play button reloads the video instead of pausing it.
     */
    private boolean paused = true;


    /**
     * Static flag set after an image crop is saved; nothing in this class clears it.
     */
    public static boolean saved = false;

    @Override
    public void initContent( Bundle savedInstanceState) {
        ActionLogger.INSTANCE.onEvent(this,"album_Cutting");
        backView = binding.llBack;
        saveView = binding.tvSave;
        cropView = binding.cropImageView;

        // Top margin in pixels for the video crop overlay in native mode.
        topOffset = DisplayUtils.dpToPx(this,34);

        topCrop = getIntent().getBooleanExtra("isTopCrop",false);
        isNative = getIntent().getBooleanExtra("native",false);

        if(MyApplication.waterBitmap != null && !topCrop){
            cropView.setVisibility(View.VISIBLE);
            binding.rlVideoParent.setVisibility(View.GONE);

            // sizeIndex is treated as one-based. Index 0 means no size is chosen, and index n
            // reads list entry n-1.
            if(CameraConfig.getSizes(CameraConfig.currentCameraId,true) != null && CameraConfig.sizeIndex != 0){
                screenHeight = ((Size) CameraConfig.getSizes(CameraConfig.currentCameraId,true).get(CameraConfig.sizeIndex - 1)).getHeight();
            }else{
                screenHeight = 0;
            }
            // Deferred through the view's message queue so the cropper is configured after
            // initContent returns.
            cropView.post(() -> setupCropImage());
        }else {
            videoPath = getIntent().getStringExtra("videoPath");
            cropView.setVisibility(View.GONE);
            binding.rlVideoParent.setVisibility(View.VISIBLE);
            bindClickListeners();

            videoDuration = MediaTypeUtils.getDuration(this, videoPath);
            binding.tvTime.setText(MediaTypeUtils.formatTime(0) + "/" + MediaTypeUtils.formatTime(videoDuration));
            loadVideoFrame();
        }

        // Also runs in image mode so the back and save buttons work there. In video mode it only
        // sets the same listeners again.
        bindClickListeners();
    }



    private void bindClickListeners() {
        backView.setOnClickListener( this);
        saveView.setOnClickListener( this);
        binding.imgPlay.setOnClickListener( this);
    }

    /**
     * Reads the video size from its first frame. On a later turn of the queue it then fits the
     * video view inside rlAll at the video's aspect ratio and starts loadVideo.
     */
    private void loadVideoFrame() {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(videoPath);

        Bitmap firstFrame = mmr.getFrameAtTime();
        videoWidth = firstFrame.getWidth();
        videoHeight = firstFrame.getHeight();
        try {
            mmr.release();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

        binding.rlAll.post(new Runnable() {
            @Override
            public void run() {
                int rlWidth = binding.rlAll.getWidth();
                int rlHeight = binding.rlAll.getHeight();

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.viewVideo.getLayoutParams();
                // Cross-multiplying compares aspect ratios without float division. For example, a
                // 1920x1080 video in a 1080x1600 box gives 1920*1600 > 1080*1080, so the width
                // fills at 1080 and the height is 1080*1080/1920 = 607 after truncation.
                if (videoWidth * rlHeight > videoHeight * rlWidth) {
                    lp.width = rlWidth;
                    lp.height = lp.width * videoHeight / videoWidth;
                } else {
                    lp.width = rlHeight * videoWidth / videoHeight;
                    lp.height = rlHeight;
                }
                binding.viewVideo.setLayoutParams(lp);

                // Kept for cropVideo, which must scale from the same displayed size the overlay
                // was drawn on.
                viewWidth = lp.width;
                viewHeight = lp.height;
            }
        });

        binding.viewVideo.post(() -> loadVideo());
    }



    /**
     * Sets up the free-ratio image cropper with the shared bitmap. For native captures with a
     * known height it also adds an inset on one side chosen by the camera rotation.
     */
    private void setupCropImage() {
        Bitmap mImg = BitmapFactory.decodeResource(getResources(), R.mipmap.crop_button);

        cropView.setHandleBitmap(mImg);
        cropView.setSourceBitmap(MyApplication.waterBitmap);
        cropView.setCropMode(1);
        cropView.setFixedRatio(false);

        // Rotations other than 0, 90 and 270 get no inset. The offset is in dp and is converted to
        // pixels.
        if (isNative && screenHeight != 0) {
            if (CameraConfig.rotation == 0) {
                cropView.setCropInsets(0, 0, DisplayUtils.dpToPxFloat(this, getCutoutOffset(screenHeight)), 0);
            } else if (CameraConfig.rotation == 90) {
                cropView.setCropInsets(0, DisplayUtils.dpToPxFloat(this, getCutoutOffset(screenHeight)), 0, 0);
            } else if (CameraConfig.rotation == 270) {
                cropView.setCropInsets(DisplayUtils.dpToPxFloat(this, getCutoutOffset(screenHeight)), 0, 0, 0);
            }
        }
    }

    // 按画面高度和拍摄角度取裁剪偏移量
    private float getCutoutOffset(int size) {
        // Values are dp keyed by the exact capture height, and rotations 90 and 270 take the first
        // value. For example, 3120 gives 28.9 at 90 degrees and 42 at 0. Heights 640, 480 and 360
        // ignore rotation, and any unlisted height falls back to 42.
        if (size == 4160) {
            return CameraConfig.rotation == 90 || CameraConfig.rotation == 270 ? 37.5f : 42;
        }else if (size == 3120) {
            return CameraConfig.rotation == 90 || CameraConfig.rotation == 270 ? 28.9f : 42;
        }else if (size == 1920) {
            return CameraConfig.rotation == 90 || CameraConfig.rotation == 270 ? 28.9f : 42;
        }else if (size == 1200) {
            return CameraConfig.rotation == 90 || CameraConfig.rotation == 270 ? 28.85f : 42;
        }else if (size == 1440) {
            return CameraConfig.rotation == 90 || CameraConfig.rotation == 270 ? 22.5f : 42;
        }else if (size == 1600) {
            return CameraConfig.rotation == 90 || CameraConfig.rotation == 270 ? 37.5f : 42;
        }else if (size == 2560) {
            return CameraConfig.rotation == 90 || CameraConfig.rotation == 270 ? 37.5f : 42;
        }else if (size == 640) {
            return 26;
        }else if (size == 2340) {
            return CameraConfig.rotation == 90 || CameraConfig.rotation == 270 ? 22 : 41.85f;
        }else if (size == 480) {
            return 20;
        }else if (size == 900) {
            return CameraConfig.rotation == 90 || CameraConfig.rotation == 270 ? 22.3f : 35.5f;
        }else if (size == 360) {
            return 15;
        }
        return 42;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.img_play:
                if (paused) {
                    restartVideo();
                } else {
                    pausePlayback();
                }
                break;
            case R.id.tv_save:
                ActionLogger.INSTANCE.onEvent(this,"album_Cutting_preservation");
                // On Android 11 and later, saving needs all-files access. Without it the settings
                // screen for this package opens and the click ends, so the user must tap save
                // again after granting access.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if(!Environment.isExternalStorageManager()){
                        ToastUtils.showShort("保存需要获取SD卡权限");
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        // 设置标志位，FLAG_ACTIVITY_NEW_TASK来启动新的Activity
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        return;
                    }
                }
                // Uses the same test as initContent, so it acts on the mode the screen was built
                // in.
                if (MyApplication.waterBitmap != null && !topCrop) {
                    // The cropped bitmap replaces the shared one, which is how the caller receives
                    // the image. The result code -1 is Activity.RESULT_OK.
                    MyApplication.waterBitmap = cropView.getCroppedBitmap();
                    saved = true;
                    setResult(-1,new Intent());
                    finish();
                }else {
                    // Playback and its label updates stop before the crop job starts.
                    pausePlayback();
                    cropVideo(videoPath);
                }
                break;
        }
    }

    /**
     * Playback is not started here. seekTo(1) produces a seek completion once the player is
     * prepared, and the seek-complete listener added in configurePlayer then starts the video.
     */
    public void loadVideoPath(String videoPath) {
        Uri uri = Uri.parse(videoPath);
        binding.viewVideo.setVideoURI(uri);
        binding.viewVideo.seekTo(1);

        binding.viewVideo.setOnPreparedListener(mediaPlayer -> configurePlayer(mediaPlayer));

        binding.viewVideo.setOnCompletionListener(mediaPlayer -> onPlaybackCompleted(mediaPlayer));
    }

    private void configurePlayer(MediaPlayer mediaPlayer) {
        binding.viewVideo.setBackground(null);
        mediaPlayer.setLooping(false);

        mediaPlayer.setOnSeekCompleteListener(mp -> startPlaybackAfterSeek(mp));
    }

    /**
     * Stops the label updates and shows the play icon, so the next tap restarts the video.
     */
    private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        try {
            handler.removeCallbacks(progressRunnable);
            paused = true;
            binding.imgPlay.setImageResource(R.drawable.ic_play);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Starts the 40 ms label updates together with playback and marks the state as playing.
     */
    private void startPlaybackAfterSeek(MediaPlayer mediaPlayer) {
        handler.post(progressRunnable);
        binding.viewVideo.start();
        binding.viewVideo.requestFocus();
        paused = false;
        binding.imgPlay.setImageResource(R.drawable.ic_stop);
    }

    Handler handler = new Handler();
    /**
     * Re-posts itself every 40 ms while the position is below videoDuration. At or past that point
     * it pauses playback and resets the label to zero.
     */
    Runnable progressRunnable = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            currentPosition = binding.viewVideo.getCurrentPosition();

            if (currentPosition >= videoDuration) {
                pausePlayback();
                binding.tvTime.setText(MediaTypeUtils.formatTime(0) + "/" + MediaTypeUtils.formatTime(videoDuration));
            } else {
                binding.tvTime.setText(MediaTypeUtils.formatTime(currentPosition) + "/" + MediaTypeUtils.formatTime(videoDuration));
                handler.postDelayed(progressRunnable, 40);
            }
        }
    };

    /**
     * Reloads the URI on every call, so play always starts over instead of resuming from the pause
     * point.
     */
    private void restartVideo() {
        loadVideoPath(videoPath);
    }

    /**
     * Works in any state: it pauses only a playing view, and it always resets the icon, the flag
     * and any pending label update.
     */
    private void pausePlayback() {
        if(binding.viewVideo.isPlaying()){
            binding.viewVideo.pause();
        }
        binding.imgPlay.setImageResource(R.drawable.ic_play);
        paused = true;
        handler.removeCallbacks(progressRunnable);
    }

    float ratio ;
    /**
     * First playback after opening. It starts at once, without the seek-complete path or the label
     * updates, and paused stays true.
     */
    private void loadVideo() {
        Uri uri = Uri.parse(videoPath);
        binding.viewVideo.setVideoURI(uri);
        binding.viewVideo.start();

        binding.viewVideo.setOnPreparedListener(mp -> onVideoPrepared(mp));
    }

    private void onVideoPrepared(MediaPlayer mp) {
        binding.viewVideo.setBackground(null);
        // In native mode the overlay keeps topOffset pixels clear at the top.
        if (isNative) {
                binding.cutView.setCropMargins(0, topOffset,0, 0);
        }

        // The overlay appears one second after preparation, and its rectangle is reset before it
        // is enabled and shown.
        binding.cutView.postDelayed(() -> showCutView(), 1000);
    }

    private void showCutView() {
        binding.cutView.resetCropRect();
        binding.cutView.cropEnabled = true;
        binding.cutView.setVisibility(View.VISIBLE);
    }

    private void cropVideo(String input) {
        try {
            // Fallback for when the first-frame read did not set the size. Missing metadata throws
            // here and is handled by the catch below.
            if (videoWidth == 0 || videoHeight == 0) {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(input);
                videoWidth = Integer.parseInt(Objects.requireNonNull(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
                videoHeight = Integer.parseInt(Objects.requireNonNull(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
            }

            // Uses the same aspect test as the view fitting, so the side that filled the container
            // sets the ratio of video pixels to view pixels.
            if (videoWidth * viewHeight > videoHeight * viewWidth) {
                scale = (float) videoWidth / (float) viewWidth;
            } else {
                scale = (float) videoHeight / (float) viewHeight;
            }

            float[] cropPos = binding.cutView.getCropRect();

            //将实际裁切框针对于原始视频的位置换算出来
            int offsetX = (int) (cropPos[0] * scale);
            int offsetY = (int) (cropPos[1] * scale);
            int cropRight = (int) (cropPos[2] * scale);
            int cropBottom = (int) (cropPos[3] * scale);
            // Edges are read as left, top, right, bottom. For example, a 1920x1080 video shown at
            // 1080x607 gives a scale of about 1.778, and a rectangle 100, 50, 500, 300 then gives
            // offset 177, 88 and size 711 by 445 after truncation.
            int cropWidth = cropRight - offsetX;
            int cropHeight = cropBottom - offsetY;

            // The dialog is shown before the job starts. Whichever result callback ends the run
            // cancels it.
            progressHelper = new ProgressDialogHelper();
            progressHelper.show(this);
            progressHelper.setPercent(0);

            final int fDuration = videoDuration;
            // Registered before the job starts, so progress from the beginning reaches the dialog.
            // The duration is copied into a final local for the lambda.
            Config.enableStatisticsCallback(statistics -> onProgressChanged(fDuration, statistics));

            String lastName = MediaTypeUtils.getExtension(new File(input).getName());
            String outputFolder = MediaTypeUtils.getSaveDir("Video");
            // A millisecond timestamp keeps output names apart.
            if (topCrop) {
                outputPath = "/storage/emulated/0/DCIM/CameraV2/Video_" + System.currentTimeMillis() + "_W." + lastName;
            } else {
                outputPath = outputFolder + "video_" + System.currentTimeMillis() + "." + lastName;
            }

            // Only the size is capped; offsetX and offsetY go to the job unchanged.
            if (cropWidth > videoWidth) {
                cropWidth = videoWidth;
            }

            if (cropHeight > videoHeight) {
                cropHeight = videoHeight;
            }

            // A 1080-wide top crop runs in two stages: it crops into outputPath, then
            // onCropStageDone scales the result to 1080x1920 in cropOutputPath. Every other case
            // ends in onCropResult after one stage.
            if (videoWidth == 1080 && topCrop) {
                cropOutputPath = "/storage/emulated/0/DCIM/CameraV2/Video_" + System.currentTimeMillis() + "_E." + lastName;
                WatermarkRemover.cropVideo(input, videoWidth, videoHeight,
                        cropWidth, cropHeight, offsetX, offsetY, 0, 0, outputPath,
                        (resultCode, resultMessage) -> onCropStageDone(resultCode, resultMessage));
            } else {
                WatermarkRemover.cropVideo(input, videoWidth, videoHeight,
                        cropWidth, cropHeight, offsetX, offsetY, 0, 0, outputPath,
                        (resultCode, resultMessage) -> onCropResult(resultCode, resultMessage));
            }

        } catch (Exception e) {
            // Any failure here, including missing metadata, only shows a toast and leaves the
            // activity open.
            ToastUtils.showShort("异常失败");
        }
    }

    /**
     * On success the dialog stays open through the scaling stage. On failure it is cancelled and a
     * toast is shown.
     */
    private void onCropStageDone(int resultCode, String message) {
        if (resultCode == Config.RETURN_CODE_SUCCESS) {
            WatermarkRemover.scaleVideo(outputPath,cropOutputPath,
                    1080, 1920,
                    (resultCode1, resultMessage) -> onFinalCropDone(resultCode1, resultMessage));
        } else {
            if (progressHelper != null) {
                progressHelper.cancel();
            }
            ToastUtils.showShort("异常失败");
        }
    }

    /**
     * Cancels the dialog in both outcomes. On success it returns outputPath as videoPath with
     * RESULT_OK, and adds isTopCrop true for top crops.
     */
    private void onCropResult(int resultCode, String message) {
        if (progressHelper != null) {
            progressHelper.cancel();
        }
        if (resultCode == Config.RETURN_CODE_SUCCESS) {
            if (topCrop) {
                Intent intent = new Intent();
                intent.putExtra("videoPath", outputPath);
                intent.putExtra("isTopCrop", true);
                setResult(-1, intent);
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("videoPath", outputPath);
                setResult(-1, intent);
                finish();
            }
        } else {
            ToastUtils.showShort("异常失败");
        }
    }

        /**
         * Ends the two-stage path: it deletes the intermediate cropped file and returns the scaled
         * file with isTopCrop set.
         */
        private void onFinalCropDone(int resultCode, String message) {
            if (progressHelper != null) {
                progressHelper.cancel();
            }
            if (resultCode == Config.RETURN_CODE_SUCCESS) {
                MediaTypeUtils.deleteFile(outputPath);

                Intent intent = new Intent();
                intent.putExtra("videoPath", cropOutputPath);
                intent.putExtra("isTopCrop", true);
                setResult(-1, intent);
                finish();
            } else {
                ToastUtils.showShort("异常失败");
            }
        }

        private void onProgressChanged(int fDuration, Statistics statistics) {
            // Moves the update onto the UI thread because it touches the progress dialog.
            runOnUiThread(() -> updateProgress(statistics,fDuration));
        }

        private void updateProgress(Statistics statistics,int fDuration) {
            // Integer math: 4500 processed out of 9000 gives 50. Values of 98 or more are not
            // shown, so the dialog stops short of full until a result callback cancels it.
            progress = statistics.getTime() * 100 / fDuration;
            if (progress >= 98) {
                return;
            }
            progressHelper.setPercentWithMessage(progress, "视频已处理：");
        }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending label updates so the runnable stops touching the view, then releases the
        // player.
        handler.removeCallbacks(progressRunnable);
        binding.viewVideo.stopPlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because the view is paused first, pausePlayback skips its own pause call and only resets
        // the icon, the flag and the pending label update.
        binding.viewVideo.pause();
        pausePlayback();
    }

}
