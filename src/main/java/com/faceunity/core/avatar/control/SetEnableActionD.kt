/*
 * Function object that passes its Boolean to SupportController.setEnableD along with the invoked
 * integer.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.SupportController

internal class SetEnableActionD(
    private val enable: Boolean
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        SupportController.setEnableD(p1, enable)
    }
}
