/*
 * Paints its own bubble in onDraw before the text: a rounded body that fills the view except for a
 * strip at the bottom, and a small downward triangle in that strip. The bottom padding is enlarged
 * by the pointer height, so the text centres in the body rather than in the whole view.
 */
package com.dx.wmx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A speech-bubble label: white text on a pink rounded body with a pointer at the bottom.
 */
public class BubbleTextView extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF body = new RectF();
    private final Path pointer = new Path();
    private final float radius;
    private final float pointerSize;

    public BubbleTextView(@NonNull Context context) {
        this(context, null);
    }

    public BubbleTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 8 * density;
        pointerSize = 5 * density;
        paint.setColor(0xFFFF5C92);
        setTextColor(0xFFFFFFFF);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int h = Math.round(8 * density);
        int v = Math.round(3 * density);
        // At density 2 this gives 16 px left and right padding, 6 px top, and 6 + 10 = 16 px
        // bottom.
        setPadding(h, v, h, v + Math.round(pointerSize));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The body stops pointerSize above the bottom edge, and the triangle fills that gap.
        float bottom = getHeight() - pointerSize;
        body.set(0, 0, getWidth(), bottom);
        canvas.drawRoundRect(body, radius, radius, paint);
        // The pointer starts two corner radii from the left edge, clear of the rounded corner: at
        // density 2 it spans x 32 to 52 and its tip touches the bottom at x 42.
        float x = radius * 2;
        pointer.reset();
        pointer.moveTo(x, bottom);
        pointer.lineTo(x + pointerSize, getHeight());
        pointer.lineTo(x + pointerSize * 2, bottom);
        pointer.close();
        canvas.drawPath(pointer, paint);
        // Text is drawn last so it lies on top of the bubble.
        super.onDraw(canvas);
    }
}
