/*
 * Callback that passes its fixed enable flag with each id to NativeController.setEnable.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.NativeController

internal class SetEnableLambda(
    private val enable: Boolean
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        NativeController.setEnable(id, enable)
    }
}
