/*
 * Deferred task that parses animationData into fresh prop and animation lists and loads their
 * bundles. It then passes both lists to a LoadAnimationCallback, run through withAvatarHandle for
 * avatarId.
 */
package com.faceunity.core.avatar.control

import model.AnimationData

internal class LoadAnimationAction(
    val controller: AvatarController,
    private val animationData: AnimationData,
    private val avatarId: Long,
    val isLoop: Boolean?
) : () -> Unit {
    override fun invoke() {
        val propList = ArrayList<Any>()
        val animationList = ArrayList<Any>()
        controller.parseAnimationData(animationData, propList, animationList)
        controller.loadAnimationBundles(propList, animationList)
        controller.withAvatarHandle(avatarId, LoadAnimationCallback(this, propList, animationList))
    }
}
