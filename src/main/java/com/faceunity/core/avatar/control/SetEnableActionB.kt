/*
 * Function object that passes its Boolean to SupportController.setEnableB along with the invoked
 * integer.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.SupportController

internal class SetEnableActionB(
    private val enable: Boolean
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        SupportController.setEnableB(p1, enable)
    }
}
