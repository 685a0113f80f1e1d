/*
 * Shows background colour choices as square cells in a RecyclerView. Each bind sizes the image,
 * border and selection views to the same itemWidth square and draws the entry's colour resource.
 * It shows the border only on the white entry, uses a separate drawable for the white_transparent
 * entry, and shows the selection view when isSelection is 1. A click passes the cell's adapter
 * position and colour resource id to the listener. Each holder takes the listener when it is
 * created, so setOnColourClickListener has to be called before holders exist.
 */
package com.quadalin.wannengcamera.pingtuwang.adapter;

import android.content.Context;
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

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.pingtuwang.entity.ColourEntity;

import java.util.ArrayList;

/**
 * 01.拼图王：背景颜色
 *
 */
public class ColourAdapter extends RecyclerView.Adapter<ColourAdapter.ViewHolder>{
    private Context context;
    private OnColourClickListener listener;

    private ArrayList<ColourEntity> colours;

    /**
     * Edge length in pixels given to every cell's views, making each cell square.
     */
    private int itemWidth;

    public ColourAdapter(Context context, ArrayList<ColourEntity> colours, int itemWidth) {
        this.context = context;
        // The list must be non-empty: reading element 0 throws IndexOutOfBoundsException on an
        // empty list.
        ColourEntity colourEntity = colours.get(0);
        this.colours = colours;
        this.itemWidth = itemWidth;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_colour,parent,false);
        ViewHolder holder = new ViewHolder(view,listener,colours);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The casts require img_colour, view_bk and view_xz to sit directly inside a
        // RelativeLayout in recycler_colour.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.img_colour.getLayoutParams();
        layoutParams1.width = itemWidth;
        layoutParams1.height = itemWidth;
        holder.img_colour.setLayoutParams(layoutParams1);

        // The white_transparent entry shows the ic_yf_wu drawable instead of its colour.
        if (colours.get(position).colour == R.color.white_transparent){
            holder.img_colour.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_yf_wu));
        }else {
            // setImageResource with a colour resource id makes the ImageView draw that solid
            // colour as its image.
            holder.img_colour.setImageResource(colours.get(position).colour);
        }

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.view_bk.getLayoutParams();
        layoutParams2.width = itemWidth;
        layoutParams2.height = itemWidth;
        holder.view_bk.setLayoutParams(layoutParams2);
        // Only the white entry shows view_bk, and every other entry sets it to GONE, so a recycled
        // holder never keeps an earlier entry's border.
        if (colours.get(position).colour == R.color.white){
            holder.view_bk.setVisibility(View.VISIBLE);
        }else {
            holder.view_bk.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) holder.view_xz.getLayoutParams();
        layoutParams3.width = itemWidth;
        layoutParams3.height = itemWidth;
        holder.view_xz.setLayoutParams(layoutParams3);
        // Any isSelection value other than 1 counts as unselected and hides the selection view.
        if (colours.get(position).isSelection == 1){
            holder.view_xz.setVisibility(View.VISIBLE);
        }else {
            holder.view_xz.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return colours.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_colour)
        ImageView img_colour;
        @BindView(R.id.view_bk)
        View view_bk;
        @BindView(R.id.view_xz)
        TextView view_xz;

        private OnColourClickListener listener;
        private ArrayList<ColourEntity> colours;
        private int index;

        /**
         * The listener and list are fixed here at creation; a later setOnColourClickListener does
         * not reach holders that already exist.
         */
        ViewHolder(@NonNull View itemView,OnColourClickListener listener,ArrayList<ColourEntity> colours) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.colours = colours;
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // NO_POSITION occurs while the layout is changing, for example right after the item is
            // removed; the click is dropped rather than indexing the list with -1.
            if (adapterPosition == RecyclerView.NO_POSITION){
                return;
            }
            // The colour is read from the shared list at the click-time position, so it reflects
            // the list's current contents.
            this.listener.onItemClick(v, adapterPosition, this.colours.get(adapterPosition).colour);
        }
    }

    public void setOnColourClickListener(OnColourClickListener listener){
        this.listener = listener;
    }

    public  interface OnColourClickListener{
        /**
         * Receives the clicked cell view, its adapter position and the entry's colour resource id.
         */
        void onItemClick(View itemView, int position,int colour);
    }

}
