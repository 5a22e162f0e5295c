/*
 * Stand-in for the device's GPU under Robolectric (which has no GL): GL textures are kept as RGBA
 * byte arrays, a frame buffer reads the texture attached to it. Only the calls the renderer stand-in
 * and FrameProcessor make are answered: texture upload (glTexImage2D) and read-back through a frame
 * buffer (glReadPixels). Registered for all Robolectric runs in src/test/resources/robolectric.properties.
 */
package com.midebex.gpu;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

@Implements(GLES20.class)
public class ShadowGpu extends ShadowGLES20 {

    private static final class Texture {
        int width;
        int height;
        byte[] rgba = new byte[0];
    }

    private static final Map<Integer, Texture> textures = new HashMap<>();
    private static final Map<Integer, Integer> attached = new HashMap<>();
    private static int lastId;
    private static int boundTexture;
    private static int boundFramebuffer;

    @Implementation
    protected static synchronized void glGenTextures(int n, int[] ids, int offset) {
        for (int i = 0; i < n; i++) {
            ids[offset + i] = ++lastId;
            textures.put(lastId, new Texture());
        }
    }

    @Implementation
    protected static synchronized void glDeleteTextures(int n, int[] ids, int offset) {
        for (int i = 0; i < n; i++) {
            textures.remove(ids[offset + i]);
        }
    }

    @Implementation
    protected static synchronized void glBindTexture(int target, int texture) {
        // One binding is kept across targets and texture units, while GL keeps a separate binding
        // for each target on each unit.
        boundTexture = texture;
    }

    @Implementation
    protected static synchronized void glTexImage2D(int target, int level, int internalformat, int width,
            int height, int border, int format, int type, Buffer pixels) {
        Texture t = textures.get(boundTexture);
        // Only mip level 0 is stored and other levels are dropped, unlike GL, which keeps each
        // level; format and type are ignored, so the bytes are copied as RGBA.
        if (t == null || level != 0) {
            return;
        }
        t.width = width;
        t.height = height;
        t.rgba = new byte[width * height * 4];
        if (pixels != null) {
            ByteBuffer src = ((ByteBuffer) pixels).duplicate();
            src.rewind();
            src.get(t.rgba, 0, Math.min(t.rgba.length, src.remaining()));
        }
    }

    @Implementation
    protected static synchronized void glGenFramebuffers(int n, int[] ids, int offset) {
        for (int i = 0; i < n; i++) {
            ids[offset + i] = ++lastId;
        }
    }

    @Implementation
    protected static synchronized void glDeleteFramebuffers(int n, int[] ids, int offset) {
        for (int i = 0; i < n; i++) {
            attached.remove(ids[offset + i]);
        }
    }

    @Implementation
    protected static synchronized void glBindFramebuffer(int target, int framebuffer) {
        boundFramebuffer = framebuffer;
    }

    @Implementation
    protected static synchronized void glFramebufferTexture2D(int target, int attachment, int textarget,
            int texture, int level) {
        attached.put(boundFramebuffer, texture);
    }

    /** Copies the rectangle of the bound frame buffer's texture (rows from the bottom), RGBA bytes. */
    @Implementation
    protected static synchronized void glReadPixels(int x, int y, int width, int height, int format, int type,
            Buffer pixels) {
        Texture t = textures.get(attached.get(boundFramebuffer));
        ByteBuffer out = (ByteBuffer) pixels;
        for (int row = y; row < y + height; row++) {
            for (int col = x; col < x + width; col++) {
                boolean inside = t != null && row < t.height && col < t.width;
                for (int k = 0; k < 4; k++) {
                    // Format and type are ignored: four RGBA bytes are written for each pixel,
                    // while GL converts to the format and type asked for.
                    out.put(inside ? t.rgba[(row * t.width + col) * 4 + k] : 0);
                }
            }
        }
        out.rewind();
    }

    @Resetter
    public static synchronized void reset() {
        textures.clear();
        attached.clear();
        boundTexture = 0;
        boundFramebuffer = 0;
    }
}
