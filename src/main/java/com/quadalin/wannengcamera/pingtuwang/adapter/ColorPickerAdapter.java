/*
 * Shows a list of colour entries as clickable swatches in a RecyclerView and keeps a single-select
 * flag across the list. Each bind paints the swatch from the entry's colour resource and shows the
 * entry's select flag on the rounded frame. A click clears every entry's flag, reports the
 * position and colour resource id to the listener, then flags the clicked entry. The list is held
 * by reference, so these flag changes land in the caller's list too.
 */
package com.quadalin.wannengcamera.pingtuwang.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.pingtuwang.entity.ColorEntity;
import com.quadalin.wannengcamera.pingtuwang.widget.RoundAngleFrameLayout;

import java.util.List;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder> {
    private Context context;
    private ColorClickListener listener;
    private List<ColorEntity> colors;

    public ColorPickerAdapter(Context context, List<ColorEntity> colors) {
        this.context = context;
        this.colors = colors;
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so attributes on the layout root that need parent layout
        // params are not applied at inflation.
        View inflate = View.inflate(parent.getContext(), R.layout.item_color2, null);
        ColorViewHolder colorViewHolder = new ColorViewHolder(inflate);
        return colorViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ColorEntity colorEntity = colors.get(position);
        // getColorValues returns a colour resource id, not an ARGB value, so it is resolved
        // through the context's resources before painting.
        holder.colorView.setBackgroundColor(context.getResources().getColor(colorEntity.getColorValues()));
        holder.colorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all flags before setting the clicked one keeps at most one entry
                // selected; the listener runs between the two steps, so no entry is flagged while
                // it executes.
                for ( int i = 0; i < colors.size(); i++ ) {
                    colors.get(i).setSelect(false);
                }
                // position is the value captured when this holder was bound.
                listener.onColorClick(position, colorEntity.getColorValues());
                colors.get(position).setSelect(true);
            }
        });
        // Selection is shown by the rounded frame's selected state, not by the swatch view.
        holder.roundView.setSelected(colorEntity.isSelect());
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        private final View colorView;
        private final RoundAngleFrameLayout roundView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            this.colorView = itemView.findViewById(R.id.color_item);
            roundView = itemView.findViewById(R.id.round_view);
        }
    }

    /**
     * Must be set before any swatch is clicked, since the click handler calls the listener
     * directly.
     */
    public void setOnColorClickListener(ColorClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    //点击接口
    public interface ColorClickListener {
        /**
         * Receives the clicked position and the colour resource id, not a resolved colour value.
         */
        void onColorClick(int position, int color);
    }
}
