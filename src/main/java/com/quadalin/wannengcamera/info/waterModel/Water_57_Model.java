/*
 * Model for watermark template 57 and the parent of variants 57.1 and 57.2. It holds
 * construction-content, execution-area, responsible, supervisor, photographed-people, remark and
 * title values with their flags. The constructor sets "yyyy.MM.dd" and binds its layout, icon name
 * and id "57". The subclasses overwrite those three bindings but keep the date format. init()
 * stores the weekday of the returned timestamp in week.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 57.
 */
public class Water_57_Model extends BaseWaterModel implements Serializable {
    public String constructionContent = "";
    public String constructionContentTitle = "施工内容";
    public String executionArea = "";
    public String executionAreaTitle = "施工区域";
    public boolean iscConstructionContent = true;
    public boolean iscExecutionArea = true;
    public boolean iscPhotoGraphedPeople = true;
    public boolean iscRemark = true;
    public boolean iscResponsible = true;
    public boolean iscSupervisor = true;
    public boolean iscTitle = true;
    public String photoGraphedPeople = "";
    public String remark = "";
    public String responsible = "";
    public String responsibleTitle = "施工责任人";
    public String supervisor = "";
    public String supervisorTitle = "监理责任人";
    public String title = "";
    public String week = "";

    public Water_57_Model() {
        layoutId = R.layout.watermark_template_57;
        iconId = "pic_57";
        id = "57";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        // Recomputed on each init() call. getWK and getWeek both return this same field, and setWK
        // overwrites it until the next init().
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    public boolean getIscPhotoGraphedPeople() { return iscPhotoGraphedPeople; }
    public boolean getIscTitle() { return iscTitle; }
    public String getWeek() { return week; }
}
