/*
 * Binds the prop and animation lists built by LoadSceneAction to the given scene id, with that
 * action's nullable isLoop.
 */
package com.faceunity.core.avatar.control

internal class LoadSceneCallback(
    private val action: LoadSceneAction,
    private val propList: ArrayList<Any>,
    private val animationList: ArrayList<Any>
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        action.controller.bindSceneAnimation(id, propList, animationList, action.isLoop)
    }
}
