/*
 * Builds a two-button dialog from a layout and routes both buttons through one finish step that
 * closes it and then tells its listeners. Type and data are read only at the press, so they may be
 * set at any time before it. The many setters are aliases: the three listener kinds each hold one
 * slot, and setting a slot again replaces the earlier listener.
 */
package com.utils.toolbox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.utils.toolbox.R;

/**
 * A title, a message and two buttons. Result listeners hear (confirmed, data) for either button;
 * callbacks and action listeners hear (type, data) on confirm only. The layout given must have
 * the ids of R.layout.toolbox_confirm_dialog.
 */
public class ConfirmDialog extends Dialog {

    /** Told whether confirm (true) or cancel (false) closed the dialog, and the dialog's data. */
    public interface OnConfirmListener {
        void onResult(boolean confirmed, Object data);
    }

    private final TextView titleView;
    private final TextView contentView;
    private final TextView idView;
    private final TextView cancelView;
    private final TextView confirmView;
    private final View closeView;
    private OnConfirmListener resultListener;
    private DialogCallback callback;
    private ConfirmListener confirmListener;
    private int type;
    private Object data;

    public ConfirmDialog(Context context) {
        this(context, R.layout.toolbox_confirm_dialog);
    }

    /**
     * The layout is set before the lookups, since findViewById searches it; a layout without the
     * confirm or cancel id makes the click wiring below throw NullPointerException.
     */
    public ConfirmDialog(Context context, int layoutRes) {
        super(context);
        setContentView(layoutRes);
        if (getWindow() != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        titleView = findViewById(R.id.confirm_title);
        contentView = findViewById(R.id.confirm_content);
        idView = findViewById(R.id.confirm_id);
        cancelView = findViewById(R.id.confirm_cancel);
        confirmView = findViewById(R.id.confirm_sure);
        closeView = findViewById(R.id.confirm_close);
        confirmView.setOnClickListener(v -> finish(true));
        cancelView.setOnClickListener(v -> finish(false));
    }

    /**
     * The dialog is dismissed first, then listeners run in order: result listener, callback,
     * confirm listener. For example, a cancel press calls only onResult(false, data); a confirm
     * press calls all three that are set.
     */
    private void finish(boolean confirmed) {
        dismiss();
        if (resultListener != null) resultListener.onResult(confirmed, data);
        if (confirmed && callback != null) callback.onCallback(type, data);
        if (confirmed && confirmListener != null) confirmListener.onConfirm(type, data);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setTitle(String title) {
        setTitleText(title);
    }

    public void setContentText(CharSequence content) {
        contentView.setText(content);
    }

    public void setMessage(CharSequence message) {
        setContentText(message);
    }

    public void setTitleColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as a
        // colour without its leading hash.
        titleView.setTextColor(Color.parseColor(color));
    }

    public void setContentColor(String color) {
        contentView.setTextColor(Color.parseColor(color));
    }

    public void setIdText(String text) {
        idView.setText(text);
        // The id line becomes visible only when text is given.
        idView.setVisibility(View.VISIBLE);
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    public void setPositiveText(String text) {
        setConfirmText(text);
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
    }

    public void setNegativeText(String text) {
        setCancelText(text);
    }

    /** Whether back and an outside touch close the dialog; onCancel runs when they do. */
    public void setCancelableOutside(boolean cancelable, Runnable onCancel) {
        // Both the back key and an outside touch follow the same flag.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        // This runs only when the dialog is cancelled; a button press closes it with dismiss,
        // which does not call onCancel. A null onCancel throws when the cancel happens.
        setOnCancelListener(d -> onCancel.run());
    }

    /** Only the confirm button. */
    public void setSingleButton(boolean single) {
        cancelView.setVisibility(single ? View.GONE : View.VISIBLE);
    }

    /** Shows the close icon, which closes the dialog and runs the action. */
    public void setCloseAction(boolean show, Runnable action) {
        // The click handler is set even when the icon is hidden.
        closeView.setVisibility(show ? View.VISIBLE : View.GONE);
        closeView.setOnClickListener(v -> {
            // Closing this way tells none of the result, callback or confirm listeners.
            dismiss();
            action.run();
        });
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * setOnConfirm and setCallback(OnConfirmListener) write this same slot, so the last one set is
     * the only one told.
     */
    public void setOnResultListener(OnConfirmListener listener) {
        this.resultListener = listener;
    }

    public void setOnConfirm(OnConfirmListener listener) {
        setOnResultListener(listener);
    }

    public void setCallback(OnConfirmListener listener) {
        setOnResultListener(listener);
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    public void setListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Writes the same slot as setCallback(DialogCallback).
     */
    public void setOnActionListener(DialogCallback callback) {
        setCallback(callback);
    }
}
