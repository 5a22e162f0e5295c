/*
 * Given an avatar id, looks up the action's bundle handle by path and binds it to that id only
 * when positive.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.NativeController

internal class BindBundleCallback(private val action: BindBundleAction) : (Int) -> Unit {
    override fun invoke(id: Int) {
        val handle = action.controller.bundleManager().getHandle(action.bundle.path())
        if (handle > 0) {
            NativeController.bindHandles(id, intArrayOf(handle))
        }
    }
}
