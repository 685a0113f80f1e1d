/*
 * Builds a bottom option list from strings: each string becomes a tappable row, and every row
 * reports its index to one shared listener. The rows sit in a full-width window that the owner
 * shows at the bottom of a view's window and closes with dismiss.
 */
package com.utils.toolbox.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A list of options at the bottom of the screen; a tap reports the option's view and position.
 * The caller closes it.
 */
public class MenuPopup {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final PopupWindow popup;
    private OnItemClickListener listener;

    public MenuPopup(Context context, List<String> items) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // 14 dp of padding in pixels; at density 3 this is 42 px on each side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        for (int i = 0; i < items.size(); i++) {
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setTextColor(Color.parseColor("#333333"));
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            // Each row keeps its own copy of the index, so a tap on the third row reports 2.
            final int position = i;
            item.setOnClickListener(v -> {
                // The listener is read at tap time, so it may be set after the rows are built;
                // with none set a tap does nothing.
                if (listener != null) listener.onItemClick(v, position);
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The window is full width, as tall as its rows, and focusable, so it takes touches and
        // key presses while shown.
        popup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        // A background drawable is set so outside touches can close the window; being transparent,
        // it adds nothing visible.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnOptionClickListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void setOnItemClick(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    /** At the bottom of the window that holds the view. */
    public void show(View parent) {
        // The view only supplies the window to show in; offsets 0 place the list flush with the
        // bottom edge.
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void showAtLocation(View parent) {
        show(parent);
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }
}
