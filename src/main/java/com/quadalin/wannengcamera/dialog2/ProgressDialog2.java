/*
 * Shows a centered progress dialog that the user cannot cancel, sized from half the screen width,
 * whose message can be changed once show() has looked up the text view.
 */
package com.quadalin.wannengcamera.dialog2;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.base.core.BaseDialog;

public class ProgressDialog2 extends BaseDialog {

    private TextView messageView;

    @Override
    public void show() {
        messageView = (TextView) dialog.findViewById(R.id.tv_loading_text);
    }

    @Override
    public void reset() {

    }

    /**
     * Works only after show(), since messageView is assigned there.
     */
    public void setMessage(String msg){
        messageView.setText(msg);
    }

    @Override
    protected void initView() {
        MyApplication.getInstance();
        // Half the screen width, e.g. 1080 px gives 540.
        int width = (int) (MyApplication.getScreenWidth() * 0.5);
        setDuration(width);
        setLayoutRes(R.layout.view_dialog_synthesis_progress);
        setAnimationStyle(Gravity.CENTER);
        // Neither outside taps nor the back key close it, so the caller has to dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    public ProgressDialog2(Context context) {
        super(context);
    }
}
