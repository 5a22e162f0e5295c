/*
 * Turns the user's beauty picks into stored settings and render commands. saveSelection records
 * which item was chosen in BeautyConfigStores, and saveIntensity records its strength. applyObject
 * translates the object into BeautyConfigObserver notifications, which a registered observer turns
 * into controller calls. Stickers and custom filters are applied through two shared name-to-path
 * maps, which loadSticker and loadFilter refill from CommonDatasRepository on each call. All state
 * is static and reached through INSTANCE.
 */
package com.garreza;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.midebex.beauty.data.BeautyBlusherConfig;
import com.midebex.beauty.data.BeautyBlusherObject;
import com.midebex.beauty.data.BeautyConfigStores;
import com.midebex.beauty.data.BeautyCustomFilterObject;
import com.midebex.beauty.data.BeautyCustomObject;
import com.midebex.beauty.data.BeautyEyebrowConfig;
import com.midebex.beauty.data.BeautyEyebrowObject;
import com.midebex.beauty.data.BeautyEyeshadowConfig;
import com.midebex.beauty.data.BeautyEyeshadowObject;
import com.midebex.beauty.data.BeautyFaceObject;
import com.midebex.beauty.data.BeautyFilterObject;
import com.midebex.beauty.data.BeautyFoundationConfig;
import com.midebex.beauty.data.BeautyFoundationObject;
import com.midebex.beauty.data.BeautyLipConfig;
import com.midebex.beauty.data.BeautyLipObject;
import com.midebex.beauty.data.BeautyMakeupConfig;
import com.midebex.beauty.data.BeautyObject;
import com.midebex.beauty.data.BeautyStickerObject;
import com.midebex.beauty.data.BeautyStyleObject;
import com.midebex.beauty.data.CommonDatasRepository;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import app.core.UnknownBeautyObjectException;

public final class BeautyManager {
    @NotNull
    public static final BeautyManager INSTANCE = new BeautyManager();
    /**
     * Name-to-sticker-path map, refilled by loadSticker. getStickerPaths returns this live map
     * rather than a copy, and setStickerPaths replaces it outright.
     */
    @NotNull
    private static HashMap<String, String> stickerPaths = new HashMap<>();
    /**
     * Name-to-filter-path map, managed the same way as stickerPaths through loadFilter,
     * getFilterPaths and setFilterPaths.
     */
    @NotNull
    private static HashMap<String, String> filterPaths = new HashMap<>();


    private BeautyManager() {
    }

    /**
     * Each send helper only chooses the command path; every helper that carries an intensity goes
     * through notifyIntensity, so those URIs all share the name-plus-intensity form.
     */
    private void sendBlusher(Context context, String name, double intensity) {
        BeautyConfigObserver.NOTIFIER.notifyIntensity(context, BeautyConfigObserver.PATH_BLUSHER, name, intensity);
    }

    private void sendEyebrow(Context context, String name, double intensity) {
        BeautyConfigObserver.NOTIFIER.notifyIntensity(context, BeautyConfigObserver.PATH_EYEBROW, name, intensity);
    }

    private void sendEyeshadow(Context context, String name, double intensity) {
        BeautyConfigObserver.NOTIFIER.notifyIntensity(context, BeautyConfigObserver.PATH_EYESHADOW, name, intensity);
    }

    private void sendFace(Context context, String key, double value) {
        BeautyConfigObserver.NOTIFIER.notifyIntensity(context, BeautyConfigObserver.PATH_FACE, key, value);
    }

    private void sendFilter(Context context, String name, double intensity) {
        BeautyConfigObserver.NOTIFIER.notifyIntensity(context, BeautyConfigObserver.PATH_FILTER, name, intensity);
    }

    private void sendFoundation(Context context, String name, double intensity) {
        BeautyConfigObserver.NOTIFIER.notifyIntensity(context, BeautyConfigObserver.PATH_FOUNDATION, name, intensity);
    }

    private void sendLip(Context context, String name, double intensity) {
        BeautyConfigObserver.NOTIFIER.notifyIntensity(context, BeautyConfigObserver.PATH_LIP, name, intensity);
    }

    private void sendStyle(Context context, String name) {
        BeautyConfigObserver.NOTIFIER.notifyStyle(context, name);
    }

    /**
     * Reparses the filter bundle list on every call, then calls onSuccess synchronously, and only
     * when the name maps to a non-empty path. A missing name, an empty path or a null callback
     * ends the call with no callback at all, so neither onStart nor onFailure is invoked from
     * here.
     */
    public final void loadFilter(@Nullable String bundle, @Nullable String name, @Nullable BeautyManager.LoadCallback callback) {
        try {
            filterPaths = JSON.parseObject(CommonDatasRepository.getFilterBundle().toString(), HashMap.class);
        } catch (Exception e) {
            // keep the previous paths when the bundle list cannot be parsed
        }
        // TextUtils.isEmpty treats a missing key and an empty path alike.
        if (TextUtils.isEmpty(filterPaths.get(name))) {
            return;
        }
        if (callback == null) {
            return;
        }
        callback.onSuccess();
    }


    /**
     * Same flow as loadFilter, over the sticker bundle list and stickerPaths.
     */
    public final void loadSticker(@Nullable String bundle, @Nullable String name, @Nullable LoadCallback callback) {
        try {
            stickerPaths = JSON.parseObject(CommonDatasRepository.getStickersBundle().toString(), HashMap.class);
        } catch (Exception e) {
            // keep the previous paths when the bundle list cannot be parsed
        }

        if (TextUtils.isEmpty(stickerPaths.get(name))) {
            return;
        }
        if (callback == null) {
            return;
        }
        callback.onSuccess();
    }


    @NotNull
    public final HashMap<String, String> getStickerPaths() {
        return stickerPaths;
    }

    @NotNull
    public final HashMap<String, String> getFilterPaths() {
        return filterPaths;
    }

    /**
     * Stores strengths only, keyed by item name. A custom look stores one intensity per contained
     * makeup config, by category. A style stores nothing here, because saveSelection saves its
     * faces, skins and filter one by one. A custom filter shares the filter intensity store with
     * ordinary filters.
     */
    public final void saveIntensity(@NotNull Context context, @NotNull BeautyObject beauty) {
        if (beauty instanceof BeautyCustomObject) {
            Iterator iterator = ((BeautyCustomObject) beauty).getConfig().getMakeups().iterator();

            while (iterator.hasNext()) {
                BeautyMakeupConfig config = (BeautyMakeupConfig) iterator.next();
                if (config instanceof BeautyFoundationConfig) {
                    //设置用户定制配置
                    BeautyConfigStores.INSTANCE.setFoundationIntensity(context,config.getName(), config.getIntensity());
                } else if (config instanceof BeautyLipConfig) {
                    //口红强度
                    BeautyConfigStores.INSTANCE.setLipIntensity(context,config.getName(), config.getIntensity());
                } else if (config instanceof BeautyBlusherConfig) {
                    //设置腮红强度
                    BeautyConfigStores.INSTANCE.setBlusherIntensity(context,config.getName(), config.getIntensity());
                } else if (config instanceof BeautyEyebrowConfig) {
                    //眉毛强度
                    BeautyConfigStores.INSTANCE.setEyebrowIntensity(context,config.getName(), config.getIntensity());
                } else if (config instanceof BeautyEyeshadowConfig) {
                    //眼影强度
                    BeautyConfigStores.INSTANCE.setEyeshadowIntensity(context,config.getName(), config.getIntensity());
                }
            }
        } else if (beauty instanceof BeautyFaceObject) {
            BeautyConfigStores.INSTANCE.setFaceIntensity(context,beauty.getName(), ((BeautyFaceObject) beauty).getIntensity());
        } else if (beauty instanceof BeautyFilterObject) {
            BeautyConfigStores.INSTANCE.setFilterIntensity(context,beauty.getName(), ((BeautyFilterObject) beauty).getIntensity());
        } else if (!(beauty instanceof BeautyStyleObject)) {
            if (beauty instanceof BeautyCustomFilterObject) {
                BeautyConfigStores.INSTANCE.setFilterIntensity(context,beauty.getName(), ((BeautyCustomFilterObject) beauty).getIntensity());
            } else {
                // Single makeup items end up in this branch, as does a sticker object, which
                // matches none of the intensity branches below and only gets the
                // setSelectedCustomName call with the fixed string.
                BeautyConfigStores stores = BeautyConfigStores.INSTANCE;

                stores.setSelectedCustomName(context,"产品非要加一个啦丢");
                if (beauty instanceof BeautyFoundationObject) {
                    stores.setFoundationIntensity(context,beauty.getName(), ((BeautyFoundationObject) beauty).getIntensity());
                } else if (beauty instanceof BeautyLipObject) {
                    stores.setLipIntensity(context,beauty.getName(), ((BeautyLipObject) beauty).getIntensity());
                } else if (beauty instanceof BeautyBlusherObject) {
                    stores.setBlusherIntensity(context,beauty.getName(), ((BeautyBlusherObject) beauty).getIntensity());
                } else if (beauty instanceof BeautyEyebrowObject) {
                    stores.setEyebrowIntensity(context,beauty.getName(), ((BeautyEyebrowObject) beauty).getIntensity());
                } else if (beauty instanceof BeautyEyeshadowObject) {
                    stores.setEyeshadowIntensity(context,beauty.getName(), ((BeautyEyeshadowObject) beauty).getIntensity());
                }
            }
        }
    }

    /**
     * Public, so a caller can send a sticker name directly, with no path lookup and no stored
     * selection.
     */
    public final void sendSticker(Context context,String name) {
        BeautyConfigObserver.NOTIFIER.notifySticker(context,name);
    }

    /**
     * Records which item is chosen and then, for every type, saves its intensity and applies it,
     * so one call both persists and renders a pick. For a custom look, the custom name and each
     * contained makeup's name are stored per category.
     */
    public final void saveSelection(@NotNull Context context,@NotNull BeautyObject beauty) {
        if (beauty instanceof BeautyCustomObject) {
            BeautyConfigStores stores = BeautyConfigStores.INSTANCE;
            stores.setSelectedCustomName(context,beauty.getName());
            Iterator iterator = ((BeautyCustomObject) beauty).getConfig().getMakeups().iterator();

            while (iterator.hasNext()) {
                BeautyMakeupConfig config = (BeautyMakeupConfig) iterator.next();
                if (config instanceof BeautyFoundationConfig) {
                    stores.setSelectedFoundationName(context,config.getName());
                } else if (config instanceof BeautyLipConfig) {
                    stores.setSelectedLipName(context,config.getName());
                } else if (config instanceof BeautyBlusherConfig) {
                    stores.setSelectedBlusherName(context,config.getName());
                } else if (config instanceof BeautyEyebrowConfig) {
                    stores.setSelectedEyebrowName(context,config.getName());
                } else if (config instanceof BeautyEyeshadowConfig) {
                    stores.setSelectedEyeshadowName(context,config.getName());
                }
            }
        } else {
            BeautyConfigStores stores;
            if (beauty instanceof BeautyFaceObject) {
                // Group 1 goes to the MeiFu selection and any other group to the MeiYan one; the
                // face objects built from a style below use group 0.
                if (((BeautyFaceObject) beauty).getGroup() == 1) {
                    BeautyConfigStores.INSTANCE.setSelectedFaceMeiFuName(context,beauty.getName());
                } else {
                    BeautyConfigStores.INSTANCE.setSelectedFaceMeiYanName(context,beauty.getName());
                }
            } else if (beauty instanceof BeautyFilterObject) {
                BeautyConfigStores.INSTANCE.setSelectedFilterName(context,beauty.getName());
            } else if (beauty instanceof BeautyStyleObject) {
                // A style is applied as its parts. Each face and skin entry becomes a group 0 face
                // object that is stored and sent at once. Then the style's filter goes through
                // saveSelection recursively, which stores the filter name and intensity and sends
                // /filter. Only after that do the final saveIntensity (a no-op for a style) and
                // applyObject send /style.
                stores = BeautyConfigStores.INSTANCE;
                stores.setSelectedStyleName(context,beauty.getName());
                BeautyStyleObject style = (BeautyStyleObject) beauty;


                Map.Entry entry;
                BeautyFaceObject face;
                for (Iterator faces = style.getFaces().entrySet().iterator(); faces.hasNext(); ) {
                    entry = (Map.Entry) faces.next();
                    // Entry values are read as Number and narrowed to float, so a stored 0.35
                    // becomes 0.35f. These faces skip the selected-name step and only get an
                    // intensity stored and sent.
                    face = new BeautyFaceObject((String) entry.getKey(), false, ((Number) entry.getValue()).floatValue(), 0);
                    saveIntensity(context,face);
                    applyObject(context,face);
                }


                for (Iterator skins = style.getSkins().entrySet().iterator(); skins.hasNext(); ) {
                    entry = (Map.Entry) skins.next();
                    face = new BeautyFaceObject((String) entry.getKey(), false, ((Number) entry.getValue()).floatValue(), 0);
                    saveIntensity(context,face);
                    applyObject(context,face);
                }

                // The pair's first element is used as the filter name and the second as its
                // intensity.
                BeautyFilterObject filterObject= new BeautyFilterObject((String) style.getFilter().getFirst(), false, ((Number) style.getFilter().getSecond()).floatValue());
                saveSelection(context,filterObject);

            } else if (beauty instanceof BeautyFoundationObject) {
                BeautyConfigStores.INSTANCE.setSelectedFoundationName(context,beauty.getName());
            } else if (beauty instanceof BeautyLipObject) {
                BeautyConfigStores.INSTANCE.setSelectedLipName(context,beauty.getName());
            } else if (beauty instanceof BeautyBlusherObject) {
                BeautyConfigStores.INSTANCE.setSelectedBlusherName(context,beauty.getName());
            } else if (beauty instanceof BeautyEyebrowObject) {
                BeautyConfigStores.INSTANCE.setSelectedEyebrowName(context,beauty.getName());
            } else if (beauty instanceof BeautyEyeshadowObject) {
                BeautyConfigStores.INSTANCE.setSelectedEyeshadowName(context,beauty.getName());
            } else if (beauty instanceof BeautyStickerObject) {
                stores = BeautyConfigStores.INSTANCE;

                // Both fields get the display name here; if the lookup in applyObject succeeds,
                // its callback overwrites the absolute path with the resolved path from
                // stickerPaths.
                stores.setSelectedStickerPath(context,beauty.getName());
                stores.setSelectedStickerAbsPath(context,beauty.getName());
            } else if (beauty instanceof BeautyCustomFilterObject) {
                stores = BeautyConfigStores.INSTANCE;
                // Same as for stickers: if the lookup succeeds, applyObject's callback replaces
                // the stored path with the one from filterPaths.
                stores.setSelectedCustomFilterName(context,beauty.getName());
                stores.setSelectedCustomFilterPath(context,beauty.getName());
            }
        }

        // Runs after every branch above, including a custom look and a style.
        saveIntensity(context,beauty);
        applyObject(context,beauty);
    }

    public final void setStickerPaths(@NotNull HashMap<String, String> paths) {

        stickerPaths = paths;
    }

    public final void setFilterPaths(@NotNull HashMap<String, String> paths) {

        filterPaths = paths;
    }

    /**
     * Sends render commands and leaves the stores alone, except for stickers and custom filters,
     * whose success callbacks also record the resolved path. Makeup items and custom-look configs
     * become notifyIntensity calls on their category path, and a style is sent by name only. An
     * object matching none of the types throws UnknownBeautyObjectException.
     */
    public final void applyObject(@NotNull Context context, @NotNull BeautyObject beauty) {
        if (beauty instanceof BeautyCustomObject) {
            Iterator iterator = ((BeautyCustomObject) beauty).getConfig().getMakeups().iterator();

            while (iterator.hasNext()) {
                BeautyMakeupConfig config = (BeautyMakeupConfig) iterator.next();
                if (config instanceof BeautyFoundationConfig) {
                    BeautyManager.INSTANCE.sendFoundation(context,config.getName(), config.getIntensity());
                } else if (config instanceof BeautyLipConfig) {
                    BeautyManager.INSTANCE.sendLip(context,config.getName(), config.getIntensity());
                } else if (config instanceof BeautyBlusherConfig) {
                    BeautyManager.INSTANCE.sendBlusher(context,config.getName(), config.getIntensity());
                } else if (config instanceof BeautyEyebrowConfig) {
                    BeautyManager.INSTANCE.sendEyebrow(context,config.getName(), config.getIntensity());
                } else if (config instanceof BeautyEyeshadowConfig) {
                    BeautyManager.INSTANCE.sendEyeshadow(context,config.getName(), config.getIntensity());
                }
            }
        } else if (beauty instanceof BeautyFaceObject) {
            // The face name travels as the query name, so sendFace(ctx, key, 0.4) ends in
            // setFaceBeautyValue(key, 0.4) in the observer.
            BeautyManager.INSTANCE.sendFace(context,beauty.getName(), ((BeautyFaceObject) beauty).getIntensity());
        } else if (beauty instanceof BeautyFilterObject) {
            BeautyManager.INSTANCE.sendFilter(context,beauty.getName(), ((BeautyFilterObject) beauty).getIntensity());
        } else if (beauty instanceof BeautyStyleObject) {
            BeautyManager.INSTANCE.sendStyle(context,beauty.getName());
        } else if (beauty instanceof BeautyFoundationObject) {
            BeautyManager.INSTANCE.sendFoundation(context,beauty.getName(), ((BeautyFoundationObject) beauty).getIntensity());
        } else if (beauty instanceof BeautyLipObject) {
            BeautyManager.INSTANCE.sendLip(context,beauty.getName(), ((BeautyLipObject) beauty).getIntensity());
        } else if (beauty instanceof BeautyBlusherObject) {
            BeautyManager.INSTANCE.sendBlusher(context,beauty.getName(), ((BeautyBlusherObject) beauty).getIntensity());
        } else if (beauty instanceof BeautyEyebrowObject) {
            BeautyManager.INSTANCE.sendEyebrow(context,beauty.getName(), ((BeautyEyebrowObject) beauty).getIntensity());
        } else if (beauty instanceof BeautyEyeshadowObject) {
            BeautyManager.INSTANCE.sendEyeshadow(context,beauty.getName(), ((BeautyEyeshadowObject) beauty).getIntensity());
        } else {


            if (beauty instanceof BeautyStickerObject) {
                // The no-sticker label is sent as the name itself and skips the path lookup;
                // onChange then passes it to setStyleLevelDefault like any path.
                if (beauty.getName().equals("无贴纸")) {
                    BeautyManager.INSTANCE.sendSticker(context,"无贴纸");
                } else {
                    // loadSticker calls back synchronously and only when the name has a non-empty
                    // path, so the String.valueOf lookups below receive that path. If the name is
                    // not in the map, nothing is stored or sent.
                    BeautyManager.INSTANCE.loadSticker(((BeautyStickerObject) beauty).getBundle(), beauty.getName(), new LoadCallback() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess() {
                            BeautyManager beautyManager = BeautyManager.INSTANCE;
                            BeautyConfigStores stores = BeautyConfigStores.INSTANCE;

                            stores.setSelectedStickerPath(context,beauty.getName());
                            stores.setSelectedStickerAbsPath(context,String.valueOf(beautyManager.getStickerPaths().get(beauty.getName())));
                            beautyManager.sendSticker(context,String.valueOf(beautyManager.getStickerPaths().get(beauty.getName())));
                        }

                        @Override
                        public void onFailure() {
                        }
                    });
                }
            } else {
                if (!(beauty instanceof BeautyCustomFilterObject)) {
                    throw new UnknownBeautyObjectException();
                }

                // The no-filter label skips the lookup and ignores the object's own intensity.
                if (beauty.getName().equals("无滤镜")) {
                    BeautyConfigObserver.NOTIFIER.notifyCustomFilter(context,"无滤镜", 0.0);
                } else {
                    BeautyManager.INSTANCE.loadFilter(((BeautyCustomFilterObject) beauty).getBundle(), beauty.getName(), new LoadCallback() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess() {
                            BeautyManager beautyManager = BeautyManager.INSTANCE;
                            BeautyConfigStores stores = BeautyConfigStores.INSTANCE;
                            stores.setSelectedCustomFilterName(context,beauty.getName());
                            stores.setSelectedCustomFilterPath(context,String.valueOf(beautyManager.getFilterPaths().get(beauty.getName())));
                            // The observer receives the resolved path, not the display name, and
                            // passes it to setFilterIntensity together with the object's
                            // intensity.
                            BeautyConfigObserver.NOTIFIER.notifyCustomFilter(context,String.valueOf(beautyManager.getFilterPaths().get(beauty.getName())),  ((BeautyCustomFilterObject) beauty).getIntensity());
                        }

                        @Override
                        public void onFailure() {
                        }
                    });
                }
            }
        }
    }

    /**
     * loadSticker and loadFilter call only onSuccess on this interface.
     */
    public interface LoadCallback {

        void onStart();

        void onSuccess();

        void onFailure();
    }


}
