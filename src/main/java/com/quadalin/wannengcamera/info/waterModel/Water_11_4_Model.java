/*
 * Variant of template 11 that reuses all parent fields and accessors; it overwrites the layout,
 * icon and id after the parent constructor runs.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 11.4.
 */
public class Water_11_4_Model extends Water_11_Model implements Serializable {

    public Water_11_4_Model() {
        layoutId = R.layout.watermark_template_11_4;
        iconId = "pic_11_4";
        id = "11.4";
    }

}
