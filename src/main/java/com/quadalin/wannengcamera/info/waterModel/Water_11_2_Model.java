/*
 * Variant of template 11 that keeps all fields, accessors and the dot date pattern, and sets only
 * its own layout, icon and id.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 11.2.
 */
public class Water_11_2_Model extends Water_11_Model implements Serializable {

    public Water_11_2_Model() {
        layoutId = R.layout.watermark_template_11_2;
        iconId = "pic_11_2";
        id = "11.2";
    }

}
