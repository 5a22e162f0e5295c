// Stand-in for the face-beauty renderer SDK (not available here): what its GL renderers share. While
// running, its GL thread draws a frame every 33 ms: the listener gets
// the frame's input, the picture is uploaded to a GL texture, the listener gets that texture as the
// frame's output, then the drawn-frame call. Surface created / size / destroyed are told on start
// and stop.
package com.faceunity.core.renderer;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.faceunity.core.entity.c;
import com.faceunity.core.entity.d;

import java.nio.ByteBuffer;

import app.core.RenderListener;
import app.core.RenderOutput;

abstract class FrameLoop {

    private static final long FRAME_MS = 33;

    final GLSurfaceView view;
    private final RenderListener listener;
    private final int[] texture = new int[1];
    private ByteBuffer uploaded;
    private volatile boolean running;
    private Thread glThread;

    FrameLoop(GLSurfaceView view, RenderListener listener) {
        this.view = view;
        this.listener = listener;
    }

    /** The picture to render now, RGBA rows bottom up, or null when there is none. */
    abstract ByteBuffer picture();

    abstract int pictureWidth();

    abstract int pictureHeight();

    void start() {
        if (glThread != null) {
            return;
        }
        running = true;
        glThread = new Thread(this::loop, "GLThread");
        glThread.start();
    }

    /** Ends the GL thread and waits for it, as GLSurfaceView's onPause does. */
    void stop() {
        Thread t = glThread;
        if (t == null) {
            return;
        }
        glThread = null;
        running = false;
        try {
            t.join(5000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void loop() {
        listener.onRenderStart();
        listener.onSizeChanged(view.getWidth(), view.getHeight());
        while (running) {
            drawFrame();
            try {
                Thread.sleep(FRAME_MS);
            } catch (InterruptedException e) {
                break;
            }
        }
        GLES20.glDeleteTextures(1, texture, 0);
        texture[0] = 0;
        uploaded = null;
        listener.onRenderStop();
    }

    private void drawFrame() {
        ByteBuffer picture = picture();
        listener.onRenderInput(new d(null));
        if (picture == null) {
            return;
        }
        int w = pictureWidth();
        int h = pictureHeight();
        if (picture != uploaded) {
            if (texture[0] == 0) {
                GLES20.glGenTextures(1, texture, 0);
            }
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, w, h, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, picture);
            uploaded = picture;
        }
        listener.onRenderOutput(new RenderOutput(new RenderOutput.Texture(texture[0], w, h)),
                new c(com.faceunity.core.utils.e.b.clone()));
        listener.onRenderReady();
    }
}
