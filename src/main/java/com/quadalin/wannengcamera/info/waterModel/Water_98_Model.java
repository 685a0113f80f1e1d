/*
 * Holds the settings of watermark template 98: on/off switches for the remark, spread head,
 * subtitle, weather, QR code, number and status parts, with the texts of the first three. The
 * constructor binds the template's layout, icon name, id and date pattern. init hands the model's
 * current date and time patterns to the inherited two-argument init.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 98.
 */
public class Water_98_Model extends BaseWaterModel implements Serializable {
    public String customList = "[]";
    public boolean isRemark = true;
    public boolean isSpreadHead = true;
    public boolean isSubtitle = true;
    public boolean iscWeather = true;
    public boolean qrCode = true;
    public String remark = "";
    public String spreadHead = "";
    public String subtitle = "";
    public boolean waterNumberIsAuto = true;
    public boolean waterStatus = true;

    public Water_98_Model() {
        layoutId = R.layout.watermark_template_98;
        iconId = "pic_98";
        id = "98";
        // Runs after the BaseWaterModel constructor, so this dot-separated year.month.day pattern
        // replaces the inherited one.
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    /**
     * The setters come in pairs overloaded by parameter type: a boolean sets the part's shown
     * flag, a String sets its text; isMap and map are inherited fields.
     */
    public void setMap(boolean v) { isMap = v; }
    public void setRemark(boolean v) { isRemark = v; }
    public void setSpreadHead(boolean v) { isSpreadHead = v; }
    public void setSubtitle(boolean v) { isSubtitle = v; }
    public void setMap(String v) { map = v; }
    public void setRemark(String v) { remark = v; }
    public void setSpreadHead(String v) { spreadHead = v; }
    public void setSubtitle(String v) { subtitle = v; }
}
