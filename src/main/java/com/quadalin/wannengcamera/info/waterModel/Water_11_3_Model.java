/*
 * Variant of template 11 that inherits everything, including the weekday init; its constructor
 * swaps only the layout, icon and id.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 11.3.
 */
public class Water_11_3_Model extends Water_11_Model implements Serializable {

    public Water_11_3_Model() {
        layoutId = R.layout.watermark_template_11_3;
        iconId = "pic_11_3";
        id = "11.3";
    }

}
