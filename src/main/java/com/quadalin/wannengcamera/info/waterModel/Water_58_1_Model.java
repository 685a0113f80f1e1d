/*
 * Variant of template 58 that keeps every field and the weekday logic. It replaces only the
 * layout, the icon name and the id "58.1", once the parent constructor has run.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 58.1.
 */
public class Water_58_1_Model extends Water_58_Model implements Serializable {

    public Water_58_1_Model() {
        layoutId = R.layout.watermark_template_58_1;
        iconId = "pic_58_1";
        id = "58.1";
    }

}
