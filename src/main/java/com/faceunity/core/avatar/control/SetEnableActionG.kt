/*
 * Function object that passes its Boolean to SupportController.setEnableG along with the invoked
 * integer.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.SupportController

internal class SetEnableActionG(
    private val enable: Boolean
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        SupportController.setEnableG(p1, enable)
    }
}
