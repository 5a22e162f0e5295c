package app.core;

import android.view.View;

/** Told when the beauty panel's name field is submitted or its reset button is tapped. */
public interface SearchListener {

    void onSearchSubmitted(View view, String name);

    void onResetClick(View view);

}
