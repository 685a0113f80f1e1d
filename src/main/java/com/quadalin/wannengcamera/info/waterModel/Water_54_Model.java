/*
 * Model for watermark template 54 with a remark text, remark and weather flags, and a pos index
 * set by setPos. The constructor binds its layout, icon name and id "54".
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 54.
 */
public class Water_54_Model extends BaseWaterModel implements Serializable {
    public boolean iscRemark = true;
    public boolean iscWeather = true;
    public int pos;
    public String remark = "";

    public Water_54_Model() {
        layoutId = R.layout.watermark_template_54;
        iconId = "pic_54";
        id = "54";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    public void setPos(int v) { pos = v; }
}
