/*
 * Holds the settings for watermark layout 74: title, operator and remark text with show flags, a
 * qrCode flag and a weekday string. The constructor binds the layout, icon and id and sets a
 * dotted date pattern. init() computes week from the inherited init's timestamp, and two setMap
 * overloads write inherited map state.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 74.
 */
public class Water_74_Model extends BaseWaterModel implements Serializable {
    public boolean iscOperator = true;
    public boolean iscRemark = true;
    public boolean iscTitle = true;
    public String operator = "";
    /**
     * A plain flag initialised to true; unlike the other flags it has no text field beside it.
     */
    public boolean qrCode = true;
    public String remark = "";
    public String title = "";
    public String week = "";

    public Water_74_Model() {
        layoutId = R.layout.watermark_template_74;
        iconId = "pic_74";
        id = "74";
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
     * Java picks the overload by argument type: a boolean writes the inherited isMap and a String
     * writes the inherited map.
     */
    public void setMap(boolean v) { isMap = v; }
    public void setMap(String v) { map = v; }
}
