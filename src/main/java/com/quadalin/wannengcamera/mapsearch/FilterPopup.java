/*
 * Bottom popup that lists filters in one of two horizontal lists: style filters when type is 0,
 * and video filters otherwise. Both lists are loaded from FilterRepository once, in the
 * constructor. Each list tracks its selected row in its own index field, and both indexes start at
 * 0, so the first row shows as selected. A tap moves the index, reports the filter id and name to
 * the listener, and redraws the old and new rows. Call setListener before the user can tap,
 * because taps are ignored while it is null.
 */
package com.quadalin.wannengcamera.mapsearch;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.b.a.c_2;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.info.FilterEntity;
import com.quadalin.wannengcamera.utils.FilterRepository;

public class FilterPopup implements View.OnClickListener {
    private final Context context;
    private PopupWindow popup;
    private c_2<FilterEntity, FilterViewHolder> videoAdapter;
    private c_2<FilterEntity, FilterViewHolder> styleAdapter;

    /**
     * Selected row for each list; both start at 0, so the first filter appears checked before any
     * tap.
     */
    private int  videoIndex,styleIndex;
    private OnFilterSelectedListener listener;
    private int type;//0质感滤镜，1视频滤镜

    public FilterPopup(Context context, int type) {
        this.context = context;
        this.type = type;
        setupViews();
    }

    private void setupViews() {
        // Full width, with height fitted to the content. Being focusable and outside-touchable, it
        // closes on a tap outside.
        popup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setAnimationStyle(R.style.popup_anim_style);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popu_filter_list, null);
        popup.setContentView(contentView);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable());
        contentView.findViewById(R.id.close).setOnClickListener(this);


        RecyclerView videoRecycler = contentView.findViewById(R.id.rv_video_filter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        videoRecycler.setLayoutManager(layoutManager);

        (videoAdapter = new c_2<FilterEntity, FilterViewHolder>(R.layout.item_filter_list) {
            @Override
            protected void B(@org.jetbrains.annotations.NotNull FilterViewHolder helper, @org.jetbrains.annotations.Nullable FilterEntity item) {
                // Passes videoIndex and type 1, so a row is marked when its position equals the
                // selection and no filter preview is drawn.
                helper.bind(item, videoIndex, 1);
            }
        }).w1(new c_2.k_2() {
            @Override
            public void a(c_2 adapter, View view, int position) {
                // Without a listener, the tap changes nothing, not even the check mark.
                if (listener != null) {
                    int oldIdx = videoIndex;
                    videoIndex = position;
                    FilterEntity data = videoAdapter.O().get(videoIndex);
                    listener.onFilterSelected(data.getId(), data.getName());
                    // Both the old and new rows are refreshed. For example, moving from index 0 to
                    // a tap on 3 redraws row 0 unchecked and row 3 checked.
                    videoAdapter.notifyItemChanged(oldIdx);
                    videoAdapter.notifyItemChanged(videoIndex);
                }
            }
        });
        videoRecycler.setAdapter(videoAdapter);

        RecyclerView styleRecycler = contentView.findViewById(R.id.recycler);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        styleRecycler.setLayoutManager(layoutManager2);

        (styleAdapter = new c_2<FilterEntity, FilterViewHolder>(R.layout.item_filter_list) {
            @Override
            protected void B(@org.jetbrains.annotations.NotNull FilterViewHolder helper, @org.jetbrains.annotations.Nullable FilterEntity item) {
                // Type 0 makes the holder draw a filter preview on each style thumbnail.
                helper.bind(item, styleIndex, 0);
            }
        }).w1((adapter, view, position)-> { onStyleSelected(adapter, view, position); });
        styleRecycler.setAdapter(styleAdapter);

        // 装载数据源...
        videoRecycler.setAdapter(videoAdapter);
        videoAdapter.s1(FilterRepository.getVideoFilters());
        styleAdapter.s1(FilterRepository.getStyleFilters());
        videoAdapter.notifyDataSetChanged();
        styleAdapter.notifyDataSetChanged();

        // 显示列表...
        if (type == 0) {
            styleRecycler.setVisibility(View.VISIBLE);
            videoRecycler.setVisibility(View.GONE);
        } else {
            styleRecycler.setVisibility(View.GONE);
            videoRecycler.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same flow as the video list tap, but it uses styleIndex and the adapter passed in, which is
     * styleAdapter.
     */
    private void onStyleSelected(c_2 adapter, View view, int position) {
        if(listener == null) return;

        int oldIdx = styleIndex;
        styleIndex = position;
        FilterEntity data = styleAdapter.O().get(styleIndex);
        listener.onFilterSelected(data.getId(), data.getName());
        adapter.notifyItemChanged(oldIdx);
        adapter.notifyItemChanged(styleIndex);
    }

    public void dismiss(){
        if(popup.isShowing()){
            popup.dismiss();
        }
    }

    public boolean isShowing(){
        return popup.isShowing();
    }

    public void setListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Anchored to the bottom of the parent's window with no offset.
     */
    public void show(View parent) {
        popup.showAtLocation(parent, Gravity.BOTTOM,0,0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
        }
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(int filterId, String filterName);
    }
}
