// Stand-in for the face-beauty renderer SDK's camera (no camera device here): the one camera, which
// opens only with the CAMERA permission granted and then delivers a plain picture of its preview size
// (a vertical gradient, warm for the front camera, cool for the back one), upright.
package com.faceunity.core.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.faceunity.core.enumeration.a;

import java.nio.ByteBuffer;

public final class b {

    private static final b INSTANCE = new b();

    private a facing = a.CAMERA_FRONT;
    private int width;
    private int height;
    private boolean opened;
    private ByteBuffer frame;

    private b() {
    }

    public static b N() {
        return INSTANCE;
    }

    /** Opens the camera at width x height (landscape, as sensors are); false without the permission. */
    public synchronized boolean open(Context context, a facing, int width, int height) {
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            close();
            return false;
        }
        if (!opened) {
            this.facing = facing;
        }
        this.width = width;
        this.height = height;
        opened = true;
        frame = null;
        return true;
    }

    public synchronized void close() {
        opened = false;
        frame = null;
    }

    /** Switches between the front and the back camera. */
    public synchronized void h() {
        facing = facing == a.CAMERA_FRONT ? a.CAMERA_BACK : a.CAMERA_FRONT;
        frame = null;
    }

    public synchronized a getFacing() {
        return facing;
    }

    /** Preview width, 0 while closed. */
    public synchronized int n() {
        return opened ? width : 0;
    }

    /** Preview height, 0 while closed. */
    public synchronized int e() {
        return opened ? height : 0;
    }

    /**
     * The current picture, portrait (short side wide), as RGBA rows from the bottom up (as GL
     * textures hold them); null while closed.
     */
    public synchronized ByteBuffer frame() {
        if (!opened) {
            return null;
        }
        if (frame == null) {
            int w = Math.min(width, height);
            int h = Math.max(width, height);
            int top = facing == a.CAMERA_FRONT ? 0xE8B89A : 0x7AA7D8;
            ByteBuffer buf = ByteBuffer.allocateDirect(w * h * 4);
            for (int row = 0; row < h; row++) {
                float shade = 1f - 0.6f * (h - 1 - row) / h;
                byte r = (byte) ((top >> 16 & 0xff) * shade);
                byte g = (byte) ((top >> 8 & 0xff) * shade);
                byte bl = (byte) ((top & 0xff) * shade);
                for (int x = 0; x < w; x++) {
                    buf.put(r).put(g).put(bl).put((byte) 0xff);
                }
            }
            buf.rewind();
            frame = buf;
        }
        return frame;
    }

    public synchronized int frameWidth() {
        return Math.min(width, height);
    }

    public synchronized int frameHeight() {
        return Math.max(width, height);
    }
}
