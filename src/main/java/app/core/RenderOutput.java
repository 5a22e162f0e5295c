/*
 * Immutable value objects with no GL calls. A RenderOutput holds one Texture, and a Texture holds
 * a GL texture id and its size in pixels, all set once in the constructors.
 */
package app.core;

/** A rendered frame: the texture holding it. */
public class RenderOutput {

    private final Texture texture;

    public RenderOutput(Texture texture) {
        this.texture = texture;
    }

    public Texture getTexture() {
        return texture;
    }

    /** A GL texture and its size in pixels. */
    public static class Texture {
        /**
         * The id names a texture owned by the renderer; this class neither creates nor deletes it.
         */
        private final int texId;
        private final int width;
        private final int height;

        public Texture(int texId, int width, int height) {
            this.texId = texId;
            this.width = width;
            this.height = height;
        }

        public int getTexId() {
            return texId;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
