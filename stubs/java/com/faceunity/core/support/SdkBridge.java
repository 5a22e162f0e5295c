// Stand-in for the face-beauty renderer SDK (not available here): the avatar and scene calls of the
// SDK bridge. It keeps what is set per handle (get reads it back) and renders nothing.
package com.faceunity.core.support;

public final class SdkBridge {

    private static final HandleState STATE = new HandleState();

    private SdkBridge() {
    }

    public static Object get(int handle, String key) {
        return STATE.get(handle, key);
    }

    public static void bindAvatarItems(int avatar, int[] items) {
        STATE.bind(avatar, "items", items, true);
    }

    public static void unbindAvatarItems(int avatar, int[] items) {
        STATE.bind(avatar, "items", items, false);
    }

    public static void bindSceneItems(int scene, int[] items) {
        STATE.bind(scene, "items", items, true);
    }

    public static void unbindSceneItems(int scene, int[] items) {
        STATE.bind(scene, "items", items, false);
    }

    public static void setEnable(int handle, boolean enable) {
        STATE.put(handle, "enable", enable);
    }

    public static void setFloatParam(int handle, float value) {
        STATE.put(handle, "float", value);
    }

    public static void setFloatParamAlt(int handle, float value) {
        STATE.put(handle, "floatAlt", value);
    }

    public static void setFov(int handle, float fov) {
        STATE.put(handle, "fov", fov);
    }

    public static void setFovAlt(int handle, float fov) {
        STATE.put(handle, "fovAlt", fov);
    }

    public static void setFull(int handle, boolean full) {
        STATE.put(handle, "full", full);
    }

    public static void setLevel(int handle, int level) {
        STATE.put(handle, "level", level);
    }

    public static void setPosition(int handle, float x, float y, float z) {
        STATE.put(handle, "position", new float[]{x, y, z});
    }
}
