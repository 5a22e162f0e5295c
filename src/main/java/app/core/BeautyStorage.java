package app.core;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.mmkv.MMKV;

/** Keeps the last saved face-beauty look, as JSON in MMKV. */
public final class BeautyStorage {

    private static final String KEY = "saved_beauty_data";

    private BeautyStorage() {
    }

    /** The saved look, or null when none was saved. */
    public static SavedBeautyData load() {
        String json = MMKV.defaultMMKV().getString(KEY, null);
        return json == null ? null : GsonUtils.fromJson(json, SavedBeautyData.class);
    }

    public static void save(SavedBeautyData data) {
        MMKV.defaultMMKV().putString(KEY, GsonUtils.toJson(data));
    }
}
