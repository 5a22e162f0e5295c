/*
 * Singleton callback that hands each id it receives to NativeController.resetEffect.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.NativeController

internal object ResetEffectLambda : (Int) -> Unit {
    override fun invoke(id: Int) {
        NativeController.resetEffect(id)
    }
}
