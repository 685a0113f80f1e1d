/*
 * Holds watermark template 31's company, principal, work area, work info, title and remark texts.
 * Each has an is-prefixed flag that starts true, and the date pattern is set to dotted
 * year.month.day.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 31.
 */
public class Water_31_Model extends BaseWaterModel implements Serializable {
    public String company = "";
    public boolean isCompany = true;
    public boolean isPrincipal = true;
    public boolean isRemark = true;
    public boolean isTitle = true;
    public boolean isWorkArea = true;
    public boolean isWorkInfo = true;
    public String principal = "";
    public String remark = "";
    public String title = "";
    public String workArea = "";
    public String workInfo = "";

    public Water_31_Model() {
        layoutId = R.layout.watermark_template_31;
        iconId = "pic_31";
        id = "31";
        formateDate = "yyyy.MM.dd";
    }

    /**
     * Delegates to the base init with the patterns current at call time.
     */
    public void init() {
        init(formateDate, formateTime);
    }

}
