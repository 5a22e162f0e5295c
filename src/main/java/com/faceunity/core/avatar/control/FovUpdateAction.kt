/*
 * Stores the fov float and passes it, with the int argument, to SdkBridge.setFov.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.SdkBridge

internal class FovUpdateAction(
    private val fov: Float
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        SdkBridge.setFov(it, fov)
    }
}
