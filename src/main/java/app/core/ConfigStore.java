package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persisted request settings: the token and secret the answer key is built from.
 */
public class ConfigStore {

    private final SharedPreferences prefs;

    ConfigStore(Context context) {
        prefs = context.getSharedPreferences("api_config", Context.MODE_PRIVATE);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }
}
