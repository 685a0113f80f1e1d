/*
 * Binds watermark layout 79 and sets a dotted date pattern, with no fields of its own.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 79.
 */
public class Water_79_Model extends BaseWaterModel implements Serializable {

    public Water_79_Model() {
        layoutId = R.layout.watermark_template_79;
        iconId = "pic_79";
        id = "79";
        // Assigned before init() so that the inherited init receives yyyy.MM.dd instead of the
        // inherited default.
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        init(formateDate, formateTime);
    }

}
