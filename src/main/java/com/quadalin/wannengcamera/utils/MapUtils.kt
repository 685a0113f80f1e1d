package com.quadalin.wannengcamera.utils

import android.app.Activity
import android.content.Context
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.widget.ImageView
import com.quadalin.wannengcamera.databinding.LayoutIncludeMapBinding
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel

/** The photo editor's map, QR code and direction helpers, handed on to GDMapUtils, StoragePaths and ShootTimeState. */
class MapUtils {
    companion object {
        /** Draws the saved map for [model] into [binding], then reports the model's template id as the layer's name. */
        fun loadMapImage(activity: Activity, binding: LayoutIncludeMapBinding, model: BaseWaterModel, back: (String) -> Unit) {
            GDMapUtils.applyGDMap(activity, binding, model.chooseFw, model.size)
            back(model.id)
        }

        /** Makes the model's QR code (uploaded through StoragePaths), shows it in [image] and reports its path. */
        fun loadQrCode(activity: Activity, model: BaseWaterModel, image: ImageView, back: (String) -> Unit) {
            StoragePaths.uploadWaterModelQrCode(activity, model) { qrCode, _, qrPath ->
                image.setImageBitmap(qrCode)
                back(qrPath)
            }
        }

        /** Registers the azimuth sensor; [back] gets the manager, the listener and the sensor mode. */
        fun startDirectionSensor(context: Context, back: (SensorManager, SensorEventListener, String) -> Unit) =
            ShootTimeState.registerAzimuthSensor(context, back)

        /**
         * One coordinate (type 0 longitude, 1 latitude) written in the editor's lo/la format [index]
         * (DataUtils.getLaloList's order); a value that is no number is returned as it is.
         */
        fun formatCoordinate(value: String, index: Int, type: Int): String {
            val degrees = value.toDoubleOrNull() ?: return value
            val pair = if (type == 0) DataUtils.getLaloList(0.0, degrees) else DataUtils.getLaloList(degrees, 0.0)
            return LocationUtils.formatLoLa(pair[index.coerceIn(0, pair.size - 1)], type == 0)
        }
    }
}
