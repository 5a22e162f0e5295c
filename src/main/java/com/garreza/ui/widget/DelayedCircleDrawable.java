/*
 * A fixed-size circle, centred in its bounds and colored by ColorStateDrawable, whose drawing is
 * controlled by a flag that is set after a delay. show schedules showRunnable for 100 ms of uptime
 * later and reports running until it fires. The runnable sets visible, repaints and clears
 * running, and from then on drawShape draws nothing. hide, also reached through stop, clears both
 * flags, removes any pending runnable and repaints, so the circle is drawn again.
 */
package com.garreza.ui.widget;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.os.SystemClock;

import androidx.annotation.NonNull;

public class DelayedCircleDrawable extends ColorStateDrawable implements Animatable {
    public static final int DEFAULT_DURATION = 12;
    private boolean running;
    private final int size;
    private boolean visible;
    private Runnable showRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            visible = true;
            invalidateSelf();
            running = false;
        }
    };

    @Override // android.graphics.drawable.Animatable
    public void start() {
    }

    public DelayedCircleDrawable(@NonNull ColorStateList colorStateList, int size) {
        super(colorStateList);
        this.size = size;
    }

    @Override // com.garreza.ui.widget.ColorStateDrawable
    public void drawShape(Canvas canvas, Paint paint) {
        if (this.visible) {
            return;
        }
        Rect bounds = getBounds();
        // Integer halving: a size of 25 gives radius 12, centred in whatever bounds were set
        // rather than in a size-by-size box.
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), this.size / 2, paint);
    }

    @Override // android.graphics.drawable.Animatable
    public boolean isRunning() {
        return this.running;
    }

    public void show() {
        scheduleSelf(this.showRunnable, SystemClock.uptimeMillis() + 100);
        this.running = true;
    }

    public void hide() {
        this.visible = false;
        this.running = false;
        // Removing the pending runnable keeps a show that has not fired yet from setting visible
        // after this hide.
        unscheduleSelf(this.showRunnable);
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Animatable
    public void stop() {
        hide();
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicHeight() {
        return this.size;
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicWidth() {
        return this.size;
    }
}
