package app.core;

import androidx.recyclerview.widget.RecyclerView;

/** Told when the beauty panel's item list starts or stops scrolling. */
public interface ScrollStateListener {

    void onScrollStateChanged(RecyclerView view, int state);

}
