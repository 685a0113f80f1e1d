/*
 * Reuses template 41's fields, defaults and init, and replaces only layout, icon key and id after
 * the parent constructor has run.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 41.1.
 */
public class Water_41_1_Model extends Water_41_Model implements Serializable {

    public Water_41_1_Model() {
        layoutId = R.layout.watermark_template_41_1;
        iconId = "pic_41_1";
        id = "41.1";
    }

}
