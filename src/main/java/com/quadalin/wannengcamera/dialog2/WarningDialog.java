/*
 * Bottom-anchored warning with a single confirm row: show() looks it up, reset() attaches the
 * click handler, and a tap dismisses the dialog before calling the WarningListener.
 */
package com.quadalin.wannengcamera.dialog2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.base.core.BaseDialog;

public class WarningDialog extends BaseDialog {

    private WarningListener listener4;

    private LinearLayout confirmLayout;

    @Override
    public void show() {
        confirmLayout = (LinearLayout) dialog.findViewById(R.id.ll_determine);
    }

    @Override
    public void reset() {
        confirmLayout.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        // Dismissal comes first, so the listener runs after the dialog is closed.
        dismiss();
        // Requires setOnCloseListener to have been called before the tap.
        listener4.onConfirm();
    }

    @Override
    protected void initView() {
        // Screen size comes from MyApplication here rather than from ScreenUtils as in the other
        // dialogs.
        int width = MyApplication.getScreenWidth();
        int height = MyApplication.getScreenHeight();
        setDuration(width);
        setOffsetY(height);
        setLayoutRes(R.layout.dialog_warning_tips);
        setAnimationStyle(Gravity.BOTTOM);
        setOffsetX(R.style.Dialog_Anim_Up);
        dialog.setCanceledOnTouchOutside(true);
    }

    public WarningDialog(Context context) {
        super(context);
    }

    public interface WarningListener {
        void onConfirm();
    }

    public void setOnCloseListener(WarningListener listener) {
        listener4 = listener;
    }
}
