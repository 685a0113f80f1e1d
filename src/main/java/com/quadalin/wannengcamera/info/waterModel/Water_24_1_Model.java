/*
 * Reuses template 24 whole, including its weekday logic. Its constructor runs after the parent's
 * and replaces only the layout, icon key and id.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 24.1.
 */
public class Water_24_1_Model extends Water_24_Model implements Serializable {

    public Water_24_1_Model() {
        layoutId = R.layout.watermark_template_24_1;
        iconId = "pic_24_1";
        id = "24.1";
    }

}
