/*
 * Shows a bottom-anchored popup that lists PayInfo rows in a vertical RecyclerView and reports row
 * taps to an OnItemClickListener. The constructor inflates the layout and builds the list once, so
 * the data is fixed for the life of the popup. showAtLocation dims the host activity window to
 * alpha 0.8, and onDismiss sets it back to 1. Every route that closes the window, whether the
 * cancel view, an outside tap or dismiss(), ends in onDismiss. setDarkMode recolours the frame and
 * sets a flag that each row reads when it is bound.
 */
package com.quadalin.wannengcamera.mapsearch;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.info.PayInfo;

import java.util.List;

public class PayPopup implements View.OnClickListener, PopupWindow.OnDismissListener{

    /**
     * The same Activity as the activity field, kept as a Context for inflation and colour lookups.
     */
    private Context context;
    //1.创建PopupWindow
    private PopupWindow popupWindow;
    //2.创建contentView
    private View contentView;
    private Activity activity;

    private RecyclerView recyclerView;
    /**
     * Passed to RecyclerView.setAdapter, so this is a RecyclerView adapter over PayInfo rows held
     * by PayItemViewHolder.
     */
    private com.chad.library.b.a.c_2<PayInfo, PayItemViewHolder> adapter;
    private boolean darkMode;
    /**
     * May stay null; row taps are then ignored.
     */
    private OnItemClickListener clickListener;

    public PayPopup(Activity activity, List<PayInfo> data) {
        this.activity = activity;
        this.context = activity;
        setup(data);
    }

    private void setup(List<PayInfo> data)  {
        //3.创建宽度match_parent、高度wrap_content的PopupWindow
        popupWindow = new PopupWindow(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置动画样式
        popupWindow.setAnimationStyle(R.style.popup_anim_style);
        // Inflated with a null parent, so the PopupWindow's own MATCH_PARENT width and
        // WRAP_CONTENT height set the size.
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_button_up, null);
        popupWindow.setContentView(contentView);
        popupWindow.setOnDismissListener(this);
        //设置是否可以外部点击|是否可以获取焦点
        popupWindow.setOutsideTouchable(true);
        // Focusable together with outside-touchable lets a tap outside the popup close it, and
        // that close runs onDismiss to restore the window alpha.
        popupWindow.setFocusable(true);
        //设置是否可触摸
        popupWindow.setTouchable(true);
        //需要新建一个ColorDrawable
        ColorDrawable dwBackground = new ColorDrawable();
        // A ColorDrawable made with no colour is transparent, so only the background of the
        // inflated layout shows.
        popupWindow.setBackgroundDrawable(dwBackground);

        View cancel = contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);

        recyclerView = contentView.findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new com.chad.library.b.a.c_2<PayInfo, PayItemViewHolder>(R.layout.item_pay_popup) {
            @Override
            protected void B(@org.jetbrains.annotations.NotNull PayItemViewHolder helper, @org.jetbrains.annotations.Nullable PayInfo item) {
                helper.I(R.id.text);
                // darkMode is read each time a row is bound. setDarkMode does not notify the
                // adapter, so rows already bound keep their old look, and it should be called
                // before the popup is shown.
                helper.bind(item, getItemCount(), darkMode);
            }
        };
        adapter.u1(new com.chad.library.b.a.c_2.i_2() {
            @Override
            public void a(com.chad.library.b.a.c_2 adapter, View view, int position) {
                // The tapped position is passed on unchanged; the caller maps it back to its own
                // data list.
                if(clickListener != null) {
                    clickListener.onItemClick(view, position);
                }
            }

        });
        recyclerView.setAdapter(adapter);
        // The data list is handed over once here; the class has no other route for changing the
        // rows.
        adapter.s1(data);
    }

    /**
     * The isShowing guard makes extra calls do nothing.
     */
    public void dismiss() {
        if(popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Only the dark branch changes views; passing false clears the flag but leaves the frame, line
     * and cancel colours as they are.
     */
    public void setDarkMode(boolean isDark) {
        this.darkMode = isDark;
        if(isDark) {
            contentView.setBackgroundResource(R.drawable.shape_gray_top_right_and_left_radius);
            View line = contentView.findViewById(R.id.line);
            line.setBackgroundColor(ContextCompat.getColor(context, R.color.navigation_bar_dark));
            TextView cancel = contentView.findViewById(R.id.cancel);
            cancel.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void showAtLocation(View parent) {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        if (null != activity) {
            WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
            // Dims the whole activity behind the popup; onDismiss reverses this.
            wl.alpha = 0.8f;
            activity.getWindow().setAttributes(wl);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.cancel) {
            dismiss();
        }
    }

    @Override
    public void onDismiss() {
        if (null != activity) {
            WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
            wl.alpha = 1f;
            activity.getWindow().setAttributes(wl);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
