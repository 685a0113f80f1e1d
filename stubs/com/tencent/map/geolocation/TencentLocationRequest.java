// Stand-in for Tencent's com.tencent.map.geolocation.TencentLocationRequest.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    public static final int REQUEST_LEVEL_GEO = 0;
    public static final int REQUEST_LEVEL_NAME = 1;
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;
    public static final int REQUEST_LEVEL_POI = 4;

    private long interval = 10000;
    private int requestLevel = REQUEST_LEVEL_ADMIN_AREA;
    /**
     * Indoor mode, locMode, GPS-first and its time-out are only stored; the location manager reads
     * just the interval, the request level and GPS permission.
     */
    private boolean indoorLocationMode;
    private int locMode = 10;
    private boolean allowGPS = true;
    private boolean gpsFirst;
    private int gpsFirstTimeOut;

    public static TencentLocationRequest create() { return new TencentLocationRequest(); }

    public TencentLocationRequest setInterval(long interval) { this.interval = interval; return this; }

    public long getInterval() { return interval; }

    public TencentLocationRequest setRequestLevel(int level) { this.requestLevel = level; return this; }

    public int getRequestLevel() { return requestLevel; }

    public TencentLocationRequest setIndoorLocationMode(boolean indoor) { this.indoorLocationMode = indoor; return this; }

    public boolean isIndoorLocationMode() { return indoorLocationMode; }

    public TencentLocationRequest setLocMode(int mode) { this.locMode = mode; return this; }

    public int getLocMode() { return locMode; }

    public TencentLocationRequest setAllowGPS(boolean allow) { this.allowGPS = allow; return this; }

    public boolean isAllowGPS() { return allowGPS; }

    public TencentLocationRequest setGpsFirst(boolean first) { this.gpsFirst = first; return this; }

    public boolean isGpsFirst() { return gpsFirst; }

    public TencentLocationRequest setGpsFirstTimeOut(int timeout) { this.gpsFirstTimeOut = timeout; return this; }

    public int getGpsFirstTimeOut() { return gpsFirstTimeOut; }
}
