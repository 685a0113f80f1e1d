/*
 * Bottom popup for saving an image. It offers two art choices, a close icon and a contact link,
 * and sends each tap to a Listener. init inflates the layout and wires all four views to onClick,
 * which sorts taps by view id.
 */
package com.quadalin.wannengcamera.mapsearch;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.quadalin.wannengcamera.R;

public class SaveImagePopup extends PopupWindow implements View.OnClickListener{

    private Context context;
    private Listener listener;
    private View contentView;
    /**
     * Nothing in the shown code reads or writes this.
     */
    int selectedIndex = 0;

    /**
     * init uses its own parameter, so it can run before the context field is assigned.
     */
    public SaveImagePopup(Context context) {
        super(context);
        init(context);
        this.context = context;
    }

    public interface Listener{
        void onCancel();
        void onArtSelected(int selectIndex);
        void onContactClicked();
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_save_image, null);
        // A background drawable is set so the focusable popup has a window background.
        setBackgroundDrawable(new BitmapDrawable());

        setFocusable(true);
        setContentView(contentView);
        //高度
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        //宽度
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);

        contentView.findViewById(R.id.iv_close).setOnClickListener(this);
        contentView.findViewById(R.id.ig_art_1).setOnClickListener(this);
        contentView.findViewById(R.id.ig_art_2).setOnClickListener(this);
        contentView.findViewById(R.id.tv_contact_kf).setOnClickListener(this);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public SaveImagePopup setListener(Listener clickListener) {
        this.listener = clickListener;
        return this;
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // The two art views map to indices 0 and 1. Picking one does not close the popup; the
        // listener decides what happens next.
        if(v.getId() == R.id.ig_art_1) {
            if(listener != null) {
                listener.onArtSelected(0);
            }
        } else if(v.getId() == R.id.ig_art_2) {
            if(listener != null) {
                listener.onArtSelected(1);
            }
        } else if(v.getId() == R.id.iv_close) {
            // Only the close icon dismisses here, and it does so before onCancel runs.
            dismiss();
            if(listener != null) {
                listener.onCancel();
            }
        } else if(v.getId() == R.id.tv_contact_kf) {
            if(listener != null) {
                listener.onContactClicked();
            }
        }
    }

}
