/*
 * Binds the prop and animation lists built by LoadAnimationAction to the given avatar id, with the
 * action's nullable isLoop.
 */
package com.faceunity.core.avatar.control

internal class LoadAnimationCallback(
    private val action: LoadAnimationAction,
    private val propList: ArrayList<Any>,
    private val animationList: ArrayList<Any>
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        action.controller.bindAvatarAnimation(id, propList, animationList, action.isLoop)
    }
}
