/*
 * Draws one rounded rectangle with a shadow layer behind the children, inside the view's padding.
 * setDrawShadow turns it on and off and redraws only when the value actually changes.
 */
package com.dx.wmx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A card container that draws a soft drop shadow around its content while setDrawShadow(true),
 * e.g. around the selected goods card.
 */
public class ShadowContainer extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shadowRect = new RectF();
    private final float radius;
    private boolean drawShadow;

    public ShadowContainer(@NonNull Context context) {
        this(context, null);
    }

    public ShadowContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Corner radius of 10 dp, e.g. 30 px at density 3.
        radius = 10 * density;
        shadowPaint.setColor(Color.WHITE);
        // Shadow blur of 4 dp, shifted 1 dp down, in a translucent pink; the white fill shows
        // wherever the children are transparent.
        shadowPaint.setShadowLayer(4 * density, 0, 1 * density, 0x55FF5C92);
        // a shadow layer on shapes is drawn only in software
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setDrawShadow(boolean drawShadow) {
        if (this.drawShadow != drawShadow) {
            this.drawShadow = drawShadow;
            invalidate();
        }
    }

    public boolean isDrawShadow() {
        return drawShadow;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (drawShadow) {
            // Rebuilt on every draw from the current size and padding, so no size-change hook is
            // needed.
            shadowRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom());
            canvas.drawRoundRect(shadowRect, radius, radius, shadowPaint);
        }
        // The card is drawn before super.dispatchDraw, so it lies beneath the children.
        super.dispatchDraw(canvas);
    }
}
