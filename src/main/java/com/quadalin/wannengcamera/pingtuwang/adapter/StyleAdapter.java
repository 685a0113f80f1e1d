/*
 * Binds UrlEntity items into style cells, showing row 0 as a text cell and every later row as an
 * image loaded with Glide from its image_url. The adapter keeps no selection. A tap on any cell,
 * row 0 included, only reports the position to the StyleClickListener, which decides what that
 * position means.
 */
package com.quadalin.wannengcamera.pingtuwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.pingtuwang.entity.UrlEntity;

import java.util.List;

/**
 * 类描述：九宫格style adapter
 */
public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.StyleViewHolder> {
    private Context context;
    private List<UrlEntity> urls;
    private StyleClickListener clickListener;
    public static class StyleViewHolder extends RecyclerView.ViewHolder{
        private final ImageView imageView;
        private final RelativeLayout container;
        private final TextView nameView;
        public StyleViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_style);
            imageView = itemView.findViewById(R.id.img_item_style);
            nameView = itemView.findViewById(R.id.tv_null);
        }
    }

    public void setClickListener(StyleClickListener setOnClick) {
        clickListener = setOnClick;
    }

    public StyleAdapter(Context context,List<UrlEntity> urls){
        this.context=context;
        this.urls=urls;
    }

    @Override
    @NonNull
    public StyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_jiu_style, null);
        return new StyleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StyleViewHolder holder, int position) {
        UrlEntity item = urls.get(position);
        // Row 0 is a special entry: its text view is shown, its image is hidden and its image_url
        // is never loaded. Both branches set both visibilities because holders are recycled. A
        // holder that showed row 0 must get its image back when it is rebound to, say, row 3.
        if(position==0){
            holder.nameView.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
        }else {
            holder.nameView.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.image_url).into(holder.imageView);
        }
        holder.container.setOnClickListener(view -> onItemClick(position,view));
    }
    /**
     * The listener is called directly, so setClickListener must be called before the first tap.
     */
    private void onItemClick(int position,View view){
        clickListener.onStyleSelected(position);
    }
    @Override
    public int getItemCount() {
        return urls.size();
    }
    public interface StyleClickListener{
        void onStyleSelected(int position );
    }
}
