/*
 * Callback contract for frame processing, with init, resize, reset and stop notifications.
 */
package app.core;

import android.app.Application;

public interface Processor {

    public void onResize(int w, int h);

    public void onReset();

    int process(byte[] input, int w, int h, byte[] output);

    public void init(String key, String type, Application ctx);

    public void onStop();
}
