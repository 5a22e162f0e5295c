/*
 * Blends an overlay bitmap into a copy of a base bitmap in software. overlay reads the base pixels
 * into an int array and maps the overlay's bounds through the matrix to find which base pixels it
 * can touch. For each of those pixels it maps the pixel centre back through the inverse matrix to
 * pick one overlay pixel, then composites it with blend and mix. The result is a new ARGB_8888
 * bitmap the size of base.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/** Draws one bitmap over another. */
public final class BitmapComposer {

    private BitmapComposer() {
    }

    /**
     * A copy of base with overlay drawn on it through matrix (overlay pixels to base pixels) at
     * alpha 0..255, nearest pixel; recycle frees base and overlay afterwards.
     */
    public static Bitmap overlay(Bitmap base, Bitmap overlay, Matrix matrix, int alpha, boolean recycle) {
        int w = base.getWidth();
        int h = base.getHeight();
        int[] out = new int[w * h];
        base.getPixels(out, 0, w, 0, 0, w, h);
        Matrix inverse = new Matrix();
        // A null overlay, or a matrix that cannot be inverted (e.g. scale 0), skips drawing, so
        // the result is an unchanged copy of base.
        if (overlay != null && matrix.invert(inverse)) {
            int ow = overlay.getWidth();
            int oh = overlay.getHeight();
            int[] src = new int[ow * oh];
            overlay.getPixels(src, 0, ow, 0, 0, ow, oh);
            RectF bounds = new RectF(0, 0, ow, oh);
            matrix.mapRect(bounds);
            // The mapped bounds are clipped to the base, with floor and ceil so partly covered
            // edge pixels are visited; e.g. left 10.4 gives 10 and right 50.2 gives 51.
            int left = Math.max(0, (int) Math.floor(bounds.left));
            int top = Math.max(0, (int) Math.floor(bounds.top));
            int right = Math.min(w, (int) Math.ceil(bounds.right));
            int bottom = Math.min(h, (int) Math.ceil(bounds.bottom));
            float[] p = new float[2];
            for (int y = top; y < bottom; y++) {
                for (int x = left; x < right; x++) {
                    // Samples at the pixel centre; with an identity matrix, x = 3 maps to 3.5 and
                    // floors back to 3.
                    p[0] = x + 0.5f;
                    p[1] = y + 0.5f;
                    inverse.mapPoints(p);
                    int sx = (int) Math.floor(p[0]);
                    int sy = (int) Math.floor(p[1]);
                    // Pixels inside the bounding box but outside a rotated overlay map outside the
                    // source and keep their base value.
                    if (sx < 0 || sy < 0 || sx >= ow || sy >= oh) {
                        continue;
                    }
                    out[y * w + x] = blend(out[y * w + x], src[sy * ow + sx], alpha);
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        // Recycling happens only after the result has been filled from the arrays, so the freed
        // bitmaps are no longer read.
        if (recycle) {
            base.recycle();
            if (overlay != null) {
                overlay.recycle();
            }
        }
        return result;
    }

    /** src over dst, src's alpha scaled by alpha/255. */
    private static int blend(int dst, int src, int alpha) {
        // Integer scaling, e.g. source alpha 200 at alpha 128 gives 200*128/255 = 100; a result of
        // 0 leaves dst untouched.
        int a = (src >>> 24) * alpha / 255;
        if (a == 0) {
            return dst;
        }
        int da = dst >>> 24;
        // Source-over alpha: with a = 100 and da = 255, outA = 100 + 255*155/255 = 255.
        int outA = a + da * (255 - a) / 255;
        int r = mix(src >> 16 & 0xff, dst >> 16 & 0xff, a, da, outA);
        int g = mix(src >> 8 & 0xff, dst >> 8 & 0xff, a, da, outA);
        int b = mix(src & 0xff, dst & 0xff, a, da, outA);
        return outA << 24 | r << 16 | g << 8 | b;
    }

    private static int mix(int s, int d, int sa, int da, int outA) {
        // Weights each channel by its alpha and divides by outA, giving non-premultiplied colour;
        // e.g. s 255, d 0, sa 100, da 255, outA 255 gives 100. The outA == 0 guard prevents
        // division by zero.
        return outA == 0 ? 0 : (s * sa + d * da * (255 - sa) / 255) / outA;
    }
}
