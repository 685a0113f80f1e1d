/*
 * Holds four custom content rows with editable keys, a title, a remark with its caption and a
 * cached weekday for watermark template 12. Every c-prefixed flag starts true; it is read through
 * an isc-prefixed method and written through a setc-prefixed one. The constructor switches to a
 * dot-separated date pattern before init() derives week from the inherited init's time value.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 12.
 */
public class Water_12_Model extends BaseWaterModel implements Serializable {
    public boolean cContent1 = true;
    public boolean cContent2 = true;
    public boolean cContent3 = true;
    public boolean cContent4 = true;
    public boolean cRemark = true;
    public boolean cTitle = true;
    public String content1 = "";
    public String content2 = "";
    public String content3 = "";
    public String content4 = "";
    /**
     * The keys start as numbered Chinese defaults, with key1 through key4 lining up with content1
     * through content4 by number.
     */
    public String key1 = "自定义1";
    public String key2 = "自定义2";
    public String key3 = "自定义3";
    public String key4 = "自定义4";
    public String remark = "";
    public String remarkTitle = "备注";
    public String title = "";
    public String week = "";

    public Water_12_Model() {
        layoutId = R.layout.watermark_template_12;
        iconId = "pic_12";
        id = "12";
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

    public boolean iscContent1() { return cContent1; }
    public boolean iscContent2() { return cContent2; }
    public boolean iscContent3() { return cContent3; }
    public boolean iscContent4() { return cContent4; }
    public boolean iscRemark() { return cRemark; }
    /**
     * iscTitle() here reads cTitle, a plain boolean, not a field named iscTitle.
     */
    public boolean iscTitle() { return cTitle; }
    public void setcContent1(boolean v) { cContent1 = v; }
    public void setcContent2(boolean v) { cContent2 = v; }
    public void setcContent3(boolean v) { cContent3 = v; }
    public void setcContent4(boolean v) { cContent4 = v; }
    public void setcRemark(boolean v) { cRemark = v; }
    public void setcTitle(boolean v) { cTitle = v; }
}
