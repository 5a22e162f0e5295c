/*
 * Returns a freshly constructed PropController per invoke, passed around as a creator function.
 */
package com.faceunity.core.support

import com.faceunity.core.controller.prop.PropController

internal object PropControllerFactory : () -> PropController {
    override fun invoke(): PropController {
        return PropController()
    }
}
