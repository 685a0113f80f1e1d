/*
 * Holds watermark template 44's company, area, inspector, inspector type, inspector path, remark
 * and title entries, plus a custom list and a weekday name. Area and inspector entries pair a
 * _title label with a _vale value, all starting empty. Every is-prefixed flag starts true.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 44.
 */
public class Water_44_Model extends BaseWaterModel implements Serializable {
    public String area_title = "";
    public String area_vale = "";
    public String company = "";
    /**
     * Starts as [] rather than empty.
     */
    public String customList = "[]";
    public String inspector_path_title = "";
    public String inspector_path_vale = "";
    public String inspector_title = "";
    public String inspector_type_title = "";
    public String inspector_type_vale = "";
    public String inspector_vale = "";
    public boolean isArea = true;
    public boolean isCompany = true;
    public boolean isInspector = true;
    public boolean isInspectorPath = true;
    public boolean isInspectorType = true;
    public boolean isRemark = true;
    public boolean isTitle = true;
    public boolean isWeather = true;
    public String remark = "";
    public String title = "";
    public String week = "";

    public Water_44_Model() {
        layoutId = R.layout.watermark_template_44;
        iconId = "pic_44";
        id = "44";
    }

    public void init() {
        // The time the base init returns becomes the full Chinese weekday name.
        long t = init(formateDate, formateTime);
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

}
