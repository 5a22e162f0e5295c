/*
 * Function object that passes its name and float value to SupportController.setNameValue along
 * with the invoked integer.
 */
package com.faceunity.core.avatar.control

import com.faceunity.core.support.SupportController

internal class SetNameValueAction(
    private val name: String,
    private val value: Float
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        SupportController.setNameValue(p1, name, value)
    }
}
