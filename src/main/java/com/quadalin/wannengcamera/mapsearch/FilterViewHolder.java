/*
 * Row binder for the filter lists: it shows the filter name and draws a filled circle on the
 * selected row. For style filters, it also previews the filter on the thumbnail.
 */
package com.quadalin.wannengcamera.mapsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.b.a.e_2;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.info.FilterEntity;
import com.quadalin.wannengcamera.utils.BitmapRotateUtils;

import org.jetbrains.annotations.NotNull;

public class FilterViewHolder extends e_2 {
    public FilterViewHolder(@NotNull View itemView) {
        super(itemView);
    }

    /**
     * position is the selected index, not this row's own, and it is compared with
     * getAdapterPosition(); for example, a selection of 2 marks only the third row. Type 0 applies
     * the filter by id to the image, and other types leave the image unchanged.
     */
    public void bind(FilterEntity data, int position, int type){
        ImageView checkView = itemView.findViewById(R.id.check_image);
        ImageView imageView = itemView.findViewById(R.id.image_view);
       if(type == 0){
            BitmapRotateUtils.applyFilter(imageView, data.getId());
       }
        if(position == getAdapterPosition()){
            checkView.setImageResource(R.drawable.shape_theme_circle);
        }else{
            checkView.setImageResource(R.drawable.shape_un_selected_circle);
        }

        TextView textView = itemView.findViewById(R.id.name);
        textView.setText(data.getName());
    }
}
