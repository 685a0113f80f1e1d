/*
 * Variant of template 11 that shares the parent's fields, weekday init and date pattern, and
 * changes only the layout, icon and id.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 11.5.
 */
public class Water_11_5_Model extends Water_11_Model implements Serializable {

    public Water_11_5_Model() {
        layoutId = R.layout.watermark_template_11_5;
        iconId = "pic_11_5";
        id = "11.5";
    }

}
