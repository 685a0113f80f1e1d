/*
 * Builds the colour palette as ColorEntity objects from a fixed array of R.color resource ids. The
 * first entry is pre-selected and the rest are not. getColorList rebuilds one static list on each
 * call and returns that same list object, so all callers share it. A later call discards any
 * selection changes made through an earlier result.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import com.quadalin.wannengcamera.R;

import java.util.ArrayList;
import java.util.List;

public class ColorInitialization {
    private static	ColorEntity colorEntity;
    private static   List<ColorEntity> colorList =new ArrayList<>();
    /**
     * Array order is display order. Index 0, R.color.white, becomes the pre-selected entry, and
     * index 1, R.color.red, starts unselected like every entry after it.
     */
    private static  int[] colorValues= {
            R.color.white,
            R.color.red,
            R.color.orange,
            R.color.orange_y,
            R.color.green,
            R.color.green_q,
            R.color.blue,
            R.color.violet,
            R.color.violet_s,
            R.color.typeface_colour,
            R.color.gray_6,
            R.color.gray_9,
            R.color.red_f,
            R.color.red_d,
            R.color.red_q,
            R.color.red_s,
            R.color.red_h,
            R.color.huang_1,
            R.color.huang_2,
            R.color.huang_3,
            R.color.qing_1,
            R.color.qing_2,
            R.color.qing_3,
            R.color.qing_4,
            R.color.cheng_1,
            R.color.cheng_2,
            R.color.cheng_3,
            R.color.qin_1,
            R.color.qin_2,
            R.color.qin_3,
            R.color.lan_1,
            R.color.lan_2,
            R.color.lan_3,
            R.color.lan_4,
            R.color.zi_1,
            R.color.zi_2,
            R.color.hong_1,
            R.color.hong_2,
            R.color.hong_3,
            R.color.blue_1,
            R.color.blue_2,
            R.color.bai_1,
            R.color.qian_1,
            R.color.qian_2,
            R.color.qian_3,
            R.color.qian_4,
            R.color.huang1,
            R.color.huang2,
            R.color.huang3,
            R.color.lv1,
            R.color.fen1,
            R.color.fen2,
            R.color.fen3,
            R.color.fen4,
            R.color.fen5,
            R.color.fen6,
            R.color.hui1,
            R.color.hui2,
            R.color.hui3,
            R.color.feng1,
            R.color.feng2,
            R.color.feng3,
            R.color.blue11,
            R.color.blue12,
            R.color.blue13

    };

    public static List<ColorEntity> getColorList(){
        // Clearing first stops repeated calls from appending a second copy of the palette to the
        // shared list.
        colorList.clear();
        for (int i = 0; i < colorValues.length; i++) {
            // Only i == 0 gets isSelect true, so after the loop exactly one entry, the first, is
            // selected.
            if(i==0){
                colorEntity =new ColorEntity(colorValues[i],true);
            }else {
                colorEntity =new ColorEntity(colorValues[i],false);
            }
            colorList.add(colorEntity);
        }
        return colorList;
    }

}
