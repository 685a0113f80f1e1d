/*
 * Holds the settings of watermark template 20. It keeps the inherited date and time, a Chinese
 * weekday name, and title, nickname, tip and remark slots that each have a show flag. The
 * constructor sets a dot-separated date pattern, and init() derives the weekday from the time the
 * base init returns.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 20.
 */
public class Water_20_Model extends BaseWaterModel implements Serializable {
    /**
     * A list kept as text, with the empty array "[]" as its default. No accessor in this class
     * touches it.
     */
    public String customList = "[]";
    public boolean isRemark = true;
    public boolean isTip = true;
    public boolean iscLolaNew = true;
    public boolean iscNickName = true;
    public boolean iscTitle = true;
    public boolean iscWeather = true;
    public String nickName = "";
    public String remark = "";
    public String remarkTitle = "备注";
    public String tip = "";
    public String title = "";
    public String week = "";

    public Water_20_Model() {
        layoutId = R.layout.watermark_template_20;
        iconId = "pic_20";
        id = "20";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        // Formats the base init's millisecond result as the full weekday name in the Chinese
        // locale and stores it in week, which getWK, getWeek and setWK share.
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    /**
     * bgTransparency is an inherited field, and this getter only exposes it.
     */
    public float getBgTransparency() { return bgTransparency; }
    public boolean getIscTitle() { return iscTitle; }
    public String getTip() { return tip; }
    public String getTitle() { return title; }
    public String getWeek() { return week; }
    public boolean isTip() { return isTip; }
    public boolean isIscLolaNew() { return iscLolaNew; }
    public void setIscLolaNew(boolean v) { iscLolaNew = v; }
    public boolean isIscNickName() { return iscNickName; }
    public void setIscNickName(boolean v) { iscNickName = v; }
    public boolean isIscTitle() { return iscTitle; }
    public void setIscTitle(boolean v) { iscTitle = v; }
    public boolean isIscWeather() { return iscWeather; }
    public void setIscWeather(boolean v) { iscWeather = v; }
}
