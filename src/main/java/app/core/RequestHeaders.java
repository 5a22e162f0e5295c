/*
 * Lazily creates one instance per process on the first getInstance call. The instance holds the
 * package name for the signer and the "api_config" preferences.
 */
package app.core;

import android.content.Context;

/**
 * Per-process holder of the request signer and the request settings.
 */
public class RequestHeaders {

    private static RequestHeaders instance;

    private final RequestParamsBuilder paramsBuilder;
    private final ConfigStore configStore;

    private RequestHeaders(Context context) {
        paramsBuilder = new RequestParamsBuilder(context.getPackageName());
        configStore = new ConfigStore(context);
    }

    /**
     * Synchronized, so concurrent first calls build a single instance; later calls ignore their
     * context.
     */
    public static synchronized RequestHeaders getInstance(Context context) {
        if (instance == null) {
            // Uses the application context, so the long-lived instance holds no activity.
            instance = new RequestHeaders(context.getApplicationContext());
        }
        return instance;
    }

    public RequestParamsBuilder getParamsBuilder() {
        return paramsBuilder;
    }

    public ConfigStore getConfigStore() {
        return configStore;
    }
}
