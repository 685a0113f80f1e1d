/*
 * Reuses all of template 17's fields and methods. The parent constructor runs first, so this
 * constructor overwrites only the layout, icon key and id and keeps the text colour.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 17.1.
 */
public class Water_17_1_Model extends Water_17_Model implements Serializable {

    public Water_17_1_Model() {
        layoutId = R.layout.watermark_template_17_1;
        iconId = "pic_17_1";
        id = "17.1";
    }

}
