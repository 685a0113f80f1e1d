/*
 * Wraps an Android Dialog behind the PopupControl methods. The constructor creates the dialog,
 * calls the subclass's initView, shows the dialog and then calls reset, so content set in initView
 * is in place when the dialog first appears. Content views are attached with one shared
 * layout-params object that starts as wrap-content in both directions; setDuration changes its
 * width and setOffsetY its height.
 */
package com.quadalin.wannengcamera.base.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.ui.PopupControl;

/**
 * Dialog基类
 */

public abstract class BaseDialog implements PopupControl {
    protected final Dialog dialog;
    protected DialogListener listener;
    protected final Context context;
    private final ViewGroup.LayoutParams layoutParams;
    private View contentView;

    protected abstract void initView();

    public BaseDialog(Context context) {
        this(context, R.style.Dialog_Common);
    }

    public BaseDialog(Context context, int style_id) {
        this.context = context;
        this.dialog = new Dialog(context, style_id);
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // initView runs from the base constructor, so fields declared in the subclass are not yet
        // initialised when it is called.
        initView();
        this.show();
        reset();
    }

    @Override
    public void setOffsetY(int value) {
        layoutParams.height = value;
    }

    @Override
    public void dismiss() {
        // The context must be an Activity because it is cast here. Nothing is dismissed once the
        // activity is finishing, and any exception from the dialog is printed rather than thrown.
        if (dialog.isShowing() && !((Activity) context).isFinishing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setOffsetX(int value) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(value); // 添加动画
        }
    }

    @Override
    public void onDestroy() {
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void setAnimationStyle(int value) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(value);
        }
    }

    @Override
    public void setContentView(View view) {
        contentView = view;
        dialog.setContentView(view, layoutParams);
    }

    @Override
    public void setLayoutRes(int value) {
        // Inflated with a null parent, so layout attributes on the root view are dropped and the
        // shared layout params are used instead.
        contentView = LayoutInflater.from(context).inflate(value, null);
        dialog.setContentView(contentView, layoutParams);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.white_transparent);
        }
    }

    @Override
    public boolean isShowing() {
        // Guards against a null dialog before asking the dialog whether it is showing.
        return dialog != null && dialog.isShowing();
    }


    @Override
    public void setDuration(int value) {
        layoutParams.width = value;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }


    public interface DialogListener {
        void onConfirm();
        void onCancel();
        void onDismiss();
    }

}
