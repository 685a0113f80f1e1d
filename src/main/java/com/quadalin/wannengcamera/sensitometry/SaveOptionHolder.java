/*
 * Draws one save-option row, showing the theme colour and a check icon when this row's adapter
 * position equals the save mode in app storage. Otherwise the row gets the black text colour and
 * no check.
 */
package com.quadalin.wannengcamera.sensitometry;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;

import org.jetbrains.annotations.NotNull;

public class SaveOptionHolder extends BaseViewHolder {
    public SaveOptionHolder(@NotNull View view) {
        super(view);
    }

    public void bindSaveOption(String selectOption){
        TextView textView = itemView.findViewById(R.id.title);
        View checkbox = itemView.findViewById(R.id.icon_gou);

        // Rows are matched by position, so a stored mode of 0, 1 or 2 highlights the first, second
        // or third row. A stored value outside that range highlights none.
        if (MyApplication.getInstance().getStorage().getSaveMode() == getAdapterPosition()){
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.app_theme));
            checkbox.setVisibility(View.VISIBLE);
        }else {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.black_text));
            checkbox.setVisibility(View.GONE);
        }

        textView.setText(selectOption);
    }
}
