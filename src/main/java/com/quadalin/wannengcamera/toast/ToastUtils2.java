/*
 * Shows short messages in one reused Toast with a custom layout. The Toast is built lazily on
 * first use and then only its text changes. show calls are throttled to one per 800 ms.
 * MainThreadToast posts its calls here onto the main thread.
 */
package com.quadalin.wannengcamera.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;

public class ToastUtils2 {
    private static long lastShowTime = 0;
    private static Toast toast;
    private static TextView toastText;

    public static void show(CharSequence text) {
        // Null or empty text returns at once, so callers passing "" show nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Built only once; later calls reuse the same Toast and TextView.
        if (toast == null) {
            LayoutInflater li = (LayoutInflater) MyApplication.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            FrameLayout frameLayout = new FrameLayout(MyApplication.instance);
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            View view = li.inflate(R.layout.view_toast, frameLayout, false);
            toastText = (TextView) view.findViewById(R.id.tv_my_toast);

            toast = new Toast(MyApplication.instance);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            // Centered, then shifted down by a quarter of the screen height; on a 1920 px screen
            // that offset is 480 px.
            toast.setGravity(Gravity.CENTER, 0, MyApplication.getScreenHeight() / 4);
        }
        // The text is updated even when the show below is skipped, so a toast already on screen
        // picks up the latest message.
        toastText.setText(text);
        long time = System.currentTimeMillis();
        // Shown at t=1000 ms, a call at 1500 only updates the text, and a call at 1800 shows
        // again.
        if (lastShowTime + 800 <= time) {
            lastShowTime = time;
            //距上次显示不足800ms时不再重复显示
            toast.show();
        }
    }
}
