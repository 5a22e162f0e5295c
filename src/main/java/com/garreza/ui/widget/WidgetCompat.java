/*
 * Static helpers that choose between a newer platform call and a fallback by checking
 * Build.VERSION.SDK_INT. Most newer-API paths delegate to RippleCompatV21. setRippleColor casts
 * directly, so it depends on the same API-21 split that createRippleDrawable uses. Where there is
 * no fallback, the two attachment checks return false and the outline and baseline setters do
 * nothing.
 */
package com.garreza.ui.widget;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

public class WidgetCompat {
    /**
     * From API 21 the drawable comes from RippleCompatV21; below that it is a
     * PreLollipopRippleDrawable. setRippleColor casts by the same version test.
     */
    public static Drawable createRippleDrawable(ColorStateList colorStateList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return RippleCompatV21.createRippleDrawable(colorStateList);
        }
        return new PreLollipopRippleDrawable(colorStateList);
    }

    public static boolean isAttachedCompat(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return RippleCompatV21.isAttached(view);
        }
        return false;
    }

    public static boolean isParentAttachedCompat(ViewParent viewParent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return RippleCompatV21.isParentAttached(viewParent);
        }
        return false;
    }

    public static void setBackgroundCompat(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            RippleCompatV21.setBackground(view, drawable);
        } else {
            // setBackgroundDrawable is the name this call had before API 16 added setBackground.
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Example: left 0, right 80 gives inset 10 and a hotspot of 10..70. The vertical inset also uses
     * this width-based value. Below API 21 the drawable's bounds are set instead of a hotspot.
     */
    public static void setHotspotBoundsCompat(Drawable drawable, int left, int top, int right, int bottom) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // inset the hotspot by an eighth of the width on every side
            int inset = (right - left) / 8;
            DrawableCompat.setHotspotBounds(drawable, inset + left, inset + top, right - inset, bottom - inset);
            return;
        }
        drawable.setBounds(left, top, right, bottom);
    }

    public static void setOutlineProviderCompat(View view, OutlineProvider outlineProvider) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RippleCompatV21.setOutlineProvider(view, outlineProvider);
        }
    }

    /**
     * Pass only a drawable that createRippleDrawable produced on the same device. Any other type
     * fails the cast with a ClassCastException.
     */
    public static void setRippleColor(@NonNull Drawable drawable, ColorStateList colorStateList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((RippleDrawable) drawable).setColor(colorStateList);
        } else {
            ((PreLollipopRippleDrawable) drawable).setRippleColor(colorStateList);
        }
    }

    public static void setFirstBaselineCompat(TextView textView, int bottomCompat) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            RippleCompatV21.setFirstBaseline(textView, bottomCompat);
        }
    }
}
