/*
 * A mutable holder pairing an int code with a string payload; toString shows both for logging.
 */
package com.http.httputils;

public class ResponseData {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ResponseData{" +
                "code=" + code +
                ", data='" + data + '\'' +
                '}';
    }
}
