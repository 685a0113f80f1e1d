/*
 * Model for watermark template 59 with business-introduction, remark, slogan and title values and
 * their flags, a pos index and a weekday string. The constructor binds its layout, icon name and
 * id "59", sets "yyyy.MM.dd" and turns on the inherited cDeclare flag; it is the only constructor
 * shown that does so. init() fills week from the returned timestamp, and setPos and getTitle
 * expose pos and title.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 59.
 */
public class Water_59_Model extends BaseWaterModel implements Serializable {
    public String businessIntroduction = "";
    public boolean iscBusinessIntroduction = true;
    public boolean iscRemark = true;
    public boolean iscSlogan = true;
    public boolean iscTitle = true;
    public boolean iscWeather = true;
    public int pos;
    public String remark = "";
    public String slogan = "";
    public String title = "";
    public String week = "";

    public Water_59_Model() {
        layoutId = R.layout.watermark_template_59;
        iconId = "pic_59";
        id = "59";
        formateDate = "yyyy.MM.dd";
        cDeclare = true;
    }

    public void init() {
        long t = init(formateDate, formateTime);
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    public String getTitle() { return title; }
    public void setPos(int v) { pos = v; }
}
