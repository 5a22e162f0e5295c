/*
 * Builds a new ActionController on every call, usable wherever a creator function is expected.
 */
package com.faceunity.core.support

import com.faceunity.core.controller.action.ActionController

internal object ActionControllerFactory : () -> ActionController {
    override fun invoke(): ActionController {
        return ActionController()
    }
}
