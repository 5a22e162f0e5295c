/*
 * Callback that passes its fixed enable flag with each id to NativeController.setToggle.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.NativeController

internal class SetToggleLambda(
    private val enable: Boolean
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        NativeController.setToggle(id, enable)
    }
}
