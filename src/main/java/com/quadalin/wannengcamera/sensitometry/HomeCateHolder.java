/*
 * Binds one home category chip: the name as text, a highlighted or gray circular background
 * depending on whether the item is chosen, and an icon shown only when one is given.
 */
package com.quadalin.wannengcamera.sensitometry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.b.a.e_2;
import com.quadalin.wannengcamera.R;
import com.http.model.GetHomeCate;

import org.jetbrains.annotations.NotNull;

public class HomeCateHolder extends e_2 {
    public HomeCateHolder(@NotNull View itemView) {
        super(itemView);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void bind(GetHomeCate getHomeCate) {
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        ImageView iv = itemView.findViewById(R.id.iv);
        View ll = itemView.findViewById(R.id.ll);
        tvTitle.setText(getHomeCate.getName());

        Context context = tvTitle.getContext();
        // Chosen items get bg_circle_cambridge_blue and others get bg_circle_gray; because both
        // branches set a background, a recycled row never keeps an old one.
        if (getHomeCate.isChoose()) {
            if (context != null) {
                ll.setBackground(context.getDrawable(R.drawable.bg_circle_cambridge_blue));
            }
        }
        else {
            if (context != null) {
                ll.setBackground(context.getDrawable(R.drawable.bg_circle_gray));
            }
        }

        // An empty icon string, or a null context, hides the image view with GONE; for example ""
        // hides it, while a URL is loaded with Glide.
        if (context != null && !getHomeCate.getIcon().isEmpty()) {
            iv.setVisibility(View.VISIBLE);
            Glide.with(context).load(getHomeCate.getIcon()).into(iv);
        }
        else {
            iv.setVisibility(View.GONE);
        }
    }
}
