/*
 * Sends a stored Position to SdkBridge.setPosition for the given int, converting x, y and z to
 * Float first.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.SdkBridge
import model.Position

internal class PositionUpdateAction(
    private val position: Position
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        SdkBridge.setPosition(it, position.x.toFloat(), position.y.toFloat(), position.z.toFloat())
    }
}
