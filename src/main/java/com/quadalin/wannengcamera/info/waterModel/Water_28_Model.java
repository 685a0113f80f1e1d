/*
 * Holds the editable text and switches of watermark template 28, a patrol-report layout. Most
 * entries come as three fields: a value string that starts empty, a title string preset to a
 * Chinese label, and a boolean flag that starts true. The constructor points the inherited fields
 * at this template's layout resource, icon key and id. init hands the inherited date and time
 * patterns to the base two-argument init. The class is Serializable and no field is transient, so
 * renaming or retyping any field changes its serialized form.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 28.
 */
public class Water_28_Model extends BaseWaterModel implements Serializable {
    /**
     * Value and title fields pair up by stem, e.g. checkingInfo with checkingInfoTitle. count,
     * speed and title have no title field of their own.
     */
    public String checkingInfo = "";
    public String checkingInfoTitle = "巡检内容";
    public String checkingType = "";
    public String checkingTypeTitle = "巡检类型";
    public String complaint = "";
    public String complaintTitle = "投诉处理";
    public String count = "";
    public String emergency = "";
    public String emergencyTitle = "突发事件";
    /**
     * Every flag starts true. The is/set pairs below read and write these same public fields, so
     * either route changes the same state.
     */
    public boolean iscCheckingInfo = true;
    public boolean iscCheckingType = true;
    public boolean iscComplaint = true;
    public boolean iscCount = true;
    public boolean iscEmergency = true;
    public boolean iscMarkedMan = true;
    public boolean iscPatrolResults = true;
    public boolean iscPatrolman = true;
    public boolean iscPatrolmanBeat = true;
    public boolean iscProjectName = true;
    public boolean iscSpeed = true;
    public boolean iscTenement = true;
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
     * position and position2 are plain ints. They stay at Java's default of 0 until something
     * assigns them.
     */
    public int position;
    public int position2;
    public String remarkTitle = "备注";
    public String speed = "";
    public String tenement = "";
    public String tenementTitle = "物业单位";
    public String title = "";
    public String villageName = "";
    public String villageNameTitle = "小区名称";

    /**
     * Assigns inherited fields only. The base constructor runs first, so these values replace
     * whatever it set.
     */
    public Water_28_Model() {
        layoutId = R.layout.watermark_template_28;
        iconId = "pic_28";
        id = "28";
        // The title strip and lower list are drawn in the text colour under white text.
        textColor = "#0050F1";
    }

    /**
     * Uses whatever formateDate and formateTime hold at call time, so change those before calling
     * init. The long the base init returns is dropped here.
     */
    public void init() {
        init(formateDate, formateTime);
    }

    public boolean isIscCheckingInfo() { return iscCheckingInfo; }
    public void setIscCheckingInfo(boolean v) { iscCheckingInfo = v; }
    public boolean isIscCheckingType() { return iscCheckingType; }
    public void setIscCheckingType(boolean v) { iscCheckingType = v; }
    public boolean isIscComplaint() { return iscComplaint; }
    public void setIscComplaint(boolean v) { iscComplaint = v; }
    public boolean isIscCount() { return iscCount; }
    public void setIscCount(boolean v) { iscCount = v; }
    public boolean isIscEmergency() { return iscEmergency; }
    public void setIscEmergency(boolean v) { iscEmergency = v; }
    public boolean isIscMarkedMan() { return iscMarkedMan; }
    public void setIscMarkedMan(boolean v) { iscMarkedMan = v; }
    public boolean isIscPatrolResults() { return iscPatrolResults; }
    public void setIscPatrolResults(boolean v) { iscPatrolResults = v; }
    public boolean isIscPatrolman() { return iscPatrolman; }
    public void setIscPatrolman(boolean v) { iscPatrolman = v; }
    public boolean isIscPatrolmanBeat() { return iscPatrolmanBeat; }
    public void setIscPatrolmanBeat(boolean v) { iscPatrolmanBeat = v; }
    public boolean isIscSpeed() { return iscSpeed; }
    public void setIscSpeed(boolean v) { iscSpeed = v; }
    public boolean isIscTenement() { return iscTenement; }
    public void setIscTenement(boolean v) { iscTenement = v; }
    public boolean isIscVillageName() { return iscVillageName; }
    public void setIscVillageName(boolean v) { iscVillageName = v; }
    public boolean isIscWeather() { return iscWeather; }
    public void setIscWeather(boolean v) { iscWeather = v; }
}
