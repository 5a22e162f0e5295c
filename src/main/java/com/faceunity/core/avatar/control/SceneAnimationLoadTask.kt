/*
 * Scene counterpart of the avatar animation reload: ids gathered from the target data are removed,
 * then forScene applies the new animation data and re-applies those same id lists to the scene
 * handle.
 */
package com.faceunity.core.avatar.control

import model.AnimationData

// Reloads the animations of a scene from the target animation data
internal class SceneAnimationLoadTask(
    private val controller: AvatarController,
    private val targetAnimationData: AnimationData,
    private val sceneId: Long,
    private val animationData: AnimationData
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        val propArrayList = ArrayList<Long>()
        val animArrayList = ArrayList<Long>()
        // These lists are shared by removal and reapplication.
        controller.collectAnimations(targetAnimationData, propArrayList, animArrayList)
        controller.removeAnimations(propArrayList, animArrayList)
        controller.forScene(sceneId) { sceneHandle ->
            controller.applySceneAnimationData(sceneHandle, animationData)
            controller.applySceneAnimationLists(sceneHandle, propArrayList, animArrayList)
        }
    }
}
