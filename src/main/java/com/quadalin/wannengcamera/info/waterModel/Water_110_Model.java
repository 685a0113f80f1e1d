/*
 * Holds the rows for watermark template 110: title, name, photographer, phone model, decibel,
 * speed and remark text, with flags that all start true, plus waterStatus and two integer indexes.
 * position and position2 are never assigned here, so they start at 0. init() forwards the
 * inherited date and time patterns unchanged.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 110.
 */
public class Water_110_Model extends BaseWaterModel implements Serializable {
    public String customList = "[]";
    public String decibel = "";
    public boolean isDecibel = true;
    public boolean isName = true;
    public boolean isPhoneModel = true;
    public boolean isPhotographer = true;
    public boolean isRemark = true;
    public boolean isTitle = true;
    public boolean iscSpeed = true;
    public boolean iscWeather = true;
    public String name = "";
    public String phoneModel = "";
    public String photographer = "";
    public int position;
    public int position2;
    public String remark = "";
    public String speed = "";
    public String title = "";
    public boolean waterStatus = true;

    public Water_110_Model() {
        layoutId = R.layout.watermark_template_110;
        iconId = "pic_110";
        id = "110";
    }

    public void init() {
        init(formateDate, formateTime);
    }

}
