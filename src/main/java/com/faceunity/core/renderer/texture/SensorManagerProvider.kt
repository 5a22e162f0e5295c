/*
 * Returns the system SensorManager as a no-argument function, looking it up from the held context
 * on every call.
 */
package com.faceunity.core.renderer.texture

import android.content.Context
import android.hardware.SensorManager
import com.faceunity.core.faceunity.FaceUnityContextHolder

internal object SensorManagerProvider : () -> SensorManager {
    override fun invoke(): SensorManager {
        return FaceUnityContextHolder.get().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

}
