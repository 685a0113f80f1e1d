/*
 * Variant of template 57 that inherits every field, the "yyyy.MM.dd" date format and the weekday
 * logic. After the parent constructor runs, it replaces only the layout, the icon name and the id,
 * which becomes "57.2".
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 57.2.
 */
public class Water_57_2_Model extends Water_57_Model implements Serializable {

    public Water_57_2_Model() {
        layoutId = R.layout.watermark_template_57_2;
        iconId = "pic_57_2";
        id = "57.2";
    }

}
