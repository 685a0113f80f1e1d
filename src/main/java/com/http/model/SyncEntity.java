/*
 * A Serializable holder of ten public string fields describing an account. toString prints seven
 * of them and leaves out invite, itemId and unionid.
 */
package com.http.model;

import java.io.Serializable;

public class SyncEntity implements Serializable {
    public String openid;
    public String access_token;
    public String type;
    public String nickname;
    public String verify;
    public String phone;
    public String avatar;
    public String invite;
    public String itemId;
    public String unionid;

    @Override
    public String toString() {
        return "SyncEntity{" +
                "openid='" + openid + '\'' +
                ", access_token='" + access_token + '\'' +
                ", type='" + type + '\'' +
                ", nickname='" + nickname + '\'' +
                ", verify='" + verify + '\'' +
                ", phone='" + phone + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
