/*
 * Deferred task that adds the bundle's path to the controller's bundle paths and loads it. It then
 * runs a BindBundleCallback through withAvatarHandle for avatarId.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.entity.BundleData

internal class BindBundleAction(
    val controller: AvatarController,
    val bundle: BundleData,
    private val avatarId: Long
) : () -> Unit {
    override fun invoke() {
        controller.addBundlePath(controller.bundlePaths(), bundle.path())
        controller.loadBundle(bundle.path())
        controller.withAvatarHandle(avatarId, BindBundleCallback(this))
    }
}
