/*
 * Callback that passes the stored far value with each id to NativeController.setFar.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.NativeController

internal class SetFarClipLambda(private val far: Float) : (Int) -> Unit {
    override fun invoke(id: Int) {
        NativeController.setFar(id, far)
    }
}
