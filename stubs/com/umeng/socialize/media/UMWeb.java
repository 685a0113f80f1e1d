// Stand-in for Umeng socialize's UMWeb (share SDK, not available here): a link to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public final String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
