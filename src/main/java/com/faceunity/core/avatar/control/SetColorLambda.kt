package com.faceunity.core.avatar.control

import com.faceunity.core.support.NativeController
import color.RgbaColor as ColorData

internal class SetColorLambda(
    private val color: ColorData
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        // Each channel goes through toInt(), in red, green, blue, alpha order.
        NativeController.setColor(id, color.red().toInt(), color.green().toInt(), color.blue().toInt(), color.alpha().toInt())
    }
}
