/*
 * Singleton callback that hands each id it receives to NativeController.clearEffect.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.NativeController

internal object ClearEffectLambda : (Int) -> Unit {
    override fun invoke(id: Int) {
        NativeController.clearEffect(id)
    }
}
