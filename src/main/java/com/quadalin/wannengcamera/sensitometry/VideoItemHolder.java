/*
 * Shows one media file as a thumbnail and, when its status is 1, also prepares a VideoView so that
 * taps on the row toggle playback. bindFile must run before any click, because it stores the file
 * and view references that onClick uses. The VideoView's tag carries a playing flag shared by
 * bind, click and the completion listener.
 */
package com.quadalin.wannengcamera.sensitometry;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.info.FileInfo;
import com.utils.toolbox.image.BitmapUtils;

import org.jetbrains.annotations.NotNull;

public class VideoItemHolder extends BaseViewHolder implements View.OnClickListener{
    private VideoView videoView;
    private ImageView playIcon;
    private ImageView thumbnail;
    private FileInfo file;
    public VideoItemHolder(@NotNull View view) {
        super(view);
    }

    public void bindFile(FileInfo path) {
        file = path;

        itemView.findViewById(R.id.group).setOnClickListener(this);
        thumbnail = itemView.findViewById(R.id.image);
        BitmapUtils.Companion.loadFile(thumbnail, path.getPath());
        thumbnail.setVisibility(View.VISIBLE);
        videoView = itemView.findViewById(R.id.video_view);
        playIcon = itemView.findViewById(R.id.play);
        // Each bind resets the flag to not playing, so a recycled row never starts in the playing
        // state.
        videoView.setTag(false);

        // Only status 1 gets a video path, a play icon and click handling. Any other status shows
        // just the thumbnail.
        if (path.getStatus() == 1){
            playIcon.setVisibility(View.VISIBLE);
            videoView.setVideoPath(path.getPath());
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // When playback ends, the flag is cleared and the play icon returns, so the
                    // next tap starts the video again.
                    videoView.setTag(false);
                    playIcon.setVisibility(View.VISIBLE);
                }
            });
        } else {
            playIcon.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // 视频点击切换播放和暂停
        if (file.getStatus() == 1){
            // A missing tag counts as not playing.
            boolean isPlaying = videoView.getTag() == null ? false : (boolean)videoView.getTag();
            if (isPlaying){
                videoView.setTag(false);
                playIcon.setVisibility(View.VISIBLE);
                videoView.pause();
            }else {
                videoView.setTag(true);
                playIcon.setVisibility(View.GONE);
                // The thumbnail is hidden on the first start and is not shown again on pause. Only
                // the next bindFile makes it visible again.
                thumbnail.setVisibility(View.GONE);
                videoView.start();
            }
        }
    }
}
