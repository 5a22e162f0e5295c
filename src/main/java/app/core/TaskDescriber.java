/*
 * Contract for adjusting an ActivityManager task description and returning the adjusted value.
 */
package app.core;

import android.app.ActivityManager;

public interface TaskDescriber {

    ActivityManager.TaskDescription adjustTaskDescription(ActivityManager.TaskDescription description);

}
