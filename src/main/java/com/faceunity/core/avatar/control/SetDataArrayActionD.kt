/*
 * Function object that passes its stored float array to SupportController.setDataArrayD along with
 * the invoked integer.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.SupportController

internal class SetDataArrayActionD(
    private val data: FloatArray
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        SupportController.setDataArrayD(p1, data)
    }
}
