/*
 * Model for watermark template 66 with content, remark and title values and their flags. It binds
 * its layout, icon name and id "66" and derives a weekday in init() after the constructor sets
 * "yyyy.MM.dd".
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 66.
 */
public class Water_66_Model extends BaseWaterModel implements Serializable {
    public String content = "";
    public boolean iscContent = true;
    public boolean iscRemark = true;
    public boolean iscTitle = true;
    public String remark = "";
    public String title = "";
    public String week = "";

    public Water_66_Model() {
        layoutId = R.layout.watermark_template_66;
        iconId = "pic_66";
        id = "66";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    /**
     * Exposes the inherited bgTransparency field as a float; this is the only class shown that
     * adds such a getter.
     */
    public float getBgTransparency() { return bgTransparency; }
}
