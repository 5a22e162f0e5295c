/*
 * Callback that passes the stored near value with each id to NativeController.setNear.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.NativeController

internal class SetNearClipLambda(private val near: Float) : (Int) -> Unit {
    override fun invoke(id: Int) {
        NativeController.setNear(id, near)
    }
}
