/*
 * Turns raw touch events into either drag deltas or a single click and hands them to a TouchProxy,
 * which acts on them. setImageStatus only swaps the icon, so the owner calls it when the panel
 * state changes. The gesture state (down point, last reported point, dragging flag) is reset on
 * each ACTION_DOWN.
 */
package com.dx.wmx.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import com.midebex.pretty.R;

/**
 * The floating beauty button over the launched app. A drag past the touch slop reports each move
 * (in pixels) to the TouchProxy; a tap reports a click.
 */
public class BeautyFloatView extends AppCompatImageView {

    public interface TouchProxy {
        void onMove(int dx, int dy);

        void onClick();
    }

    /**
     * Scaled slop in pixels, so a tap with slight finger jitter still counts as a click.
     */
    private final int touchSlop;
    private TouchProxy touchProxy;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public BeautyFloatView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setId(R.id.iv_float_beauty);
        setImageStatus(false);
    }

    public void setTouchProxy(TouchProxy touchProxy) {
        this.touchProxy = touchProxy;
    }

    /** The image for the panel's state: closed (tap opens it) or expanded (tap closes it). */
    public void setImageStatus(boolean expanded) {
        setImageResource(expanded ? R.drawable.ic_float_beauty_close : R.drawable.ic_float_beauty);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates stay valid even if the owner moves this view while
                // handling onMove.
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Slop is measured from the down point, not the last point: with a 16 px slop, a
                // finger 10 px right and 13 px down is about 16.4 px away and starts the drag.
                if (!dragging && Math.hypot(event.getRawX() - downX, event.getRawY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Deltas are truncated to whole pixels and lastX/lastY advance only by that
                    // amount, so the remainder carries into the next move: a 2.7 px move reports 2
                    // and leaves 0.7 pending.
                    int dx = (int) (event.getRawX() - lastX);
                    int dy = (int) (event.getRawY() - lastY);
                    lastX += dx;
                    lastY += dy;
                    if (touchProxy != null && (dx != 0 || dy != 0)) touchProxy.onMove(dx, dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A drag never ends in a click; ACTION_CANCEL falls to super, so it never clicks
                // either.
                if (!dragging) performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        // super keeps the platform's click handling; the proxy is then told of the click.
        super.performClick();
        if (touchProxy != null) touchProxy.onClick();
        return true;
    }
}
