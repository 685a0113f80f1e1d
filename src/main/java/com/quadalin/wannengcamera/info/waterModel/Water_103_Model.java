/*
 * Holds the large set of project-record rows for watermark template 103; most rows have a content
 * string, a caption string and a pair of boolean flags. All flags start true and all content
 * starts empty, so a fresh instance shows every row blank. The constructor only binds the layout,
 * icon and id and keeps the inherited date pattern, and init() forwards the current patterns to
 * the inherited init.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 103.
 */
public class Water_103_Model extends BaseWaterModel implements Serializable {
    public String constructionContent = "";
    /**
     * Caption strings start preset to Chinese labels, while their matching content strings start
     * empty.
     */
    public String constructionContentTitle = "施工内容";
    public String constructionOrganization = "";
    public String constructionOrganizationTitle = "施工单位";
    public String constructionUnit = "";
    public String constructionUnitTitle = "建设单位";
    public String count = "";
    public String designOrganization = "";
    public String designOrganizationTitle = "设计单位";
    public String executionArea = "";
    public String executionAreaTitle = "施工区域";
    public String explorationUnit = "";
    public String explorationUnitTitle = "勘察单位";
    public boolean iscConstructionContent = true;
    /**
     * Each iscX flag has an iscXGl twin that is a separate field, so toggling one never changes
     * the other.
     */
    public boolean iscConstructionContentGl = true;
    public boolean iscConstructionOrganization = true;
    public boolean iscConstructionOrganizationGl = true;
    public boolean iscConstructionUnit = true;
    public boolean iscConstructionUnitGl = true;
    /**
     * count and speed carry flags but have no caption field.
     */
    public boolean iscCount = true;
    public boolean iscCountGl = true;
    public boolean iscDateGl = true;
    public boolean iscDesignOrganization = true;
    public boolean iscDesignOrganizationGl = true;
    public boolean iscExecutionArea = true;
    public boolean iscExecutionAreaGl = true;
    public boolean iscExplorationUnit = true;
    public boolean iscExplorationUnitGl = true;
    public boolean iscLoLaGl = true;
    public boolean iscRemark = true;
    public boolean iscRemarkGl = true;
    public boolean iscResponsible = true;
    public boolean iscResponsibleGl = true;
    public boolean iscSpeed = true;
    public boolean iscSpeedGl = true;
    public boolean iscSupervisingUnit = true;
    public boolean iscSupervisingUnitGl = true;
    public boolean iscSupervisor = true;
    public boolean iscSupervisorGl = true;
    public boolean iscTitle = true;
    public boolean iscWeather = true;
    public boolean iscWeatherGl = true;
    /**
     * Never assigned here, so both indexes start at Java's default of 0.
     */
    public int position;
    public int position2;
    public String projectCloseout = "";
    /**
     * Unlike the other captions, this one starts empty.
     */
    public String projectCloseoutTitle = "";
    public boolean qrCode = true;
    public String remark = "";
    public String remarkTitle = "备注";
    public String responsible = "";
    public String responsibleTitle = "施工责任人";
    public String speed = "";
    public String supervisingUnit = "";
    public String supervisingUnitTitle = "监理单位";
    public String supervisor = "";
    public String supervisorTitle = "监理责任人";
    public String title = "";
    public boolean waterNumberIsAuto = true;
    public boolean waterStatus = true;

    public Water_103_Model() {
        layoutId = R.layout.watermark_template_103;
        iconId = "pic_103";
        id = "103";
    }

    public void init() {
        init(formateDate, formateTime);
    }

}
