/*
 * Declares the one method WaterModelDispatcher calls to obtain the current model.
 */
package com.quadalin.wannengcamera.bridge;

import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel;

public interface WaterModelProvider {
    BaseWaterModel provideModel();
}
