// Stand-in for Umeng socialize's media base class (share SDK, not available here).
package com.umeng.socialize.media;

public class BaseMediaObject {
    protected String title;
    protected String description;
    protected UMImage thumb;

    public void setTitle(String title) { this.title = title; }

    public void setDescription(String description) { this.description = description; }

    public void setThumb(UMImage thumb) { this.thumb = thumb; }
}
