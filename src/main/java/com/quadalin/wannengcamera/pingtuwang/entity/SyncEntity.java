/*
 * Carries account sync values in public string fields with no parsing; toString prints seven of
 * them and omits itemId, unionid and invite.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import java.io.Serializable;

public class SyncEntity implements Serializable {
    public String openid,access_token,type,nickname,verify,itemId,phone,avatar,unionid,invite;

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
