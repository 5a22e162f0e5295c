/*
 * Function object that passes its stored flag to SupportController.setEnableFlag along with the
 * integer it is invoked with.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.SupportController

internal class EnableFlagAction(
    private val enable: Boolean
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        SupportController.setEnableFlag(p1, enable)
    }
}
