/*
 * Bottom-anchored prompt with cancel and confirm buttons: show() looks up both views and reset()
 * then attaches their click handlers, so reset depends on show having run first. Cancel dismisses
 * the dialog; confirm only notifies the listener given to setOnCloseListener and leaves dismissing
 * to it.
 */
package com.quadalin.wannengcamera.dialog2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.base.core.BaseDialog;

public class ReturnPromptDialog extends BaseDialog {

    private ReturnPromptListener closeListener;

    private TextView confirmView;

    private TextView cancelView;

    @Override
    public void show() {
        cancelView = dialog.findViewById(R.id.tv_cancel);
        confirmView = dialog.findViewById(R.id.tv_determine_close);
    }

    @Override
    public void reset() {
        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // Expects setOnCloseListener to have been called before the confirm button is tapped.
        closeListener.onConfirm();
    }

    @Override
    protected void initView() {
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        setDuration(width);
        setOffsetY(height);
        setLayoutRes(R.layout.dialog_return_prompt);
        setAnimationStyle(Gravity.BOTTOM);
        setOffsetX(R.style.Dialog_Anim_Up);
        // Tapping outside cancels it, unlike ProgressDialog2.
        dialog.setCanceledOnTouchOutside(true);
    }

    public ReturnPromptDialog(Context context) {
        super(context);
    }

    public interface ReturnPromptListener {
        void onConfirm();
    }

    public void setOnCloseListener(ReturnPromptListener listener) {
        closeListener = listener;
    }
}
