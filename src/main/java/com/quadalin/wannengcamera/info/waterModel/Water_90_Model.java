/*
 * Holds the settings for watermark layout 90, an air-quality template. It has one text value for
 * each pollutant (CO, NO2, PM10, PM25, SO2, o3) and for overall air quality, each with a show
 * flag, plus weather, a custom list kept as text and a weekday string. The constructor sets a
 * dotted date pattern, and init() fills week from the inherited init's timestamp.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 90.
 */
public class Water_90_Model extends BaseWaterModel implements Serializable {
    /**
     * Values are kept as text, so any units or formatting come from whoever assigns them.
     */
    public String CO = "";
    public String NO2 = "";
    public String PM10 = "";
    public String PM25 = "";
    public String SO2 = "";
    public String airQuality = "";
    /**
     * Starts as the empty-array literal "[]".
     */
    public String customList = "[]";
    public boolean iscAirQuality = true;
    public boolean iscCO = true;
    public boolean iscNO2 = true;
    /**
     * This flag pairs with the lowercase o3 field below.
     */
    public boolean iscO3 = true;
    public boolean iscPM10 = true;
    public boolean iscPM25 = true;
    public boolean iscSO2 = true;
    public boolean iscWeather = true;
    public String o3 = "";
    public String week = "";

    public Water_90_Model() {
        layoutId = R.layout.watermark_template_90;
        iconId = "pic_90";
        id = "90";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        // Formats the returned timestamp as the full Chinese weekday name.
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    public String getAirQuality() { return airQuality; }
    /**
     * Returns the inherited bgTransparency unchanged.
     */
    public float getBgTransparency() { return bgTransparency; }
    public String getCustomList() { return customList; }
    public String getWeek() { return week; }
}
