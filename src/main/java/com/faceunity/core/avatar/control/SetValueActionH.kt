/*
 * Function object that passes its float value to SupportController.setValueH along with the
 * invoked integer.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.SupportController

internal class SetValueActionH(
    private val value: Float
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        SupportController.setValueH(p1, value)
    }
}
