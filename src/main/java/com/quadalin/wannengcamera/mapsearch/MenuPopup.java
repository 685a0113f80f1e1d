/*
 * Drop-down list of icon names, bound through ImageViewHolder, that reports the picked name
 * together with a type set by the caller. Call setItems and setListener before show(). show()
 * anchors the popup below the given view and, like onDismiss, sets the activity window alpha back
 * to 1. type only tags the callback, so one listener can tell several menus apart.
 */
package com.quadalin.wannengcamera.mapsearch;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.b.a.c_2;
import com.quadalin.wannengcamera.R;

import java.util.List;

public class MenuPopup implements View.OnClickListener, PopupWindow.OnDismissListener {
    private Activity activity;
    private PopupWindow popup;
    /**
     * Items are mipmap resource names, and the picked string is passed back to the listener
     * unchanged.
     */
    private c_2<String, ImageViewHolder> adapter;
    private int type;
    private OnMenuItemClickListener listener;

    public MenuPopup(Activity activity) {
        this.activity = activity;
        setup();
    }

    private void setup() {
        popup = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popu_menu, null);
        popup.setContentView(contentView);
        popup.setOnDismissListener(this);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable());

        RecyclerView recyclerView = contentView.findViewById(R.id.recycler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new c_2<String, ImageViewHolder>(R.layout.item_menu_popup) {
            @Override
            protected void B(@org.jetbrains.annotations.NotNull ImageViewHolder helper, @org.jetbrains.annotations.Nullable String item) {
                helper.I(R.id.image_view);
                helper.bind(item);
            }
        };

        // The handler receives the adapter, the view and the position; only the position is used
        // to pick the name.
        adapter.u1( (clickedAdapter, clickedView, position) -> onItemClick(clickedAdapter, clickedView, position));

        recyclerView.setAdapter(adapter);
    }

    /**
     * Closes the popup first, then reports the pick. Without a listener, the tap does nothing and
     * the menu stays open.
     */
    private void onItemClick(c_2 clickedAdapter, View clickedView, int position) {
        if (listener != null) {
            dismiss();
            listener.onItemSelected(type, adapter.O().get(position));
        }
    }

    public void dismiss() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    public void setItems(List<String> list) {
        adapter.s1(list);
    }

    public void setListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Echoed back in onItemSelected and not used for display.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void show(View parent) {
        // Shown just below the parent view.
        popup.showAsDropDown(parent);
        if (activity != null) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = 1.0f;
            activity.getWindow().setAttributes(params);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            dismiss();
        }
    }

    @Override
    public void onDismiss() {
        if (activity != null) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = 1.0f;
            activity.getWindow().setAttributes(params);
        }
    }

    public interface OnMenuItemClickListener {
        void onItemSelected(int type, String name);
    }
}
