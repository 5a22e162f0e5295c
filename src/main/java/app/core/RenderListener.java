package app.core;

import com.faceunity.core.entity.c;
import com.faceunity.core.entity.d;

/**
 * What a renderer tells its screen, on its GL thread: the surface was created (rendering starts),
 * its size, each frame's input before rendering and output after it, a frame was drawn, and the
 * surface was destroyed (rendering stops).
 */
public interface RenderListener {

    void onRenderStart();

    void onSizeChanged(int width, int height);

    void onRenderInput(d inputData);

    void onRenderOutput(RenderOutput outputData, c frameData);

    void onRenderReady();

    void onRenderStop();
}
