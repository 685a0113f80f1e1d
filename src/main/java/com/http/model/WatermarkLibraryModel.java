/*
 * Holds one library item, with string fields for its id, title, image and author details plus an
 * int position. Every field except position is a string, so values such as collect and cdt are
 * kept as text and never parsed. toString prints every field except position.
 */
package com.http.model;

/**
 * 水印库存
 *
 */

public class WatermarkLibraryModel{

    private String id;
    private String title;
    private String img;
    private String tid;
    private String nick;
    private String heading;
    private String cdt;
    private String collect;
    private String cate;
    //UI position,item下标
    private int position;
    public String getCate() {
        return cate;
    }

    public String getCdt() {
        return cdt;
    }

    public String getCollect() {
        return collect;
    }

    public String getHeading() {
        return heading;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getNick() {
        return nick;
    }

    /**
     * Reads as 0 until setPosition is called, which cannot be told apart from a real first index.
     */
    public int getPosition() {
        return position;
    }

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public void setCdt(String cdt) {
        this.cdt = cdt;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Leaves out position, so two items that differ only in their list index print
        // identically.
        return "WatermarkLibraryModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", img='" + img + '\'' +
                ", tid='" + tid + '\'' +
                ", nick='" + nick + '\'' +
                ", heading='" + heading + '\'' +
                ", cdt='" + cdt + '\'' +
                ", collect='" + collect + '\'' +
                ", cate='" + cate + '\'' +
                '}';
    }
}
