/*
 * Lists stickers as images and tracks one selected sticker through the flag on each StickerEntity.
 * An entity whose id is "-1" is shown as a bundled add icon, and every other entity's image_url is
 * loaded through Glide. A tap clears all flags, marks the tapped sticker, hands its string id to
 * the StickerSelectListener and rebinds all rows. That id can be "-1".
 */
package com.quadalin.wannengcamera.pingtuwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.pingtuwang.entity.StickerEntity;

import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    private Context context;
    private List<StickerEntity> stickers;
    private StickerSelectListener stickerSelectListener;

    public StickerAdapter(Context context, List<StickerEntity> stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    public static class StickerViewHolder extends RecyclerView.ViewHolder{
        private final ImageView imageView;
        public StickerViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_sticker);
        }
    }

    public void setStickerSelectListener(StickerSelectListener onSelectSticker) {
        stickerSelectListener = onSelectSticker;
    }

    @Override
    @NonNull
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_sticker, null);
        return new StickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        final StickerEntity sticker = stickers.get(position);
        // getId() must be non-null here. "-1" marks the add entry, which uses a local mipmap
        // instead of a remote image.
        if(sticker.getId().equals("-1")){
            holder.imageView.setImageResource(R.mipmap.ic_sticker_add);
        }else {
            Glide.with(context).load(sticker.getImage_url()).into(holder.imageView);
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first keeps at most one sticker selected, and
                // notifyDataSetChanged afterwards rebinds all rows. The listener must have been
                // set through setStickerSelectListener, since it is called directly.
                for(int i= 0;i<stickers.size();i++){
                    stickers.get(i).setSelect(false);
                }
                sticker.setSelect(true);
                stickerSelectListener.onStickerSelected(sticker.getId());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public interface StickerSelectListener{
        void onStickerSelected(String resId);
    }
}
