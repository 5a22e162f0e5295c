/*
 * Keeps one matrix as the sticker's whole placement: the constructor fits and centres it, touch
 * handling post-multiplies moves and pinches onto it, and drawing, the handle position and hit
 * testing all read it back. After each move or pinch the delete handle is placed again on the
 * mapped top-left corner and the view is invalidated. A listener, if set, hears moves, releases,
 * taps without movement and deletion.
 */
package com.midebex.beauty.ui.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.midebex.pretty.R;

import com.blankj.utilcode.util.ScreenUtils;
import app.core.StickerClickListener;

/**
 * A sticker over the picture: its bitmap drawn through a matrix (bitmap pixels to this view's
 * pixels), moved by dragging it with one finger, scaled by pinching it, removed by its delete handle
 * at the top-left corner. Touches outside the sticker pass through.
 */
public class ImageSticker extends FrameLayout {

    private final Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ImageView deleteHandle;
    private final int touchSlop;
    private StickerClickListener listener;

    /**
     * The last touch point of the dragging finger; lastSpan is the previous distance between two
     * fingers, with 0 meaning no pinch baseline yet; moved tells a drag or pinch from a tap.
     */
    private float lastX;
    private float lastY;
    private float lastSpan;
    private boolean moved;

    /** Shown centred on (x, y), at most 40% of the screen wide; deleteIcon null draws the plain handle. */
    public ImageSticker(Context context, Bitmap bitmap, int x, int y, @Nullable Bitmap deleteIcon) {
        super(context);
        this.bitmap = bitmap;
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The scale caps the width at 40% of the screen and never enlarges: on a 1080-pixel screen
        // a 600-pixel bitmap gets 432 / 600 = 0.72, and a 300-pixel one gets min(1, 1.44) = 1;
        // Math.max keeps the divisor at least 1.
        float scale = Math.min(1f, ScreenUtils.getScreenWidth() * 0.4f / Math.max(1, bitmap.getWidth()));
        matrix.postScale(scale, scale);
        // Translating after scaling puts the scaled centre on (x, y): with x = 500 and a 432-pixel
        // width the left edge lands at 284.
        matrix.postTranslate(x - bitmap.getWidth() * scale / 2f, y - bitmap.getHeight() * scale / 2f);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        border.setColor(0xFFFFFFFF);

        deleteHandle = new ImageView(context);
        deleteHandle.setId(R.id.sticker_delete);
        deleteHandle.setContentDescription(context.getString(R.string.sticker_delete));
        if (deleteIcon != null) {
            deleteHandle.setImageBitmap(deleteIcon);
        } else {
            deleteHandle.setImageResource(R.drawable.ic_close);
        }
        // The handle is 24 dp square; placeHandle reads this width back from the layout params, so
        // the handle must be added before that call.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(deleteHandle, new LayoutParams(size, size));
        deleteHandle.setOnClickListener(v -> delete());
        placeHandle();
    }

    public void setOnStickerClickListener(StickerClickListener listener) {
        this.listener = listener;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Bitmap pixels to this view's pixels (the live matrix: copy it to change it). */
    public Matrix getBitmapMatrix() {
        return matrix;
    }

    /**
     * Detaches itself first, then tells the listener, which gets the removed sticker.
     */
    private void delete() {
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onStickerDelete(this);
        }
    }

    private float[] corners() {
        // The corners in order top-left, top-right, bottom-right, bottom-left, as x,y pairs mapped
        // into view pixels.
        float[] pts = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    private void placeHandle() {
        float[] c = corners();
        int size = deleteHandle.getLayoutParams().width;
        deleteHandle.setTranslationX(c[0] - size / 2f);
        deleteHandle.setTranslationY(c[1] - size / 2f);
    }

    /**
     * Maps the point back into bitmap pixels with the inverse matrix, so the test follows the
     * sticker's scale and position; a matrix that cannot be inverted counts as a miss.
     */
    private boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, matrix, paint);
        float[] c = corners();
        // Joins each corner to the next; the modulo wraps the last one back to the first, closing
        // the border.
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], border);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for a touch outside the sticker leaves the whole gesture to the
                // views beneath.
                if (!contains(event.getX(), event.getY())) {
                    return false;
                }
                lastX = event.getX();
                lastY = event.getY();
                moved = false;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    lastSpan = span(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float span = span(event);
                    // A pinch scales by the ratio of the spans about the fingers' midpoint, so 200
                    // to 250 pixels gives 1.25; a zero baseline only records the span.
                    if (lastSpan > 0 && span > 0) {
                        float s = span / lastSpan;
                        matrix.postScale(s, s, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        moved = true;
                    }
                    lastSpan = span;
                } else {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    // Until the finger has gone touchSlop pixels from the down point nothing
                    // moves, so a tap stays a tap; after that every delta is applied.
                    if (!moved && Math.hypot(dx, dy) < touchSlop) {
                        return true;
                    }
                    matrix.postTranslate(dx, dy);
                    lastX = event.getX();
                    lastY = event.getY();
                    moved = true;
                }
                placeHandle();
                invalidate();
                if (listener != null) {
                    listener.onStickerMove();
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger left on screen goes on dragging from where it is
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stay);
                lastY = event.getY(stay);
                // Clearing the span makes the next two-finger move record a fresh baseline instead
                // of jumping in scale.
                lastSpan = 0;
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    // A tap is reported only when neither a drag nor a pinch happened; the release
                    // follows either way.
                    if (!moved) {
                        listener.onStickerClick();
                    }
                    listener.onStickerRelease();
                }
                return true;
            default:
                return true;
        }
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
