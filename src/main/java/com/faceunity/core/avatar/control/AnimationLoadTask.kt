/*
 * Rebuilds an avatar's animations as a no-argument task: ids gathered from the target data are
 * removed, then forAvatar applies the new animation data and re-applies those same id lists to the
 * avatar handle.
 */
package com.faceunity.core.avatar.control

import model.AnimationData

// Reloads the animations of an avatar from the target animation data
internal class AnimationLoadTask(
    private val controller: AvatarController,
    private val targetAnimationData: AnimationData,
    private val avatarId: Long,
    private val animationData: AnimationData
) : () -> Unit {
    override fun invoke() {
        val propArrayList = ArrayList<Long>()
        val animArrayList = ArrayList<Long>()
        // The same two lists feed every later step.
        controller.collectAnimations(targetAnimationData, propArrayList, animArrayList)
        controller.removeAnimations(propArrayList, animArrayList)
        controller.forAvatar(avatarId) { avatarHandle ->
            controller.applyAnimationData(avatarHandle, animationData)
            controller.applyAnimationLists(avatarHandle, propArrayList, animArrayList)
        }
    }
}
