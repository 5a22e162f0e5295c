/*
 * Wraps calls to a content provider that stores the beauty module's choices: the selected filter,
 * sticker, style, makeup, custom and face items, their per-key intensities, and a camera mirror
 * flag. Setters call ContentResolver.call on the provider's URI with a method string, with the
 * chosen name or key usually as the argument and with intensity or mirror values in an extras
 * Bundle. Getters go through ProviderCaller.callProvider and read the reply Bundle under a key
 * equal to the method string.
 */
package com.midebex.beauty.data;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

/**
 * Beauty 模块配置保存，经由 BeautyContentProvider 读写
 */
public final class BeautyConfigStores {

    /**
     * Shared instance in a static field. The class keeps no other state, so nothing read from the
     * provider is cached here, and each getter makes a fresh provider call.
     */
    @NotNull
    public static final BeautyConfigStores INSTANCE = new BeautyConfigStores();

    /**
     * 将所有选中项恢复为默认
     */
    @Nullable
    public final Bundle setAllSelectedDefault(@NotNull Context context) {
        // Sends method "REST" with a null arg and null extras through the context's own resolver,
        // and returns whatever Bundle the provider replies with, which may be null.
        return context.getContentResolver().call(BeautyContentProvider.Companion.getURI(), "REST", null, null);
    }

    // #region 滤镜相关

    @Nullable
    public final Bundle setSelectedFilterName(@NotNull Context context,
                                              @NotNull String selectedFilterName) {
        // The name goes to ResolverProvider with the labels "context" and "name" first. Every
        // method here that takes a String gets its resolver this way, while those without one use
        // context.getContentResolver(). The name then goes as the call's arg.
        return ResolverProvider.getContentResolver(context, "context", selectedFilterName, "name")
                .call(BeautyContentProvider.Companion.getURI(),
                        "SET_SELECTED_FILTER_NAME", selectedFilterName, null);
    }

    @NotNull
    public final String getSelectedFilterName(@NotNull Context context) {
        // Reading the selection needs no argument, so the resolver comes straight from the
        // context, and both arg and extras are null.
        ContentResolver contentResolver = context.getContentResolver();
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_SELECTED_FILTER_NAME",
                        null, null);
        return bundle.getString("GET_SELECTED_FILTER_NAME");
    }

    public final void setFilterIntensity(@NotNull Context context,
                                         @NotNull String filterKeyName,
                                         double intensity) {
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", filterKeyName, "name");
        // Extras carry the strength as a double under "INTENSITY" while the key name goes in arg.
        // For setFilterIntensity(ctx, "warm", 0.6), the provider receives method
        // SET_FILTER_INTENSITY, arg "warm" and extras {INTENSITY: 0.6}.
        Bundle bundle = new Bundle();
        bundle.putDouble("INTENSITY", intensity);
        // The method returns void; unlike the name setters, it does not pass the reply Bundle
        // back.
        contentResolver.call(BeautyContentProvider.Companion.getURI(),
                "SET_FILTER_INTENSITY",
                filterKeyName,
                bundle);
    }

    public final double getFilterIntensity(@NotNull Context context, @NotNull String filterKeyName) {
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", filterKeyName, "name");
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_FILTER_INTENSITY",
                        filterKeyName, null);
        // Bundle.getDouble yields 0.0 when the reply has no such key, so a result of 0.0 can mean
        // either a stored zero or no value.
        return bundle.getDouble("GET_FILTER_INTENSITY");
    }

    public final double getFilterIntensityInSuggest(@NotNull Context context,
                                                    @NotNull String filterKeyName) {
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", filterKeyName, "name");
        // Takes the same key name as getFilterIntensity but sends the distinct method
        // GET_FILTER_INTENSITY_SUGGEST, so it is a separate request from the stored-intensity read
        // and is answered under its own reply key.
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_FILTER_INTENSITY_SUGGEST",
                        filterKeyName, null);
        return bundle.getDouble("GET_FILTER_INTENSITY_SUGGEST");
    }

    // #endregion

    // #region 特效贴纸相关

    /**
     * 用户选中的贴纸包名称
     * @param selectedStickerPath 贴纸包的文件夹路径
     */
    @Nullable
    public final Bundle setSelectedStickerPath(@NotNull Context context,
                                               @NotNull String selectedStickerPath) {
        // The folder path is sent under method SET_SELECTED_STICKER_NAME, not a _PATH method. Its
        // matching read is getSelectedStickerPath, which sends GET_SELECTED_STICKER_NAME.
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", selectedStickerPath, "name");
        return contentResolver.call(BeautyContentProvider.Companion.getURI(),
                "SET_SELECTED_STICKER_NAME",
                selectedStickerPath,
                null);
    }

    @NotNull
    public final String getSelectedStickerPath(@NotNull Context context) {
        // Pairs with setSelectedStickerPath through the _STICKER_NAME method strings, so if either
        // string changes, both must change together.
        ContentResolver contentResolver = context.getContentResolver();
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_SELECTED_STICKER_NAME",
                        null, null);
        return bundle.getString("GET_SELECTED_STICKER_NAME");
    }

    @NotNull
    public final String getSelectedStickerAbsPath(@NotNull Context context) {
        // The absolute-path pair uses the _STICKER_PATH method strings, matching
        // setSelectedStickerAbsPath below, and is a separate request from the folder-path read
        // above.
        ContentResolver contentResolver = context.getContentResolver();
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_SELECTED_STICKER_PATH",
                        null, null);
        return bundle.getString("GET_SELECTED_STICKER_PATH");
    }

    /**
     * 用户选中的特效包的绝对路径
     */
    @Nullable
    public final Bundle setSelectedStickerAbsPath(@NotNull Context context,
                                                  @NotNull String selectedStickerAbsPath) {
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", selectedStickerAbsPath, "name");
        // Same shape as the other name setters: the path travels as arg with null extras, and the
        // provider's reply Bundle, possibly null, is returned.
        return contentResolver.call(BeautyContentProvider.Companion.getURI(),
                "SET_SELECTED_STICKER_PATH",
                selectedStickerAbsPath,
                null);
    }

    // #endregion

    // #region 风格相关

    @Nullable
    public final Bundle setSelectedStyleName(@NotNull Context context,
                                             @NotNull String selectedStyleName) {
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", selectedStyleName, "name");
        // Stores the style choice under SET_SELECTED_STYLE_NAME with the name as arg and null
        // extras; getSelectedStyleName below sends the GET_ counterpart.
        return contentResolver.call(BeautyContentProvider.Companion.getURI(),
                "SET_SELECTED_STYLE_NAME",
                selectedStyleName,
                null);
    }

    @NotNull
    public final String getSelectedStyleName(@NotNull Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_SELECTED_STYLE_NAME",
                        null, null);
        return bundle.getString("GET_SELECTED_STYLE_NAME");
    }

    // #endregion

    // #region 影楼风格相关

    public final void setEyebrowIntensity(@NotNull Context context,
                                          @NotNull String keyName,
                                          double intensity) {
        // Each makeup part in this region (eyebrow, eyeshadow, blusher, foundation and lip) has
        // the same four calls: an intensity setter and getter keyed by name, and a selected-name
        // getter and setter. Only the method strings differ.
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", keyName, "name");
        // The strength goes in extras under "INTENSITY", the same extras key that every intensity
        // setter uses; only the method string, here SET_EYEBROW_INTENSITY, tells the parts apart.
        Bundle bundle = new Bundle();
        bundle.putDouble("INTENSITY", intensity);
        contentResolver.call(BeautyContentProvider.Companion.getURI(),
                "SET_EYEBROW_INTENSITY",
                keyName,
                bundle);
    }

    /**
     * Sends GET_EYEBROW_INTENSITY with the key name as arg; as with the other intensity getters, a
     * missing reply key reads as 0.0.
     */
    public final double getEyebrowIntensity(@NotNull Context context, @NotNull String keyName) {
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", keyName, "name");
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_EYEBROW_INTENSITY",
                        keyName, null);
        return bundle.getDouble("GET_EYEBROW_INTENSITY");
    }

    /**
     * Counterpart of setSelectedEyebrowName below; this read sends no arg.
     */
    @NotNull
    public final String getSelectedEyebrowName(@NotNull Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_SELECTED_EYEBROW_NAME",
                        null, null);
        return bundle.getString("GET_SELECTED_EYEBROW_NAME");
    }

    @Nullable
    public final Bundle setSelectedEyebrowName(@NotNull Context context,
                                               @NotNull String selectedEyebrowName) {
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", selectedEyebrowName, "name");
        return contentResolver.call(BeautyContentProvider.Companion.getURI(),
                "SET_SELECTED_EYEBROW_NAME",
                selectedEyebrowName,
                null);
    }

    public final void setEyeshadowIntensity(@NotNull Context context,
                                            @NotNull String keyName,
                                            double intensity) {
        // Same pattern as setEyebrowIntensity, with method SET_EYESHADOW_INTENSITY; the key name
        // is the arg and nothing is returned.
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", keyName, "name");
        Bundle bundle = new Bundle();
        bundle.putDouble("INTENSITY", intensity);
        contentResolver.call(BeautyContentProvider.Companion.getURI(),
                "SET_EYESHADOW_INTENSITY",
                keyName,
                bundle);
    }

    /**
     * Sends GET_EYESHADOW_INTENSITY and reads the double under that key; 0.0 also stands for a
     * missing entry.
     */
    public final double getEyeshadowIntensity(@NotNull Context context, @NotNull String keyName) {
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", keyName, "name");
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_EYESHADOW_INTENSITY",
                        keyName, null);
        return bundle.getDouble("GET_EYESHADOW_INTENSITY");
    }

    /**
     * Eyeshadow selection read; pairs with setSelectedEyeshadowName through the GET_ and
     * SET_SELECTED_EYESHADOW_NAME strings.
     */
    @NotNull
    public final String getSelectedEyeshadowName(@NotNull Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_SELECTED_EYESHADOW_NAME",
                        null, null);
        return bundle.getString("GET_SELECTED_EYESHADOW_NAME");
    }

    @Nullable
    public final Bundle setSelectedEyeshadowName(@NotNull Context context,
                                                 @NotNull String selectedEyeshadowName) {
        // Passes the eyeshadow name through ResolverProvider, then sends it as arg with null
        // extras.
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", selectedEyeshadowName, "name");
        return contentResolver.call(BeautyContentProvider.Companion.getURI(),
                "SET_SELECTED_EYESHADOW_NAME",
                selectedEyeshadowName,
                null);
    }

    public final void setBlusherIntensity(@NotNull Context context,
                                          @NotNull String keyName,
                                          double intensity) {
        // Blusher strength is sent as a double in extras: for setBlusherIntensity(ctx, key, 0.3),
        // the extras hold INTENSITY = 0.3 and arg holds key.
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", keyName, "name");
        Bundle bundle = new Bundle();
        bundle.putDouble("INTENSITY", intensity);
        contentResolver.call(BeautyContentProvider.Companion.getURI(),
                "SET_BLUSHER_INTENSITY",
                keyName,
                bundle);
    }

    public final double getBlusherIntensity(@NotNull Context context, @NotNull String keyName) {
        // Reads the blusher strength for one key; callers cannot tell 0.0 apart from an absent
        // value.
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", keyName, "name");
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_BLUSHER_INTENSITY",
                        keyName, null);
        return bundle.getDouble("GET_BLUSHER_INTENSITY");
    }

    /**
     * Blusher selection read, with a null arg and null extras.
     */
    @NotNull
    public final String getSelectedBlusherName(@NotNull Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_SELECTED_BLUSHER_NAME",
                        null, null);
        return bundle.getString("GET_SELECTED_BLUSHER_NAME");
    }

    /**
     * Blusher selection write; returns the reply Bundle, which may be null.
     */
    @Nullable
    public final Bundle setSelectedBlusherName(@NotNull Context context,
                                               @NotNull String selectedBlusherName) {
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", selectedBlusherName, "name");
        return contentResolver.call(BeautyContentProvider.Companion.getURI(),
                "SET_SELECTED_BLUSHER_NAME",
                selectedBlusherName,
                null);
    }

    public final void setFoundationIntensity(@NotNull Context context,
                                             @NotNull String keyName,
                                             double intensity) {
        // Foundation strength write; uses the same extras layout as the other intensity setters,
        // and the reply is discarded.
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", keyName, "name");
        Bundle bundle = new Bundle();
        bundle.putDouble("INTENSITY", intensity);
        contentResolver.call(BeautyContentProvider.Companion.getURI(),
                "SET_FOUNDATION_INTENSITY",
                keyName,
                bundle);
    }

    /**
     * Foundation strength read under GET_FOUNDATION_INTENSITY; an absent key yields 0.0.
     */
    public final double getFoundationIntensity(@NotNull Context context, @NotNull String keyName) {
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", keyName, "name");
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_FOUNDATION_INTENSITY",
                        keyName, null);
        return bundle.getDouble("GET_FOUNDATION_INTENSITY");
    }

    /**
     * Foundation selection read; pairs with setSelectedFoundationName.
     */
    @NotNull
    public final String getSelectedFoundationName(@NotNull Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_SELECTED_FOUNDATION_NAME",
                        null, null);
        return bundle.getString("GET_SELECTED_FOUNDATION_NAME");
    }

    /**
     * Foundation selection write, with the name as arg.
     */
    @Nullable
    public final Bundle setSelectedFoundationName(@NotNull Context context,
                                                  @NotNull String selectedFoundationName) {
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", selectedFoundationName, "name");
        return contentResolver.call(BeautyContentProvider.Companion.getURI(),
                "SET_SELECTED_FOUNDATION_NAME",
                selectedFoundationName,
                null);
    }

    public final void setLipIntensity(@NotNull Context context,
                                      @NotNull String keyName,
                                      double intensity) {
        // Lip strength write under SET_LIP_INTENSITY, with the double in extras.
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", keyName, "name");
        Bundle bundle = new Bundle();
        bundle.putDouble("INTENSITY", intensity);
        contentResolver.call(BeautyContentProvider.Companion.getURI(),
                "SET_LIP_INTENSITY",
                keyName,
                bundle);
    }

    /**
     * Lip strength read; the double comes from the reply key GET_LIP_INTENSITY.
     */
    public final double getLipIntensity(@NotNull Context context, @NotNull String keyName) {
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", keyName, "name");
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_LIP_INTENSITY",
                        keyName, null);
        return bundle.getDouble("GET_LIP_INTENSITY");
    }

    /**
     * Lip selection read; pairs with setSelectedLipName.
     */
    @NotNull
    public final String getSelectedLipName(@NotNull Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_SELECTED_LIP_NAME",
                        null, null);
        return bundle.getString("GET_SELECTED_LIP_NAME");
    }

    /**
     * Lip selection write; unlike the intensity setters, it returns the reply.
     */
    @Nullable
    public final Bundle setSelectedLipName(@NotNull Context context, @NotNull String selectedLipName) {
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", selectedLipName, "name");
        return contentResolver.call(BeautyContentProvider.Companion.getURI(),
                "SET_SELECTED_LIP_NAME",
                selectedLipName,
                null);
    }

    /**
     * Custom selection read. This item has no intensity pair in this region; only a name get and
     * set exist for it.
     */
    @NotNull
    public final String getSelectedCustomName(@NotNull Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_SELECTED_CUSTOM_NAME",
                        null, null);
        return bundle.getString("GET_SELECTED_CUSTOM_NAME");
    }

    /**
     * Stores the custom selection under SET_SELECTED_CUSTOM_NAME, a method string distinct from
     * the custom filter ones below.
     */
    @Nullable
    public final Bundle setSelectedCustomName(@NotNull Context context, @NotNull String selectedCustomName) {
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", selectedCustomName, "name");
        return contentResolver.call(BeautyContentProvider.Companion.getURI(),
                "SET_SELECTED_CUSTOM_NAME",
                selectedCustomName,
                null);
    }

    // #endregion

    // #region 自定义滤镜

    @NotNull
    public final String getSelectedCustomFilterName(@NotNull Context context) {
        // The custom filter keeps a name and a path as two separate values, each with its own GET_
        // and SET_ method, so setting one does not send the other.
        ContentResolver contentResolver = context.getContentResolver();
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_SELECTED_CUSTOM_FILTER_NAME",
                        null, null);
        return bundle.getString("GET_SELECTED_CUSTOM_FILTER_NAME");
    }

    @Nullable
    public final Bundle setSelectedCustomFilterName(@NotNull Context context,
                                                    @NotNull String selectedCustomFilterName) {
        // Custom filter name write; the path must be set with setSelectedCustomFilterPath in a
        // separate call.
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", selectedCustomFilterName, "name");
        return contentResolver.call(BeautyContentProvider.Companion.getURI(),
                "SET_SELECTED_CUSTOM_FILTER_NAME",
                selectedCustomFilterName,
                null);
    }

    /**
     * Custom filter path read under GET_SELECTED_CUSTOM_FILTER_PATH.
     */
    @NotNull
    public final String getSelectedCustomFilterPath(@NotNull Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_SELECTED_CUSTOM_FILTER_PATH",
                        null, null);
        return bundle.getString("GET_SELECTED_CUSTOM_FILTER_PATH");
    }

    @Nullable
    public final Bundle setSelectedCustomFilterPath(@NotNull Context context,
                                                    @NotNull String selectedCustomFilterPath) {
        // Like every string setter here, this passes the path through ResolverProvider with the
        // label "name", then sends it as arg.
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", selectedCustomFilterPath, "name");
        return contentResolver.call(BeautyContentProvider.Companion.getURI(),
                "SET_SELECTED_CUSTOM_FILTER_PATH",
                selectedCustomFilterPath,
                null);
    }

    // #endregion

    // #region 面部效果

    public final void setFaceIntensity(@NotNull Context context,
                                       @NotNull String keyName,
                                       double intensity) {
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", keyName, "name");
        // Face strength write, keyed by name, with the double under INTENSITY in extras; nothing
        // is returned.
        Bundle bundle = new Bundle();
        bundle.putDouble("INTENSITY", intensity);
        contentResolver.call(BeautyContentProvider.Companion.getURI(),
                "SET_FACE_INTENSITY",
                keyName,
                bundle);
    }

    /**
     * Face strength read for one key under GET_FACE_INTENSITY; a missing key reads as 0.0.
     */
    public final double getFaceIntensity(@NotNull Context context, @NotNull String keyName) {
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", keyName, "name");
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_FACE_INTENSITY",
                        keyName, null);
        return bundle.getDouble("GET_FACE_INTENSITY");
    }

    /**
     * Uses the same key as getFaceIntensity but the method GET_FACE_INTENSITY_SUGGEST, making it a
     * request separate from the stored strength, like the filter's suggest read.
     */
    public final double getFaceIntensityInSuggest(@NotNull Context context,
                                                  @NotNull String keyName) {
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", keyName, "name");
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_FACE_INTENSITY_SUGGEST",
                        keyName, null);
        return bundle.getDouble("GET_FACE_INTENSITY_SUGGEST");
    }

    /**
     * The face region tracks two selections, MEIYAN and MEIFU, each with its own get and set
     * method strings; this one reads MEIYAN.
     */
    @NotNull
    public final String getSelectedFaceMeiYanName(@NotNull Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_SELECTED_FACE_MEIYAN_NAME",
                        null, null);
        return bundle.getString("GET_SELECTED_FACE_MEIYAN_NAME");
    }

    /**
     * Writes the MEIYAN selection and returns the provider's reply.
     */
    @Nullable
    public final Bundle setSelectedFaceMeiYanName(@NotNull Context context,
                                                  @NotNull String selectedFaceMeiYanName) {
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", selectedFaceMeiYanName, "name");

        return contentResolver.call(BeautyContentProvider.Companion.getURI(),
                "SET_SELECTED_FACE_MEIYAN_NAME",
                selectedFaceMeiYanName,
                null);
    }

    /**
     * Reads the MEIFU selection, separately from the MEIYAN one above.
     */
    @NotNull
    public final String getSelectedFaceMeiFuName(@NotNull Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_SELECTED_FACE_MEIFU_NAME",
                        null, null);
        return bundle.getString("GET_SELECTED_FACE_MEIFU_NAME");
    }

    /**
     * Writes the MEIFU selection via SET_SELECTED_FACE_MEIFU_NAME.
     */
    @Nullable
    public final Bundle setSelectedFaceMeiFuName(@NotNull Context context,
                                                 @NotNull String selectedFaceMeiFuName) {
        ContentResolver contentResolver =
                ResolverProvider.getContentResolver(context, "context", selectedFaceMeiFuName, "name");

        return contentResolver.call(BeautyContentProvider.Companion.getURI(),
                "SET_SELECTED_FACE_MEIFU_NAME",
                selectedFaceMeiFuName,
                null);
    }

    // #endregion

    // #region 相机

    @Nullable
    public final Bundle setCameraMirror(@NotNull Context context, boolean mirror) {
        // No string is involved, so the resolver comes from the context directly; arg is null and
        // the flag travels in extras.
        ContentResolver contentResolver = context.getContentResolver();
        Bundle bundle = new Bundle();
        // The extras key equals the method string SET_CAMERA_MIRROR, unlike the intensity setters,
        // which use "INTENSITY".
        bundle.putBoolean("SET_CAMERA_MIRROR", mirror);
        return contentResolver.call(BeautyContentProvider.Companion.getURI(),
                "SET_CAMERA_MIRROR",
                null,
                bundle);
    }

    public final boolean getCameraMirror(@NotNull Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Bundle bundle =
                ProviderCaller.callProvider(BeautyContentProvider.Companion, contentResolver,
                        "GET_CAMERA_MIRROR",
                        null, null);
        // Bundle.getBoolean returns false when the reply lacks GET_CAMERA_MIRROR, so an unset
        // mirror flag reads the same as false.
        return bundle.getBoolean("GET_CAMERA_MIRROR");
    }

    // #endregion
}
