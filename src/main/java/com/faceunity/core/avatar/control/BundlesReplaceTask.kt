/*
 * Batch form of the single-bundle swap: every new bundle is bound and marked before forAvatar
 * runs, then the old bundles' indices are collected and unbound in one call, the new ones bound in
 * one call, and finally each old bundle is unmarked.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.entity.AvatarBundle
import com.faceunity.core.support.SdkBridge

// Swaps the old bundles of an avatar for the new ones
internal class BundlesReplaceTask(
    private val controller: AvatarController,
    private val newBundles: ArrayList<AvatarBundle>,
    private val avatarId: Long,
    private val oldBundles: ArrayList<AvatarBundle>
) : () -> Unit {

    override fun invoke() {
        for (bundle in newBundles) {
            controller.bindBundle(controller.handle(), bundle.id)
        }
        // Marking runs in its own loop, after all new bundles are bound.
        for (bundle in newBundles) {
            controller.markBundle(bundle.id)
        }
        controller.forAvatar(avatarId) { avatarHandle ->
            val oldIndexList = ArrayList<Int>()
            for (bundle in oldBundles) {
                // Old bundles at index zero or below are not unbound and are left out of the list.
                val index = controller.bundleManager().indexOf(bundle.id)
                if (index > 0) {
                    controller.unbindBundle(controller.handle(), bundle.id)
                    oldIndexList.add(index)
                }
            }
            // Skip the unbind call when no old bundle has an index above zero.
            if (oldIndexList.isNotEmpty()) {
                SdkBridge.unbindAvatarItems(avatarHandle, oldIndexList.toIntArray())
            }
            val newIndexList = ArrayList<Int>()
            for (bundle in newBundles) {
                val index = controller.bundleManager().indexOf(bundle.id)
                if (index > 0) {
                    newIndexList.add(index)
                }
            }
            // As with the old list, an empty list means no bind call.
            if (newIndexList.isNotEmpty()) {
                SdkBridge.bindAvatarItems(avatarHandle, newIndexList.toIntArray())
            }
            for (bundle in oldBundles) {
                controller.unmarkBundle(bundle.id)
            }
        }
    }
}
