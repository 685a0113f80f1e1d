/*
 * Variant of template 101 that inherits every field and the weekday init; its constructor runs
 * after the parent's and then replaces the layout, icon and id.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 101.1.
 */
public class Water_101_1_Model extends Water_101_Model implements Serializable {

    public Water_101_1_Model() {
        layoutId = R.layout.watermark_template_101_1;
        iconId = "pic_101_1";
        id = "101.1";
    }

}
