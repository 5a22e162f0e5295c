/*
 * Function object that passes its stored float array to SupportController.setDataArrayE along with
 * the invoked integer.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.SupportController

internal class SetDataArrayActionE(
    private val data: FloatArray
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        SupportController.setDataArrayE(p1, data)
    }
}
