/*
 * Model for watermark template 62 holding host, participants, participant count, remark and title
 * values, each with a flag that starts true. The constructor binds its layout, icon name and id
 * "62" and sets "yyyy.MM.dd". init() then derives the weekday name into week, which getWK and
 * setWK expose.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 62.
 */
public class Water_62_Model extends BaseWaterModel implements Serializable {
    public String host = "";
    public boolean iscHost = true;
    public boolean iscParticipants = true;
    public boolean iscParticipantsNumber = true;
    public boolean iscRemark = true;
    public boolean iscTitle = true;
    public String participants = "";
    /**
     * The count is kept as text, not a number, so no parsing or range check happens here.
     */
    public String participantsNumber = "";
    public String remark = "";
    public String title = "";
    public String week = "";

    public Water_62_Model() {
        layoutId = R.layout.watermark_template_62;
        iconId = "pic_62";
        id = "62";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

}
