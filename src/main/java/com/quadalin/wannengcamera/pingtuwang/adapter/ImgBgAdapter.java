/*
 * Shows background images as square cells in a RecyclerView, loading each entry's image_url with
 * Glide. Binding sizes the image, border and selection views to itemWidth and shows the selection
 * view when isSelection is 1. Every cell shows a VIP badge unless the stored
 * add_background_picture flag is true. A click passes the cell's adapter position and image_url to
 * the listener. The recycler_colour layout is reused from ColourAdapter, and each holder takes the
 * listener at creation, so it has to be set before holders exist.
 */
package com.quadalin.wannengcamera.pingtuwang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.base.core.BaseApplication;
import com.quadalin.wannengcamera.pingtuwang.entity.ImgEntity;

import java.util.ArrayList;

public class ImgBgAdapter extends RecyclerView.Adapter<ImgBgAdapter.ViewHolder> {
    private Context context;
    private OnImgClickListener listener;
    private ArrayList<ImgEntity> images;
    /**
     * Edge length in pixels for each cell's views.
     */
    private int itemWidth;

    public ImgBgAdapter(Context context, ArrayList<ImgEntity> images, int itemWidth) {
        this.context = context;
        this.images = images;
        this.itemWidth = itemWidth;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_colour,parent,false);
        ViewHolder holder = new ViewHolder(view,listener,images);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All three views get the same itemWidth square; the casts need them to be direct children
        // of a RelativeLayout in recycler_colour.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.img_colour.getLayoutParams();
        layoutParams1.width = itemWidth;
        layoutParams1.height = itemWidth;
        holder.img_colour.setLayoutParams(layoutParams1);

        // Only view_bk's size is set here; its visibility stays as the layout defines it.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.view_bk.getLayoutParams();
        layoutParams2.width = itemWidth;
        layoutParams2.height = itemWidth;
        holder.view_bk.setLayoutParams(layoutParams2);

        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) holder.view_xz.getLayoutParams();
        layoutParams3.width = itemWidth;
        layoutParams3.height = itemWidth;
        holder.view_xz.setLayoutParams(layoutParams3);

        // A null or empty image_url clears the cell instead of loading. While a load runs, and when
        // it fails, the cell shows white.
        if (!TextUtils.isEmpty(images.get(position).image_url)){
            Glide.with(context).load(images.get(position).image_url).apply(new RequestOptions().placeholder(R.color.white).error(R.color.white)).into(holder.img_colour);
        }else {
            // Clearing the Glide target cancels any load still running for this recycled view, so
            // an earlier entry's image cannot arrive after the cell has been emptied.
            Glide.with(context).clear(holder.img_colour);
            holder.img_colour.setImageDrawable(null);
        }

        // Any isSelection value other than 1 hides the selection view.
        if (images.get(position).isSelection == 1){
            holder.view_xz.setVisibility(View.VISIBLE);
        }else {
            holder.view_xz.setVisibility(View.GONE);
        }

        //已有新增图片背景权限时隐藏VIP标志
        if (BaseApplication.getBoolean2("add_background_picture",false)){
            holder.imgVipBg.setVisibility(View.GONE);
        }else {
            holder.imgVipBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_colour)
        ImageView img_colour;
        @BindView(R.id.view_bk)
        View view_bk;
        @BindView(R.id.view_xz)
        TextView view_xz;
        @BindView(R.id.img_vip_bg)
        ImageView imgVipBg;

        private OnImgClickListener listener;
        private ArrayList<ImgEntity> images;

        /**
         * The listener and list are captured here, so a listener set after this holder exists is
         * not used by it.
         */
        ViewHolder(@NonNull View itemView,OnImgClickListener listener,ArrayList<ImgEntity> images) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.images = images;
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION){
                return;
            }
            // image_url may be null or empty here, for cells that show no image.
            this.listener.onItemClick(v, this.getAdapterPosition(), this.images.get(adapterPosition).image_url);
        }
    }

    public void setOnImgClickListener(OnImgClickListener listener){
        this.listener = listener;
    }

    public  interface OnImgClickListener{
        void onItemClick(View itemView, int position,String file_url);
    }
}
