/*
 * Deferred task that takes no id and passes the stored buffer frame count, pos and angle to
 * NativeController.setAudioParams.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.NativeController

internal class SetAudioParamsAction(
    private val nBufferFrames: Int,
    private val pos: Float,
    private val angle: Float
) : () -> Unit {
    override fun invoke() {
        NativeController.setAudioParams(nBufferFrames, pos, angle)
    }
}
