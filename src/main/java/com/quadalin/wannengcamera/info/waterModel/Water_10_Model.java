/*
 * Holds five numbered content rows and a mark row for watermark template 10, each shown while its
 * c-prefixed flag is true, plus a cached weekday. init() derives week from the inherited init's
 * time value and keeps the inherited date pattern. The accessors use bean-style names: field
 * cContent1 is read through iscContent1() and written through setcContent1(), so callers can also
 * reach the fields through those method names.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 10.
 */
public class Water_10_Model extends BaseWaterModel implements Serializable {
    public boolean cContent1 = true;
    public boolean cContent2 = true;
    public boolean cContent3 = true;
    public boolean cContent4 = true;
    public boolean cContent5 = true;
    public boolean cMark = true;
    public String content1 = "";
    public String content2 = "";
    public String content3 = "";
    public String content4 = "";
    public String content5 = "";
    public String mark = "";
    public String remarkTitle = "备注";
    public String week = "";

    public Water_10_Model() {
        layoutId = R.layout.watermark_template_10;
        iconId = "pic_10";
        id = "10";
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
     * Returns the same field as getWK().
     */
    public String getWeek() { return week; }
    public boolean iscContent1() { return cContent1; }
    public boolean iscContent2() { return cContent2; }
    public boolean iscContent3() { return cContent3; }
    public boolean iscContent4() { return cContent4; }
    public boolean iscContent5() { return cContent5; }
    public boolean iscMark() { return cMark; }
    /**
     * These setters only assign; they neither re-run init nor touch week.
     */
    public void setcContent1(boolean v) { cContent1 = v; }
    public void setcContent2(boolean v) { cContent2 = v; }
    public void setcContent3(boolean v) { cContent3 = v; }
    public void setcContent4(boolean v) { cContent4 = v; }
    public void setcContent5(boolean v) { cContent5 = v; }
    public void setcMark(boolean v) { cMark = v; }
}
