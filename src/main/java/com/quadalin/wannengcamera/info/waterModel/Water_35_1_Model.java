/*
 * Reuses template 35's fields, init and weekday handling, and swaps in only the layout, icon key
 * and id.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 35.1.
 */
public class Water_35_1_Model extends Water_35_Model implements Serializable {

    /**
     * Runs after Water_35_Model's constructor, so these assignments replace its values.
     */
    public Water_35_1_Model() {
        layoutId = R.layout.watermark_template_35_1;
        iconId = "pic_35_1";
        id = "35.1";
    }

}
