package com.quadalin.wannengcamera.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved settings of each watermark template, as JSON under the template id, and the
 * collected flag of each template. init runs in MyApplication.onCreate; until then the
 * accessors return null.
 */
public class ConfigStore {
    private static final String PREFS_NAME = "water_config";
    private static final String COLLECTED = "collected_";

    public static ConfigStore instance;

    private final SharedPreferences prefs;

    private ConfigStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new ConfigStore(context.getApplicationContext());
    }

    public static ConfigStore getInstance() {
        return instance;
    }

    public static ConfigStore get() {
        return instance;
    }

    public static ConfigStore instance() {
        return instance;
    }

    /** The saved JSON of the template, null when none was saved. */
    public String getString(String id) {
        return prefs.getString(id, null);
    }

    public String getConfig(String id) { return getString(id); }

    public String getConfigJson(String id) { return getString(id); }

    public String getConfigValue(String id) { return getString(id); }

    public String getModelJson(String id) { return getString(id); }

    public String getWaterJson(String id) { return getString(id); }

    public String getJson(String id) { return getString(id); }

    public String readWatermark(String id) { return getString(id); }

    public String getStoredValue(String id) { return getString(id); }

    public void saveValue(String id, String json) {
        prefs.edit().putString(id, json).apply();
    }

    public void saveWater(String id, String json) { saveValue(id, json); }

    public boolean isCollected(String id) {
        return prefs.getInt(COLLECTED + id, 0) == 1;
    }

    /** 1 marks the template collected, 0 not. */
    public void setCollected(String id, int state) {
        prefs.edit().putInt(COLLECTED + id, state).apply();
    }
}
