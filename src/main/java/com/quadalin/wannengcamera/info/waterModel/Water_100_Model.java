/*
 * Holds the editable text and the per-row visibility switches for watermark template 100, and the
 * constructor binds the template to its layout and preview icon. Each text field pairs with a
 * boolean that starts true. The setters are overloaded, so a boolean argument toggles a row and a
 * String argument replaces its text. init() passes the current date and time patterns to the
 * inherited init.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 100.
 */
public class Water_100_Model extends BaseWaterModel implements Serializable {
    public String customList = "[]";
    public boolean isPrincipal = true;
    public boolean isRemark = true;
    public boolean isTitle = true;
    public boolean isWorkArea = true;
    public boolean isWorkInfo = true;
    public boolean iscTenementCorporation = true;
    public boolean iscWeather = true;
    public String principal = "";
    public String remark = "";
    public String tenementCorporation = "";
    public String title = "";
    public String workArea = "";
    public String workInfo = "";

    public Water_100_Model() {
        layoutId = R.layout.watermark_template_100;
        iconId = "pic_100";
        id = "100";
        // Replaces the inherited date pattern with dot-separated, zero-padded fields, so the third
        // month prints as 03.
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    public void setPrincipal(boolean v) { isPrincipal = v; }
    public void setRemark(boolean v) { isRemark = v; }
    public void setTitle(boolean v) { isTitle = v; }
    public void setWorkArea(boolean v) { isWorkArea = v; }
    public void setWorkInfo(boolean v) { isWorkInfo = v; }
    public void setPrincipal(String v) { principal = v; }
    public void setRemark(String v) { remark = v; }
    public void setTitle(String v) { title = v; }
    public void setWorkArea(String v) { workArea = v; }
    public void setWorkInfo(String v) { workInfo = v; }
}
