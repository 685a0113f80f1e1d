/*
 * Binds one user watermark cell that can also show a logo area and a delete button. A null item
 * shows an add placeholder. Otherwise the first image and a state-coloured title are set. Type 0
 * items get the delete button, while other types show their uid instead of the state text. When
 * the item's rid equals layoutId, non-zero types show the edit label and logo area, and type 0
 * shows the check mark.
 */
package com.quadalin.wannengcamera.sensitometry;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.b.a.e_2;
import com.quadalin.wannengcamera.R;
import com.http.model.UserWaterModel;
import com.utils.toolbox.image.BitmapUtils;

import org.jetbrains.annotations.NotNull;

public class UserWaterLogoHolder extends e_2 {

    public UserWaterLogoHolder(@NotNull View itemView) {
        super(itemView);
    }

    public void bindUserWaterWithLogo(UserWaterModel item, int layoutId) {
        ImageView imageView = itemView.findViewById(R.id.image_view);
        TextView title = itemView.findViewById(R.id.title);
        TextView editTV = itemView.findViewById(R.id.editView);
        ImageView checkImage = itemView.findViewById(R.id.check_image);
        ImageView deleteImage = itemView.findViewById(R.id.iv_delete);
        RelativeLayout rl_logo = itemView.findViewById(R.id.rl_logo);
        // All four optional views start hidden, so each bind begins from the same state and only
        // the branches below turn one on.
        checkImage.setVisibility(View.GONE);
        deleteImage.setVisibility(View.GONE);
        editTV.setVisibility(View.GONE);
        rl_logo.setVisibility(View.GONE);

        if (item == null) {
            imageView.setImageResource(R.mipmap.icon_gray_add);
            title.setText("");
        } else {
            BitmapUtils.INSTANCE.loadImage(imageView, item.getImgUrl());
            // This sets the title colour and state text. For a non-zero type the text is then
            // replaced by the uid, so only type 0 items keep the state text. An unlisted state
            // keeps the previous colour.
            switch (item.getState()) {
                case -1:
                    title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.red));
                    title.setText("审核拒绝");
                    break;
                case 0:
                    title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.gray_text));
                    title.setText("分享");
                    break;
                case 1:
                    title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.green));
                    title.setText("审核中");
                    break;
                case 2:
                    title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.gray_text));
                    title.setText("审核通过");
                    break;
            }
            if (item.getType() != 0) {
                title.setText("ID:" + item.getUid());
            } else {
                deleteImage.setVisibility(View.VISIBLE);
            }
            // Matching here uses getRid(), not getId().
            if (layoutId == item.getRid()) {
                if (item.getType() != 0) {
                    editTV.setVisibility(View.VISIBLE);
                    rl_logo.setVisibility(View.VISIBLE);
                } else {
                    checkImage.setVisibility(View.VISIBLE);
                }

            }
        }
    }
}
