package com.garreza.ui.widget;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * The platform calls behind WidgetCompat on API 21 and above.
 */
public class RippleCompatV21 {

    /** A ripple in the given colours, kept inside the view's bounds. */
    public static Drawable createRippleDrawable(ColorStateList colorStateList) {
        return new RippleDrawable(colorStateList, null, new ColorDrawable(Color.WHITE));
    }

    public static boolean isAttached(View view) {
        return view.isAttachedToWindow();
    }

    /** A parent that is a view must be attached; any other parent is the window's root. */
    public static boolean isParentAttached(ViewParent viewParent) {
        if (viewParent instanceof View) {
            return ((View) viewParent).isAttachedToWindow();
        }
        return viewParent != null;
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setOutlineProvider(View view, OutlineProvider outlineProvider) {
        view.setOutlineProvider(outlineProvider);
    }

    public static void setFirstBaseline(TextView textView, int firstBaselineToTopHeight) {
        TextViewCompat.setFirstBaselineToTopHeight(textView, firstBaselineToTopHeight);
    }
}
