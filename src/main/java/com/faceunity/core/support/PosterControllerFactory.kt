/*
 * Builds a new PosterController on every call, usable as a no-argument function.
 */
package com.faceunity.core.support

import com.faceunity.core.controller.poster.PosterController

internal object PosterControllerFactory : () -> PosterController {
    override fun invoke(): PosterController {
        return PosterController()
    }
}
