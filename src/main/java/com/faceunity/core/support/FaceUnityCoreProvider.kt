/*
 * Hands back whatever FaceUnityCore.get() returns, wrapped as a no-argument function.
 */
package com.faceunity.core.support

import com.faceunity.core.faceunity.FaceUnityCore

internal object FaceUnityCoreProvider : () -> FaceUnityCore {
    override fun invoke(): FaceUnityCore {
        return FaceUnityCore.get()
    }
}
