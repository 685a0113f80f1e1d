/*
 * Draws one watermark row: it loads the image from the second image URL, shows "ID:" followed by
 * the uid, and shows the check icon only when the selected id equals the row's id. The edit view
 * is always hidden.
 */
package com.quadalin.wannengcamera.sensitometry;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quadalin.wannengcamera.R;
import com.http.model.RightWaterDto;
import com.utils.toolbox.image.BitmapUtils;

import org.jetbrains.annotations.NotNull;

public class WaterWatermarkHolder extends BaseViewHolder {
    public WaterWatermarkHolder(@NotNull View view) {
        super(view);
    }

    @SuppressLint("SetTextI18n")
    public void bindWater(RightWaterDto water, int selectedItem) {
        ImageView imageView = itemView.findViewById(R.id.image_view);
        TextView textView = itemView.findViewById(R.id.title);
        TextView editView = itemView.findViewById(R.id.editView);
        ImageView checkImageView = itemView.findViewById(R.id.check_image);

        // Both views are hidden first, because a recycled row may still show them. Only an id
        // match below turns the check back on.
        checkImageView.setVisibility(View.GONE);
        editView.setVisibility(View.GONE);

        BitmapUtils.Companion.loadUrl(imageView, water.getImgUrl2());
        textView.setText("ID:" + water.getUid());

        // The selection is compared with getId, while the label shows getUid.
        if (selectedItem == water.getId()) {
            checkImageView.setVisibility(View.VISIBLE);
        }
    }
}
