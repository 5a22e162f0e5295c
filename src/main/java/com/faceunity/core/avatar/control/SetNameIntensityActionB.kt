/*
 * Function object that passes its name and intensity to SupportController.setNameIntensityB along
 * with the invoked integer.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.SupportController

internal class SetNameIntensityActionB(
    private val name: String,
    private val intensity: Float
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        SupportController.setNameIntensityB(p1, name, intensity)
    }
}
