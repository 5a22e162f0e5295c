/*
 * Singleton callback that hands each id it receives to NativeController.release.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.NativeController

internal object ReleaseLambda : (Int) -> Unit {
    override fun invoke(id: Int) {
        NativeController.release(id)
    }
}
