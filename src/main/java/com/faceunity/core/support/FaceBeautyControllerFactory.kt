/*
 * Every call builds its own FaceBeautyController, letting callers pass this object wherever a
 * creator function fits.
 */
package com.faceunity.core.support

import com.faceunity.core.controller.facebeauty.FaceBeautyController

internal object FaceBeautyControllerFactory : () -> FaceBeautyController {

    override fun invoke(): FaceBeautyController {
        return FaceBeautyController()
    }
}
