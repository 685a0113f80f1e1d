/*
 * Holds the title, tip, speed, remark and weather rows for watermark template 11, each with a
 * visibility flag, plus separate highlight flags that start false, two integer indexes and a
 * cached weekday. The constructor sets a dot-separated date pattern, init() derives week from the
 * inherited init's time value, and an overload that takes a Context delegates to it. The accessors
 * expose these fields and several inherited style fields under bean-style names, with c-prefixed
 * fields read through isc-prefixed methods.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;
import android.content.Context;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 11.
 */
public class Water_11_Model extends BaseWaterModel implements Serializable {
    public boolean cRemark = true;
    public boolean cSpeed = true;
    public boolean cTip = true;
    public boolean cWeather = true;
    public String customList = "[]";
    public boolean isNumberHighlighted = false;
    public boolean isRemarkType = true;
    public boolean isSpeedHighlighted = false;
    public boolean isTipHighlighted = false;
    public boolean isWeatherHighlighted = false;
    public boolean iscTitle = true;
    public int position;
    public int position2;
    public String remark = "";
    public String speed = "";
    public String tip = "";
    public String title = "";
    public String week = "";

    public Water_11_Model() {
        layoutId = R.layout.watermark_template_11;
        iconId = "pic_11";
        id = "11";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    /**
     * The context argument is ignored; this overload only runs init().
     */
    public void init(Context context) {
        init();
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    /**
     * These four read fields declared on the inherited base, not on this class.
     */
    public float getBgTransparency() { return bgTransparency; }
    public String getBrandColor() { return brandColor; }
    public String getCustomList() { return customList; }
    public boolean getIscTitle() { return iscTitle; }
    public String getRemark() { return remark; }
    public String getThemeColor() { return themeColor; }
    public String getTip() { return tip; }
    public String getTitle() { return title; }
    public boolean isPersonalCard() { return isPersonalCard; }
    public boolean isRemarkType() { return isRemarkType; }
    public boolean isTipHighlighted() { return isTipHighlighted; }
    /**
     * isIscTitle() and getIscTitle() both return iscTitle, so either name sees changes made
     * through setIscTitle.
     */
    public boolean isIscTitle() { return iscTitle; }
    public void setIscTitle(boolean v) { iscTitle = v; }
    /**
     * Field cRemark is exposed as iscRemark() and setcRemark(), so the reader's name does not
     * match the field's name.
     */
    public boolean iscRemark() { return cRemark; }
    public boolean iscSpeed() { return cSpeed; }
    public boolean iscTip() { return cTip; }
    public boolean iscWeather() { return cWeather; }
    public void setTip(String v) { tip = v; }
    public void setcRemark(boolean v) { cRemark = v; }
    public void setcSpeed(boolean v) { cSpeed = v; }
    public void setcTip(boolean v) { cTip = v; }
    public void setcWeather(boolean v) { cWeather = v; }
}
