/*
 * Shows sticker category names as tappable text and keeps one category selected through each
 * entity's select flag. The selected name is painted in the app theme colour and the others in
 * black. A tap clears every flag, marks the tapped category, sends its id to the
 * CategorySelectListener and redraws the list, so the next bind repaints the colours.
 */
package com.quadalin.wannengcamera.pingtuwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.pingtuwang.entity.StickersCategoryEntity;

import java.util.List;

/**
 * 类描述：贴纸分类标题
 */
public class StickersCategoryAdapter extends RecyclerView.Adapter<StickersCategoryAdapter.CategoryViewHolder> {
    private Context context;
    private List<StickersCategoryEntity> categories;
    private CategorySelectListener selectListener;

    public static class CategoryViewHolder  extends RecyclerView.ViewHolder{
        private final TextView nameView;
        private final TextView separatorView;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_stickers);
            separatorView = itemView.findViewById(R.id.tv_stickers_separate);
        }
    }

    public StickersCategoryAdapter(Context context, List<StickersCategoryEntity> categories){
        this.context=context;
        this.categories=categories;
    }

    /**
     * Must be called before the first tap, because onCategoryClick invokes the listener without
     * checking it.
     */
    public void setSelectListener(CategorySelectListener onStickerCategory) {
        selectListener = onStickerCategory;
    }

    @Override
    @NonNull
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_stickers_category, null);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        StickersCategoryEntity item = categories.get(position);
        holder.nameView.setText(item.getName());
        holder.nameView.setOnClickListener(view->onCategoryClick(item,view));
        if(item.isSelect()){
            holder.nameView.setTextColor(context.getResources().getColor(R.color.app_theme));
        }else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * The id string goes through Integer.parseInt, so every category id must be a decimal integer
     * such as "3", or the tap throws NumberFormatException. The listener receives that parsed id,
     * e.g. 3, not the row position, whatever the interface parameter is called.
     */
    private void onCategoryClick(StickersCategoryEntity item,View view){
        for (StickersCategoryEntity category : categories) {
            category.setSelect(false);
        }
        item.setSelect(true);
        selectListener.onCategorySelected(Integer.parseInt(item.getId()));
        notifyDataSetChanged();
    }

    public interface CategorySelectListener{
        void onCategorySelected(int position);
    }
}
