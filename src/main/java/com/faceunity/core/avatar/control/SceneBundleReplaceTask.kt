/*
 * Replaces one scene bundle with another: the new bundle is bound and marked before forScene runs,
 * then the old one is unbound from the scene by index, the new one bound by index, and the old one
 * unmarked.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.entity.AvatarBundle
import com.faceunity.core.support.SdkBridge

// Swaps the old bundle of a scene for the new one
internal class SceneBundleReplaceTask(
    private val controller: AvatarController,
    private val newBundle: AvatarBundle,
    private val sceneId: Long,
    private val oldBundle: AvatarBundle
) : () -> Unit {
    override fun invoke() {
        controller.bindBundle(controller.handle(), newBundle.id)
        controller.markBundle(newBundle.id)
        controller.forScene(sceneId) { sceneHandle ->
            val oldIndex = controller.bundleManager().indexOf(oldBundle.id)
            // Indices of zero or below skip the matching unbind or bind step.
            if (oldIndex > 0) {
                controller.unbindBundle(controller.handle(), oldBundle.id)
                SdkBridge.unbindSceneItems(sceneHandle, intArrayOf(oldIndex))
            }
            val newIndex = controller.bundleManager().indexOf(newBundle.id)
            if (newIndex > 0) {
                SdkBridge.bindSceneItems(sceneHandle, intArrayOf(newIndex))
            }
            controller.unmarkBundle(oldBundle.id)
        }
    }
}
