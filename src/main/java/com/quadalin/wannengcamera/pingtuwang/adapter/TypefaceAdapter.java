/*
 * Lists font choices in a RecyclerView; each cell either renders text in the font or shows a
 * preview image. Binding picks the background from isSelection, then takes one of three paths. The
 * entry titled with the checked literal shows fixed text in the system serif face. A local entry
 * (isPath 1) shows its title in a typeface loaded from file_url. Any other entry shows no text and
 * a Glide-loaded image_url if one is given. A click reports the adapter position to the listener
 * that was set before holders were created.
 */
package com.quadalin.wannengcamera.pingtuwang.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.pingtuwang.entity.TypefaceEntity;

import java.util.ArrayList;

/**
 * 02.拼图王：字体
 *
 */
public class TypefaceAdapter extends RecyclerView.Adapter<TypefaceAdapter.ViewHolder>{
    private Context context;
    private OnTypefaceClickListener listener;
    private ArrayList<TypefaceEntity> typefaces;

    public TypefaceAdapter(Context context, ArrayList<TypefaceEntity> typefaces) {
        this.context = context;
        this.typefaces = typefaces;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_typeface,parent,false);
        ViewHolder holder = new ViewHolder(view,listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // isSelection 1 gives the selected background shape; any other value gives the unselected
        // one.
        if (typefaces.get(position).isSelection == 1){
            holder.tv_typeface.setBackground(context.getResources().getDrawable(R.drawable.shape_selection));
        }else {
            holder.tv_typeface.setBackground(context.getResources().getDrawable(R.drawable.shape_no_selection));
        }

        // This title check comes before isPath, so such an entry uses the fixed text and serif
        // face even if it also has a local font file.
        if ("无".equals(typefaces.get(position).title)){
            holder.tv_typeface.setText("字幕王APP");
            Typeface font = Typeface.create(Typeface.SERIF, Typeface.NORMAL);
            holder.tv_typeface.setTypeface(font);
            // INVISIBLE rather than GONE keeps the image's space in the layout.
            holder.img_url.setVisibility(View.INVISIBLE);
        }else if (typefaces.get(position).isPath == 1){
            holder.tv_typeface.setText(typefaces.get(position).title);
            // Typeface.createFromFile reads the font file on every bind, and throws if the file
            // cannot be turned into a typeface.
            Typeface font = Typeface.createFromFile(typefaces.get(position).file_url);
            holder.tv_typeface.setTypeface(font);
            holder.img_url.setVisibility(View.INVISIBLE);
        }else {
            // The text is cleared because a recycled holder may still carry an earlier entry's
            // title.
            holder.tv_typeface.setText("");
            if (!TextUtils.isEmpty(typefaces.get(position).image_url)){
                Glide.with(context).load(typefaces.get(position).image_url).apply(new RequestOptions().placeholder(R.color.white).error(R.color.white)).into(holder.img_url);
                holder.img_url.setVisibility(View.VISIBLE);
            }else {
                // Clearing cancels a pending load on this recycled view, so an earlier entry's
                // image cannot appear in it later.
                Glide.with(context).clear(holder.img_url);
                holder.img_url.setVisibility(View.INVISIBLE);
            }
        }


    }

    @Override
    public int getItemCount() {
        return typefaces.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_typeface)
        TextView tv_typeface;
        @BindView(R.id.img_url)
        ImageView img_url;

        private OnTypefaceClickListener listener;

        /**
         * The listener is captured here, so it must be set on the adapter before holders are
         * created.
         */
        ViewHolder(@NonNull View itemView, OnTypefaceClickListener listener) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
           // Only the position is passed, so the listener reads the entry from its own list.
           this.listener.onItemClick(v, this.getAdapterPosition());
        }
    }

    public void setOnTypefaceClickListener(OnTypefaceClickListener listener){
        this.listener = listener;
    }

    public  interface OnTypefaceClickListener{
        /**
         * Receives the clicked view and its adapter position.
         */
        void onItemClick(View itemView, int position);
    }
}
