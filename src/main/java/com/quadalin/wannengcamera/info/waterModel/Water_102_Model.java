/*
 * Keeps the nickname and remark for watermark template 102, each with a visibility flag that
 * starts true, plus a weekday string. init() derives week from the time value the inherited init
 * returns; until then getWK() yields an empty string.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 102.
 */
public class Water_102_Model extends BaseWaterModel implements Serializable {
    public String customList = "[]";
    public boolean isRemark = true;
    public boolean iscNickName = true;
    public String nickName = "";
    public String remark = "";
    public String week = "";

    public Water_102_Model() {
        layoutId = R.layout.watermark_template_102;
        iconId = "pic_102";
        id = "102";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

}
