/*
 * Base for camera screens that render through a type b object kept in cameraRenderer.
 * initBeforeViews, run from BaseActivity's onCreate, binds the GLSurfaceView with id camera_view
 * and builds b from that view, a front-facing CAMERA1 config at 1280 by 720, and this activity as
 * RenderListener. After the base onCreate, the close and camera-switch buttons are wired. onResume
 * keeps the screen on and calls onResume on the b object, onPause clears that flag and calls a(),
 * onDestroy calls b(). onRenderStart and onRenderStop register and unregister
 * BeautyConfigObserver.NOTIFIER with the application context.
 */
package com.dx.wmx.activity;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.faceunity.core.entity.c;
import com.faceunity.core.enumeration.a;
import com.faceunity.core.renderer.b;
import com.garreza.BeautyConfigObserver;
import com.midebex.pretty.R;

import app.core.CameraConfig;
import org.jetbrains.annotations.NotNull;
import app.core.RenderListener;
import app.core.RenderOutput;

public abstract class BeautyActivity extends BasePermissionActivity implements RenderListener {

    private
    @Nullable
    b cameraRenderer;
    public GLSurfaceView glSurfaceView;

    @Nullable
    public b getCameraRenderer() {
        return cameraRenderer;
    }

    /**
     * Returns c1() from cameraRenderer, or the static N() of camera.b when no b object has been
     * set yet.
     */
    public com.faceunity.core.camera.b getCameraInstance() {
        return cameraRenderer != null ? cameraRenderer.c1() : com.faceunity.core.camera.b.N();
    }

    @Nullable
    public final b getCameraRendererOrNull() {
        return cameraRenderer;
    }

    @NotNull
    public final GLSurfaceView getGlSurfaceView() {
        return glSurfaceView;
    }

    public final void setCameraRenderer(@Nullable b cameraRenderer) {
        this.cameraRenderer = cameraRenderer;
    }

    public final void setGlSurfaceView(@NotNull GLSurfaceView glSurfaceView) {
        this.glSurfaceView = glSurfaceView;
    }

    @Override
    public void onRenderStart() {
        BeautyConfigObserver.NOTIFIER.register(getApplicationContext());
    }

    @Override
    public void onRenderStop() {
        BeautyConfigObserver.NOTIFIER.unregister(getApplicationContext());
    }

    @Override
    public void onRenderReady() {

    }

    @Override
    public void onRenderOutput(@NotNull RenderOutput renderOutput, @NotNull c frameData) {

    }

    /**
     * A null input is skipped; otherwise m(null) is called on it, and q(false) on the object from
     * h() when that is non-null.
     */
    @Override
    public void onRenderInput(@Nullable com.faceunity.core.entity.d fuRenderInputData) {
        if (fuRenderInputData != null) {
            fuRenderInputData.m(null);
        }

        com.faceunity.core.entity.d.b renderConfig = fuRenderInputData != null ? fuRenderInputData.h() : null;
        if (renderConfig != null) {
            renderConfig.q(false);
        }
    }

    @Override
    protected void initBeforeViews() {
        super.initBeforeViews();
        // findViewById here runs BaseActivity's ensureContentView first, so the layout is set
        // before the lookup; the layout must contain camera_view.
        setGlSurfaceView(findViewById(R.id.camera_view));
        CameraConfig cameraConfig = new CameraConfig();
        cameraConfig.cameraType = com.faceunity.core.enumeration.b.CAMERA1;
        cameraConfig.cameraFacing = a.CAMERA_FRONT;
        cameraConfig.cameraWidth = 1280;
        cameraConfig.cameraHeight = 720;
        // Passing this as the listener routes the render callbacks below to this activity.
        setCameraRenderer(new b(getGlSurfaceView(),
                cameraConfig,
                BeautyActivity.this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // All BaseActivity hooks have run by now, so the layout is set; if it lacks close or
        // camera_switch, findViewById returns null and setOnClickListener throws.
        super.onCreate(savedInstanceState);

        ImageView closeBtn = findViewById(R.id.close);
        closeBtn.setOnClickListener(view -> {
            onCloseClicked(view);

        });

        ImageView switchCameraBtn = findViewById(R.id.camera_switch);
        switchCameraBtn.setOnClickListener(view -> {
            onSwitchCameraClicked(view);
        });
    }

    @Override
    protected void onDestroy() {
        if (null != this.cameraRenderer) {
            this.cameraRenderer.b();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The screen-on flag is cleared and a() called before super.onPause; onResume does the
        // reverse after super.onResume.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (null != this.cameraRenderer) {
            this.cameraRenderer.a();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (null != this.cameraRenderer) {
            this.cameraRenderer.onResume();
        }

    }

    private void onCloseClicked(View view) {
        this.onBackPressed();
    }

    private void onSwitchCameraClicked(View view) {
        // Relies on cameraRenderer having been set in initBeforeViews, which runs before this
        // listener is attached in onCreate.
        this.cameraRenderer.c1().h();
    }

    @Override
    public void onSizeChanged(int width, int height) {

    }

}
