/*
 * Singleton callback that hands each id it receives to NativeController.applyState.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.NativeController

internal object ApplyStateLambda : (Int) -> Unit {
    override fun invoke(id: Int) {
        NativeController.applyState(id)
    }
}
