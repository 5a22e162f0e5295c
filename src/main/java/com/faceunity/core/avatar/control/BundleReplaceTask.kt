/*
 * Replaces one avatar bundle with another as a no-argument task: the new bundle is bound and
 * marked first, then inside forAvatar the old one is unbound by index, the new one bound by index,
 * and the old one unmarked.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.entity.AvatarBundle
import com.faceunity.core.support.SdkBridge

// Swaps the old bundle of an avatar for the new one
internal class BundleReplaceTask(
    private val controller: AvatarController,
    private val newBundle: AvatarBundle,
    private val avatarId: Long,
    private val oldBundle: AvatarBundle
) : () -> Unit {
    override fun invoke() {
        controller.bindBundle(controller.handle(), newBundle.id)
        controller.markBundle(newBundle.id)
        controller.forAvatar(avatarId) { avatarHandle ->
            val oldIndex = controller.bundleManager().indexOf(oldBundle.id)
            // An index of zero or below is skipped, so neither unbind call runs for it.
            if (oldIndex > 0) {
                controller.unbindBundle(controller.handle(), oldBundle.id)
                SdkBridge.unbindAvatarItems(avatarHandle, intArrayOf(oldIndex))
            }
            val newIndex = controller.bundleManager().indexOf(newBundle.id)
            if (newIndex > 0) {
                SdkBridge.bindAvatarItems(avatarHandle, intArrayOf(newIndex))
            }
            controller.unmarkBundle(oldBundle.id)
        }
    }
}
