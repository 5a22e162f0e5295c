package com.garreza.ui.widget;

import android.view.ViewOutlineProvider;

/**
 * The outline of a widget (shadow and clipping), as WidgetCompat hands it to the view.
 */
public abstract class OutlineProvider extends ViewOutlineProvider {
}
