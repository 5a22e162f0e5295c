/*
 * When invoked, this action does not load anything itself: it hands the controller a
 * LoadPathAction to schedule. That nested action later calls controller.loadPath with the stored
 * path, reading both values through its outer instance.
 */
package com.faceunity.core.avatar.control

internal class ScheduleLoadPathAction(
    private val controller: AvatarController,
    private val path: String
)  : () -> Unit {
    override fun invoke() {
        controller.schedule(LoadPathAction(this))
    }

    /**
     * Holds the outer action so it can reach that action's private controller and path when it
     * runs.
     */
    class LoadPathAction(
        private val outer: ScheduleLoadPathAction
    ) : () -> Unit {
        override fun invoke() {
            outer.controller.loadPath(outer.path)
        }
    }

}
