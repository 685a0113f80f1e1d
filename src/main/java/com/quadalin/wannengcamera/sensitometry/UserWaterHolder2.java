/*
 * Binds one user watermark cell. A null item shows an add placeholder. Otherwise the cell loads
 * the item's second image, puts its uid in the title, and shows either the edit label or the check
 * mark when the item's id equals the given layoutId.
 */
package com.quadalin.wannengcamera.sensitometry;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.b.a.e_2;
import com.quadalin.wannengcamera.R;
import com.http.model.UserWaterModel;
import com.utils.toolbox.image.BitmapUtils;

import org.jetbrains.annotations.NotNull;

public class UserWaterHolder2 extends e_2 {

    public UserWaterHolder2(@NotNull View itemView) {
        super(itemView);
    }

    public void bindUserWater(UserWaterModel item, int layoutId) {
        ImageView imageView = itemView.findViewById(R.id.image_view);
        TextView title = itemView.findViewById(R.id.title);
        TextView editTV = itemView.findViewById(R.id.editView);
        ImageView checkImage = itemView.findViewById(R.id.check_image);
        ImageView deleteImage = itemView.findViewById(R.id.iv_delete);
        // Both markers start hidden, so only the id match below can reveal one of them.
        checkImage.setVisibility(View.GONE);
        editTV.setVisibility(View.GONE);

        if (item == null) {
            imageView.setImageResource(R.mipmap.icon_gray_add);
            title.setText("");
        } else {
            BitmapUtils.INSTANCE.loadImage(imageView, item.getImgUrl2());
            // The state chooses the title colour. Its text is replaced by the uid line right
            // after, so only the colour from this switch stays visible. A state outside -1 to 2
            // keeps whatever colour the title already had.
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
            title.setText("ID:" + item.getUid());
            // Here the match is against getId(). A type 0 item gets the check mark and any other
            // type gets the edit label.
            if (layoutId == item.getId()) {
                if (item.getType() != 0) {
                    editTV.setVisibility(View.VISIBLE);
                } else {
                    checkImage.setVisibility(View.VISIBLE);
                }

            }
        }
    }
}
