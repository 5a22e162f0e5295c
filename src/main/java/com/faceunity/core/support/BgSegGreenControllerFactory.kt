/*
 * A shared function object whose every invocation returns a newly constructed
 * BgSegGreenController, never a cached one.
 */
package com.faceunity.core.support

import com.faceunity.core.controller.bgSegGreen.BgSegGreenController

internal object BgSegGreenControllerFactory : () -> BgSegGreenController {
    override fun invoke(): BgSegGreenController {
        return BgSegGreenController()
    }
}
