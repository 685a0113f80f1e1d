/*
 * Holds the settings for watermark layout 83, a construction-site template. Each information line
 * has three fields: the entered value, a default label ending in Title, and an isc show flag that
 * starts true. It also carries a custom list kept as text, title, remark, weather and qrCode
 * flags, and a remark label. The constructor binds layout, icon and id. setMap writes inherited
 * map state.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 83.
 */
public class Water_83_Model extends BaseWaterModel implements Serializable {
    /**
     * Pattern for every line: the value starts empty, XTitle holds the default label, and iscX
     * decides whether the line is shown.
     */
    public String constructionContent = "";
    public String constructionContentTitle = "施工内容";
    public String constructionOrganization = "";
    public String constructionOrganizationTitle = "施工单位";
    public String constructionUnit = "";
    public String constructionUnitTitle = "建设单位";
    /**
     * List data stored as text. It starts as the empty-array literal "[]" rather than an empty
     * string.
     */
    public String customList = "[]";
    public String designOrganization = "";
    public String designOrganizationTitle = "设计单位";
    public String executionArea = "";
    public String executionAreaTitle = "施工区域";
    public String explorationUnit = "";
    public String explorationUnitTitle = "勘察单位";
    public boolean iscConstructionContent = true;
    public boolean iscConstructionOrganization = true;
    public boolean iscConstructionUnit = true;
    public boolean iscDesignOrganization = true;
    public boolean iscExecutionArea = true;
    public boolean iscExplorationUnit = true;
    public boolean iscRemark = true;
    public boolean iscResponsible = true;
    public boolean iscSupervisingUnit = true;
    public boolean iscSupervisor = true;
    public boolean iscTitle = true;
    public boolean iscWeather = true;
    /**
     * A standalone flag with no text field beside it.
     */
    public boolean qrCode = true;
    public String remark = "";
    public String remarkInfoTitle = "时间认证";
    public String responsible = "";
    public String responsibleTitle = "施工责任人";
    public String supervisingUnit = "";
    public String supervisingUnitTitle = "监理单位";
    public String supervisor = "";
    public String supervisorTitle = "监理责任人";
    public String title = "";

    public Water_83_Model() {
        layoutId = R.layout.watermark_template_83;
        iconId = "pic_83";
        id = "83";
    }

    public void init() {
        // Keeps the inherited date pattern and ignores the returned timestamp, because there is no
        // weekday field.
        init(formateDate, formateTime);
    }

    /**
     * Overloads chosen by argument type: a boolean goes to isMap and a String goes to map, both
     * inherited.
     */
    public void setMap(boolean v) { isMap = v; }
    public void setMap(String v) { map = v; }
}
