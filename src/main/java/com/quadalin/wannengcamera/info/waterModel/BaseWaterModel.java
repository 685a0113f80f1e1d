/*
 * Every field is public and mutable with a default, so a new instance shows address, date and
 * time, with automatic date and time, white colours and scale 1, before any template fills it.
 * init stamps date and time from a single clock reading, while getWK, setWK and setWT are empty
 * here for templates to override. clone copies the fields one by one. Each field declared here is
 * a primitive or a String, so the copy shares nothing mutable with its source.
 */
package com.quadalin.wannengcamera.info.waterModel;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Fields every watermark template shares. Java so that callers can use both the field names
 * (address, cAddress, isCLoLa) and the bean accessors (getSize(), setcDate(), iscTime()).
 */
public class BaseWaterModel implements Serializable, Cloneable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing
     * or retyping a field makes instances serialized before the change fail to read back.
     */
    public String id = "";
    public String tid = "";
    public int layoutId;
    public String iconId = "";
    public String icon = "";
    /**
     * The defaults match a year-month-day date and a 24-hour time; init replaces both with the
     * patterns it is given.
     */
    public String formateDate = "yyyy-MM-dd";
    public String formateTime = "HH:mm";
    public String date = "";
    public String time = "";
    public String address = "";
    public String weather = "";
    public String loLa = "";
    /**
     * altitude is text and starts as "0" rather than empty.
     */
    public String altitude = "0";
    public String myWeek = "";
    public String chooseFw = "";
    public String map = "";
    public String waterNumber = "";
    public String numberName = "";
    public String signatureIcon = "";
    /**
     * Colours are kept as #RRGGBB text and start white.
     */
    public String textColor = "#FFFFFF";
    public String titleColor = "#FFFFFF";
    public String themeColor = "#FFFFFF";
    public String theme1Color = "#FFFFFF";
    public String brandColor = "";
    public String patternTime = "";
    public String dateIndex = "";
    public String weatherIndex = "";
    public String workTime = "";
    public String quickRemarkColor = "#d70106";
    public String quickRemarks = "";
    public String weatherStyle = "";
    public String projectCloseoutBitmap = "";
    public String routeAddress = "";
    public String routeAllLalo = "";
    public String routeTitleRoute = "";
    public String routeMapRoute = "";
    public String routePhotoTime = "";
    public String routeDistance = "";
    public String strokePath = "";
    public String declare = "";
    /** The declaration is drawn hollow (outlined). */
    public boolean cDeclare;
    public boolean iscDeclare() { return cDeclare; }
    public void setcDeclare(boolean c) { cDeclare = c; }
    public String aiNumber = "";
    public String cardName = "";
    public String barCodeName = "";
    /**
     * Numeric fields without an initializer start at 0 and booleans at false, the Java defaults.
     */
    public int picPosition;
    public int displayHeight;
    public int themeStyle;
    public int brandStyle;
    public int loLaIndex;
    public int workNumber;
    public int beatModeTime = 3;
    public int qrCodeType;
    public int weatherStyleIndex;
    public int routeLocationNumber;
    public int routePhotoSheets;
    public float size = 1f;
    public float addressSize = 1f;
    public float width = 1f;
    public float x;
    public float y;
    public float bgTransparency = 100f;
    public float titleTransparency = 100f;
    public float bottomTransparency = 100f;
    public float sceneWaterSize = 1f;
    public float trans;
    public float zoom;
    /**
     * Address, date and time start shown, while coordinates and altitude start hidden.
     */
    public boolean cAddress = true;
    public boolean cDate = true;
    public boolean cTime = true;
    public boolean isCLoLa;
    public boolean iscAltitude;
    public boolean isChooseFw = true;
    public boolean isWeatherStyle = true;
    public boolean isLoLaHighlighted;
    public boolean iscAlHighlighted;
    public boolean iscChooseFwHighlighted;
    public boolean isAutoDate = true;
    public boolean isAutoTime = true;
    public boolean isMyWeek;
    public boolean isMapLock;
    public boolean isOutLine;
    public boolean isRound;
    public boolean brandX;
    public boolean brandY;
    public boolean isMixerType = true;
    public boolean isShootLaLo;
    public boolean isLolaDiv;
    public boolean showPic;
    public boolean watermark;
    public boolean isQrCode;
    public boolean isMap;
    public boolean isNewMap;
    public boolean mapLock2;
    public boolean isOpenWork;
    public boolean isOpenRoute;
    public boolean isRouteUpdateLocation;//轨迹点随定位更新
    public boolean isProjectCloseout;
    public boolean isSignature;
    public boolean isWaterNumberIsAuto = true;
    public boolean isWaterStatus;
    public boolean isCollect;
    public boolean clockCustomDate;
    public boolean clockCustomTime;
    public boolean beatMode;
    public boolean isPersonalCard;
    public boolean isStoreName;
    public boolean isQuickRemarks;
    public boolean isCardName;
    public boolean isBarCodeName;

    /** Fills date and time with the current moment in the given formats; returns that moment. */
    public long init(String formatDate, String formatTime) {
        // One clock reading feeds both strings, so date and time describe the same instant even
        // when the call straddles midnight, and the caller gets that instant back.
        long now = System.currentTimeMillis();
        // The patterns are stored before formatting. An invalid pattern therefore still replaces
        // the field while SimpleDateFormat throws IllegalArgumentException, and date and time keep
        // their old text.
        formateDate = formatDate;
        formateTime = formatTime;
        // Locale.getDefault decides month and weekday names, so a pattern such as MMM gives words
        // in the device language.
        date = new SimpleDateFormat(formatDate, Locale.getDefault()).format(new Date(now));
        time = new SimpleDateFormat(formatTime, Locale.getDefault()).format(new Date(now));
        return now;
    }

    /** The week drawn beside the date (not the typed myWeek); templates that draw one override both. */
    public String getWK() { return ""; }
    /**
     * The base keeps no week, so setWK drops what it is given unless a template overrides it.
     */
    public void setWK(String week) { }
    /** Refreshes the weather text; templates that show weather override it. */
    public void setWT() { }

    public boolean iscAddress() { return cAddress; }
    public void setcAddress(boolean c) { cAddress = c; }
    public boolean iscDate() { return cDate; }
    public void setcDate(boolean c) { cDate = c; }
    public boolean iscTime() { return cTime; }
    public void setcTime(boolean c) { cTime = c; }
    public boolean isShowPic() { return showPic; }
    public void setShowPic(boolean b) { showPic = b; }
    public boolean isWatermark() { return watermark; }
    public void setWatermark(boolean b) { watermark = b; }

    /**
     * The getters cover only part of the fields. In this block only tid, date, time, textColor,
     * waterNumber and chooseFw get setters, and anything else is read or written as a field.
     */
    public String getId() { return id; }
    public String getTid() { return tid; }
    public void setTid(String s) { tid = s; }
    public int getLayoutId() { return layoutId; }
    public String getIconId() { return iconId; }
    public String getIcon() { return icon; }
    public String getDate() { return date; }
    public void setDate(String s) { date = s; }
    public String getAddress() { return address; }
    public String getTime() { return time; }
    public void setTime(String s) { time = s; }
    public String getLoLa() { return loLa; }
    public int getLoLaIndex() { return loLaIndex; }
    public String getPatternTime() { return patternTime; }
    public int getPicPosition() { return picPosition; }
    public String getProjectCloseoutBitmap() { return projectCloseoutBitmap; }
    public String getRouteMapRoute() { return routeMapRoute; }
    public String getRouteTitleRoute() { return routeTitleRoute; }
    public String getSignatureIcon() { return signatureIcon; }
    public float getSize() { return size; }
    public String getTextColor() { return textColor; }
    public void setTextColor(String s) { textColor = s; }
    public int getThemeStyle() { return themeStyle; }
    public String getWaterNumber() { return waterNumber; }
    public void setWaterNumber(String s) { waterNumber = s; }
    public boolean getBeatMode() { return beatMode; }
    public String getChooseFw() { return chooseFw; }
    public void setChooseFw(String s) { chooseFw = s; }
    /**
     * The field and its getter share the name isCollect, which Java allows because it keeps fields
     * and methods apart; setCollect writes that same field.
     */
    public boolean isCollect() { return isCollect; }
    public void setCollect(boolean b) { isCollect = b; }
    public boolean isQrCode() { return isQrCode; }
    public boolean isMap() { return isMap; }
    public boolean isNewMap() { return isNewMap; }
    public boolean isOpenWork() { return isOpenWork; }
    public boolean isProjectCloseout() { return isProjectCloseout; }
    public boolean isSignature() { return isSignature; }
    public boolean isWaterNumberIsAuto() { return isWaterNumberIsAuto; }

    @Override
    public BaseWaterModel clone() {
        try {
            return (BaseWaterModel) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone cannot throw here; the AssertionError
            // marks the branch as unreachable instead of returning null.
            throw new AssertionError(e);
        }
    }
}
