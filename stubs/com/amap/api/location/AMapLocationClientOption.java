// Stand-in for AMap's com.amap.api.location.AMapLocationClientOption.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    private AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;
    private boolean needAddress = true;
    private boolean onceLocation;
    private long httpTimeOut = 30000;
    private boolean cacheEnable = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { this.mode = mode; return this; }

    public AMapLocationMode getLocationMode() { return mode; }

    public AMapLocationClientOption setInterval(long interval) { this.interval = Math.max(1000, interval); return this; }

    public long getInterval() { return interval; }

    public AMapLocationClientOption setNeedAddress(boolean need) { this.needAddress = need; return this; }

    public boolean isNeedAddress() { return needAddress; }

    public AMapLocationClientOption setOnceLocation(boolean once) { this.onceLocation = once; return this; }

    public boolean isOnceLocation() { return onceLocation; }

    public AMapLocationClientOption setHttpTimeOut(long timeout) { this.httpTimeOut = timeout; return this; }

    public long getHttpTimeOut() { return httpTimeOut; }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) { this.cacheEnable = enable; return this; }

    public boolean isLocationCacheEnable() { return cacheEnable; }
}
