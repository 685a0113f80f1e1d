/*
 * Watermark template 112 has a single title and an isTitle flag, read through isTitle(); init()
 * forwards the inherited date and time patterns.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 112.
 */
public class Water_112_Model extends BaseWaterModel implements Serializable {
    public boolean isTitle = true;
    public String title = "";

    public Water_112_Model() {
        layoutId = R.layout.watermark_template_112;
        iconId = "pic_112";
        id = "112";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    public boolean isTitle() { return isTitle; }
}
