// Stand-in for com.daasuu.epf.GlPlayerView (ExoPlayer-Filter's GL video view), which is not served.
// Plays a video file with android.media.MediaPlayer on this TextureView; only the members the app
// calls, under the library's obfuscated names.
package com.daasuu.epf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

public class GlPlayerView extends TextureView implements TextureView.SurfaceTextureListener {
    private MediaPlayer player;
    private Runnable completion;
    private String path;
    private boolean playWhenReady;

    public GlPlayerView(Context context) {
        this(context, null);
    }

    public GlPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /** Called when the video plays to its end. */
    public void E(Runnable onCompletion) {
        completion = onCompletion;
    }

    /** Sets the video file. */
    public void F(String videoPath) {
        path = videoPath;
    }

    /** Prepares the file and starts playing. */
    public void H() {
        playWhenReady = true;
        A();
        if (path == null) return;
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> {
            if (completion != null) completion.run();
        });
        try {
            player.setDataSource(path);
            SurfaceTexture texture = getSurfaceTexture();
            if (texture != null) player.setSurface(new Surface(texture));
            player.prepare();
            player.start();
        } catch (IOException | IllegalStateException e) {
            A();
        }
    }

    /** Resumes. */
    public void C() {
        playWhenReady = true;
        if (player != null) player.start();
    }

    /** Pauses. */
    public void y() {
        playWhenReady = false;
        if (player != null && player.isPlaying()) player.pause();
    }

    /** Seeks to a position in milliseconds. */
    public void D(int positionMs) {
        if (player != null) player.seekTo(positionMs);
    }

    /** Current position in milliseconds, 0 without a video. */
    public int n() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    /** Releases the player. */
    public void A() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (player != null) player.setSurface(new Surface(surface));
        else if (playWhenReady && path != null) H();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (player != null) player.setSurface(null);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
