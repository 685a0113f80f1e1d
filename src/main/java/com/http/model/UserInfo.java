/*
 * A Serializable user record with private fields and accessors, some of which reshape the stored
 * value. The heading, nick and phone getters return an empty string instead of null. vip and isVip
 * are ints turned into booleans by comparing them with fixed codes. As a result, setVip and
 * setIsVip take ints while getVip and isVip return booleans.
 */
package com.http.model;

import java.io.Serializable;

/**
 * 用户信息
 *
 */

public class UserInfo implements Serializable {
    private int userId;
    private String heading;
    private String nick;
    /**
     * vip and isVip are separate fields with different true values: getVip is true only for 2, and
     * isVip only for 1.
     */
    private int vip;
    private int isVip;
    private String expTime;
    private String token;
    private String loginType;
    private String bindType;
    private String isbind;
    private String loginName;
    private String vipStatus;
    private String phone;

    public String getBindType() {
        return bindType;
    }

    public String getExpTime() {
        return expTime;
    }

    public String getHeading() {
        // Null becomes an empty string, so callers can concatenate or compare the result without a
        // null check; toString still prints the raw field.
        if (heading == null) {
            return "";
        }
        return heading;
    }

    public String getIsbind() {
        return isbind;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getNick() {
        if (nick == null) {
            return "";
        }
        return nick;
    }

    public String getPhone() {
        if (phone == null)
            return "";
        return phone;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public boolean getVip() {
        // True only when vip equals 2; 0, 1 or any other value gives false.
        return vip==2;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public boolean isVip() {
        // True only when isVip equals 1.
        return isVip == 1;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public void setExpTime(String expTime) {
        this.expTime = expTime;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    /**
     * Takes the raw int code; isVip() returns true only after 1 is stored here.
     */
    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setIsbind(String isbind) {
        this.isbind = isbind;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Stores the raw int; getVip reads it as true only when it is 2.
     */
    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so nick, heading and phone can print null here even though
        // their getters return empty strings; the token also appears in the output.
        return "UserInfo{" +
                "userId=" + userId +
                ", nick='" + nick + '\'' +
                ", heading='" + heading + '\'' +
                ", isVip=" + isVip +
                ", vip=" + vip +
                ", expTime='" + expTime + '\'' +
                ", token='" + token + '\'' +
                ", loginType='" + loginType + '\'' +
                ", bindType='" + bindType + '\'' +
                ", isbind='" + isbind + '\'' +
                ", loginName='" + loginName + '\'' +
                ", vipStatus='" + vipStatus + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
