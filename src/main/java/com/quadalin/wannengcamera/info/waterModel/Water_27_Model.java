/*
 * Holds the settings of watermark template 27. String fields carry each slot's value, ...Title
 * fields hold preset labels, and isc flags, all starting true, choose which slots are shown. The
 * constructor binds the layout resource, icon key and id and sets the text colour, and init()
 * forwards the inherited date and time patterns to the base init. Each accessor pair reads or
 * writes one flag, and the class is Serializable, so its state is stored as one object.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 27.
 */
public class Water_27_Model extends BaseWaterModel implements Serializable {
    /**
     * Values start empty and titles start with preset labels. title, count and speed have no title
     * field, and projectCloseoutTitle starts empty.
     */
    public String complaint = "";
    public String complaintTitle = "投诉处理";
    public String count = "";
    public String emergency = "";
    public String emergencyTitle = "突发事件";
    public String floorUnit = "";
    public String floorUnitTitle = "楼号单元";
    public boolean iscComplaint = true;
    public boolean iscCount = true;
    public boolean iscEmergency = true;
    public boolean iscFloorUnit = true;
    public boolean iscMarkedMan = true;
    public boolean iscPatrolResults = true;
    public boolean iscPatrolman = true;
    public boolean iscPatrolmanBeat = true;
    /**
     * iscProjectName has no is/set pair here and no projectName value field, so it is reached only
     * as a public field.
     */
    public boolean iscProjectName = true;
    public boolean iscRemark = true;
    public boolean iscSpeed = true;
    public boolean iscTenement = true;
    public boolean iscTitle = true;
    public boolean iscVillageName = true;
    public boolean iscWeather = true;
    public String markedMan = "";
    public String markedManTitle = "可疑人员盘问";
    public String patrolResults = "";
    public String patrolResultsTitle = "巡逻结果";
    public String patrolman = "";
    public String patrolmanBeat = "";
    public String patrolmanBeatTitle = "巡逻区域";
    public String patrolmanTitle = "巡逻人";
    /**
     * position and position2 start at 0, and nothing in this class reads them.
     */
    public int position;
    public int position2;
    /**
     * projectCloseout has no show flag of its own.
     */
    public String projectCloseout = "";
    public String projectCloseoutTitle = "";
    public String remark = "";
    public String remarkTitle = "备注";
    public String speed = "";
    public String tenement = "";
    public String tenementTitle = "物业单位";
    public String title = "";
    public String villageName = "";
    public String villageNameTitle = "小区名称";

    /**
     * Runs after the base constructor and the field initialisers, so these values replace any base
     * defaults.
     */
    public Water_27_Model() {
        layoutId = R.layout.watermark_template_27;
        iconId = "pic_27";
        id = "27";
        // The title strip and lower list are drawn in the text colour under white text.
        textColor = "#0050F1";
    }

    public void init() {
        // The value the base init returns is dropped, since this template keeps no weekday.
        init(formateDate, formateTime);
    }

    public boolean isIscComplaint() { return iscComplaint; }
    public void setIscComplaint(boolean v) { iscComplaint = v; }
    public boolean isIscCount() { return iscCount; }
    public void setIscCount(boolean v) { iscCount = v; }
    public boolean isIscEmergency() { return iscEmergency; }
    public void setIscEmergency(boolean v) { iscEmergency = v; }
    public boolean isIscFloorUnit() { return iscFloorUnit; }
    public void setIscFloorUnit(boolean v) { iscFloorUnit = v; }
    public boolean isIscMarkedMan() { return iscMarkedMan; }
    public void setIscMarkedMan(boolean v) { iscMarkedMan = v; }
    public boolean isIscPatrolResults() { return iscPatrolResults; }
    public void setIscPatrolResults(boolean v) { iscPatrolResults = v; }
    public boolean isIscPatrolman() { return iscPatrolman; }
    public void setIscPatrolman(boolean v) { iscPatrolman = v; }
    public boolean isIscPatrolmanBeat() { return iscPatrolmanBeat; }
    public void setIscPatrolmanBeat(boolean v) { iscPatrolmanBeat = v; }
    public boolean isIscRemark() { return iscRemark; }
    public void setIscRemark(boolean v) { iscRemark = v; }
    public boolean isIscSpeed() { return iscSpeed; }
    public void setIscSpeed(boolean v) { iscSpeed = v; }
    public boolean isIscTenement() { return iscTenement; }
    public void setIscTenement(boolean v) { iscTenement = v; }
    public boolean isIscTitle() { return iscTitle; }
    public void setIscTitle(boolean v) { iscTitle = v; }
    public boolean isIscVillageName() { return iscVillageName; }
    public void setIscVillageName(boolean v) { iscVillageName = v; }
    public boolean isIscWeather() { return iscWeather; }
    public void setIscWeather(boolean v) { iscWeather = v; }
}
