/*
 * Holds the values, captions and on/off flags for watermark template 4 and ties them to its
 * layout, icon name and id "4". The fields are public, yet accessors are also provided. The
 * iscCompany, iscName and iscTitle flags each have both a getIsc… and an isIsc… getter that return
 * the same field, so either name reads one value. init() reuses the inherited formats.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 4.
 */
public class Water_4_Model extends BaseWaterModel implements Serializable {
    public String company = "";
    public String companyTitle = "日期参数";
    public boolean isNote = true;
    public boolean isWeather = true;
    public boolean iscCompany = true;
    public boolean iscName = true;
    public boolean iscTitle = true;
    public String name = "";
    public String nameTitle = "日期参数";
    public String note = "";
    public String title = "";

    public Water_4_Model() {
        layoutId = R.layout.watermark_template_4;
        iconId = "pic_4";
        id = "4";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    public String getCompany() { return company; }
    public String getCompanyTitle() { return companyTitle; }
    public boolean getIscCompany() { return iscCompany; }
    public boolean getIscName() { return iscName; }
    public boolean getIscTitle() { return iscTitle; }
    public String getName() { return name; }
    public String getNameTitle() { return nameTitle; }
    public String getNote() { return note; }
    public String getTitle() { return title; }
    /**
     * isNote and isWeather have getters only, so changing them means writing the public fields.
     */
    public boolean isNote() { return isNote; }
    public boolean isWeather() { return isWeather; }
    public boolean isIscCompany() { return iscCompany; }
    public void setIscCompany(boolean v) { iscCompany = v; }
    public boolean isIscName() { return iscName; }
    public void setIscName(boolean v) { iscName = v; }
    public boolean isIscTitle() { return iscTitle; }
    public void setIscTitle(boolean v) { iscTitle = v; }
}
