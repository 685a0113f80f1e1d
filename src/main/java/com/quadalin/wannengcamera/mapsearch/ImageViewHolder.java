/*
 * Menu row binder that loads an icon from the mipmap resources by name and tints it according to
 * the camera's aspect ratio.
 */
package com.quadalin.wannengcamera.mapsearch;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.b.a.e_2;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.utils.CameraConfig;

public class ImageViewHolder extends e_2 {
    public ImageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(String data) {
        ImageView imageView = itemView.findViewById(R.id.image_view);
        // The name is looked up at run time, and a name with no matching resource yields 0.
        int src = imageView.getResources().getIdentifier(data,"mipmap",imageView.getContext().getPackageName());
        imageView.setImageResource(src);
        String color = "#333333";
        // White tint in 9:16 mode, dark gray otherwise.
        if(CameraConfig.aspectRatio.equals("9:16")){
            color = "#FFFFFF";
        }
        imageView.setColorFilter(Color.parseColor(color));
    }
}
