/*
 * Callback that passes its fixed enable flag with each id to NativeController.setFlag.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.NativeController

internal class SetFlagLambda(private val enable: Boolean) : (Int) -> Unit {
    override fun invoke(id: Int) {
        NativeController.setFlag(id, enable)
    }
}
