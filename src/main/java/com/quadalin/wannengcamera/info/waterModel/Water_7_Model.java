/*
 * Holds the settings for watermark layout 7: remark text and its label, temperature and unit text,
 * four c-prefixed show flags, a separate isTemperature flag, a position and a weekday string. The
 * constructor sets a dotted date pattern, and init() derives week from the inherited init's
 * timestamp. The accessors named iscX read and write the cX fields.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 7.
 */
public class Water_7_Model extends BaseWaterModel implements Serializable {
    public boolean cRemark = true;
    public boolean cTemperature = true;
    public boolean cUnit = true;
    public boolean cWeather = true;
    /**
     * A separate field from cTemperature; no accessor below reads it.
     */
    public boolean isTemperature = true;
    /**
     * An int that starts at 0 and is read through getPos().
     */
    public int pos;
    public String remark = "";
    /**
     * The default label text for the remark line; callers can overwrite it.
     */
    public String remarkTitle = "备注";
    public String temperature = "";
    public String unit = "";
    public String week = "";

    public Water_7_Model() {
        layoutId = R.layout.watermark_template_7;
        iconId = "pic_7";
        id = "7";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        // The EEEE pattern with Locale.CHINA gives the full Chinese weekday name for the returned
        // millisecond timestamp.
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    public int getPos() { return pos; }
    public String getRemark() { return remark; }
    public String getTemperature() { return temperature; }
    public String getUnit() { return unit; }
    public String getWeek() { return week; }
    /**
     * Despite the isc names, these read the cRemark, cTemperature, cUnit and cWeather fields.
     */
    public boolean iscRemark() { return cRemark; }
    public boolean iscTemperature() { return cTemperature; }
    public boolean iscUnit() { return cUnit; }
    public boolean iscWeather() { return cWeather; }
    /**
     * Setters exist for cRemark, cUnit and cWeather only; cTemperature is changed only by
     * assigning the public field.
     */
    public void setcRemark(boolean v) { cRemark = v; }
    public void setcUnit(boolean v) { cUnit = v; }
    public void setcWeather(boolean v) { cWeather = v; }
}
