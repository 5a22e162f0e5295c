// Stand-in for the face-beauty renderer SDK's photo renderer (not available here): renders one
// picture file, at the picture's own size, on the frame loop while resumed.
package com.faceunity.core.renderer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;

import app.core.RenderListener;

/**
 * Decodes the photo file once into RGBA rows, bottom row first, and keeps them until b() drops
 * them. A null path or an unreadable file gives no picture on each frame.
 */
public class c extends FrameLoop {

    private final String photoPath;
    private ByteBuffer picture;
    private int width;
    private int height;

    public c(GLSurfaceView view, String photoPath, RenderListener listener) {
        super(view, listener);
        this.photoPath = photoPath;
    }

    public void onResume() {
        start();
    }

    /** onPause. */
    public void a() {
        stop();
    }

    /** onDestroy. */
    public void b() {
        stop();
        picture = null;
    }

    @Override
    ByteBuffer picture() {
        if (picture == null) {
            Bitmap bitmap = photoPath == null ? null : BitmapFactory.decodeFile(photoPath);
            if (bitmap == null) {
                return null;
            }
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            int[] argb = new int[width * height];
            bitmap.getPixels(argb, 0, width, 0, 0, width, height);
            ByteBuffer buf = ByteBuffer.allocateDirect(width * height * 4);
            for (int y = height - 1; y >= 0; y--) {
                for (int x = 0; x < width; x++) {
                    int p = argb[y * width + x];
                    buf.put((byte) (p >> 16)).put((byte) (p >> 8)).put((byte) p).put((byte) (p >>> 24));
                }
            }
            buf.rewind();
            picture = buf;
        }
        return picture;
    }

    @Override
    int pictureWidth() {
        return width;
    }

    @Override
    int pictureHeight() {
        return height;
    }
}
