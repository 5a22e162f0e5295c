package app.core;

import android.graphics.Bitmap;

/** Receives a bitmap, e.g. a captured frame. */
public interface BitmapCallback {

    void onBitmap(Bitmap bitmap);
}
