/*
 * Draws one user watermark row: it loads the image from its URL, shows "ID:" followed by the uid
 * in gray text, and shows the check icon only when the selected id equals this model's id.
 */
package com.quadalin.wannengcamera.sensitometry;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quadalin.wannengcamera.R;
import com.http.model.UserWaterModel;
import com.utils.toolbox.image.BitmapUtils;

import org.jetbrains.annotations.NotNull;

public class UserWaterHolder extends BaseViewHolder {
    public UserWaterHolder(@NotNull View view) {
        super(view);
    }

    public void bindUserWater(UserWaterModel userWaterModel, int selectedItem) {
        ImageView imageView = itemView.findViewById(R.id.image_view);
        TextView textView = itemView.findViewById(R.id.title);
        ImageView checkImageView = itemView.findViewById(R.id.check_image);

        // The selection is matched on getId, while the label shows getUid, so the two identifiers
        // are not interchangeable.
        if (selectedItem == userWaterModel.getId()) {
            checkImageView.setVisibility(View.VISIBLE);
        } else {
            // The check is hidden explicitly because a recycled row may still show it from an
            // earlier bind.
            checkImageView.setVisibility(View.GONE);
        }

        BitmapUtils.Companion.loadUrl(imageView, userWaterModel.getImgUrl());
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.gray_text));
        textView.setText("ID:" + userWaterModel.getUid());
    }
}
