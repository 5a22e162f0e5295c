/*
 * Singleton callback that hands each id it receives to NativeController.resetState.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.NativeController

internal object ResetStateLambda : (Int) -> Unit {
    override fun invoke(id: Int) {
        NativeController.resetState(id)
    }
}
