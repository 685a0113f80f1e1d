/*
 * Holds configuration values from a server as private fields with getters and setters, without any
 * checks or conversions. Most values stay raw strings; ad_ctr and status are ints and read as 0
 * until set. gdkey and staticmapkey have getters but no setters, so only direct field access such
 * as reflection can fill them; otherwise they read as null. The syids list also stays null until
 * it is set.
 */
package com.http.model;

import java.util.List;

/**
 * 服务器配置信息
 *
 */

public class ServerConfigModel {

    private String name;
    private String version;
    /**
     * A separate field from version, with its own getter and setter.
     */
    private String versions;
    private String share;
    private String refuseMsg;
    private String kfqq;
    private String qunqq;
    private String gdkey;
    private String azkey;
    private String ioskey;
    private String activate;

    private int ad_ctr;
    private String staticmap;
    private String staticmapkey;
    private int status;
    private String synums;

    private String baseacturl;

    public String getBaseacturl() {
        return baseacturl;
    }

    public void setBaseacturl(String baseacturl) {
        this.baseacturl = baseacturl;
    }

    /**
     * Declared after its accessors; it stays null, not an empty list, until setSyids is called.
     */
    private List<SyId> syids;

    public String getAzkey() {
        return azkey;
    }

    public String getKfqq() {
        return kfqq;
    }

    public String getQunqq() {
        return qunqq;
    }


    /**
     * No setGdkey exists, so this returns null unless the field was written directly.
     */
    public String getGdkey() {
        return gdkey;
    }

    public String getIoskey() {
        return ioskey;
    }

    public String getRefuseMsg() {
        return refuseMsg;
    }

    public String getShare() {
        return share;
    }

    public int getAd_ctr() {
        return ad_ctr;
    }

    public String getActivate() {
        return activate;
    }

    public String getStaticmap() {
        return staticmap;
    }

    /**
     * No matching setter exists, so this returns null unless the field was written directly.
     */
    public String getStaticmapkey() {
        return staticmapkey;
    }

    public int getStatus() {
        return status;
    }

    public String getSynums() {
        return synums;
    }

    public List<SyId> getSyids() {
        return syids;
    }


    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getVersions() {
        return versions;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setAzkey(String azkey) {
        this.azkey = azkey;
    }

    public void setActivate(String activate) {
        this.activate = activate;
    }

    public void setIoskey(String ioskey) {
        this.ioskey = ioskey;
    }

    public void setAd_ctr(int ad_ctr) {
        this.ad_ctr = ad_ctr;
    }

    public void setStaticmap(String staticmap) {
        this.staticmap = staticmap;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSynums(String synums) {
        this.synums = synums;
    }

    public void setRefuseMsg(String refuseMsg) {
        this.refuseMsg = refuseMsg;
    }

    public void setKfqq(String kfqq) {
        this.kfqq = kfqq;
    }

    public void setQunqq(String qunqq) {
        this.qunqq = qunqq;
    }

    public void setSyids(List<SyId> syids) {
        this.syids = syids;
    }

    /**
     * SyId is an inner, non-static class, so each instance is tied to an enclosing
     * ServerConfigModel and needs one to be created.
     */
    public class SyId {

        public String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
