/*
 * Holds one float and, when invoked with an int, hands both to SdkBridge.setFloatParam.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.SdkBridge

internal class FloatParamUpdateAction(
    private val value: Float
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        SdkBridge.setFloatParam(it, value)
    }
}
