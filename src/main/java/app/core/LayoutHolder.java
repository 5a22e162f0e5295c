/*
 * Contract for objects supplying FrameLayout layout parameters of a chosen subtype.
 */
package app.core;

import android.widget.FrameLayout;

public interface LayoutHolder<T extends FrameLayout.LayoutParams> {

    T layoutParams();

}
