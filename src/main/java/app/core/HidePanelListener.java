package app.core;

import android.view.View;

/** Told when the beauty panel's hide icon is tapped. */
public interface HidePanelListener {

    void onHidePanelClick(View view);

}
