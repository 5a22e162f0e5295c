/*
 * Callback that passes the stored time with each id to NativeController.setTime.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.NativeController

internal class SetTimeLambda(
    private val time: Float
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        NativeController.setTime(id, time)
    }
}
