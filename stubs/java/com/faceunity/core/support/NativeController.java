// Stand-in for the face-beauty renderer SDK (not available here): the native calls on an avatar or
// scene handle. It keeps what is set per handle (get reads it back) and renders nothing.
package com.faceunity.core.support;

public final class NativeController {

    private static final HandleState STATE = new HandleState();

    private NativeController() {
    }

    public static Object get(int handle, String key) {
        return STATE.get(handle, key);
    }

    /** Nothing is pending in the stand-in: set values apply at once. */
    public static void applyState(int handle) {
    }

    public static void bindHandles(int handle, int[] items) {
        STATE.bind(handle, "items", items, true);
    }

    public static void unbindHandles(int handle, int[] items) {
        STATE.bind(handle, "items", items, false);
    }

    public static void clearEffect(int handle) {
        STATE.put(handle, "items", null);
    }

    public static void resetEffect(int handle) {
        STATE.clear(handle);
    }

    public static void resetState(int handle) {
        STATE.clear(handle);
    }

    public static void release(int handle) {
        STATE.clear(handle);
    }

    public static void setAudioParams(int bufferFrames, float pos, float angle) {
        STATE.put(0, "audio", new float[]{bufferFrames, pos, angle});
    }

    public static void setColor(int handle, int r, int g, int b, int a) {
        STATE.put(handle, "color", new int[]{r, g, b, a});
    }

    public static void setEnable(int handle, boolean enable) {
        STATE.put(handle, "enable", enable);
    }

    public static void setFlag(int handle, boolean flag) {
        STATE.put(handle, "flag", flag);
    }

    public static void setToggle(int handle, boolean toggle) {
        STATE.put(handle, "toggle", toggle);
    }

    public static void setFar(int handle, float far) {
        STATE.put(handle, "far", far);
    }

    public static void setNear(int handle, float near) {
        STATE.put(handle, "near", near);
    }

    public static void setTime(int handle, float time) {
        STATE.put(handle, "time", time);
    }

    public static void setImmediate(int handle, int immediate) {
        STATE.put(handle, "immediate", immediate);
    }
}
