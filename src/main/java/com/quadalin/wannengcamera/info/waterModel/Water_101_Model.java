/*
 * Stores the text and visibility flags for watermark template 101 and caches a weekday name next
 * to the timestamp. getWK() returns only the empty default until init() runs, and setWK lets
 * callers override the cached name.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 101.
 */
public class Water_101_Model extends BaseWaterModel implements Serializable {
    public String customList = "[]";
    public boolean isRemark = true;
    public boolean isTitle = true;
    public boolean iscMark = true;
    public boolean iscNickName = true;
    public boolean iscWeather = true;
    public String mark = "";
    public String nickName = "";
    public String remark = "";
    public String title = "";
    public String week = "";

    public Water_101_Model() {
        layoutId = R.layout.watermark_template_101;
        iconId = "pic_101";
        id = "101";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        // Formats the returned millisecond time with the full weekday pattern in Chinese, so a
        // Monday yields 星期一.
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

}
