/*
 * Callback that sends isImmediate to NativeController.setImmediate as an integer, where true
 * becomes 1 and false becomes 0.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.NativeController

internal class SetImmediateLambda(
    private val isImmediate: Boolean
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        NativeController.setImmediate(id, if (isImmediate) 1 else 0)
    }
}
