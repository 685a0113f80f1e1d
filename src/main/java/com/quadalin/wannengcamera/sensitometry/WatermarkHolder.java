/*
 * Binds one watermark row: the preview image, name, address and time, and shows the edit marker
 * only for the watermark whose id matches the selected id passed in.
 */
package com.quadalin.wannengcamera.sensitometry;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.b.a.e_2;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.utils.AppSettings;
import com.http.model.WaterBean;

import org.jetbrains.annotations.NotNull;

public class WatermarkHolder extends e_2 {
    public WatermarkHolder(@NotNull View itemView) {
        super(itemView);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    public void bind(WaterBean actionListTypeBean,String auspiciousWatermarkSelectId) {
        TextView tvAddress = itemView.findViewById(R.id.address);
        TextView collectName = itemView.findViewById(R.id.collect_name);
        TextView waterTime = itemView.findViewById(R.id.water_time);
        ImageView imageView = itemView.findViewById(R.id.image_view);
        Glide.with(itemView.getContext()).load(actionListTypeBean.getImg()).into(imageView);
        //选中标识处理
        RelativeLayout rl = itemView.findViewById(R.id.layout_edit);
        // The row's id is compared with equals against the selected id, so a null selected id just
        // hides the marker; for example, ids "7" and "7" show it.
        if (actionListTypeBean.getId().equals(auspiciousWatermarkSelectId)) {
            rl.setVisibility(View.VISIBLE);
        }
        else {
            rl.setVisibility(View.GONE);
        }
        collectName.setText(actionListTypeBean.getName());
        tvAddress.setText("地址信息：" + actionListTypeBean.getAddress());
        waterTime.setText("水印时间：" + actionListTypeBean.getTime());
        // Both calls pass the range 0 to 5 with #888888, which spans exactly the five-character
        // labels 地址信息： and 水印时间：.
        AppSettings helper = AppSettings.helper;
        helper.setTextColorRange(tvAddress, "#888888", 0, 5);
        helper.setTextColorRange(waterTime, "#888888", 0, 5);
    }
}
