/*
 * Draws one row of a picture-size list: a quality label, the size's dimensions with an approximate
 * file size, and a check mark on the chosen row. The chosen row is the size index from app
 * storage, compared with this holder's layout position. The label and size text are also picked by
 * that position, so the list must supply sizes in the matching order. The sixth row gets text only
 * under a 3:4 aspect ratio.
 */
package com.quadalin.wannengcamera.sensitometry;

import android.util.Size;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.utils.CameraConfig;

import org.jetbrains.annotations.NotNull;

import java.text.NumberFormat;

public class SizeOptionHolder extends BaseViewHolder {
    public SizeOptionHolder(@NotNull View view) {
        super(view);
    }

    public void bindResolution(Size size){
        TextView textView = itemView.findViewById(R.id.title);
        TextView secondView = itemView.findViewById(R.id.content);
        View checkBox = itemView.findViewById(R.id.icon_gou);

        int selectPosition = MyApplication.getInstance().getStorage().getSizeIndex();

        // Index 5 exists only in 3:4 mode. Under any other ratio a stored 5 is shown on row 4, so
        // a saved index of 5 after switching ratio highlights the "高清" row.
        if (!CameraConfig.aspectRatio.equals("3:4") && selectPosition == 5){
            selectPosition --;
        }

        // 设置是否选中
        int colorId = selectPosition == this.getLayoutPosition() ? R.color.app_theme : R.color.black_text;
        int position = selectPosition == this.getLayoutPosition() ? View.VISIBLE : View.GONE;

        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorId));
        checkBox.setVisibility(position);


        // 设置清晰度文案
        switch (this.getLayoutPosition()){
            case 0:
                textView.setText("当前机型推荐");
                // The estimate uses CameraConfig.previewSize, not the size passed in. It takes
                // width times height times 4, computed in int, converts it to MB and divides by
                // 12. For a 4000x3000 preview that gives 48,000,000 bytes, about 45.78 MB, then
                // about 3.81 MB.
                float size2 = CameraConfig.previewSize.getWidth() * CameraConfig.previewSize.getHeight() * 4 / 1024f /1024f/ 12;
                // The locale's number format with at most two fractional digits turns 3.8147 into
                // "3.81".
                NumberFormat format = NumberFormat.getNumberInstance();
                format.setMaximumFractionDigits(2);
                secondView.setText(size.getWidth() + "x" + size.getHeight() + "，约" + format.format(size2) + "MB");
                break;
            case 1:
                textView.setText("低清");
                secondView.setText(size.getWidth() + "x" + size.getHeight() + "，约100KB");
                break;
            case 2:
                textView.setText("普清");
                secondView.setText(size.getWidth() + "x" + size.getHeight() + "，约400KB");
                break;
            case 3:
                textView.setText("标清");
                secondView.setText(size.getWidth() + "x" + size.getHeight() + "，约1MB");
                break;
            case 4:
                textView.setText("高清");
                secondView.setText(size.getWidth() + "x" + size.getHeight() + "，约2MB");
                break;
            case 5:
                // Under other ratios this branch sets no text, leaving whatever the recycled view
                // already showed.
                if ("3:4".equals(CameraConfig.aspectRatio)) {
                    textView.setText("高清1");
                    secondView.setText(size.getWidth() + "x" + size.getHeight() + "，约3MB");
                }
                break;
        }
    }
}
