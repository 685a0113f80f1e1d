/*
 * Holds the settings of watermark template 22: title, tagline, phone and introduction text, each
 * with a default-true show flag, plus a weather flag with no text of its own. introductionTitle
 * supplies the introduction's preset label.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 22.
 */
public class Water_22_Model extends BaseWaterModel implements Serializable {
    public String introduction = "";
    public String introductionTitle = "防疫内容";
    public boolean iscIntroduction = true;
    public boolean iscPhone = true;
    public boolean iscTagline = true;
    public boolean iscTitle = true;
    public boolean iscWeather = true;
    public String phone = "";
    public String tagline = "";
    public String title = "";

    public Water_22_Model() {
        layoutId = R.layout.watermark_template_22;
        iconId = "pic_22";
        id = "22";
        // Turns on the inherited cDeclare flag for this template only, and setcDeclare below lets
        // callers turn it off again.
        cDeclare = true;
    }

    public void init() {
        // The value the base init returns is not kept.
        init(formateDate, formateTime);
    }

    public boolean isIscIntroduction() { return iscIntroduction; }
    public void setIscIntroduction(boolean v) { iscIntroduction = v; }
    public boolean isIscPhone() { return iscPhone; }
    public void setIscPhone(boolean v) { iscPhone = v; }
    public boolean isIscTagline() { return iscTagline; }
    public void setIscTagline(boolean v) { iscTagline = v; }
    public boolean isIscTitle() { return iscTitle; }
    public void setIscTitle(boolean v) { iscTitle = v; }
    public boolean isIscWeather() { return iscWeather; }
    public void setIscWeather(boolean v) { iscWeather = v; }
    public void setcDeclare(boolean v) { cDeclare = v; }
}
