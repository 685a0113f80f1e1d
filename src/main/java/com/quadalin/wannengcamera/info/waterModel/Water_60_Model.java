/*
 * Model for watermark template 60 with no fields of its own. The constructor binds its layout,
 * icon name and id "60" and sets the date format to "yyyy.MM.dd".
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 60.
 */
public class Water_60_Model extends BaseWaterModel implements Serializable {

    public Water_60_Model() {
        layoutId = R.layout.watermark_template_60;
        iconId = "pic_60";
        id = "60";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        init(formateDate, formateTime);
    }

}
