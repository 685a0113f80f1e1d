/*
 * Lets code pull the current BaseWaterModel from one registered provider. getWaterModel returns
 * null both when no provider is set and when the provider itself returns null.
 */
package com.quadalin.wannengcamera.bridge;

import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel;

public class WaterModelDispatcher {
    private static WaterModelProvider provider;

    public static void setProvider(WaterModelProvider p) {
        provider = p;
    }

    public static BaseWaterModel getWaterModel() {
        return provider != null ? provider.provideModel() : null;
    }

    public static void clearProvider() {
        provider = null;
    }
}
