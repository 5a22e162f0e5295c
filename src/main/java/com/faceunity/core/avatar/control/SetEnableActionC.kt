/*
 * Function object that passes its Boolean to SupportController.setEnableC along with the invoked
 * integer.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.SupportController

internal class SetEnableActionC(
    private val enable: Boolean
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        SupportController.setEnableC(p1, enable)
    }
}
