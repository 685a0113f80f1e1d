/*
 * Model for watermark template 55 with a sign-name text and its flag. The constructor binds its
 * layout, icon name and id "55" and sets the date format to "yyyy.MM.dd" before init() runs.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 55.
 */
public class Water_55_Model extends BaseWaterModel implements Serializable {
    public boolean iscSignName = true;
    public String signName = "";

    public Water_55_Model() {
        layoutId = R.layout.watermark_template_55;
        iconId = "pic_55";
        id = "55";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        init(formateDate, formateTime);
    }

}
