/*
 * Constructs a fresh HairBeautyController on each invoke, so repeated calls yield distinct
 * controller objects.
 */
package com.faceunity.core.support

import com.faceunity.core.controller.hairBeauty.HairBeautyController

internal object HairBeautyControllerFactory : () -> HairBeautyController {
    override fun invoke(): HairBeautyController {
        return HairBeautyController()
    }
}
