// Stand-in for Umeng socialize's SnsPlatform (share SDK, not available here): a custom board button.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mShowWord;
    public String mKeyword;
    public String mIcon;
    public String mGrayIcon;
}
