/*
 * Draws a shape supplied by a subclass in the color that a ColorStateList gives for the drawable's
 * current state. setState passes the new state set to updateColorForState, which stores the
 * matching color and repaints only when that color changed. draw then loads the stored color into
 * the single anti-aliased Paint, scales its alpha by the drawable's own alpha and hands the paint
 * to drawShape. A color filter set on that paint stays in effect for every later draw.
 */
package com.garreza.ui.widget;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class ColorStateDrawable extends Drawable {
    private ColorStateList colors;
    private int color;
    private final Paint paint;
    private int alpha = 255;

    abstract void drawShape(Canvas canvas, Paint paint);

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public ColorStateDrawable(@NonNull ColorStateList colorStateList) {
        // setColors touches only colors and color, so it can run before the paint is created.
        setColors(colorStateList);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setColors(@NonNull ColorStateList colorStateList) {
        this.colors = colorStateList;
        this.color = colorStateList.getDefaultColor();
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        this.paint.setColor(this.color);
        this.paint.setAlpha(scaleAlpha(Color.alpha(this.color)));
        drawShape(canvas, this.paint);
    }

    @Override // android.graphics.drawable.Drawable
    public int getAlpha() {
        return this.alpha;
    }

    @Override // android.graphics.drawable.Drawable
    public boolean isStateful() {
        // Reporting stateful when the list varies by state is what makes the host view call
        // setState, so the color can change at all.
        return this.colors.isStateful() || super.isStateful();
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override // android.graphics.drawable.Drawable
    public boolean setState(int[] stateSet) {
        // The base call runs first, so Drawable records the state even when the color stays the
        // same. A change in either one makes the result true.
        boolean state = super.setState(stateSet);
        return updateColorForState(stateSet) || state;
    }

    private boolean updateColorForState(int[] stateSet) {
        // The current color is the fallback, so a state set that matches no entry leaves it in
        // place, with no repaint and a false result.
        int colorForState = this.colors.getColorForState(stateSet, this.color);
        if (colorForState != this.color) {
            this.color = colorForState;
            invalidateSelf();
            return true;
        }
        return false;
    }

    int scaleAlpha(int colorAlpha) {
        int alpha = this.alpha;
        // alpha + (alpha >> 7) maps 0..255 onto 0..256, so the shift by 8 is exact at both ends.
        // For example, color alpha 255 with drawable alpha 255 gives 255*256 >> 8 = 255, and with
        // drawable alpha 128 gives 255*129 >> 8 = 128.
        return (colorAlpha * (alpha + (alpha >> 7))) >> 8;
    }
}
