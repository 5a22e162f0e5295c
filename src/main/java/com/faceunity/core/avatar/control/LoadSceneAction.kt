package com.faceunity.core.avatar.control

import model.AnimationData

/**
 * Runs the same parse, load and bind steps as LoadAnimationAction, but binds to the scene handle
 * for sceneId.
 */
internal class LoadSceneAction(
    val controller: AvatarController,
    private val animationData: AnimationData,
    private val sceneId: Long,
    val isLoop: Boolean?
) : (Int) -> Unit {
    // The incoming id is not used; the scene handle is resolved from sceneId.
    override fun invoke(id: Int) {
        val propList = ArrayList<Any>()
        val animationList = ArrayList<Any>()
        // Both lists must be filled here before loading and before the callback captures them.
        controller.parseAnimationData(animationData, propList, animationList)
        controller.loadAnimationBundles(propList, animationList)
        controller.withSceneHandle(sceneId, LoadSceneCallback(this, propList, animationList))
    }
}
