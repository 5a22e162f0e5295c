package app.core;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Stand-in for the analytics service's event reporter (the analytics SDK is not available here):
 * logs each event while enabled and sends nothing.
 */
public final class EventReporter {

    private static final EventReporter INSTANCE = new EventReporter();

    private volatile boolean enabled = true;

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(Context context, int actionType, long duration, HashMap<String, String> attributes, boolean flush) {
        if (enabled) Log.d("Analytics", "event " + actionType + " " + duration + "ms " + attributes + (flush ? " (flush)" : ""));
    }

    public void reportSync(Context context, int actionType, long duration, HashMap<String, String> attributes, boolean flush) {
        report(context, actionType, duration, attributes, flush);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
