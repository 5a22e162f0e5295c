/*
 * Forwards a stored boolean and the int argument to SdkBridge.setFull on each call.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.SdkBridge

internal class FullUpdateAction(
    private val isFull: Boolean
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        SdkBridge.setFull(it, isFull)
    }
}
