/*
 * Function object that passes its Boolean to SupportController.setEnableE along with the invoked
 * integer.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.SupportController

internal class SetEnableActionE(
    private val enable: Boolean
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        SupportController.setEnableE(p1, enable)
    }
}
