/*
 * Callback that unbinds its single stored handle from each given id through
 * NativeController.unbindHandles.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.NativeController

internal class UnbindHandleCallback(private val handle: Int) : (Int) -> Unit {
    override fun invoke(id: Int) {
        NativeController.unbindHandles(id, intArrayOf(handle))
    }
}
