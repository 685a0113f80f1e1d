/*
 * Binds one font row: the name, an installed or not-installed status, and the import or delete
 * label, drawing the name in the font itself when an imported font file is found on disk.
 */
package com.quadalin.wannengcamera.sensitometry;

import android.graphics.Typeface;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.b.a.e_2;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.info.ZiTiInfo;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class FontItemHolder extends e_2 {
    public FontItemHolder(@NotNull View itemView) {
        super(itemView);
    }

    public void bind(ZiTiInfo fontBean) {
        TextView name = itemView.findViewById(R.id.name);
        TextView tvStatus = itemView.findViewById(R.id.status);
        TextView add = itemView.findViewById(R.id.add);

        name.setText(fontBean.getName());
        if (fontBean.isImport()) {
            add.setText("删除字体");
            tvStatus.setTextColor(ContextCompat.getColor(tvStatus.getContext(), R.color.gray_text));
            tvStatus.setText("已经安装");
            // Imported fonts are looked up in a fonts folder under the app's external DCIM files
            // directory, by the file name held in getContent; for example, content a.ttf resolves
            // to <dir>/fonts/a.ttf.
            String custom = name.getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/fonts";
            File file = new File(custom +"/"+ fontBean.getContent());
            if(file.exists()){
                Typeface typeface = Typeface.createFromFile(file);
                name.setTypeface(typeface);
            }
        }
        else {
            add.setText("导入字体");
            // Resetting to the default typeface keeps a reused row from showing the font of an
            // earlier imported item.
            name.setTypeface(Typeface.DEFAULT);
            tvStatus.setTextColor(ContextCompat.getColor(tvStatus.getContext(), R.color.red));
            tvStatus.setText("暂未安装");
        }
    }
}
