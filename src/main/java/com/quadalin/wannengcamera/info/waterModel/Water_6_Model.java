/*
 * Model for watermark template 6 with no fields of its own; it binds its layout, icon name and id
 * "6", and init() uses the inherited date and time formats.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 6.
 */
public class Water_6_Model extends BaseWaterModel implements Serializable {

    public Water_6_Model() {
        layoutId = R.layout.watermark_template_6;
        iconId = "pic_6";
        id = "6";
    }

    public void init() {
        init(formateDate, formateTime);
    }

}
