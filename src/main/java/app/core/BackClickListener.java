package app.core;

import android.view.View;

/** Told when the beauty panel's back icon is tapped. */
public interface BackClickListener {

    void onBackClick(View view);

}
