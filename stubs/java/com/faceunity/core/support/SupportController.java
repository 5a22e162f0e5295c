// Stand-in for the face-beauty renderer SDK (not available here): the item parameter calls of the
// support layer. It keeps what is set per handle (get reads it back) and renders nothing.
package com.faceunity.core.support;

public final class SupportController {

    private static final HandleState STATE = new HandleState();

    private SupportController() {
    }

    public static Object get(int handle, String key) {
        return STATE.get(handle, key);
    }

    public static void setEnableFlag(int handle, boolean enable) {
        STATE.put(handle, "enableFlag", enable);
    }

    public static void setImmediateFlag(int handle, int immediate) {
        STATE.put(handle, "immediateFlag", immediate);
    }

    public static void setDataArrayD(int handle, float[] data) {
        STATE.put(handle, "dataD", data);
    }

    public static void setDataArrayE(int handle, float[] data) {
        STATE.put(handle, "dataE", data);
    }

    public static void setEnableB(int handle, boolean enable) {
        STATE.put(handle, "enableB", enable);
    }

    public static void setEnableC(int handle, boolean enable) {
        STATE.put(handle, "enableC", enable);
    }

    public static void setEnableD(int handle, boolean enable) {
        STATE.put(handle, "enableD", enable);
    }

    public static void setEnableE(int handle, boolean enable) {
        STATE.put(handle, "enableE", enable);
    }

    public static void setEnableF(int handle, boolean enable) {
        STATE.put(handle, "enableF", enable);
    }

    public static void setEnableG(int handle, boolean enable) {
        STATE.put(handle, "enableG", enable);
    }

    public static void setEnableH(int handle, boolean enable) {
        STATE.put(handle, "enableH", enable);
    }

    public static void setEnableI(int handle, boolean enable) {
        STATE.put(handle, "enableI", enable);
    }

    public static void setEnableJ(int handle, boolean enable) {
        STATE.put(handle, "enableJ", enable);
    }

    public static void setNameColor(int handle, String name, int r, int g, int b) {
        STATE.put(handle, name, new int[]{r, g, b});
    }

    public static void setNameIntensityB(int handle, String name, float intensity) {
        STATE.put(handle, name + "#B", intensity);
    }

    public static void setNameIntensityC(int handle, String name, float intensity) {
        STATE.put(handle, name + "#C", intensity);
    }

    public static void setNameValue(int handle, String name, float value) {
        STATE.put(handle, name, value);
    }

    public static void setValueH(int handle, float value) {
        STATE.put(handle, "valueH", value);
    }

    public static void setValueI(int handle, float value) {
        STATE.put(handle, "valueI", value);
    }
}
