/*
 * Variant of template 15 that keeps every field, the weekday init and the dot date pattern, and
 * replaces only the layout, icon and id.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 15.1.
 */
public class Water_15_1_Model extends Water_15_Model implements Serializable {

    public Water_15_1_Model() {
        layoutId = R.layout.watermark_template_15_1;
        iconId = "pic_15_1";
        id = "15.1";
    }

}
