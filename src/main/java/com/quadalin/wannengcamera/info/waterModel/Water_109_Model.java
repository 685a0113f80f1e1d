/*
 * Watermark template 109 has a single title row that starts empty and shows while iscTitle stays
 * true; init() passes the inherited patterns on.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 109.
 */
public class Water_109_Model extends BaseWaterModel implements Serializable {
    public boolean iscTitle = true;
    public String title = "";

    public Water_109_Model() {
        layoutId = R.layout.watermark_template_109;
        iconId = "pic_109";
        id = "109";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    public String getTitle() { return title; }
}
