// Stand-in for Umeng socialize's SHARE_MEDIA (share SDK, not available here).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
