/*
 * Callback that sends the stored color with each id to NativeController.setColor, converting each
 * RGBA channel with toInt().
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.NativeController
import color.RgbaColor

internal class SetColorLambda(
    private val color: RgbaColor
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        NativeController.setColor(id, color.red().toInt(), color.green().toInt(), color.blue().toInt(), color.alpha().toInt())
    }
}
