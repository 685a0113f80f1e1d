/*
 * Holds watermark template 36, a property inspection record covering estate, building, unit,
 * pavilion, inspector, inspection type, repair note, maintainer and remark. Most entries are a
 * value string that starts empty, a title preset to a Chinese label and a flag that starts true.
 * The constructor binds layout, icon key and id and turns the inherited cDeclare on. init computes
 * week from the time the base init returns. The public fields and the is/set pairs reach the same
 * state.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 36.
 */
public class Water_36_Model extends BaseWaterModel implements Serializable {
    /**
     * Each value field goes with the Title field of the same stem, e.g. building with
     * buildingTitle. title and week have no label field.
     */
    public String building = "";
    public String buildingTitle = "楼栋";
    public String element = "";
    public String elementTitle = "单元";
    public String examine = "";
    public String examinePerson = "";
    public String examinePersonTitle = "巡检人";
    public String examineTitle = "巡检类型";
    /**
     * All thirteen flags start true.
     */
    public boolean iscBuilding = true;
    public boolean iscElement = true;
    public boolean iscExamine = true;
    public boolean iscExaminePerson = true;
    public boolean iscMaintain = true;
    public boolean iscPavilion = true;
    public boolean iscProjectName = true;
    public boolean iscRemark = true;
    public boolean iscRepair = true;
    public boolean iscTenement = true;
    public boolean iscTitle = true;
    public boolean iscVillageName = true;
    public boolean iscWeather = true;
    public String maintain = "";
    public String maintainTitle = "维修负责人";
    public String pavilion = "";
    public String pavilionTitle = "楼阁";
    public String remark = "";
    public String remarkTitle = "备注";
    public String repair = "";
    public String repairTitle = "问题备注";
    public String tenement = "";
    public String tenementTitle = "物业单位";
    public String title = "";
    public String villageName = "";
    public String villageNameTitle = "小区名称";
    /**
     * Stays empty until init or setWK runs.
     */
    public String week = "";

    public Water_36_Model() {
        layoutId = R.layout.watermark_template_36;
        iconId = "pic_36";
        id = "36";
        cDeclare = true;
    }

    public void init() {
        // The long from the base init is epoch milliseconds, and EEEE with Locale.CHINA gives the
        // full weekday name. This replaces any value set earlier with setWK.
        long t = init(formateDate, formateTime);
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    public boolean isIscBuilding() { return iscBuilding; }
    public void setIscBuilding(boolean v) { iscBuilding = v; }
    public boolean isIscElement() { return iscElement; }
    public void setIscElement(boolean v) { iscElement = v; }
    public boolean isIscExamine() { return iscExamine; }
    public void setIscExamine(boolean v) { iscExamine = v; }
    public boolean isIscExaminePerson() { return iscExaminePerson; }
    public void setIscExaminePerson(boolean v) { iscExaminePerson = v; }
    public boolean isIscMaintain() { return iscMaintain; }
    public void setIscMaintain(boolean v) { iscMaintain = v; }
    public boolean isIscPavilion() { return iscPavilion; }
    public void setIscPavilion(boolean v) { iscPavilion = v; }
    public boolean isIscRemark() { return iscRemark; }
    public void setIscRemark(boolean v) { iscRemark = v; }
    public boolean isIscRepair() { return iscRepair; }
    public void setIscRepair(boolean v) { iscRepair = v; }
    public boolean isIscTenement() { return iscTenement; }
    public void setIscTenement(boolean v) { iscTenement = v; }
    public boolean isIscTitle() { return iscTitle; }
    public void setIscTitle(boolean v) { iscTitle = v; }
    public boolean isIscVillageName() { return iscVillageName; }
    public void setIscVillageName(boolean v) { iscVillageName = v; }
    public boolean isIscWeather() { return iscWeather; }
    public void setIscWeather(boolean v) { iscWeather = v; }
    /**
     * Lets callers turn off the cDeclare flag the constructor set.
     */
    public void setcDeclare(boolean v) { cDeclare = v; }
}
