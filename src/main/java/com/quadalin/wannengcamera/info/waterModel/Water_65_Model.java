/*
 * Model for watermark template 65 covering construction content, organization, unit, execution
 * area, responsible person, supervising unit, remark and title, plus a weather flag. Each value is
 * paired with an isc… flag that starts true, and most values also have a caption field. The
 * constructor binds its layout, icon name and id "65" without changing the date format. init()
 * derives the weekday into week from the returned timestamp.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 65.
 */
public class Water_65_Model extends BaseWaterModel implements Serializable {
    public String constructionContent = "";
    public String constructionContentTitle = "施工内容";
    public String constructionOrganization = "";
    public String constructionOrganizationTitle = "施工单位";
    public String constructionUnit = "";
    public String constructionUnitTitle = "建设单位";
    public String executionArea = "";
    public String executionAreaTitle = "施工区域";
    public boolean iscConstructionContent = true;
    public boolean iscConstructionOrganization = true;
    public boolean iscConstructionUnit = true;
    public boolean iscExecutionArea = true;
    public boolean iscRemark = true;
    public boolean iscResponsible = true;
    public boolean iscSupervisingUnit = true;
    public boolean iscTitle = true;
    public boolean iscWeather = true;
    public String remark = "";
    public String responsible = "";
    public String responsibleTitle = "施工责任人";
    public String supervisingUnit = "";
    public String supervisingUnitTitle = "监理单位";
    public String title = "";
    public String week = "";

    public Water_65_Model() {
        layoutId = R.layout.watermark_template_65;
        iconId = "pic_65";
        id = "65";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        // Each time init() runs, this overwrites any value set through setWK.
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

}
