/*
 * Small popup that shows a fixed hint layout next to an anchor view. showAt places it using the
 * anchor's screen position and measured size. Showing and dismissing both set the activity
 * window's alpha to 1, so either path leaves the window fully opaque.
 */
package com.quadalin.wannengcamera.mapsearch;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.quadalin.wannengcamera.R;

public class HintPopup implements PopupWindow.OnDismissListener{
    private Activity activity;
    private View contentView;
    private PopupWindow popup;

    public HintPopup(Activity activity) {
        this.activity = activity;
        setup();
    }

    private void setup(){
        popup = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setAnimationStyle(R.style.popup_anim_style);
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_hint, null);
        popup.setContentView(contentView);
        popup.setOnDismissListener(this);
        // Outside touches do not close it, so hiding goes through dismiss().
        popup.setOutsideTouchable(false);
        popup.setBackgroundDrawable(new ColorDrawable());
    }

    public void dismiss(){
        if(popup.isShowing()){
            popup.dismiss();
        }
    }

    /**
     * Offsets from the anchor's top-left corner on screen: x = left - width/2, y = top + height/2
     * + 20. Example: an anchor at (100, 300) that is 80 wide and 40 tall gives (60, 340). The
     * anchor must already be measured; otherwise both sizes are 0 and only the 20 pixel offset
     * remains.
     */
    public PopupWindow showAt(View view){
        // 获取锚点控件的位置与大小...
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        int [] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0] - width/2;
        int y = location[1] + height/2+20;
        popup.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
        if(activity!=null) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = 1.0f;
            activity.getWindow().setAttributes(params);
        }
        return popup;
    }

    @Override
    public void onDismiss() {
        if(activity!=null) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = 1.0f;
            activity.getWindow().setAttributes(params);
        }
    }
}
