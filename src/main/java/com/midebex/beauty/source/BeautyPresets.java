/*
 * Provides beauty-style presets, option catalogs and persistence for a model of type a. Each style
 * id is a key in presetAppliers, whose Runnable builds a new model, stores it in
 * FaceBeautyController.currentBeauty and then passes it to e.n().F, and is also an entry in the
 * style list. The catalog methods build a new collection from fixed keys and resource ids on each
 * call. saveModel writes a model through BeautyStorage, and loadSavedModel rebuilds one from it.
 * createDefaultModel prefers that saved model over its own constants, so the default preset brings
 * back the last save, and copyModel duplicates a model using the same getter and setter pairs.
 */
package com.midebex.beauty.source;

import com.faceunity.core.faceunity.e;
import com.faceunity.core.model.facebeauty.a;
import com.midebex.beauty.bean.FilterItemInfo;
import com.midebex.beauty.bean.SkinInfo;
import com.midebex.beauty.bean.StyleInfo;
import com.midebex.beauty.factory.FaceBeautyController;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import com.midebex.pretty.R;
import app.core.IntensityParam;
import app.core.FilterItem;
import app.core.StyleItem;
import app.core.ParamRange;
import app.core.SavedBeautyData;
import app.core.BeautyStorage;

/**
 * 美颜预设与缓存管理
 */
public class BeautyPresets {

    /**
     * These ids are shared by presetAppliers and getStyleItems. Every id listed in getStyleItems
     * has a matching applier, so a lookup with a listed id always finds a Runnable.
     */
    private static final String defaultStyle = "default";
    private static final String naturalStyle = "natural";
    private static final String gediaoStyle = "gediao";
    private static final String temperamentGaryStyle = "temperament_gary";
    private static final String frenchStyle = "french";
    private static final String creamStyle = "cream";
    private static final String springStyle = "spring";
    private static final String macaronStyle = "macaron";
    private static final String oldPhotosStyle = "old_photos";
    private static final String littleTokyoStyle = "little_tokyo";

    /**
     * The path is joined with File.separator, giving "graphics/face_beautification.bundle" on
     * Android. It is public and mutable, and it is read each time a preset, loadSavedModel or
     * createDefaultModel builds a model. A change therefore affects only models built afterwards,
     * and copyModel ignores it.
     */
    public static String bundlePath = "graphics" + File.separator + "face_beautification.bundle";

    /**
     * Double-brace initialisation fills an anonymous HashMap subclass once, when the class loads.
     * No model is built at that point, because each lambda builds its model only when run. get
     * with an id that has no entry returns null, so a caller must check before calling run. The
     * map is public and mutable, so entries can be added or replaced at runtime.
     */
    public static HashMap<String, Runnable> presetAppliers = new HashMap<String, Runnable>() {
        {
            put(defaultStyle, () -> {
                // Assigning currentBeauty before the call to e.n().F means the field and the value
                // passed are the same object. Because createDefaultModel returns the saved model
                // when one exists, this preset brings back the last save rather than fixed
                // numbers.
                FaceBeautyController.currentBeauty = createDefaultModel();
                e.n().F(FaceBeautyController.currentBeauty);
            });

            put(naturalStyle, () -> {
                // Every run builds a new model from the current bundlePath. Applying a style
                // therefore replaces currentBeauty outright, and changes made to the previous
                // object are not carried over.
                a model = new a(
                        new com.faceunity.core.entity.FUBundleData(bundlePath));
                model.S0(1.0);
                model.t0(2);
                // The filter names used by the presets (origin, lengsediao1, nuansediao1, fennen2,
                // ziran5, heibai1, xiaoqingxin1) all appear in getFilterItems, so a preset's
                // filter is one the filter list can show.
                model.U0("origin");
                model.T0(0.3);
                // H0 pairs with M() in copyModel, and saveModel stores M() as skin.color. So 1.0
                // here is saved as skinInfo.color = 1.0f if this model is later passed to
                // saveModel.
                model.H0(1.0);
                model.f1(0.2);
                model.s0(3.6);
                model.L0(0.35);
                model.k1(0.25);
                model.E0(0.45);
                model.F0(0.08);
                model.C0(0.1);
                model.N0(0.25);
                FaceBeautyController.currentBeauty = model;
                e.n().F(FaceBeautyController.currentBeauty);
            });

            put(gediaoStyle, () -> {
                a model = new a(
                        new com.faceunity.core.entity.FUBundleData(bundlePath));
                model.S0(1.0);
                model.t0(2);
                model.U0("lengsediao1");
                model.T0(0.3);
                model.H0(0.8);
                model.f1(0.4);
                model.s0(3.6);
                model.L0(0.5);
                model.k1(0.4);
                model.E0(0.3);
                model.c1(0.5);
                FaceBeautyController.currentBeauty = model;
                e.n().F(FaceBeautyController.currentBeauty);
            });

            // This preset makes no U0 or T0 call, so both filter values stay at whatever a fresh
            // model holds. When saved, filterItemInfo.name is whatever Z() returns for a fresh
            // model.
            put(temperamentGaryStyle, () -> {
                a model = new a(
                        new com.faceunity.core.entity.FUBundleData(bundlePath));
                model.S0(1.0);
                model.t0(2);
                // 无滤镜
                model.H0(0.8);
                model.f1(0.6);
                model.s0(2.4);
                model.E0(0.3);
                model.C0(0.3);
                model.N0(0.65);
                model.c1(0.3);
                FaceBeautyController.currentBeauty = model;
                e.n().F(FaceBeautyController.currentBeauty);
            });

            put(frenchStyle, () -> {
                a model = new a(
                        new com.faceunity.core.entity.FUBundleData(bundlePath));
                model.S0(1.0);
                model.t0(2);
                model.U0("nuansediao1");
                model.T0(0.6);
                // French uses the highest H0 of the presets (1.4, shared with spring) together
                // with a larger s0 of 3.9.
                model.H0(1.4);
                model.s0(3.9);
                model.E0(0.3);
                model.N0(0.65);
                model.C0(0.1);
                FaceBeautyController.currentBeauty = model;
                e.n().F(FaceBeautyController.currentBeauty);
            });

            put(creamStyle, () -> {
                a model = new a(
                        new com.faceunity.core.entity.FUBundleData(bundlePath));
                model.S0(1.0);
                model.t0(2);
                // Cream and spring both use fennen2 but differ in every other shared value. Cream
                // has T0 0.5, H0 1.2, s0 3.0, N0 0.65 and E0 0.5, while spring has T0 0.8, H0 1.4,
                // s0 4.2, N0 0.6 and E0 0.3.
                model.U0("fennen2");
                model.T0(0.5);
                model.H0(1.2);
                model.s0(3.0);
                model.N0(0.65);
                model.E0(0.5);
                FaceBeautyController.currentBeauty = model;
                e.n().F(FaceBeautyController.currentBeauty);
            });

            put(springStyle, () -> {
                a model = new a(
                        new com.faceunity.core.entity.FUBundleData(bundlePath));
                model.S0(1.0);
                model.t0(2);
                model.U0("fennen2");
                model.T0(0.8);
                model.H0(1.4);
                model.s0(4.2);
                model.N0(0.6);
                model.E0(0.3);
                FaceBeautyController.currentBeauty = model;
                e.n().F(FaceBeautyController.currentBeauty);
            });

            put(macaronStyle, () -> {
                a model = new a(
                        new com.faceunity.core.entity.FUBundleData(bundlePath));
                model.S0(1.0);
                model.t0(2);
                // Macaron, old_photos and little_tokyo share H0 0.4, f1 0.65, s0 3.3 and C0 0.1.
                // They differ only in filter name, T0 (0.55, 0.35, 0.55) and E0 (0.1, 0.1, 0.3).
                model.U0("ziran5");
                model.T0(0.55);
                model.H0(0.4);
                model.f1(0.65);
                model.s0(3.3);
                model.C0(0.1);
                model.E0(0.1);
                FaceBeautyController.currentBeauty = model;
                e.n().F(FaceBeautyController.currentBeauty);
            });

            put(oldPhotosStyle, () -> {
                a model = new a(
                        new com.faceunity.core.entity.FUBundleData(bundlePath));
                model.S0(1.0);
                model.t0(2);
                model.U0("heibai1");
                model.T0(0.35);
                model.H0(0.4);
                model.f1(0.65);
                model.s0(3.3);
                model.C0(0.1);
                model.E0(0.1);
                FaceBeautyController.currentBeauty = model;
                e.n().F(FaceBeautyController.currentBeauty);
            });

            put(littleTokyoStyle, () -> {
                a model = new a(
                        new com.faceunity.core.entity.FUBundleData(bundlePath));
                model.S0(1.0);
                model.t0(2);
                model.U0("xiaoqingxin1");
                model.T0(0.55);
                model.H0(0.4);
                model.f1(0.65);
                model.s0(3.3);
                model.C0(0.1);
                model.E0(0.3);
                FaceBeautyController.currentBeauty = model;
                e.n().F(FaceBeautyController.currentBeauty);
            });
        }
    };

    /**
     * A new list is built on each call, so a caller may modify it freely. Order follows the add
     * calls, with "origin" first.
     */
    public static ArrayList<FilterItem> getFilterItems() {
        ArrayList<FilterItem> filters = new ArrayList<>();

        // Only this entry passes a fourth constructor argument, 0. Every other item uses the
        // three-argument constructor.
        filters.add(new FilterItem("origin", R.drawable.icon_filter_origin, R.string.filter_origin, 0));
        filters.add(new FilterItem("ziran1", R.drawable.icon_filter_ziran1, R.string.filter_ziran1));
        filters.add(new FilterItem("ziran2", R.drawable.icon_filter_ziran2, R.string.filter_ziran2));
        filters.add(new FilterItem("ziran3", R.drawable.icon_filter_ziran3, R.string.filter_ziran3));
        filters.add(new FilterItem("ziran4", R.drawable.icon_filter_ziran4, R.string.filter_ziran4));
        filters.add(new FilterItem("ziran5", R.drawable.icon_filter_ziran5, R.string.filter_ziran5));
        filters.add(new FilterItem("ziran6", R.drawable.icon_filter_ziran6, R.string.filter_ziran6));
        filters.add(new FilterItem("ziran7", R.drawable.icon_filter_ziran7, R.string.filter_ziran7));
        filters.add(new FilterItem("ziran8", R.drawable.icon_filter_ziran8, R.string.filter_ziran8));
        filters.add(new FilterItem("zhiganhui1", R.drawable.icon_filter_zhiganhui1, R.string.filter_zhiganhui1));
        filters.add(new FilterItem("zhiganhui2", R.drawable.icon_filter_zhiganhui2, R.string.filter_zhiganhui2));
        filters.add(new FilterItem("zhiganhui3", R.drawable.icon_filter_zhiganhui3, R.string.filter_zhiganhui3));
        filters.add(new FilterItem("zhiganhui4", R.drawable.icon_filter_zhiganhui4, R.string.filter_zhiganhui4));
        filters.add(new FilterItem("zhiganhui5", R.drawable.icon_filter_zhiganhui5, R.string.filter_zhiganhui5));
        filters.add(new FilterItem("zhiganhui6", R.drawable.icon_filter_zhiganhui6, R.string.filter_zhiganhui6));
        filters.add(new FilterItem("zhiganhui7", R.drawable.icon_filter_zhiganhui7, R.string.filter_zhiganhui7));
        filters.add(new FilterItem("zhiganhui8", R.drawable.icon_filter_zhiganhui8, R.string.filter_zhiganhui8));
        filters.add(new FilterItem("mitao1", R.drawable.icon_filter_mitao1, R.string.filter_mitao1));
        filters.add(new FilterItem("mitao2", R.drawable.icon_filter_mitao2, R.string.filter_mitao2));
        filters.add(new FilterItem("mitao3", R.drawable.icon_filter_mitao3, R.string.filter_mitao3));
        filters.add(new FilterItem("mitao4", R.drawable.icon_filter_mitao4, R.string.filter_mitao4));
        filters.add(new FilterItem("mitao5", R.drawable.icon_filter_mitao5, R.string.filter_mitao5));
        filters.add(new FilterItem("mitao6", R.drawable.icon_filter_mitao6, R.string.filter_mitao6));
        filters.add(new FilterItem("mitao7", R.drawable.icon_filter_mitao7, R.string.filter_mitao7));
        filters.add(new FilterItem("mitao8", R.drawable.icon_filter_mitao8, R.string.filter_mitao8));
        filters.add(new FilterItem("bailiang1", R.drawable.icon_filter_bailiang1, R.string.filter_bailiang1));
        filters.add(new FilterItem("bailiang2", R.drawable.icon_filter_bailiang2, R.string.filter_bailiang2));
        filters.add(new FilterItem("bailiang3", R.drawable.icon_filter_bailiang3, R.string.filter_bailiang3));
        filters.add(new FilterItem("bailiang4", R.drawable.icon_filter_bailiang4, R.string.filter_bailiang4));
        filters.add(new FilterItem("bailiang5", R.drawable.icon_filter_bailiang5, R.string.filter_bailiang5));
        filters.add(new FilterItem("bailiang6", R.drawable.icon_filter_bailiang6, R.string.filter_bailiang6));
        filters.add(new FilterItem("bailiang7", R.drawable.icon_filter_bailiang7, R.string.filter_bailiang7));
        filters.add(new FilterItem("fennen1", R.drawable.icon_filter_fennen1, R.string.filter_fennen1));
        filters.add(new FilterItem("fennen2", R.drawable.icon_filter_fennen2, R.string.filter_fennen2));
        filters.add(new FilterItem("fennen3", R.drawable.icon_filter_fennen3, R.string.filter_fennen3));
        filters.add(new FilterItem("fennen5", R.drawable.icon_filter_fennen5, R.string.filter_fennen5));
        filters.add(new FilterItem("fennen6", R.drawable.icon_filter_fennen6, R.string.filter_fennen6));
        filters.add(new FilterItem("fennen7", R.drawable.icon_filter_fennen7, R.string.filter_fennen7));
        filters.add(new FilterItem("fennen8", R.drawable.icon_filter_fennen8, R.string.filter_fennen8));
        filters.add(new FilterItem("lengsediao1", R.drawable.icon_filter_lengsediao1, R.string.filter_lengsediao1));
        filters.add(new FilterItem("lengsediao2", R.drawable.icon_filter_lengsediao2, R.string.filter_lengsediao2));
        filters.add(new FilterItem("lengsediao3", R.drawable.icon_filter_lengsediao3, R.string.filter_lengsediao3));
        filters.add(new FilterItem("lengsediao4", R.drawable.icon_filter_lengsediao4, R.string.filter_lengsediao4));
        filters.add(new FilterItem("lengsediao7", R.drawable.icon_filter_lengsediao7, R.string.filter_lengsediao7));
        filters.add(new FilterItem("lengsediao8", R.drawable.icon_filter_lengsediao8, R.string.filter_lengsediao8));
        filters.add(new FilterItem("lengsediao11", R.drawable.icon_filter_lengsediao11, R.string.filter_lengsediao11));
        filters.add(new FilterItem("nuansediao1", R.drawable.icon_filter_nuansediao1, R.string.filter_nuansediao1));
        filters.add(new FilterItem("nuansediao2", R.drawable.icon_filter_nuansediao2, R.string.filter_nuansediao2));
        filters.add(new FilterItem("gexing1", R.drawable.icon_filter_gexing1, R.string.filter_gexing1));
        filters.add(new FilterItem("gexing2", R.drawable.icon_filter_gexing2, R.string.filter_gexing2));
        filters.add(new FilterItem("gexing3", R.drawable.icon_filter_gexing3, R.string.filter_gexing3));
        filters.add(new FilterItem("gexing4", R.drawable.icon_filter_gexing4, R.string.filter_gexing4));
        filters.add(new FilterItem("gexing5", R.drawable.icon_filter_gexing5, R.string.filter_gexing5));
        filters.add(new FilterItem("gexing7", R.drawable.icon_filter_gexing7, R.string.filter_gexing7));
        filters.add(new FilterItem("gexing10", R.drawable.icon_filter_gexing10, R.string.filter_gexing10));
        filters.add(new FilterItem("gexing11", R.drawable.icon_filter_gexing11, R.string.filter_gexing11));
        filters.add(new FilterItem("xiaoqingxin1", R.drawable.icon_filter_xiaoqingxin1, R.string.filter_xiaoqingxin1));
        filters.add(new FilterItem("xiaoqingxin3", R.drawable.icon_filter_xiaoqingxin3, R.string.filter_xiaoqingxin3));
        filters.add(new FilterItem("xiaoqingxin4", R.drawable.icon_filter_xiaoqingxin4, R.string.filter_xiaoqingxin4));
        filters.add(new FilterItem("xiaoqingxin6", R.drawable.icon_filter_xiaoqingxin6, R.string.filter_xiaoqingxin6));
        filters.add(new FilterItem("heibai1", R.drawable.icon_filter_heibai1, R.string.filter_heibai1));
        filters.add(new FilterItem("heibai2", R.drawable.icon_filter_heibai2, R.string.filter_heibai2));
        filters.add(new FilterItem("heibai3", R.drawable.icon_filter_heibai3, R.string.filter_heibai3));
        filters.add(new FilterItem("heibai4", R.drawable.icon_filter_heibai4, R.string.filter_heibai4));

        return filters;
    }

    /**
     * The map has one entry per key used by getSkinParams and getFaceShapeParams, which is 8 plus
     * 18 keys, and one more, face_shape_level, that appears in neither list. A HashMap keeps no
     * order, so callers look values up by key. A key added to either list needs an entry here as
     * well, or get returns null for it.
     */
    public static HashMap<String, ParamRange> getBeautyLevels() {
        HashMap<String, ParamRange> levels = new HashMap<>();
        levels.put("color_level", new ParamRange(0.3, 0, 0, 1));
        // The last argument is 1 for most keys. It is 6 here and 0.5 for cheek_narrow and
        // cheek_small.
        levels.put("blur_level", new ParamRange(4.2, 0, 0, 6));
        levels.put("red_level", new ParamRange(0.3, 0, 0, 1));
        levels.put("sharpen", new ParamRange(0.2, 0, 0, 1));
        levels.put("eye_bright", new ParamRange(0, 0, 0, 1));
        levels.put("tooth_whiten", new ParamRange(0, 0, 0, 1));
        levels.put("remove_pouch_strength", new ParamRange(0, 0, 0, 1));
        levels.put("remove_nasolabial_folds_strength", new ParamRange(0, 0, 0, 1));
        levels.put("face_shape_level", new ParamRange(1, 0, 0, 1));
        levels.put("cheek_thinning", new ParamRange(0, 0, 0, 1));
        levels.put("cheek_v", new ParamRange(0.5, 0, 0, 1));
        levels.put("cheek_narrow", new ParamRange(0, 0, 0, 0.5));
        levels.put("cheek_small", new ParamRange(0, 0, 0, 0.5));
        levels.put("intensity_cheekbones", new ParamRange(0, 0, 0, 1));
        levels.put("intensity_lower_jaw", new ParamRange(0, 0, 0, 1));
        levels.put("eye_enlarging", new ParamRange(0.4, 0, 0, 1));
        levels.put("intensity_eye_circle", new ParamRange(0, 0, 0, 1));
        // The second argument is 0.5 for chin, forehead, mouth, eye_space, eye_rotate, long_nose
        // and philtrum, and 0 for every other key.
        levels.put("intensity_chin", new ParamRange(0.3, 0.5, 0, 1));
        levels.put("intensity_forehead", new ParamRange(0.3, 0.5, 0, 1));
        levels.put("intensity_nose", new ParamRange(0.5, 0, 0, 1));
        levels.put("intensity_mouth", new ParamRange(0.4, 0.5, 0, 1));
        levels.put("intensity_canthus", new ParamRange(0, 0, 0, 1));
        levels.put("intensity_eye_space", new ParamRange(0.5, 0.5, 0, 1));
        levels.put("intensity_eye_rotate", new ParamRange(0.5, 0.5, 0, 1));
        levels.put("intensity_long_nose", new ParamRange(0.5, 0.5, 0, 1));
        levels.put("intensity_philtrum", new ParamRange(0.5, 0.5, 0, 1));
        levels.put("intensity_smile", new ParamRange(0, 0, 0, 1));
        return levels;
    }

    /**
     * The 18 keys here plus the 8 in getSkinParams match the keys of getBeautyLevels apart from
     * face_shape_level. The list order follows the add calls.
     */
    public static ArrayList<IntensityParam> getFaceShapeParams() {
        ArrayList<IntensityParam> list = new ArrayList<>();
        list.add(new IntensityParam("cheek_thinning", R.string.beauty_cheek_thinning, R.drawable.icon_beauty_cheek_thinning));
        list.add(new IntensityParam("cheek_v", R.string.beauty_cheek_v, R.drawable.icon_beauty_cheek_v));
        list.add(new IntensityParam("cheek_narrow", R.string.beauty_cheek_narrow, R.drawable.icon_beauty_cheek_narrow));
        list.add(new IntensityParam("cheek_small", R.string.beauty_cheek_small, R.drawable.icon_beauty_cheek_small));
        list.add(new IntensityParam("eye_enlarging", R.string.beauty_eye_enlarging, R.drawable.icon_beauty_eye_enlarging));
        list.add(new IntensityParam("intensity_eye_circle", R.string.beauty_eye_circle, R.drawable.icon_beauty_eye_circle));
        list.add(new IntensityParam("intensity_canthus", R.string.beauty_canthus, R.drawable.icon_beauty_canthus));
        list.add(new IntensityParam("intensity_eye_space", R.string.beauty_eye_space, R.drawable.icon_beauty_eye_space));
        list.add(new IntensityParam("intensity_eye_rotate", R.string.beauty_eye_rotate, R.drawable.icon_beauty_eye_rotate));
        list.add(new IntensityParam("intensity_nose", R.string.beauty_nose, R.drawable.icon_beauty_nose));
        list.add(new IntensityParam("intensity_long_nose", R.string.beauty_long_nose, R.drawable.icon_beauty_long_nose));
        list.add(new IntensityParam("intensity_mouth", R.string.beauty_mouth, R.drawable.icon_beauty_mouth));
        list.add(new IntensityParam("intensity_smile", R.string.beauty_smile, R.drawable.icon_beauty_smile));
        list.add(new IntensityParam("intensity_philtrum", R.string.beauty_philtrum, R.drawable.icon_beauty_philtrum));
        list.add(new IntensityParam("intensity_chin", R.string.beauty_chin, R.drawable.icon_beauty_chin));
        list.add(new IntensityParam("intensity_forehead", R.string.beauty_forehead, R.drawable.icon_beauty_forehead));
        list.add(new IntensityParam("intensity_cheekbones", R.string.beauty_cheekbones, R.drawable.icon_beauty_cheekbones));
        list.add(new IntensityParam("intensity_lower_jaw", R.string.beauty_lower_jaw, R.drawable.icon_beauty_lower_jaw));
        return list;
    }

    /**
     * The keys here are the first eight entries put into getBeautyLevels, listed in a different
     * order.
     */
    public static ArrayList<IntensityParam> getSkinParams() {
        ArrayList<IntensityParam> list = new ArrayList<>();
        list.add(new IntensityParam("blur_level", R.string.beauty_blur_level, R.drawable.icon_beauty_blur_level));
        list.add(new IntensityParam("color_level", R.string.beauty_color_level, R.drawable.icon_beauty_color_level));
        list.add(new IntensityParam("red_level", R.string.beauty_red_level, R.drawable.icon_beauty_red_level));
        list.add(new IntensityParam("sharpen", R.string.beauty_sharpen, R.drawable.icon_beauty_sharpen));
        list.add(new IntensityParam("eye_bright", R.string.beauty_eye_bright, R.drawable.icon_beauty_eye_bright));
        list.add(new IntensityParam("tooth_whiten", R.string.beauty_tooth_whiten, R.drawable.icon_beauty_tooth_whiten));
        list.add(new IntensityParam("remove_pouch_strength", R.string.beauty_remove_pouch, R.drawable.icon_beauty_remove_pouch));
        list.add(new IntensityParam("remove_nasolabial_folds_strength", R.string.beauty_remove_nasolabial_folds, R.drawable.icon_beauty_remove_nasolabial_folds));
        return list;
    }

    /**
     * Unlike presetAppliers, this list keeps insertion order, with defaultStyle first. Each id
     * passed here is a key of presetAppliers.
     */
    public static ArrayList<StyleItem> getStyleItems() {
        ArrayList<StyleItem> styles = new ArrayList<>();
        styles.add(new StyleItem(defaultStyle, R.drawable.icon_style_default, R.string.style_default));
        styles.add(new StyleItem(naturalStyle, R.drawable.icon_style_natural, R.string.style_natural));
        styles.add(new StyleItem(gediaoStyle, R.drawable.icon_style_gediao, R.string.style_gediao));
        styles.add(new StyleItem(temperamentGaryStyle, R.drawable.icon_style_temperament_gary, R.string.style_temperament_gary));
        styles.add(new StyleItem(frenchStyle, R.drawable.icon_style_french, R.string.style_french));
        styles.add(new StyleItem(creamStyle, R.drawable.icon_style_cream, R.string.style_cream));
        styles.add(new StyleItem(springStyle, R.drawable.icon_style_spring, R.string.style_spring));
        styles.add(new StyleItem(macaronStyle, R.drawable.icon_style_macaron, R.string.style_macaron));
        styles.add(new StyleItem(oldPhotosStyle, R.drawable.icon_style_old_photos, R.string.style_old_photos));
        styles.add(new StyleItem(littleTokyoStyle, R.drawable.icon_style_little_tokyo, R.string.style_little_tokyo));
        return styles;
    }

    // ========== 缓存管理 ==========

    public static a copyModel(a src) {
        // Builds a separate model object and feeds every getter into its paired setter. The pairs
        // match the ones saveModel and loadSavedModel use. The entity is built from src.j().getPath()
        // rather than from bundlePath, so the current bundlePath plays no part in a copy. A value
        // added to the model but not added here is left at a fresh model's value in the copy.
        a dst = new a(
                new com.faceunity.core.entity.FUBundleData(src.j().getPath()));
        dst.U0(src.Z());
        dst.T0(src.Y());
        dst.s0(src.x());
        dst.J0(src.O());
        dst.K0(src.P());
        dst.b1(src.i0());
        dst.t0(src.y());
        dst.I0(src.N());
        dst.H0(src.M());
        dst.f1(src.m0());
        dst.i1(src.p0());
        dst.L0(src.Q());
        dst.k1(src.r0());
        dst.h1(src.o0());
        dst.g1(src.n0());
        dst.R0(src.W());
        dst.S0(src.X());
        dst.E0(src.J());
        dst.F0(src.K());
        dst.z0(src.E());
        dst.C0(src.H());
        dst.w0(src.B());
        dst.Y0(src.d0());
        dst.N0(src.S());
        dst.G0(src.L());
        dst.V0(src.a0());
        dst.c1(src.j0());
        dst.Z0(src.g0());
        dst.u0(src.z());
        dst.Q0(src.V());
        dst.P0(src.U());
        dst.X0(src.c0());
        dst.e1(src.l0());
        dst.j1(src.q0());
        dst.M0(src.R());
        // dst is a separate object built from new, so later calls on either model do not reach the
        // other through these values.
        return dst;
    }

    /**
     * Returns null, rather than a partial model, when storage yields nothing or when any of the
     * style, skin or filter sections is missing. createDefaultModel relies on that null to fall
     * back to its constants.
     */
    public static a loadSavedModel() {
        SavedBeautyData saved = BeautyStorage.load();
        if (saved == null) return null;
        if (saved.style == null || saved.skin == null || saved.filter == null) return null;

        // Unlike copyModel, this uses the current bundlePath rather than a path stored with the
        // data.
        a model = new a(
                new com.faceunity.core.entity.FUBundleData(bundlePath));

        // Only the 28 values that saveModel writes are restored. S0, t0, J0, K0, b1, I0 and R0 get
        // no call here, so they keep a fresh model's values. Unlike the presets and the constant
        // branch of createDefaultModel, this path makes no S0(1.0) or t0(2) call.
        model.U0(saved.filter.name);
        model.T0(saved.filter.intensity);
        // The stored fields are floats that widen back to double here. A value saved as 0.3
        // returns as about 0.30000001192092896, not exactly 0.3.
        model.s0(saved.skin.blur);
        model.H0(saved.skin.color);
        model.f1(saved.skin.red);
        model.i1(saved.skin.sharpen);
        model.L0(saved.skin.eyeBright);
        model.k1(saved.skin.toothWhiten);
        model.h1(saved.skin.removePouch);
        model.g1(saved.skin.removeNasolabialFolds);
        model.E0(saved.style.whitening);
        model.F0(saved.style.ruddy);
        model.z0(saved.style.sharpen);
        model.C0(saved.style.contrast);
        model.w0(saved.style.detail);
        model.Y0(saved.style.clarity);
        model.N0(saved.style.brightness);
        model.G0(saved.style.glow);
        model.V0(saved.style.fade);
        model.c1(saved.style.grain);
        model.Z0(saved.style.warmth);
        model.u0(saved.style.tint);
        model.Q0(saved.style.blur);
        model.P0(saved.style.softness);
        model.X0(saved.style.vignette);
        model.e1(saved.style.highlight);
        model.j1(saved.style.shadow);
        model.M0(saved.style.saturation);
        return model;
    }

    /**
     * The saved model wins whenever loadSavedModel returns one. The constants below apply only
     * before anything has been saved, or when a saved record lacks a section.
     */
    public static a createDefaultModel() {
        a saved = loadSavedModel();
        if (saved != null) return saved;

        a model = new a(
                new com.faceunity.core.entity.FUBundleData(bundlePath));
        model.S0(1.0);
        model.t0(2);
        // T0 is not called on this path, so the filter's second value stays at a fresh model's
        // value.
        model.U0("origin");
        model.H0(0.2);
        // s0 pairs with x() in copyModel, and saveModel stores x() as skin.blur. So a model saved
        // straight after this branch stores skinInfo.blur = 5.4f.
        model.s0(5.4);
        model.L0(0.4);
        model.k1(0.7);
        model.F0(0.2);
        model.z0(0.2);
        model.C0(0.2);
        model.N0(0.4);
        model.u0(0.4);
        model.P0(0.7);
        model.c1(0.2);
        model.X0(0.3);
        model.Z0(0.2);
        model.j1(0.5);
        model.G0(0.6);
        model.V0(0.3);
        model.e1(0.4);
        return model;
    }

    /**
     * New bean objects are built on every call, so nothing from an earlier save is reused.
     */
    public static void saveModel(a model) {

        SavedBeautyData data = new SavedBeautyData();
        StyleInfo styleInfo = new StyleInfo();
        SkinInfo skinInfo = new SkinInfo();
        FilterItemInfo filterItemInfo = new FilterItemInfo();

        // Each field mirrors the setter used for it in loadSavedModel
        styleInfo.whitening = (float) model.J();
        // Each double is narrowed to float, so values can lose precision. For example, 0.35 is
        // stored as the nearest float, about 0.3499999940395355.
        styleInfo.ruddy = (float) model.K();
        styleInfo.sharpen = (float) model.E();
        styleInfo.contrast = (float) model.H();
        styleInfo.brightness = (float) model.S();
        styleInfo.saturation = (float) model.R();
        styleInfo.tint = (float) model.z();
        styleInfo.blur = (float) model.V();
        styleInfo.softness = (float) model.U();
        styleInfo.grain = (float) model.j0();
        styleInfo.vignette = (float) model.c0();
        styleInfo.warmth = (float) model.g0();
        styleInfo.shadow = (float) model.q0();
        styleInfo.highlight = (float) model.l0();
        styleInfo.glow = (float) model.L();
        styleInfo.fade = (float) model.a0();
        styleInfo.detail = (float) model.B();
        styleInfo.clarity = (float) model.d0();

        // Values outside this group and the style group, such as X(), y(), O(), P(), i0(), N() and
        // W(), are not written. They therefore cannot survive a save and load round trip.
        skinInfo.blur = (float) model.x();
        skinInfo.color = (float) model.M();
        skinInfo.red = (float) model.m0();
        skinInfo.sharpen = (float) model.p0();
        skinInfo.eyeBright = (float) model.Q();
        skinInfo.toothWhiten = (float) model.r0();
        skinInfo.removePouch = (float) model.o0();
        skinInfo.removeNasolabialFolds = (float) model.n0();

        // The name is stored as returned, with no cast. loadSavedModel passes it straight back to
        // U0.
        filterItemInfo.name = model.Z();
        filterItemInfo.intensity = (float) model.Y();

        // All three sections are set before saving, which is what loadSavedModel checks for. A
        // record written here never fails its null checks for missing sections.
        data.filter = filterItemInfo;
        data.skin = skinInfo;
        data.style = styleInfo;
        BeautyStorage.save(data);

    }
}
