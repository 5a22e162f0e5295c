package app.core;

import android.util.Log;

/** Event tracking: a plain stand-in for the analytics SDK that writes each event to the log. */
public final class Analytics {

    private Analytics() {
    }

    public static void onEvent(String eventId, String label) {
        Log.i("Analytics", eventId + " " + label);
    }
}
