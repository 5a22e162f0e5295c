/*
 * A no-argument creator function that returns a newly built LittleMakeupController every time it
 * runs.
 */
package com.faceunity.core.support

import com.faceunity.core.controller.littleMakeup.LittleMakeupController

internal object LittleMakeupControllerFactory : () -> LittleMakeupController {
    override fun invoke(): LittleMakeupController {
        return LittleMakeupController()
    }
}
