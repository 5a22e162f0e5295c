/*
 * Creates a new AvatarController per call, exposed as a plain no-argument function.
 */
package com.faceunity.core.support

import com.faceunity.core.avatar.control.AvatarController

internal object AvatarControllerFactory : () -> AvatarController {
    override fun invoke(): AvatarController {
        return AvatarController()
    }
}
