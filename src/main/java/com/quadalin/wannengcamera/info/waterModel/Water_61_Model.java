/*
 * Model for watermark template 61 with no fields of its own. The constructor binds its layout,
 * icon name and id "61" and sets the date format to "yyyy.MM.dd".
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 61.
 */
public class Water_61_Model extends BaseWaterModel implements Serializable {

    public Water_61_Model() {
        layoutId = R.layout.watermark_template_61;
        iconId = "pic_61";
        id = "61";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        init(formateDate, formateTime);
    }

}
