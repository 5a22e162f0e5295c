package app.core;

import android.view.View;

/** Told when a press on a view starts and ends. */
public interface TouchListener {

    void onTouchDown(View view);

    void onTouchUp(View view);

}
