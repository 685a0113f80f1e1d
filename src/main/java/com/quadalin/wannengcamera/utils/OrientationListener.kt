/*
 * Keeps the latest accelerometer and magnetic-field readings in shared Ref holders. On each sensor
 * event, it builds a string from both via InfoListBuilder and passes that string, the sensor
 * manager and this listener to the callback.
 */
package com.quadalin.wannengcamera.utils

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.jvm.internal.Ref

class OrientationListener(
    private val accelerometerValues: Ref.ObjectRef<FloatArray>,
    private val magneticValues: Ref.ObjectRef<FloatArray>,
    private val callback: (SensorManager, SensorEventListener, String) -> Unit,
    private val sensorManager: SensorManager
) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent?) {
        // Events from other sensor types leave both holders unchanged but still reach the build
        // and callback below.
        event?.let {
            if (it.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                accelerometerValues.element = it.values
            }
            if (it.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                magneticValues.element = it.values
            }
        }

        // Built on every call, even for a null event, using whichever readings the holders
        // currently have.
        val string = InfoListBuilder.build(accelerometerValues.element, magneticValues.element)


        callback(sensorManager, this, string)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // No-op
    }
}
