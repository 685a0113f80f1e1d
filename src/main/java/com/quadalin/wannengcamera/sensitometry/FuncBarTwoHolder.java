/*
 * Binds one second-style function-bar item from a FuncBarTwo the same way FuncBarOneHolder does:
 * Glide loads getImg into the icon and getTitle fills the title.
 */
package com.quadalin.wannengcamera.sensitometry;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.b.a.e_2;
import com.quadalin.wannengcamera.R;
import com.http.model.FuncBarTwo;

import org.jetbrains.annotations.NotNull;

public class FuncBarTwoHolder extends e_2 {
    public FuncBarTwoHolder(@NotNull View itemView) {
        super(itemView);
    }

    /**
     * Both views are found by id on each call, so the layout must contain iv_icon and tv_title.
     */
    public void bind(FuncBarTwo getHongBaoCenterList) {
        ImageView ivIcon = itemView.findViewById(R.id.iv_icon);
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        Glide.with(itemView).load(getHongBaoCenterList.getImg()).into(ivIcon);
        tvTitle.setText(getHongBaoCenterList.getTitle());
    }
}
