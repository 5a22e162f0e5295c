/*
 * Function object that sends a name and a colour to SupportController.setNameColor with the
 * invoked integer. It passes only the red, green and blue channels, and each is converted with
 * toInt.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.SupportController
import color.RgbaColor

internal class SetNameColorAction(
    private val name: String,
    private val color: RgbaColor
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        SupportController.setNameColor(
            p1,
            name,
            color.red().toInt(),
            color.green().toInt(),
            color.blue().toInt()
        )
    }
}
