/*
 * Holds watermark template 41: title, describe, manage property, time selection and remark texts,
 * a custom list and a weekday name. manageProperty starts with a non-empty default label, unlike
 * the other values. The constructor sets theme1Color and turns the inherited cDeclare on.
 * Water_41_1_Model inherits all of this.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 41.
 */
public class Water_41_Model extends BaseWaterModel implements Serializable {
    /**
     * Starts as the text [] rather than an empty string.
     */
    public String customList = "[]";
    public String describe = "";
    public boolean isDescribe = true;
    public boolean isTitle = true;
    public boolean isWeather = true;
    public boolean iscManageProperty = true;
    public boolean iscRemark = true;
    public boolean iscTimeSelection = true;
    public String manageProperty = "日常巡查";
    public String remark = "";
    public String remarkTitle = "备注";
    public String timeSelection = "";
    public String title = "";
    public String week = "";

    public Water_41_Model() {
        layoutId = R.layout.watermark_template_41;
        iconId = "pic_41";
        id = "41";
        // The card under the white texts is drawn in theme1Color.
        theme1Color = "#0050F1";
        cDeclare = true;
    }

    public void init() {
        // Epoch milliseconds from the base init give the full Chinese weekday name, overwriting
        // any earlier week.
        long t = init(formateDate, formateTime);
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    public String getManageProperty() { return manageProperty; }
    public String getTitle() { return title; }
    public boolean isIscManageProperty() { return iscManageProperty; }
    public void setIscManageProperty(boolean v) { iscManageProperty = v; }
    public boolean isIscRemark() { return iscRemark; }
    public void setIscRemark(boolean v) { iscRemark = v; }
    public boolean isIscTimeSelection() { return iscTimeSelection; }
    public void setIscTimeSelection(boolean v) { iscTimeSelection = v; }
    /**
     * Sets or clears the cDeclare flag the constructor turned on.
     */
    public void setcDeclare(boolean v) { cDeclare = v; }
}
