/*
 * Row binder for AMap input tips: it prints the tip's name and hides the divider under the last
 * row.
 */
package com.quadalin.wannengcamera.mapsearch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.services.help.Tip;
import com.chad.library.b.a.e_2;
import com.quadalin.wannengcamera.R;

public class TipViewHolder extends e_2 {
    public TipViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(Tip data, int count){
        TextView textView = itemView.findViewById(R.id.text);
        View line = itemView.findViewById(R.id.line);
        // count is the number of rows, so position count - 1 is the last one; for example, count 5
        // hides the line at position 4.
        if(count - 1 == getAdapterPosition()){
            line.setVisibility(View.GONE);
        }else{
            line.setVisibility(View.VISIBLE);
        }

        textView.setText(data.getName());
    }
}
