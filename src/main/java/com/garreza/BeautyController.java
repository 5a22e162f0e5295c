/*
 * Drives a render kit's face-beauty model, makeup model and prop container from named UI choices
 * and from settings held in BeautyConfigStores. The nested Initializer does one-time kit setup.
 * initModels or applyAllConfigs then build the models from stored values. After that, the set*
 * methods change single values on the live models, creating them on demand through
 * ensureFaceBeauty and ensureMakeup. The custom filter and sticker props are tracked in static
 * fields, so each replacement removes the prop added before it. saveStyle reads the face-beauty
 * values back into a BeautyStyleObject stored as JSON in MMKV, and applyStyle replays such an
 * object through setFaceBeautyValue and setFilter, so the same scaling holds in both directions.
 */
package com.garreza;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.core.AuthPack;
import org.jetbrains.annotations.NotNull;
import app.core.RegisterCallback;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.faceunity.core.faceunity.e;
import com.faceunity.core.faceunity.f;
import com.faceunity.core.model.prop.Prop;
import com.faceunity.core.model.prop.PropContainer;
import com.faceunity.core.entity.FUBundleData;
import com.midebex.beauty.data.BeautyAdapterSource;
import com.midebex.beauty.data.BeautyConfigStores;
import com.midebex.beauty.data.BeautyObject;
import com.midebex.beauty.data.BeautyStyleObject;
import com.midebex.beauty.data.preset.BeautyAssets;
import com.midebex.beauty.data.preset.BeautyPreset;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import color.RgbaColor;
import kotlin.Pair;

public final class BeautyController {
    /**
     * Static, so every controller and the Initializer see one flag. Only Initializer.initialize
     * sets it, and nothing in this class clears it.
     */
    @NotNull private static final AtomicBoolean initialized = new AtomicBoolean();
    /**
     * Each controller obtains this once from e.q.a(). Every model lookup, model install and
     * prop-container access goes through this object.
     */
    @NotNull private final e faceUnityManager = e.q.a();

    /**
     * Returns the model in the manager's l() slot and creates one only when that slot is empty.
     * The new model gets the same four fixed settings (R0 4, I0 true, S0 1.0, t0 2) that
     * applyAllConfigs and initModels apply. Its per-feature values stay unset until a setter runs.
     */
    private com.faceunity.core.model.facebeauty.a ensureFaceBeauty() {
        if (faceUnityManager.l() == null) {
            var faceBeauty = new com.faceunity.core.model.facebeauty.a(BeautyAssets.INSTANCE.getBundle("face_beautification.bundle"));
            faceBeauty.R0(4);
            faceBeauty.I0(true);
            faceBeauty.S0(1.0);
            faceBeauty.t0(2);
            faceUnityManager.F(faceBeauty);
        }
        return faceUnityManager.l();
    }
    /**
     * Same lazy pattern for the makeup model in the q() slot. The cast requires that whatever q()
     * holds is a makeup model.
     */
    private com.faceunity.core.model.makeup.a ensureMakeup() {
        if (faceUnityManager.q() == null) {
            faceUnityManager.I(new com.faceunity.core.model.makeup.a(BeautyAssets.INSTANCE.getBundle("face_makeup.bundle")));
        }
        return (com.faceunity.core.model.makeup.a) faceUnityManager.q();
    }

    /**
     * Each makeup setter has one shape. A none entry ("无腮红" here) only zeroes the intensity and
     * leaves the earlier bundle and colors on the model. Any other name loads the preset bundle,
     * copies the preset colors and then sets the intensity. applyAllConfigs repeats these steps
     * with stored intensities, so a change here must be mirrored there.
     */
    public final void setBlusher(@NotNull String name, double intensity){
        com.faceunity.core.model.makeup.a makeup = ensureMakeup();
        if (!name.equals("无腮红")){
            makeup.O0(BeautyPreset.Bundles.INSTANCE.blusher(name));

            // Colors are assigned by position: the first preset color goes to Q0, the second to
            // R0, and any further ones are ignored. With a single color, R0 keeps its earlier
            // value.
            int i = 0;
            for (RgbaColor color: BeautyPreset.Colors.INSTANCE.blusher(name)){
                if(i==0)makeup.Q0(color);
                if(i==1)makeup.R0(color);
                i++;
            }
            makeup.S0(intensity);
        }else {
            makeup.S0(0.0);
        }
    }

    /**
     * Passes false to o() on whichever of the two models exists, skipping an absent one, then
     * calls f() on the prop container from t(). The static customFilter and sticker references are
     * left as they are.
     */
    public final void pause(){
        com.faceunity.core.model.a faceBeautyModel = faceUnityManager.l();
        if(faceBeautyModel != null){
            faceBeautyModel.o(false);
        }

        com.faceunity.core.model.a makeupModel = faceUnityManager.q();
        if(makeupModel != null){
            makeupModel.o(false);
        }
        faceUnityManager.t().f();
    }

    /**
     * Passes true to o() on each existing model, mirroring pause. It then redraws the stored
     * custom filter. The path comes from BeautyConfigStores, and the intensity is looked up under
     * the selected custom filter name and narrowed to float. When the stored path is "无滤镜", which
     * applyAllConfigs writes, this only drops the old filter reference.
     */
    public final void resume(@NotNull Context context)  {
        com.faceunity.core.model.a faceBeautyModel = faceUnityManager.l();
        if(faceBeautyModel != null){
            faceBeautyModel.o(true);
        }

        com.faceunity.core.model.a makeupModel = faceUnityManager.q();
        if(makeupModel != null){
            makeupModel.o(true);
        }

        BeautyConfigStores beautyConfigStores = BeautyConfigStores.INSTANCE;
        setFilterIntensity(beautyConfigStores.getSelectedCustomFilterPath(context),(float) beautyConfigStores.getFilterIntensity(context, beautyConfigStores.getSelectedCustomFilterName(context)));
    }

    /**
     * Both branches pass false to Z0; the named branch does so before the type is set through V0.
     * Only the first preset color is used, through c1.
     */
    public final void setEyebrow(@NotNull String name, double intensity){
        com.faceunity.core.model.makeup.a makeup = ensureMakeup();
        if (!name.equals("无眉毛")){
            makeup.b1(BeautyPreset.Bundles.INSTANCE.eyebrow(name));
            makeup.Z0(false);
            makeup.V0(BeautyPreset.Types.INSTANCE.eyebrow(name));

            int i = 0;
            for(RgbaColor color:BeautyPreset.Colors.INSTANCE.eyebrow(name)){
                if (i==0)makeup.c1(color);
                i++;
            }

            makeup.d1(intensity);
        }else {
            makeup.d1(0.0);
            makeup.Z0(false);
        }
    }

    /**
     * Takes up to four preset colors by position into q1, r1, s1 and t1. A preset with two colors
     * leaves s1 and t1 at their earlier values. The none entry ("无眼影") only zeroes u1.
     */
    public final void setEyeshadow(@NotNull String name, double intensity){
        com.faceunity.core.model.makeup.a makeup = ensureMakeup();
        if (!name.equals("无眼影")){
            makeup.m1(BeautyPreset.Bundles.INSTANCE.eyeshadow(name));

            int i = 0;
            for(RgbaColor color: BeautyPreset.Colors.INSTANCE.eyeshadow(name)){
                if (i==0)makeup.q1(color);
                if (i==1)makeup.r1(color);
                if (i==2)makeup.s1(color);
                if (i==3)makeup.t1(color);
                i++;
            }

            makeup.u1(intensity);

        }else {
            makeup.u1(0.0);
        }
    }

    /**
     * Maps one UI label to one face-beauty setter. A label that is not listed falls through the
     * switch and changes nothing, with no error. applyAllConfigs and initModels repeat this
     * mapping by hand, so a new label must be added in all three places, and in saveStyle for it
     * to be saved.
     */
    public final void setFaceBeautyValue(@NotNull String name, double value){
        com.faceunity.core.model.facebeauty.a faceBeauty = ensureFaceBeauty();
        switch (name){
            case "磨皮":
                // The skin-smoothing slider is scaled by 6 before it reaches the model, so 0.5
                // becomes 3.0. saveStyle divides by 6.0 to get 0.5 back.
                faceBeauty.s0(6.0*value);
                break;
            case "美白":
                faceBeauty.H0(value);
                break;
            case "红润":
                faceBeauty.f1(value);
                break;
            case "锐化":
                faceBeauty.i1(value);
                break;
            case "亮眼":
                faceBeauty.L0(value);
                break;
            case "美牙":
                faceBeauty.k1(value);
                break;
            case "去黑眼圈":
                faceBeauty.h1(value);
                break;
            case "去法令纹":
                faceBeauty.g1(value);
                break;
            case "大眼":
                faceBeauty.N0(value);
                break;
            case "瘦脸":
                faceBeauty.E0(value);
                break;
            case "圆眼":
                faceBeauty.M0(value);
                break;
            case "下巴":
                faceBeauty.G0(value);
                break;
            case "额头":
                faceBeauty.V0(value);
                break;
            case "瘦鼻":
                faceBeauty.c1(value);
                break;
            case "嘴型":
                faceBeauty.Z0(value);
                break;
            case "开眼角":
                faceBeauty.u0(value);
                break;
            case "眼距":
                faceBeauty.Q0(value);
                break;
            case "眼睛角度":
                faceBeauty.P0(value);
                break;
            case "长鼻":
                faceBeauty.X0(value);
                break;
            case "调节人中":
                faceBeauty.e1(value);
                break;
            case "微笑嘴角":
                faceBeauty.j1(value);
                break;
            case "小脸":
                // The slider value is halved before it reaches the model, so 0.8 becomes 0.4.
                // applyAllConfigs and initModels halve the stored value the same way, and 窄脸 below
                // does the same. saveStyle doubles the model's value back.
                faceBeauty.C0(value*0.5);
                break;
            case "瘦下颌骨":
                faceBeauty.Y0(value);
                break;
            case "瘦颧骨":
                faceBeauty.w0(value);
                break;
            case "窄脸":
                // Halved like 小脸 above: 0.6 reaches the model as 0.3, and saveStyle stores 0.3
                // times 2.0, which is 0.6.
                faceBeauty.z0(value*0.5);
                break;
            case "V脸":
                faceBeauty.F0(value);
                break;
        }
    }

    /**
     * Has no none entry, unlike the makeup setters. Every name is mapped through
     * BeautyPreset.Types.filter and set with the given intensity. This filter is set on the
     * face-beauty model and is separate from the custom filter prop that setFilterIntensity
     * manages.
     */
    public final void setFilter(@NotNull String name, double intensity){
        com.faceunity.core.model.facebeauty.a faceBeauty = ensureFaceBeauty();
        faceBeauty.U0(BeautyPreset.Types.INSTANCE.filter(name));
        faceBeauty.T0(intensity);
    }

    /**
     * Keeps only the first preset color, through B1. "无粉底" zeroes C1 and leaves the earlier bundle
     * and color in place.
     */
    public final void setFoundation(@NotNull String name, double intensity){
        com.faceunity.core.model.makeup.a makeup = ensureMakeup();
        if (!name.equals("无粉底")){
            makeup.A1(BeautyPreset.Bundles.INSTANCE.foundation(name));
            int i = 0;
            for (RgbaColor color: BeautyPreset.Colors.INSTANCE.foundation(name)){
                if (i==0)makeup.B1(color);
                i++;
            }
            makeup.C1(intensity);
        }else {
            makeup.C1(0.0);
        }
    }

    /**
     * Unlike the other makeup setters, this sets a preset type through N1 rather than loading a
     * bundle. It then takes up to two colors into H1 and I1.
     */
    public final void setLip(@NotNull String name, double intensity){
        com.faceunity.core.model.makeup.a makeup = ensureMakeup();
        if (!name.equals("无口红")){
            makeup.N1(BeautyPreset.Types.INSTANCE.lip(name));

            int i = 0;
            for (RgbaColor color: BeautyPreset.Colors.INSTANCE.lip(name)){
                if (i==0)makeup.H1(color);
                if (i==1)makeup.I1(color);
                i++;
            }
            // 这里设置整体强度
            makeup.M1(intensity);
        }else {
            makeup.M1(0.0);
        }
    }

    /**
     * One shared Initializer. Its methods act only on static state, so every caller sees the same
     * flag.
     */
    @NotNull
    public static final Initializer initializer = new Initializer();

    public static final class Initializer {

        @NotNull
        public final AtomicBoolean isInitialized() {
            return BeautyController.initialized;
        }

        /**
         * Turns both log levels off through f.h and f.g, then calls f.d with the context and the
         * AuthPack data. The callback only logs the outcome. The flag is set right after f.d
         * returns, whichever callback fires, so isInitialized reports that this method ran, not
         * that registration succeeded. The flag is not checked first, so a second call reaches f.d
         * again.
         */
        public final void initialize(@NotNull Context context){
            com.faceunity.core.utils.c.a logLevel = com.faceunity.core.utils.c.a.OFF;
            f.h(logLevel);
            f.g(logLevel);
            f.d(context, AuthPack.data(), new RegisterCallback() {
                @Override
                public void onSuccess(int code, @NotNull String msg) {
                    LogUtils.dTag("BeautyInit","success:"+msg);
                }

                @Override
                public void onFail(int errCode, @NotNull String errMsg) {
                    LogUtils.eTag("BeautyInit","errCode:"+errCode+"   errMsg:"+errMsg);
                }

            });
            isInitialized().set(true);
        }
    }

    /**
     * Builds both models from scratch out of BeautyConfigStores and installs them with F and I,
     * replacing whatever the manager held. Face and skin values are the stored suggested
     * intensities, scaled as in setFaceBeautyValue (×0.5 for 窄脸 and 小脸, ×6 for 磨皮). Makeup follows
     * the same none-entry rules as the makeup setters, and each intensity is read under the stored
     * selected name.
     */
    public final void applyAllConfigs(@NotNull Context context) {
        /*
        根据 beautyConfigStores 初始化各项功能到最新状态
         */
        // 基础美颜
        var faceBeauty = new com.faceunity.core.model.facebeauty.a(BeautyAssets.INSTANCE.getBundle("face_beautification.bundle"));
        faceBeauty.R0(4);
        faceBeauty.I0(true);
        faceBeauty.S0(1.0);
        faceBeauty.t0(2);
        BeautyConfigStores beautyConfigStores = BeautyConfigStores.INSTANCE;
        faceBeauty.E0(beautyConfigStores.getFaceIntensityInSuggest(context, "瘦脸"));
        faceBeauty.F0(beautyConfigStores.getFaceIntensityInSuggest(context, "V脸"));
        faceBeauty.z0(beautyConfigStores.getFaceIntensityInSuggest(context, "窄脸")*0.5);
        faceBeauty.C0(beautyConfigStores.getFaceIntensityInSuggest(context, "小脸")*0.5);
        faceBeauty.w0(beautyConfigStores.getFaceIntensityInSuggest(context, "瘦颧骨"));
        faceBeauty.Y0(beautyConfigStores.getFaceIntensityInSuggest(context, "瘦下颌骨"));
        faceBeauty.N0(beautyConfigStores.getFaceIntensityInSuggest(context, "大眼"));
        faceBeauty.M0(beautyConfigStores.getFaceIntensityInSuggest(context, "圆眼"));
        faceBeauty.G0(beautyConfigStores.getFaceIntensityInSuggest(context, "下巴"));
        faceBeauty.V0(beautyConfigStores.getFaceIntensityInSuggest(context, "额头"));
        faceBeauty.c1(beautyConfigStores.getFaceIntensityInSuggest(context, "瘦鼻"));
        faceBeauty.Z0(beautyConfigStores.getFaceIntensityInSuggest(context, "嘴型"));
        faceBeauty.u0(beautyConfigStores.getFaceIntensityInSuggest(context, "开眼角"));
        faceBeauty.Q0(beautyConfigStores.getFaceIntensityInSuggest(context, "眼距"));
        faceBeauty.P0(beautyConfigStores.getFaceIntensityInSuggest(context, "眼睛角度"));
        faceBeauty.X0(beautyConfigStores.getFaceIntensityInSuggest(context, "长鼻"));
        faceBeauty.e1(beautyConfigStores.getFaceIntensityInSuggest(context, "调节人中"));
        faceBeauty.j1(beautyConfigStores.getFaceIntensityInSuggest(context, "微笑嘴角"));
        faceBeauty.s0(6.0*beautyConfigStores.getFaceIntensityInSuggest(context, "磨皮"));
        faceBeauty.H0(beautyConfigStores.getFaceIntensityInSuggest(context, "美白"));
        faceBeauty.f1(beautyConfigStores.getFaceIntensityInSuggest(context, "红润"));
        faceBeauty.i1(beautyConfigStores.getFaceIntensityInSuggest(context, "锐化"));
        faceBeauty.L0(beautyConfigStores.getFaceIntensityInSuggest(context, "亮眼"));
        faceBeauty.k1(beautyConfigStores.getFaceIntensityInSuggest(context, "美牙"));
        faceBeauty.h1(beautyConfigStores.getFaceIntensityInSuggest(context, "去黑眼圈"));
        faceBeauty.g1(beautyConfigStores.getFaceIntensityInSuggest(context, "去法令纹"));
        // Maps the filter through the same panel-name lookup as setFilter and reads its intensity
        // under that same name.
        String filterName = beautyConfigStores.getSelectedFilterName(context);
        faceBeauty.U0(BeautyPreset.Types.INSTANCE.filter(filterName));
        faceBeauty.T0(beautyConfigStores.getFilterIntensityInSuggest(context, filterName));
        faceUnityManager.F(faceBeauty);

        // 美妆
        var makeup = new com.faceunity.core.model.makeup.a(BeautyAssets.INSTANCE.getBundle("face_makeup.bundle"));
        String foundationName = beautyConfigStores.getSelectedFoundationName(context);
        if (!foundationName.equals("无粉底")){
            makeup.A1(BeautyPreset.Bundles.INSTANCE.foundation(foundationName));
            int i = 0;
            for (RgbaColor color: BeautyPreset.Colors.INSTANCE.foundation(foundationName)){
                if (i==0)makeup.B1(color);
                i++;
            }
            makeup.C1(BeautyConfigStores.INSTANCE.getFoundationIntensity(context, foundationName));
        }else {
            makeup.C1(0.0);
        }
        String lipName = BeautyConfigStores.INSTANCE.getSelectedLipName(context);
        if (!lipName.equals("无口红")){
            makeup.N1(BeautyPreset.Types.INSTANCE.lip(lipName));

            int i = 0;
            for (RgbaColor color: BeautyPreset.Colors.INSTANCE.lip(lipName)){
                if (i==0)makeup.H1(color);
                if (i==1)makeup.I1(color);
                i++;
            }
            // 这里设置整体强度
            makeup.M1(BeautyConfigStores.INSTANCE.getLipIntensity(context, lipName));
        }else {
            makeup.M1(0.0);
        }
        String blusherName = BeautyConfigStores.INSTANCE.getSelectedBlusherName(context);
        if (!blusherName.equals("无腮红")){
            makeup.O0(BeautyPreset.Bundles.INSTANCE.blusher(blusherName));

            int i = 0;
            for (RgbaColor color: BeautyPreset.Colors.INSTANCE.blusher(blusherName)){
                if(i==0)makeup.Q0(color);
                if(i==1)makeup.R0(color);
                i++;
            }
            makeup.S0(BeautyConfigStores.INSTANCE.getBlusherIntensity(context, blusherName));
        }else {
            makeup.S0(0.0);
        }
        String eyebrowName = BeautyConfigStores.INSTANCE.getSelectedEyebrowName(context);
        if (!eyebrowName.equals("无眉毛")){
            makeup.b1(BeautyPreset.Bundles.INSTANCE.eyebrow(eyebrowName));
            makeup.Z0(false);
            makeup.V0(BeautyPreset.Types.INSTANCE.eyebrow(eyebrowName));

            int i = 0;
            for(RgbaColor color:BeautyPreset.Colors.INSTANCE.eyebrow(eyebrowName)){
                if (i==0)makeup.c1(color);
                i++;
            }

            makeup.d1(BeautyConfigStores.INSTANCE.getEyebrowIntensity(context, eyebrowName));
        }else {
            makeup.d1(0.0);
            makeup.Z0(false);
        }
        String eyeshadowName = BeautyConfigStores.INSTANCE.getSelectedEyeshadowName(context);
        if (!eyeshadowName.equals("无眼影")){
            makeup.m1(BeautyPreset.Bundles.INSTANCE.eyeshadow(eyeshadowName));

            int i = 0;
            for(RgbaColor color: BeautyPreset.Colors.INSTANCE.eyeshadow(eyeshadowName)){
                if (i==0)makeup.q1(color);
                if (i==1)makeup.r1(color);
                if (i==2)makeup.s1(color);
                if (i==3)makeup.t1(color);
                i++;
            }

            makeup.u1(BeautyConfigStores.INSTANCE.getEyeshadowIntensity(context, eyeshadowName));
        }else {
            makeup.u1(0.0);
        }
        faceUnityManager.I(makeup);

        // 数据层初始化
        faceUnityManager.t().f();
        // After f() is called on the prop container, the stored sticker and custom filter
        // selections are reset to their none entries. As a result, a later resume draws no custom
        // filter until a new one is stored.
        BeautyConfigStores.INSTANCE.setSelectedStickerPath(context, "无贴纸");
        BeautyConfigStores.INSTANCE.setSelectedStickerAbsPath(context, "无贴纸");
        BeautyConfigStores.INSTANCE.setSelectedCustomFilterName(context, "无滤镜");
        BeautyConfigStores.INSTANCE.setSelectedCustomFilterPath(context, "无滤镜");
    }

    /** The custom filter and the sticker now drawn, or null. Shared like the render kit. */
    private static Prop customFilter;
    private static Prop sticker;

    /**
     * Draws the custom filter bundle at path with the given intensity, in place of the previous
     * one. "无滤镜" (the none entry, which is also the stored path when none is selected) only
     * removes it.
     */
    public final void setFilterIntensity(@NotNull String path, float intensity){
        // Removes the old prop before adding the new one, so at most one custom filter reference
        // is tracked. Passing the same path twice rebuilds the prop instead of keeping the first
        // one.
        PropContainer props = faceUnityManager.t();
        if (customFilter != null) {
            props.remove(customFilter);
            customFilter = null;
        }
        if (!path.equals("无滤镜")) {
            customFilter = new Prop(new FUBundleData(path), intensity);
            props.add(customFilter);
        }
    }

    /**
     * Draws the sticker bundle at styleName (its path) in place of the previous one, at the given
     * level (0 is the bundle's own). "无贴纸" only removes it.
     */
    public final void setStyleLevel(@NotNull String styleName, int level){
        // Uses the same remove-then-add steps as setFilterIntensity, so two calls with one path
        // leave a single tracked sticker.
        PropContainer props = faceUnityManager.t();
        if (sticker != null) {
            props.remove(sticker);
            sticker = null;
        }
        if (!styleName.equals("无贴纸")) {
            sticker = new Prop(new FUBundleData(styleName), level);
            props.add(sticker);
        }
    }

    // Falls back to level 0 when bit 1 of the mask is set.
    public static void setStyleLevelDefault(BeautyController controller, String styleName, int level, int mask, Object unused){
        // With mask 3, 3 & 2 is 2 and the level becomes 0. With mask 1, 1 & 2 is 0 and the given
        // level is kept. The other mask bits have no effect.
        controller.setStyleLevel(styleName, (mask & 2) != 0 ? 0 : level);
    }

    /**
     * Reads the current face-beauty values into a BeautyStyleObject and writes its JSON to the
     * multi-process MMKV store under "save_beauty_style", replacing any earlier saved style. A
     * null or empty name becomes "自定义". Only other names log the JSON and show the "保存成功" toast,
     * so a custom save is silent. If no model exists yet, ensureFaceBeauty creates one and its
     * unset values are saved.
     */
    public final void saveStyle(String styleName){
        var faceBeauty = ensureFaceBeauty();
        if (TextUtils.isEmpty(styleName)) {
            styleName = "自定义";
        }

        // The filter is stored under its panel title (the selected filter, e.g. "气质3"), which
        // applyStyle maps to the renderer's filter name again. The filter intensity is narrowed to
        // float for the stored pair. applyStyle widens it back to double.
        Pair filter=new Pair<>(BeautyConfigStores.INSTANCE.getSelectedFilterName(Utils.getApp()), (float) faceBeauty.Y());
        // Keys must match the labels in setFaceBeautyValue exactly. applyStyle feeds each key back
        // through that switch, which drops any key it does not match.
        Map<String, Float> face = new HashMap<String, Float>();
        face.put("瘦脸", (float) faceBeauty.J());
        face.put("V脸", (float) faceBeauty.K());
        // setFaceBeautyValue halves these two, so the model value is doubled back here.
        face.put("窄脸", (float) (faceBeauty.E() * 2.0));
        face.put("小脸", (float) (faceBeauty.H() * 2.0));
        face.put("瘦颧骨", (float) faceBeauty.B());
        face.put("瘦下颌骨", (float) faceBeauty.d0());
        face.put("大眼", (float) faceBeauty.S());
        face.put("圆眼", (float) faceBeauty.R());
        face.put("下巴", (float) faceBeauty.L());
        face.put("额头", (float) faceBeauty.a0());
        face.put("瘦鼻", (float) faceBeauty.j0());
        face.put("嘴型", (float) faceBeauty.g0());
        face.put("开眼角", (float) faceBeauty.z());
        face.put("眼距", (float) faceBeauty.V());
        face.put("眼睛角度", (float) faceBeauty.U());
        face.put("长鼻", (float) faceBeauty.c0());
        face.put("调节人中", (float) faceBeauty.l0());
        face.put("微笑嘴角", (float) faceBeauty.q0());
        Map<String, Float> skin= new HashMap<String, Float>();
        // Reverses the ×6 in setFaceBeautyValue, so a model value of 3.0 is stored as 0.5.
        skin.put("磨皮", (float) (faceBeauty.x() / 6.0));
        skin.put("美白", (float) faceBeauty.M());
        skin.put("红润", (float) faceBeauty.m0());
        skin.put("锐化", (float) faceBeauty.p0());
        skin.put("亮眼", (float) faceBeauty.Q());
        skin.put("美牙", (float) faceBeauty.r0());
        skin.put("去黑眼圈", (float) faceBeauty.o0());
        skin.put("去法令纹", (float) faceBeauty.n0());

        BeautyObject style = new BeautyStyleObject(
                styleName,
                0,
                filter,
                skin,
                face
        );
        style.setSelected(true);


        String json = com.alibaba.fastjson.JSON.toJSONString(style);
        // Reading the style back needs the same ID, the same multi-process mode and the same key.
        MMKV.mmkvWithID("MULTI_PROCESS", MMKV.MULTI_PROCESS_MODE).putString("save_beauty_style", json);

        if(!styleName.equals("自定义")){
            LogUtils.iTag("saveConfig", json);
            ToastUtils.showShort("保存成功");
        }
    }

    /**
     * Registers the face-processor AI bundle by path with the session from a.f.a(), typed
     * FUAITYPE_FACEPROCESSOR, and calls M(4). It then installs a new face-beauty model through F
     * and fills the model returned by l() with stored values. Unlike applyAllConfigs, it leaves
     * the makeup model and the prop container alone. Unlike ensureFaceBeauty, it replaces a model
     * that already exists.
     */
    public final void initModels(@NotNull Context context){
        com.faceunity.core.faceunity.a session = com.faceunity.core.faceunity.a.f.a();
        session.J(BeautyAssets.INSTANCE.getBundle("ai_face_processor_lite.bundle").getPath(), com.faceunity.core.enumeration.d.FUAITYPE_FACEPROCESSOR);
        session.M(4);

        faceUnityManager.F(new com.faceunity.core.model.facebeauty.a(BeautyAssets.INSTANCE.getBundle("face_beautification.bundle")));

        // 初始化基础美颜数据
        var faceBeauty = faceUnityManager.l();
        faceBeauty.R0(4);
        faceBeauty.I0(true);
        faceBeauty.S0(1.0);
        faceBeauty.t0(2);
        faceBeauty.E0(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "瘦脸"));
        faceBeauty.F0(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "V脸"));
        faceBeauty.z0(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "窄脸")*0.5);
        faceBeauty.C0(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "小脸")*0.5);
        faceBeauty.w0(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "瘦颧骨"));
        faceBeauty.Y0(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "瘦下颌骨"));
        faceBeauty.N0(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "大眼"));
        faceBeauty.M0(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "圆眼"));
        faceBeauty.G0(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "下巴"));
        faceBeauty.V0(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "额头"));
        faceBeauty.c1(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "瘦鼻"));
        faceBeauty.Z0(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "嘴型"));
        faceBeauty.u0(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "开眼角"));
        faceBeauty.Q0(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "眼距"));
        faceBeauty.P0(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "眼睛角度"));
        faceBeauty.X0(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "长鼻"));
        faceBeauty.e1(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "调节人中"));
        faceBeauty.j1(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "微笑嘴角"));
        faceBeauty.s0(6.0*BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "磨皮"));
        faceBeauty.H0(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "美白"));
        faceBeauty.f1(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "红润"));
        faceBeauty.i1(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "锐化"));
        faceBeauty.L0(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "亮眼"));
        faceBeauty.k1(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "美牙"));
        faceBeauty.h1(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "去黑眼圈"));
        faceBeauty.g1(BeautyConfigStores.INSTANCE.getFaceIntensityInSuggest(context, "去法令纹"));
        String filterName = BeautyConfigStores.INSTANCE.getSelectedFilterName(context);
        faceBeauty.U0(BeautyPreset.Types.INSTANCE.filter(filterName));
        faceBeauty.T0(BeautyConfigStores.INSTANCE.getFilterIntensityInSuggest(context, filterName));
    }

    /**
     * Replays a style by label, faces first and then skins, each through setFaceBeautyValue. That
     * scaling undoes saveStyle's conversion: 窄脸 and 小脸 are halved again and 磨皮 is multiplied by 6
     * again. Each Float is unboxed to double, so a null value in either map throws
     * NullPointerException.
     */
    public final void applyStyle(BeautyStyleObject style){
        for (Map.Entry<String, Float> entry : style.getFaces().entrySet()) {
            this.setFaceBeautyValue(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, Float> entry : style.getSkins().entrySet()){
            this.setFaceBeautyValue(entry.getKey(), entry.getValue());
        }

        // The pair holds the filter panel name and its intensity, and setFilter maps the name
        // again. The cast throws ClassCastException if the second element is not a Float.
        Pair filter = style.getFilter();
        this.setFilter((String) filter.getFirst(), (Float) filter.getSecond());
    }

    /**
     * Applies the first style from BeautyAdapterSource.getStyleBeautyConfigs whose name equals
     * styleName exactly, case-sensitive. If nothing matches, nothing changes and no error is
     * raised.
     */
    public final void applyStyleByName(String styleName){
        Log.d("ykTest", "style: name="+styleName);

        BeautyStyleObject style=null;
        for (BeautyStyleObject candidate : BeautyAdapterSource.INSTANCE.getStyleBeautyConfigs()) {
            if(candidate.getName().equals(styleName)){
                style = candidate;
                break;
            }
        }
        if(style != null){
            this.applyStyle(style);
        }
    }

    /**
     * Calls y() on the manager and nothing else. The static flag, the tracked props and the stored
     * configs are left as they are.
     */
    public final void release(){
        faceUnityManager.y();
    }
}
