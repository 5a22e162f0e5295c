/*
 * Creates a separate MakeupController per call, exposed as a plain creator function.
 */
package com.faceunity.core.support

import com.faceunity.core.controller.makeup.MakeupController

internal object MakeupControllerFactory : () -> MakeupController {
    override fun invoke(): MakeupController {
        return MakeupController()
    }
}
