// Stand-in for the face-beauty renderer SDK (not available here): the makeup model (foundation,
// lip, blusher, eyebrow, eyeshadow). It keeps what is set on it; get(name) reads any value back.
package com.faceunity.core.model.makeup;

import com.faceunity.core.entity.FUBundleData;

import color.RgbaColor;

/**
 * Stores each makeup bundle, colour or number under a fixed key in the base model's map, readable
 * only through get(name). No typed getters exist here, and a later set replaces the earlier value.
 */
public class a extends com.faceunity.core.model.a {

    public a(FUBundleData controlBundle) {
        super(controlBundle);
    }

    public void O0(FUBundleData value) {
        set("blusherBundle", value);
    }

    public void Q0(RgbaColor value) {
        set("blusherColor", value);
    }

    public void R0(RgbaColor value) {
        set("blusherColor2", value);
    }

    public void S0(double value) {
        set("blusherIntensity", value);
    }

    public void V0(int value) {
        set("browWarpType", value);
    }

    public void Z0(boolean value) {
        set("enableBrowWarp", value);
    }

    public void b1(FUBundleData value) {
        set("eyeBrowBundle", value);
    }

    public void c1(RgbaColor value) {
        set("eyeBrowColor", value);
    }

    public void d1(double value) {
        set("eyeBrowIntensity", value);
    }

    public void m1(FUBundleData value) {
        set("eyeShadowBundle", value);
    }

    public void q1(RgbaColor value) {
        set("eyeShadowColor", value);
    }

    public void r1(RgbaColor value) {
        set("eyeShadowColor2", value);
    }

    public void s1(RgbaColor value) {
        set("eyeShadowColor3", value);
    }

    public void t1(RgbaColor value) {
        set("eyeShadowColor4", value);
    }

    public void u1(double value) {
        set("eyeShadowIntensity", value);
    }

    public void A1(FUBundleData value) {
        set("foundationBundle", value);
    }

    public void B1(RgbaColor value) {
        set("foundationColor", value);
    }

    public void C1(double value) {
        set("foundationIntensity", value);
    }

    public void H1(RgbaColor value) {
        set("lipColor", value);
    }

    public void I1(RgbaColor value) {
        set("lipColor2", value);
    }

    public void M1(double value) {
        set("lipIntensity", value);
    }

    public void N1(int value) {
        set("lipType", value);
    }
}
