/*
 * Binds FilterEntity items to RecyclerView rows, each showing a filter name and a preview image,
 * and keeps one selected filter. A tap on a row clears the select flag on every entity, sets it on
 * the tapped one, reports the position to the FilterSelectListener and redraws the whole list. The
 * name colour comes only from the entity flags, not from any adapter field. The list is held by
 * reference, so the caller and the adapter share the same entities.
 */
package com.quadalin.wannengcamera.pingtuwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.info.FilterEntity;
import com.quadalin.wannengcamera.utils.BitmapRotateUtils;

import java.util.List;

/**
 * 类描述：滤镜选择适配器
 */
public class FilterAdapter  extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    private Context context;
    private List<FilterEntity> filters;
    /**
     * Called on every tap from onFilterClick, so it must be set through setSelectListener before
     * the list can be tapped.
     */
    private FilterSelectListener selectListener;

    public FilterAdapter(Context context, List<FilterEntity> filters){
        this.context=context;
        this.filters=filters;
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder{
        private final TextView nameView;
        private final ImageView imageView;
        private final LinearLayout container;
        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_item_filter);
            imageView = itemView.findViewById(R.id.img_filter);
            container = itemView.findViewById(R.id.ll_filter);
        }
    }

    public void setSelectListener(FilterSelectListener setSelectFilter) {
        selectListener = setSelectFilter;
    }

    @Override
    @NonNull
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_filter, null);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        FilterEntity item = filters.get(position);
        // The preview image is picked by row position, not taken from the entity, so the order of
        // filters must match the order the utility expects.
        BitmapRotateUtils.setFilterImage(holder.imageView,position);
        holder.nameView.setText(item.getName());
        holder.container.setOnClickListener(view->onFilterClick(item,position,view));
        if(item.isSelect()){
            holder.nameView.setTextColor(context.getResources().getColor(R.color.app_theme));
        }else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }
    /**
     * All flags are reset before one is set, which keeps at most one entity selected.
     * notifyDataSetChanged then rebinds every row so the old and new selections are both
     * repainted.
     */
    private void onFilterClick(FilterEntity filterEntity, int position, View view){
        for (FilterEntity item : filters) {
            item.setSelect(false);
        }
        filterEntity.setSelect(true);
        selectListener.onFilterSelected(position);
        notifyDataSetChanged();
    }



    public interface FilterSelectListener{
        void onFilterSelected(int position );
    }
}
