/*
 * Watermark template 105 holds a title plus visibility flags for the title and weather rows, all
 * true by default; init() forwards the inherited date and time patterns.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 105.
 */
public class Water_105_Model extends BaseWaterModel implements Serializable {
    public boolean iscTitle = true;
    public boolean iscWeather = true;
    public String title = "";

    public Water_105_Model() {
        layoutId = R.layout.watermark_template_105;
        iconId = "pic_105";
        id = "105";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    public String getTitle() { return title; }
}
