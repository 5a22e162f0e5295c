/*
 * Supplies BodyBeautyController instances through a no-argument function, constructing a separate
 * one on each invoke.
 */
package com.faceunity.core.support

import com.faceunity.core.controller.bodyBeauty.BodyBeautyController

internal object BodyBeautyControllerFactory : () -> BodyBeautyController {
    override fun invoke(): BodyBeautyController {
        return BodyBeautyController()
    }
}
