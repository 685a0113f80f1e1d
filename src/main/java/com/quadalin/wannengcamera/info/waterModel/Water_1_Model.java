/*
 * Watermark template 1 binds its layout, icon key and id and adds one weather show flag.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 1.
 */
public class Water_1_Model extends BaseWaterModel implements Serializable {
    public boolean cWeather = true;

    public Water_1_Model() {
        layoutId = R.layout.watermark_template_1;
        iconId = "pic_1";
        id = "1";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    /**
     * Named iscWeather, but it reads the cWeather field.
     */
    public boolean iscWeather() { return cWeather; }
}
