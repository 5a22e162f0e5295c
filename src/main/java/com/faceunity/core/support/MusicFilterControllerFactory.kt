/*
 * Each invocation constructs a new MusicFilterController, so this object can stand in for any
 * creator function.
 */
package com.faceunity.core.support

import com.faceunity.core.controller.musicFilter.MusicFilterController

internal object MusicFilterControllerFactory : () -> MusicFilterController {
    override fun invoke(): MusicFilterController {
        return MusicFilterController()
    }

}
