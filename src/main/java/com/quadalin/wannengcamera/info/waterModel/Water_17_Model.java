/*
 * Holds the settings of watermark template 17. Each String field is a slot's value, the ...Title
 * fields carry its default label, and boolean fields choose whether each slot is shown and whether
 * it is highlighted. The constructor binds the model to its layout resource, icon key and id and
 * sets the text colour, and init() forwards the inherited date and time patterns to the base init.
 * Water_17_1_Model extends this class and changes only its layout, icon and id, so fields added
 * here reach both templates. The class is Serializable, so all of this state is saved and restored
 * together.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 17.
 */
public class Water_17_Model extends BaseWaterModel implements Serializable {
    /**
     * Each ...Title field pairs with the value field above it and starts with a preset label,
     * while the value itself starts empty.
     */
    public String constructionContent = "";
    public String constructionContentTitle = "施工内容";
    public String constructionOrganization = "";
    public String constructionOrganizationTitle = "施工单位";
    public String constructionUnit = "";
    public String constructionUnitTitle = "建设单位";
    public String count = "";
    /**
     * Six numbered free-form slots, each with its own value and title. The titles default to
     * labels numbered 1 to 6, so they stay distinct until renamed.
     */
    public String custom1 = "";
    public String custom1Title = "自定义1";
    public String custom2 = "";
    public String custom2Title = "自定义2";
    public String custom3 = "";
    public String custom3Title = "自定义3";
    public String custom4 = "";
    public String custom4Title = "自定义4";
    public String custom5 = "";
    public String custom5Title = "自定义5";
    public String custom6 = "";
    public String custom6Title = "自定义6";
    public String designOrganization = "";
    public String designOrganizationTitle = "设计单位";
    public String executionArea = "";
    public String executionAreaTitle = "施工区域";
    public String explorationUnit = "";
    public String explorationUnitTitle = "勘察单位";
    /**
     * Show flags for the six custom slots. Unlike the isc flags below, they have no accessor pair
     * here and are reached only as public fields.
     */
    public boolean isCustom1 = true;
    public boolean isCustom2 = true;
    public boolean isCustom3 = true;
    public boolean isCustom4 = true;
    public boolean isCustom5 = true;
    public boolean isCustom6 = true;
    /**
     * Highlight flags for the six custom slots. All start off, and they are likewise reached only
     * as fields.
     */
    public boolean isCustomHighlighted1 = false;
    public boolean isCustomHighlighted2 = false;
    public boolean isCustomHighlighted3 = false;
    public boolean isCustomHighlighted4 = false;
    public boolean isCustomHighlighted5 = false;
    public boolean isCustomHighlighted6 = false;
    /**
     * Each isc flag shows or hides one slot and starts true. Its ...Highlighted partner starts
     * false, and both have an is/set pair further down.
     */
    public boolean iscConstructionContent = true;
    public boolean iscConstructionContentHighlighted = false;
    public boolean iscConstructionOrganization = true;
    public boolean iscConstructionOrganizationHighlighted = false;
    public boolean iscConstructionUnit = true;
    public boolean iscConstructionUnitHighlighted = false;
    public boolean iscCount = true;
    public boolean iscCountHighlighted = false;
    public boolean iscDesignOrganization = true;
    public boolean iscDesignOrganizationHighlighted = false;
    public boolean iscExecutionArea = true;
    public boolean iscExecutionAreaHighlighted = false;
    public boolean iscExplorationUnit = true;
    public boolean iscExplorationUnitHighlighted = false;
    /**
     * iscPhotoHighlighted has no show flag or text field beside it in this class, so only a
     * highlight state is kept.
     */
    public boolean iscPhotoHighlighted = false;
    public boolean iscProjectName = true;
    public boolean iscProjectNameHighlighted = false;
    public boolean iscRemark = true;
    public boolean iscRemarkHighlighted = false;
    public boolean iscResponsible = true;
    public boolean iscResponsibleHighlighted = false;
    public boolean iscSpeed = true;
    public boolean iscSpeedHighlighted = false;
    public boolean iscSupervisingUnit = true;
    public boolean iscSupervisingUnitHighlighted = false;
    public boolean iscSupervisor = true;
    public boolean iscSupervisorHighlighted = false;
    /**
     * iscTitleHeight follows the same default-true rule and pairs with the titleHeight text
     * declared last.
     */
    public boolean iscTitleHeight = true;
    public boolean iscWeather = true;
    public boolean iscWeatherHighlighted = false;
    /**
     * position and position2 have no initialiser and start at 0, and nothing in this class reads
     * or writes them.
     */
    public int position;
    public int position2;
    /**
     * projectCloseoutTitle is the only title here whose default is empty, and projectCloseout has
     * no show flag of its own.
     */
    public String projectCloseout = "";
    public String projectCloseoutTitle = "";
    public String projectName = "";
    public String projectNameTitle = "工程名称";
    public String remark = "";
    public String remarkTitle = "备注";
    public String responsible = "";
    public String responsibleTitle = "施工责任人";
    /**
     * count and speed carry values only. Their show and highlight flags are iscCount, iscSpeed and
     * their Highlighted partners above, and neither value has a title field.
     */
    public String speed = "";
    public String supervisingUnit = "";
    public String supervisingUnitTitle = "监理单位";
    public String supervisor = "";
    public String supervisorTitle = "监理责任人";
    public String titleHeight = "";

    /**
     * The parent constructor runs first and the field initialisers next, so these assignments
     * override any base defaults for layout, icon, id and text colour. Water_17_1_Model's
     * constructor then runs after this one and overrides the first three again.
     */
    public Water_17_Model() {
        layoutId = R.layout.watermark_template_17;
        iconId = "pic_17";
        id = "17";
        // The title strip and lower list are drawn in the text colour under white text.
        textColor = "#0050F1";
    }

    public void init() {
        // Uses the inherited date and time patterns unchanged and drops the value the base init
        // returns, since this template keeps no weekday.
        init(formateDate, formateTime);
    }

    /**
     * Each is/set pair below reads or writes exactly one public field with no checks, so writing
     * the field directly has the same effect.
     */
    public boolean isIscConstructionContent() { return iscConstructionContent; }
    public void setIscConstructionContent(boolean v) { iscConstructionContent = v; }
    public boolean isIscConstructionContentHighlighted() { return iscConstructionContentHighlighted; }
    public void setIscConstructionContentHighlighted(boolean v) { iscConstructionContentHighlighted = v; }
    public boolean isIscConstructionOrganization() { return iscConstructionOrganization; }
    public void setIscConstructionOrganization(boolean v) { iscConstructionOrganization = v; }
    public boolean isIscConstructionOrganizationHighlighted() { return iscConstructionOrganizationHighlighted; }
    public void setIscConstructionOrganizationHighlighted(boolean v) { iscConstructionOrganizationHighlighted = v; }
    public boolean isIscConstructionUnit() { return iscConstructionUnit; }
    public void setIscConstructionUnit(boolean v) { iscConstructionUnit = v; }
    public boolean isIscConstructionUnitHighlighted() { return iscConstructionUnitHighlighted; }
    public void setIscConstructionUnitHighlighted(boolean v) { iscConstructionUnitHighlighted = v; }
    public boolean isIscCount() { return iscCount; }
    public void setIscCount(boolean v) { iscCount = v; }
    public boolean isIscCountHighlighted() { return iscCountHighlighted; }
    public void setIscCountHighlighted(boolean v) { iscCountHighlighted = v; }
    public boolean isIscDesignOrganization() { return iscDesignOrganization; }
    public void setIscDesignOrganization(boolean v) { iscDesignOrganization = v; }
    public boolean isIscDesignOrganizationHighlighted() { return iscDesignOrganizationHighlighted; }
    public void setIscDesignOrganizationHighlighted(boolean v) { iscDesignOrganizationHighlighted = v; }
    public boolean isIscExecutionArea() { return iscExecutionArea; }
    public void setIscExecutionArea(boolean v) { iscExecutionArea = v; }
    public boolean isIscExecutionAreaHighlighted() { return iscExecutionAreaHighlighted; }
    public void setIscExecutionAreaHighlighted(boolean v) { iscExecutionAreaHighlighted = v; }
    public boolean isIscExplorationUnit() { return iscExplorationUnit; }
    public void setIscExplorationUnit(boolean v) { iscExplorationUnit = v; }
    public boolean isIscExplorationUnitHighlighted() { return iscExplorationUnitHighlighted; }
    public void setIscExplorationUnitHighlighted(boolean v) { iscExplorationUnitHighlighted = v; }
    public boolean isIscPhotoHighlighted() { return iscPhotoHighlighted; }
    public void setIscPhotoHighlighted(boolean v) { iscPhotoHighlighted = v; }
    public boolean isIscProjectName() { return iscProjectName; }
    public void setIscProjectName(boolean v) { iscProjectName = v; }
    public boolean isIscProjectNameHighlighted() { return iscProjectNameHighlighted; }
    public void setIscProjectNameHighlighted(boolean v) { iscProjectNameHighlighted = v; }
    public boolean isIscRemark() { return iscRemark; }
    public void setIscRemark(boolean v) { iscRemark = v; }
    public boolean isIscRemarkHighlighted() { return iscRemarkHighlighted; }
    public void setIscRemarkHighlighted(boolean v) { iscRemarkHighlighted = v; }
    public boolean isIscResponsible() { return iscResponsible; }
    public void setIscResponsible(boolean v) { iscResponsible = v; }
    public boolean isIscResponsibleHighlighted() { return iscResponsibleHighlighted; }
    public void setIscResponsibleHighlighted(boolean v) { iscResponsibleHighlighted = v; }
    public boolean isIscSpeed() { return iscSpeed; }
    public void setIscSpeed(boolean v) { iscSpeed = v; }
    public boolean isIscSpeedHighlighted() { return iscSpeedHighlighted; }
    public void setIscSpeedHighlighted(boolean v) { iscSpeedHighlighted = v; }
    public boolean isIscSupervisingUnit() { return iscSupervisingUnit; }
    public void setIscSupervisingUnit(boolean v) { iscSupervisingUnit = v; }
    public boolean isIscSupervisingUnitHighlighted() { return iscSupervisingUnitHighlighted; }
    public void setIscSupervisingUnitHighlighted(boolean v) { iscSupervisingUnitHighlighted = v; }
    public boolean isIscSupervisor() { return iscSupervisor; }
    public void setIscSupervisor(boolean v) { iscSupervisor = v; }
    public boolean isIscSupervisorHighlighted() { return iscSupervisorHighlighted; }
    public void setIscSupervisorHighlighted(boolean v) { iscSupervisorHighlighted = v; }
    public boolean isIscTitleHeight() { return iscTitleHeight; }
    public void setIscTitleHeight(boolean v) { iscTitleHeight = v; }
    public boolean isIscWeather() { return iscWeather; }
    public void setIscWeather(boolean v) { iscWeather = v; }
    public boolean isIscWeatherHighlighted() { return iscWeatherHighlighted; }
    public void setIscWeatherHighlighted(boolean v) { iscWeatherHighlighted = v; }
}
