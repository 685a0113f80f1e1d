/*
 * Binds one text option row, blue when checked and dark otherwise.
 */
package com.quadalin.wannengcamera.sensitometry;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.b.a.e_2;
import com.quadalin.wannengcamera.R;

import org.jetbrains.annotations.NotNull;

public class TextItemHolder extends e_2 {
    public TextItemHolder(@NotNull View itemView) {
        super(itemView);
    }

    public void bindText(String data,boolean check) {
        TextView textView = itemView.findViewById(R.id.text);
        String str = data;
        // Only the part before the first "#.1.1.8" is shown, so "Rain#.1.1.8x" displays as "Rain".
        if (data.contains("#.1.1.8")) {
            str = data.substring(0, data.indexOf("#.1.1.8"));
        }
        textView.setText(str);
        textView.setTextColor(Color.parseColor(check ? "#3DACFD" : "#1B1B1B"));
    }
}
