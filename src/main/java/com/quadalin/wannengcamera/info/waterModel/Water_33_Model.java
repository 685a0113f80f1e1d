/*
 * Holds watermark template 33, a construction-site record whose entries cover the project, the
 * various units, supervisor, responsible person, area, content and remark. Each entry is a value
 * string that starts empty, a title string preset to a Chinese label, and a flag that starts true.
 * The fields can be read and written directly or through is/set pairs. The constructor binds
 * layout, icon key and id and turns on the inherited cDeclare flag. init runs the base init and
 * then fills week from the time value it returns, so week stays empty until init has been called.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 33.
 */
public class Water_33_Model extends BaseWaterModel implements Serializable {
    /**
     * Each value field pairs with the Title field of the same stem. The title strings are only
     * defaults and can be overwritten just like the values.
     */
    public String constructionContent = "";
    public String constructionContentTitle = "施工内容";
    public String constructionOrganization = "";
    public String constructionOrganizationTitle = "施工单位";
    public String constructionUnit = "";
    public String constructionUnitTitle = "建设单位";
    public String designOrganization = "";
    public String designOrganizationTitle = "设计单位";
    public String executionArea = "";
    public String executionAreaTitle = "施工区域";
    public String explorationUnit = "";
    public String explorationUnitTitle = "勘察单位";
    /**
     * All twelve flags start true. iscWeather has no value field in this class.
     */
    public boolean iscConstructionContent = true;
    public boolean iscConstructionOrganization = true;
    public boolean iscConstructionUnit = true;
    public boolean iscDesignOrganization = true;
    public boolean iscExecutionArea = true;
    public boolean iscExplorationUnit = true;
    public boolean iscProjectName = true;
    public boolean iscRemark = true;
    public boolean iscResponsible = true;
    public boolean iscSupervisingUnit = true;
    public boolean iscSupervisor = true;
    public boolean iscWeather = true;
    public String projectName = "";
    public String projectNameTitle = "工程名称";
    public String remark = "";
    public String remarkTitle = "备注";
    public String responsible = "";
    public String responsibleTitle = "施工责任人";
    public String supervisingUnit = "";
    public String supervisingUnitTitle = "监理单位";
    public String supervisor = "";
    public String supervisorTitle = "监理责任人";
    /**
     * Starts empty and is filled only by init or setWK.
     */
    public String week = "";

    public Water_33_Model() {
        layoutId = R.layout.watermark_template_33;
        iconId = "pic_33";
        id = "33";
        // cDeclare is inherited. This template starts with it true, and setcDeclare below is the
        // setter for it here.
        cDeclare = true;
    }

    public void init() {
        // The returned long is read as epoch milliseconds for the weekday. If a caller sets week
        // with setWK and then calls init, init overwrites it.
        long t = init(formateDate, formateTime);
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    /**
     * Exposes this template's week through the base accessor, so code typed against the base sees
     * the weekday computed here.
     */
    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    public boolean isIscConstructionContent() { return iscConstructionContent; }
    public void setIscConstructionContent(boolean v) { iscConstructionContent = v; }
    public boolean isIscConstructionOrganization() { return iscConstructionOrganization; }
    public void setIscConstructionOrganization(boolean v) { iscConstructionOrganization = v; }
    public boolean isIscConstructionUnit() { return iscConstructionUnit; }
    public void setIscConstructionUnit(boolean v) { iscConstructionUnit = v; }
    public boolean isIscDesignOrganization() { return iscDesignOrganization; }
    public void setIscDesignOrganization(boolean v) { iscDesignOrganization = v; }
    public boolean isIscExecutionArea() { return iscExecutionArea; }
    public void setIscExecutionArea(boolean v) { iscExecutionArea = v; }
    public boolean isIscExplorationUnit() { return iscExplorationUnit; }
    public void setIscExplorationUnit(boolean v) { iscExplorationUnit = v; }
    public boolean isIscProjectName() { return iscProjectName; }
    public void setIscProjectName(boolean v) { iscProjectName = v; }
    public boolean isIscRemark() { return iscRemark; }
    public void setIscRemark(boolean v) { iscRemark = v; }
    public boolean isIscResponsible() { return iscResponsible; }
    public void setIscResponsible(boolean v) { iscResponsible = v; }
    public boolean isIscSupervisingUnit() { return iscSupervisingUnit; }
    public void setIscSupervisingUnit(boolean v) { iscSupervisingUnit = v; }
    public boolean isIscSupervisor() { return iscSupervisor; }
    public void setIscSupervisor(boolean v) { iscSupervisor = v; }
    public boolean isIscWeather() { return iscWeather; }
    public void setIscWeather(boolean v) { iscWeather = v; }
    public void setcDeclare(boolean v) { cDeclare = v; }
}
