/*
 * Like the fov action, but calls SdkBridge.setFovAlt with the stored value.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.SdkBridge

internal class FovUpdateAltAction(
    private val fov: Float
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        SdkBridge.setFovAlt(it, fov)
    }
}
