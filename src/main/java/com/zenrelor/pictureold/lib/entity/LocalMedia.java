/*
 * A Serializable value for one picked photo or video, so a whole item can be put into an Intent or
 * Bundle. from() copies the served picker's item into it; the other fields are filled only through
 * setters.
 */
package com.zenrelor.pictureold.lib.entity;

import java.io.Serializable;

/**
 * One picked photo or video: its path, duration, how it was chosen and its mime type.
 */
public class LocalMedia implements Serializable {
    private String path;
    /**
     * Null for items made by the constructors; only from() and setRealPath fill it.
     */
    private String realPath;
    private long duration;
    private int chooseModel;
    private String mimeType;
    /**
     * Width and height have no setters: from() gives the picker's size, and items made by a
     * constructor report 0.
     */
    private int width;
    private int height;
    /**
     * Neither constructor nor from() sets cutPath, strokePath or cut; they stay null or false
     * until their setters run.
     */
    private String cutPath;
    private String strokePath;
    private boolean cut;

    public LocalMedia() {
    }

    public LocalMedia(String path, long duration, int chooseModel, String mimeType) {
        this.path = path;
        this.duration = duration;
        this.chooseModel = chooseModel;
        this.mimeType = mimeType;
    }

    /** The served picker's result item, as this app keeps it. */
    public static LocalMedia from(com.luck.picture.lib.entity.LocalMedia media) {
        // Path, duration, choose model and mime type go through the constructor. Real path and
        // size are assigned directly, and no cut or stroke data is copied.
        LocalMedia item = new LocalMedia(media.getPath(), media.getDuration(), media.getChooseModel(), media.getMimeType());
        item.realPath = media.getRealPath();
        item.width = media.getWidth();
        item.height = media.getHeight();
        return item;
    }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public String getRealPath() { return realPath; }

    public void setRealPath(String realPath) { this.realPath = realPath; }

    public long getDuration() { return duration; }

    public int getChooseModel() { return chooseModel; }

    /** setChooseModel */
    public void O(int chooseModel) { this.chooseModel = chooseModel; }

    /** setCut */
    public void J(boolean cut) { this.cut = cut; }

    public String getCutPath() { return cutPath; }

    public void setCutPath(String cutPath) { this.cutPath = cutPath; }

    public String getStrokePath() { return strokePath; }

    public void setStrokePath(String strokePath) { this.strokePath = strokePath; }

    public void setMimeType(String mimeType) { this.mimeType = mimeType; }

    public String getMimeType() { return mimeType; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
