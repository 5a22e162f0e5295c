/*
 * Serves as a no-argument creator function, constructing a separate AnimationFilterController each
 * time it is invoked.
 */
package com.faceunity.core.support

import com.faceunity.core.controller.animationFilter.AnimationFilterController

internal object AnimationFilterControllerFactory : () -> AnimationFilterController {
    override fun invoke(): AnimationFilterController {
        return AnimationFilterController()
    }
}
