/*
 * Bottom-anchored dialog offering three save choices (ordinary, high definition and a second
 * high-definition option) plus cancel. show() looks up the views, and reset(), which depends on
 * them, makes this class the click handler for all four. Every click dismisses the dialog first
 * and, for the three choices, then tells the optional SaveDialogListener which one was picked.
 * Several views are public so callers can restyle them once show() has run.
 */
package com.quadalin.wannengcamera.dialog2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.base.core.BaseDialog;

public class SaveDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Assigned in show(); null until then.
     */
    public ImageView vipImage;
    public TextView ordinaryText;
    public TextView highDefinitionText;
    public TextView highDefinition2Text;
    private LinearLayout ordinaryLayout;
    private LinearLayout highDefinitionLayout;
    public LinearLayout highDefinition2Layout;
    private TextView cancelView;
    /**
     * Receives the chosen option; may stay null.
     */
    private SaveDialogListener listener2;

    @Override
    public void show() {
        ordinaryLayout = (LinearLayout) dialog.findViewById(R.id.ll_ordinary);
        highDefinitionLayout = (LinearLayout) dialog.findViewById(R.id.ll_high_definition);
        highDefinition2Layout = (LinearLayout) dialog.findViewById(R.id.ll_high_definition2);
        cancelView = (TextView) dialog.findViewById(R.id.tv_cancel);
        ordinaryText = (TextView) dialog.findViewById(R.id.tv_ordinary_definition);
        highDefinitionText = (TextView) dialog.findViewById(R.id.tv_high_definition);
        highDefinition2Text = (TextView) dialog.findViewById(R.id.tv_high_definition2);
        vipImage = (ImageView) dialog.findViewById(R.id.img_save_vip);
    }

    @Override
    public void reset() {
        ordinaryLayout.setOnClickListener(this);
        highDefinitionLayout.setOnClickListener(this);
        highDefinition2Layout.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    public void setImageUrl(String url){
    }

    @Override
    protected void initView() {
        // Full screen width goes to setDuration, as in the other bottom dialogs.
        setDuration(ScreenUtils.getScreenWidth());
        setLayoutRes(R.layout.dialog_save);
        setAnimationStyle(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
    }

    public SaveDialog(Context context) {
        super(context);
    }

    public void setOnDialogListener(SaveDialogListener onDialogListener) {
        listener2 = onDialogListener;
    }

    /**
     * Dispatches on the clicked view's id, which is one of the four registered in reset().
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ordinary:
                dismiss();
                // The listener is optional; without one a choice just closes the dialog.
                if (listener2 != null) {
                    listener2.onOrdinary();
                }
                break;
            case R.id.ll_high_definition:
                dismiss();
                if (listener2 != null) {
                    listener2.onHighDefinition();
                }
                break;
            case R.id.ll_high_definition2:
                dismiss();
                if (listener2 != null) {
                    listener2.onHighDefinition2();
                }
                break;
            case R.id.tv_cancel:
                // Cancel only dismisses and sends no callback.
                dismiss();
                break;
        }
    }

    public interface SaveDialogListener {
        void onOrdinary();

        void onHighDefinition();

        void onHighDefinition2();
    }
}
