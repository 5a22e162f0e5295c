/*
 * Function object that calls SupportController.setImmediateFlag with the invoked integer and its
 * Boolean turned into 1 for true or 0 for false.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.SupportController

internal class ImmediateFlagAction(
    private val immediate: Boolean
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        SupportController.setImmediateFlag(p1, if (immediate) 1 else 0)
    }
}
