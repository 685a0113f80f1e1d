/*
 * Plays the shutter click from one static SoundPool, created on first use on the alarm stream,
 * only while the app config's openSound is on and after a 200 ms delay. playSound keeps the last
 * stream id so that releaseSound can stop it before releasing and clearing the pool, after which
 * the next click builds a new pool.
 */
package com.quadalin.wannengcamera.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;

import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;

public class SoundPlayer {

    private boolean voiceEnabled;
    private static int soundId;
    private static SoundPool soundPool;
    private static int streamId;

    public static void playSound(boolean enableVoice, SoundPool soundPool) {
        if (enableVoice) {
            // Left volume 0.1, right 0.5, priority 0, no loop, normal rate.
            streamId = soundPool.play(soundId, 0.1f, 0.5f, 0, 0,
                    1);
        }
    }

    public static void playClickSound(Context mContext, final boolean enableVoice)  {
        if (MyApplication.getInstance().getConfigInfo().openSound) {
        if (soundPool == null) {
            soundPool = new SoundPool(1, AudioManager.STREAM_ALARM,
                    0);
            soundId = soundPool.load(mContext, R.raw.kaka, 1);
        }
        //延迟200毫秒播放
        Handler mHandle = new Handler();
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again after the delay, because releaseSound may have cleared the pool in
                // the meantime.
                if (soundPool != null) {
                    playSound(enableVoice, soundPool);
                }
            }
        }, 200);
    }

}
public static void releaseSound() {
    if (soundPool != null) {
        soundPool.stop(streamId);
        soundPool.release();
    }
    soundPool = null;
}
}
