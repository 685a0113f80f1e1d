/*
 * Variant of template 11 that inherits every field, accessor and the dot date pattern; its
 * constructor replaces only the layout, icon and id.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 11.1.
 */
public class Water_11_1_Model extends Water_11_Model implements Serializable {

    public Water_11_1_Model() {
        layoutId = R.layout.watermark_template_11_1;
        iconId = "pic_11_1";
        id = "11.1";
    }

}
