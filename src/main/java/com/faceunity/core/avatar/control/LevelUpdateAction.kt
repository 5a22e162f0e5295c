/*
 * Forwards a stored int level and the int argument to SdkBridge.setLevel.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.SdkBridge

internal class LevelUpdateAction(
    private val level: Int
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        SdkBridge.setLevel(it, level)
    }
}
