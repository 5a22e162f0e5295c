/*
 * Passes a fixed enable flag to SdkBridge.setEnable for whichever int it receives.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.SdkBridge

internal class EnableUpdateAction(
    private val enable: Boolean
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        SdkBridge.setEnable(it, enable)
    }
}
