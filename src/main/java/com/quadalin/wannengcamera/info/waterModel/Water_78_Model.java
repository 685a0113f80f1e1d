/*
 * Adds no fields of its own: it only binds watermark layout 78, its icon key and its id.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 78.
 */
public class Water_78_Model extends BaseWaterModel implements Serializable {

    public Water_78_Model() {
        layoutId = R.layout.watermark_template_78;
        iconId = "pic_78";
        id = "78";
    }

    public void init() {
        // Uses the inherited date and time patterns unchanged.
        init(formateDate, formateTime);
    }

}
