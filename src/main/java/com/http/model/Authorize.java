/*
 * A plain holder for an access token string and a long active_time, with getters and setters and
 * no validation.
 */
package com.http.model;

/**
 * 保存授权信息
 *
 */

public class Authorize {

    private String access_token;
    private long active_time;

    public String getAccess_token() {
        return access_token;
    }

    public long getActive_time() {
        return active_time;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setActive_time(long active_time) {
        this.active_time = active_time;
    }
}
