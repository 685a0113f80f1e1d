package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 57.
 */
public class Water_57_Model extends BaseWaterModel implements Serializable {
    public boolean iscPhotoGraphedPeople = true;
    public boolean iscTitle = true;
    public String photoGraphedPeople = "";
    public String title = "";
    public String week = "";

    public Water_57_Model() {
        layoutId = R.layout.watermark_template_57;
        iconId = "pic_57";
        id = "57";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    public boolean getIscPhotoGraphedPeople() { return iscPhotoGraphedPeople; }
    public boolean getIscTitle() { return iscTitle; }
    public String getWeek() { return week; }
}
