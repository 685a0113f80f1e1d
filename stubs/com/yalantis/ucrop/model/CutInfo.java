// Stands for uCrop's (PictureSelector fork) com.yalantis.ucrop.model.CutInfo: one cropped image,
// with the brand fields the app's fork adds (json, stroke image, background colour, upload flag).
package com.yalantis.ucrop.model;

import java.io.Serializable;

public class CutInfo implements Serializable {
    private int id;
    private String path;
    private String cutPath;
    private String strokePath;
    private String json;
    private String bgColor;
    private boolean needUpload;

    public CutInfo() {
    }

    public CutInfo(String path, String cutPath) {
        this.path = path;
        this.cutPath = cutPath;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getCutPath() { return cutPath; }
    public void setCutPath(String cutPath) { this.cutPath = cutPath; }
    public String getStrokePath() { return strokePath; }
    public void setStrokePath(String strokePath) { this.strokePath = strokePath; }
    public String getJson() { return json; }
    public void setJson(String json) { this.json = json; }
    public String getBgColor() { return bgColor; }
    public void setBgColor(String bgColor) { this.bgColor = bgColor; }
    public boolean isNeedUpload() { return needUpload; }
    public void setNeedUpload(boolean needUpload) { this.needUpload = needUpload; }
}
