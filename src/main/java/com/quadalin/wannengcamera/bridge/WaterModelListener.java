/*
 * Declares a callback that receives a BaseWaterModel along with a boolean named isStyle.
 */
package com.quadalin.wannengcamera.bridge;

import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel;

public interface WaterModelListener {

    void onModelChanged(boolean isStyle, BaseWaterModel baseWaterModel);

}
