/*
 * Each invoke constructs a fresh AntialiasingController, so callers receive distinct instances
 * rather than one shared object.
 */
package com.faceunity.core.support

import com.faceunity.core.controller.antialiasing.AntialiasingController

internal object AntialiasingControllerFactory : () -> AntialiasingController {
    override fun invoke(): AntialiasingController {
        return AntialiasingController()
    }
}
