/*
 * Same shape as the float-param action, but forwards the stored float through setFloatParamAlt.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.SdkBridge

internal class FloatParamUpdateAltAction(
    private val value: Float
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        SdkBridge.setFloatParamAlt(it, value)
    }
}
