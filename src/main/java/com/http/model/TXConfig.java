/*
 * Holds the tmpSecretId, tmpSecretKey and tmpToken strings together with bucket, region and cdn
 * location strings, as private fields with getters and setters. expires and add_time are ints and
 * read as 0 until set. Nothing in this class compares them or decides whether the stored values
 * are still usable; the caller has to do that.
 */
package com.http.model;

public class TXConfig {

    private String tmpSecretId;
    private String tmpSecretKey;
    private String tmpToken;
    /**
     * Stored exactly as given; this class applies no unit to it and does not combine it with
     * add_time.
     */
    private int expires;
    private String bucket;
    private String region;
    private String cdn;
    private int add_time;

    public int getAdd_time() {
        return add_time;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCdn() {
        return cdn;
    }

    public int getExpires() {
        return expires;
    }

    public String getRegion() {
        return region;
    }

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }

    public String getTmpToken() {
        return tmpToken;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setTmpSecretId(String tmpSecretId) {
        this.tmpSecretId = tmpSecretId;
    }

    public void setTmpSecretKey(String tmpSecretKey) {
        this.tmpSecretKey = tmpSecretKey;
    }

    public void setTmpToken(String tmpToken) {
        this.tmpToken = tmpToken;
    }
}
