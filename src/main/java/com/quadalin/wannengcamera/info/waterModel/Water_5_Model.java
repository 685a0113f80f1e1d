/*
 * Model for watermark template 5 with name, title, user and note values, their flags, and a
 * weekday string derived in init() after the constructor sets "yyyy.MM.dd". The flags are named
 * cName, cTitle and cUser, without the is or isc prefix used in the other models. Their accessors
 * are iscName, setcName and the matching pairs.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 5.
 */
public class Water_5_Model extends BaseWaterModel implements Serializable {
    public boolean cName = true;
    public boolean cTitle = true;
    public boolean cUser = true;
    public boolean isNote = true;
    public String name = "";
    public String note = "";
    public String title = "";
    public String user = "";
    public String week = "";

    public Water_5_Model() {
        layoutId = R.layout.watermark_template_5;
        iconId = "pic_5";
        id = "5";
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
     * Each isc… accessor returns the c… field of the same stem, so iscTitle() reads cTitle.
     */
    public boolean iscName() { return cName; }
    public boolean iscTitle() { return cTitle; }
    public boolean iscUser() { return cUser; }
    public void setcName(boolean v) { cName = v; }
    public void setcTitle(boolean v) { cTitle = v; }
    public void setcUser(boolean v) { cUser = v; }
}
