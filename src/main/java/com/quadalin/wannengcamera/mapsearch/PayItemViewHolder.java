/*
 * Row binder for a payment option list. It shows the option's name and icon, hides the divider on
 * the last row, and uses white text and a dark divider color in dark mode.
 */
package com.quadalin.wannengcamera.mapsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.b.a.e_2;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.info.PayInfo;

public class PayItemViewHolder extends e_2 {
    public PayItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }


    public void bind(PayInfo data, int count, boolean isDark){
        TextView textView = itemView.findViewById(R.id.text);
        ImageView icon_image = itemView.findViewById(R.id.icon_image);
        View line = itemView.findViewById(R.id.line);
        // count is the list size; for example, with 3 options the row at position 2 hides its
        // line.
        if(count - 1 == getAdapterPosition()){
            line.setVisibility(View.GONE);
        }else{
            line.setVisibility(View.VISIBLE);
        }

        // Dark mode sets white text and a dark divider color; otherwise no color is set here.
        if(isDark){
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.white));
            line.setBackgroundColor(ContextCompat.getColor(textView.getContext(), R.color.navigation_bar_dark7));
        }

        textView.setText(data.getName());
        icon_image.setImageResource(data.getIconId());
    }
}
