// Stand-in for the face-beauty renderer SDK (not available here): a frame's input before rendering,
// with its render settings.
package com.faceunity.core.entity;

public class d {

    private byte[] imageBuffer;
    private final b renderConfig = new b();

    public d(byte[] imageBuffer) {
        this.imageBuffer = imageBuffer;
    }

    /** Sets the frame's image buffer (null: render from the texture only). */
    public void m(byte[] imageBuffer) {
        this.imageBuffer = imageBuffer;
    }

    public b h() {
        return renderConfig;
    }

    /** Render settings of one frame. */
    public static class b {
        private boolean needBufferReturn = true;

        /** Whether the rendered frame is also handed back as a CPU buffer. */
        public void q(boolean needBufferReturn) {
            this.needBufferReturn = needBufferReturn;
        }
    }
}
