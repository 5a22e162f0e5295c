/*
 * Fills the whole bounds rectangle with the state-dependent color and alpha that
 * ColorStateDrawable loads into the paint before calling drawShape.
 */
package com.garreza.ui.widget;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

public class SquareColorDrawable extends ColorStateDrawable {
    @Override // com.garreza.ui.widget.ColorStateDrawable
    void drawShape(Canvas canvas, Paint paint) {
        canvas.drawRect(getBounds(), paint);
    }

    public SquareColorDrawable(@NonNull ColorStateList colorStateList) {
        super(colorStateList);
    }
}
