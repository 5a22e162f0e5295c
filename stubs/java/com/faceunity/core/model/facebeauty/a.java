// Stand-in for the face-beauty renderer SDK (not available here): the face-beauty model (skin,
// face shape and colour filter). It keeps what is set on it; get(name) reads any value back.
package com.faceunity.core.model.facebeauty;

import com.faceunity.core.entity.FUBundleData;

/**
 * Stores each face-beauty setting under one fixed key in the base model's map, and the matching
 * getter reads that key back. A number never set reads as 0 through number(). An int getter casts
 * that number, so a stored int comes back unchanged. A boolean getter gives false unless true was
 * stored. Z() gives null until a filter name is set. Everything set stays readable through
 * get(name) as well.
 */
public class a extends com.faceunity.core.model.a {

    public a(FUBundleData controlBundle) {
        super(controlBundle);
    }

    public void s0(double value) {
        set("blurIntensity", value);
    }

    public double x() {
        return number("blurIntensity");
    }

    public void t0(int value) {
        set("blurType", value);
    }

    public int y() {
        return (int) number("blurType");
    }

    public void u0(double value) {
        set("canthusIntensity", value);
    }

    public double z() {
        return number("canthusIntensity");
    }

    public void w0(double value) {
        set("cheekBonesIntensity", value);
    }

    public double B() {
        return number("cheekBonesIntensity");
    }

    public void z0(double value) {
        set("cheekNarrowIntensity", value);
    }

    public double E() {
        return number("cheekNarrowIntensity");
    }

    public void C0(double value) {
        set("cheekSmallIntensity", value);
    }

    public double H() {
        return number("cheekSmallIntensity");
    }

    public void E0(double value) {
        set("cheekThinningIntensity", value);
    }

    public double J() {
        return number("cheekThinningIntensity");
    }

    public void F0(double value) {
        set("cheekVIntensity", value);
    }

    public double K() {
        return number("cheekVIntensity");
    }

    public void G0(double value) {
        set("chinIntensity", value);
    }

    public double L() {
        return number("chinIntensity");
    }

    public void H0(double value) {
        set("colorIntensity", value);
    }

    public double M() {
        return number("colorIntensity");
    }

    public void I0(boolean value) {
        set("enableBlurUseMask", value);
    }

    public boolean N() {
        return Boolean.TRUE.equals(get("enableBlurUseMask"));
    }

    public void J0(boolean value) {
        set("enableHeavyBlur", value);
    }

    public boolean O() {
        return Boolean.TRUE.equals(get("enableHeavyBlur"));
    }

    public void K0(boolean value) {
        set("enableSkinDetect", value);
    }

    public boolean P() {
        return Boolean.TRUE.equals(get("enableSkinDetect"));
    }

    public void L0(double value) {
        set("eyeBrightIntensity", value);
    }

    public double Q() {
        return number("eyeBrightIntensity");
    }

    public void M0(double value) {
        set("eyeCircleIntensity", value);
    }

    public double R() {
        return number("eyeCircleIntensity");
    }

    public void N0(double value) {
        set("eyeEnlargingIntensity", value);
    }

    public double S() {
        return number("eyeEnlargingIntensity");
    }

    public void P0(double value) {
        set("eyeRotateIntensity", value);
    }

    public double U() {
        return number("eyeRotateIntensity");
    }

    public void Q0(double value) {
        set("eyeSpaceIntensity", value);
    }

    public double V() {
        return number("eyeSpaceIntensity");
    }

    public void R0(int value) {
        set("faceShape", value);
    }

    public int W() {
        return (int) number("faceShape");
    }

    public void S0(double value) {
        set("faceShapeIntensity", value);
    }

    public double X() {
        return number("faceShapeIntensity");
    }

    public void T0(double value) {
        set("filterIntensity", value);
    }

    public double Y() {
        return number("filterIntensity");
    }

    public void U0(String value) {
        set("filterName", value);
    }

    public String Z() {
        return (String) get("filterName");
    }

    public void V0(double value) {
        set("forHeadIntensity", value);
    }

    public double a0() {
        return number("forHeadIntensity");
    }

    public void X0(double value) {
        set("longNoseIntensity", value);
    }

    public double c0() {
        return number("longNoseIntensity");
    }

    public void Y0(double value) {
        set("lowerJawIntensity", value);
    }

    public double d0() {
        return number("lowerJawIntensity");
    }

    public void Z0(double value) {
        set("mouthIntensity", value);
    }

    public void b1(double value) {
        set("nonSkinBlurIntensity", value);
    }

    public double i0() {
        return number("nonSkinBlurIntensity");
    }

    public double g0() {
        return number("mouthIntensity");
    }

    public void c1(double value) {
        set("noseIntensity", value);
    }

    public double j0() {
        return number("noseIntensity");
    }

    public void e1(double value) {
        set("philtrumIntensity", value);
    }

    public double l0() {
        return number("philtrumIntensity");
    }

    public void f1(double value) {
        set("redIntensity", value);
    }

    public double m0() {
        return number("redIntensity");
    }

    public void g1(double value) {
        set("removeLawPatternIntensity", value);
    }

    public double n0() {
        return number("removeLawPatternIntensity");
    }

    public void h1(double value) {
        set("removePouchIntensity", value);
    }

    public double o0() {
        return number("removePouchIntensity");
    }

    public void i1(double value) {
        set("sharpenIntensity", value);
    }

    public double p0() {
        return number("sharpenIntensity");
    }

    public void j1(double value) {
        set("smileIntensity", value);
    }

    public double q0() {
        return number("smileIntensity");
    }

    public void k1(double value) {
        set("toothIntensity", value);
    }

    public double r0() {
        return number("toothIntensity");
    }
}
