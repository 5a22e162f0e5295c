// Stand-in for the face-beauty renderer SDK's camera renderer (not available here): renders the
// camera's picture (see camera.b) on the frame loop while resumed; it opens the camera on resume and
// closes it on pause.
package com.faceunity.core.renderer;

import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;

import app.core.CameraConfig;
import app.core.RenderListener;

public class b extends FrameLoop {

    private final CameraConfig config;
    private final com.faceunity.core.camera.b camera = com.faceunity.core.camera.b.N();

    public b(GLSurfaceView view, CameraConfig config, RenderListener listener) {
        super(view, listener);
        this.config = config;
    }

    /** The camera. */
    public com.faceunity.core.camera.b c1() {
        return camera;
    }

    public void onResume() {
        camera.open(view.getContext(), config.cameraFacing, config.cameraWidth, config.cameraHeight);
        start();
    }

    /** onPause. */
    public void a() {
        stop();
        camera.close();
    }

    /** onDestroy. */
    public void b() {
        stop();
        camera.close();
    }

    @Override
    ByteBuffer picture() {
        return camera.frame();
    }

    @Override
    int pictureWidth() {
        return camera.frameWidth();
    }

    @Override
    int pictureHeight() {
        return camera.frameHeight();
    }
}
