package com.garreza;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;

public class BeautyConfigObserver extends ContentObserver {
    public static final String PATH_BLUSHER = "/blusher";
    public static final String PATH_CUSTOM_FILTER = "/custom_filter";
    public static final String PATH_DISABLE = "/disable";
    public static final String PATH_ENABLE = "/enable";
    public static final String PATH_EYEBROW = "/eyebrow";
    public static final String PATH_EYESHADOW = "/eyeshadow";
    public static final String PATH_FACE = "/face";
    public static final String PATH_FILTER = "/filter";
    public static final String PATH_STYLE = "/style";
    public static final String PATH_FOUNDATION = "/foundation";
    public static final String PATH_LIP = "/lip";
    public static final String PATH_RESET = "/reset";
    public static final String PATH_SETUP = "/setup";
    public static final String PATH_STICKER = "/sticker";
    public static final String PATH_UNSET = "/unset";
    public static final String PARAM_INTENSITY = "intensity";
    public static final String PARAM_NAME = "name";
    /**
     * The only Notifier instance, since its constructor is private; it also holds the single
     * observer registered through it.
     */
    public static final BeautyConfigObserver.Notifier NOTIFIER = new BeautyConfigObserver.Notifier();
    private final Context context;
    /**
     * Each observer owns its controller, so unregistering and registering again works with a new
     * BeautyController instance rather than the previous one.
     */
    private final BeautyController controller = new BeautyController();
    public static final String AUTHORITY = "com.midebex.pretty.beauty_config";
    public static final String PATH_SAVE = "/save";

    public BeautyConfigObserver(Context context) {
        // Binding to the main looper makes onChange run on the main thread, so controller calls
        // happen there; the only exception is /save, which is handed to a background thread.
        super(new Handler(Looper.getMainLooper()));
        this.context = context;

    }

    @Override
    public void onChange(boolean selfChange, @Nullable Uri uri) {
        if (uri != null) {
            String path = uri.getPath();
            if (path != null) {
                // commands without parameters are handled here, the others read name and intensity below
                switch (path) {
                    case PATH_STICKER:
                    case PATH_CUSTOM_FILTER:
                    case PATH_EYEBROW:
                    case PATH_FOUNDATION:
                    case PATH_LIP:
                    case PATH_FACE:
                    case PATH_SAVE:
                    case PATH_BLUSHER:
                    case PATH_EYESHADOW:
                    case PATH_STYLE:
                    case PATH_FILTER:
                        break;
                    case PATH_RESET:
                        controller.applyAllConfigs(this.context);
                        return;
                    case PATH_SETUP:
                        controller.initModels(this.context);
                        return;
                    case PATH_UNSET:
                        controller.release();
                        return;
                    case PATH_ENABLE:
                        controller.resume(this.context);
                        return;
                    case PATH_DISABLE:
                        controller.pause();
                        return;
                    default:
                        return;
                }

                // A missing intensity leaves this null, and the method then returns below unless
                // the path is overridden to 0.0. A value that does not parse as a number makes
                // parseDouble throw NumberFormatException, which is not caught here.
                Double intensity = null;
                String name = uri.getQueryParameter(PARAM_NAME);
                String intensityParam = uri.getQueryParameter(PARAM_INTENSITY);
                if (intensityParam != null) {
                    intensity = Double.parseDouble(intensityParam);
                }

                // Sticker, style and save URIs are built without an intensity parameter, so a
                // placeholder 0.0 is set to get them past the null check; none of their handlers
                // below use that value.
                if (PATH_STICKER.equals(uri.getPath())) {
                    intensity = 0.0;
                }

                if (PATH_STYLE.equals(uri.getPath())) {
                    intensity = 0.0;
                }

                if (PATH_SAVE.equals(uri.getPath())) {
                    intensity = 0.0;
                }

                String currentPath = uri.getPath();
                // Every command reaching this point needs a name; a URI without one is dropped.
                if (name == null) {
                    return;
                }

                if (intensity == null) {
                    return;
                }

                if (currentPath == null) {
                    return;
                }

                // Each case compares a hash and then confirms with equals, so a branch only runs
                // for its own path string even if two paths shared a hash.
                switch (currentPath.hashCode()) {
                    case -1582545362:
                        if (currentPath.equals("/sticker")) {
                            // the second parameter keeps its default value
                            BeautyController.setStyleLevelDefault(controller, name, 0, 2, null);
                        }
                        break;
                    case -1499680713:
                        if (currentPath.equals("/custom_filter")) {
                            // The controller takes a float here, so the double is narrowed;
                            // BeautyManager sends the resolved filter path or its no-filter label
                            // as this name.
                            controller.setFilterIntensity(name, (float) intensity.doubleValue());
                        }
                        break;
                    case -638265822:
                        if (currentPath.equals("/foundation")) {
                            controller.setFoundation(name, intensity);
                        }
                        break;
                    case -983266086:
                        if (currentPath.equals("/eyebrow")) {
                            controller.setEyebrow(name, intensity);
                        }
                        break;
                    case 1507332:
                        if (currentPath.equals("/lip")) {
                            controller.setLip(name, intensity);
                        }
                        break;
                    case 46540556:
                        if (currentPath.equals("/face")) {
                            controller.setFaceBeautyValue(name, intensity);
                        }
                        break;
                    case 46928428:
                        if (currentPath.equals("/save")) {
                            // saveStyle runs on ThreadUtils' single-thread executor, which keeps
                            // it off the main thread and runs successive saves one after another;
                            // the empty onSuccess reports nothing back.
                            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
                                @Override
                                public Object doInBackground() throws Throwable {
                                    controller.saveStyle(name);
                                    return null;
                                }

                                @Override
                                public void onSuccess(@Nullable Object result) {
                                }
                            });
                        }
                        break;
                    case 292284062:
                        if (currentPath.equals("/blusher")) {
                            controller.setBlusher(name, intensity);
                        }
                        break;
                    case 451125058:
                        if (currentPath.equals("/eyeshadow")) {
                            controller.setEyeshadow(name, intensity);
                        }
                        break;
                    case 1455350498:
                        if (currentPath.equals("/style")) {
                            // The intensity is not passed on; the style name alone selects what is
                            // applied.
                            controller.applyStyleByName(name);
                        }
                        break;
                    case 1783475303:
                        if (currentPath.equals("/filter")) {
                            controller.setFilter(name, intensity);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public static final class Notifier {

        @Nullable
        private BeautyConfigObserver observer;

        /**
         * Starts applying the commands to the renderer in this process: a screen that renders
         * beauty calls this when rendering starts. A second call while registered does nothing, so
         * each command is applied once.
         */
        public final synchronized void register(Context context) {
            if (observer != null) {
                return;
            }
            observer = new BeautyConfigObserver(context);
            // notifyForDescendants is true, so a change to any path under the base URI, such as
            // /lip or /reset, reaches the observer.
            context.getContentResolver().registerContentObserver(getBaseUri(), true, observer);
        }

        /** Stops applying the commands, when rendering stops. */
        public final synchronized void unregister(Context context) {
            if (observer == null) {
                return;
            }
            context.getContentResolver().unregisterContentObserver(observer);
            // Clearing the field lets a later register create a fresh observer.
            observer = null;
        }

        /**
         * applyObject passes 0 for the no-filter name, which is sent as "0.0".
         */
        public final void notifyCustomFilter(Context context, String name, double intensity) {
            ContentResolver resolver = context.getContentResolver();
            // The path is set after the query parameters, and Uri.Builder keeps the query, so the
            // result has the same /custom_filter?name=...&intensity=... form that notifyIntensity
            // produces.
            Uri uri = getBaseUri().buildUpon()
                    .appendQueryParameter(BeautyConfigObserver.PARAM_NAME, name)
                    .appendQueryParameter(BeautyConfigObserver.PARAM_INTENSITY, String.valueOf(intensity))
                    .path(BeautyConfigObserver.PATH_CUSTOM_FILTER)
                    .build();
            // Passing null as the originating observer means no observer is excluded, so the
            // observer registered in this process receives the change too.
            resolver.notifyChange(uri, null);
        }

        public final void notifyDisable(Context context) {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = getBaseUri().buildUpon().path(BeautyConfigObserver.PATH_DISABLE).build();
            resolver.notifyChange(uri, null);
        }

        public final void notifyEnable(Context context) {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = getBaseUri().buildUpon().path(BeautyConfigObserver.PATH_ENABLE).build();
            resolver.notifyChange(uri, null);
        }

        /**
         * Generic form used for the makeup, face and filter paths. The intensity is written with
         * String.valueOf, so 0.8 becomes "0.8" and 1 becomes "1.0", and onChange parses it back
         * with Double.parseDouble.
         */
        public final void notifyIntensity(Context context, String path, String name, double intensity) {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = getBaseUri().buildUpon()
                    .path(path)
                    .appendQueryParameter(BeautyConfigObserver.PARAM_NAME, name)
                    .appendQueryParameter(BeautyConfigObserver.PARAM_INTENSITY, String.valueOf(intensity))
                    .build();
            resolver.notifyChange(uri, null);
        }

        public final void notifyReset(Context context) {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = getBaseUri().buildUpon().path(BeautyConfigObserver.PATH_RESET).build();
            resolver.notifyChange(uri, null);
        }

        public final void notifySetup(Context context) {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = getBaseUri().buildUpon().path(BeautyConfigObserver.PATH_SETUP).build();
            resolver.notifyChange(uri, null);
        }

        /**
         * Sends only a name, which BeautyManager fills with a resolved sticker path or the
         * no-sticker label; onChange supplies the intensity itself.
         */
        public final void notifySticker(Context context, String path) {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = getBaseUri().buildUpon()
                    .appendQueryParameter(BeautyConfigObserver.PARAM_NAME, path)
                    .path(BeautyConfigObserver.PATH_STICKER)
                    .build();
            resolver.notifyChange(uri, null);
        }

        /**
         * No intensity is sent; onChange substitutes 0.0 and calls applyStyleByName.
         */
        public final void notifyStyle(Context context, String styleName) {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = getBaseUri().buildUpon()
                    .path(BeautyConfigObserver.PATH_STYLE)
                    .appendQueryParameter(BeautyConfigObserver.PARAM_NAME, styleName)
                    .build();
            resolver.notifyChange(uri, null);
        }

        public final void notifyUnset(Context context) {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = getBaseUri().buildUpon().path(BeautyConfigObserver.PATH_UNSET).build();
            resolver.notifyChange(uri, null);
        }

        /**
         * The name given here becomes the argument of saveStyle when onChange handles the command.
         */
        public final void notifySave(Context context, String name) {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = getBaseUri().buildUpon().path(BeautyConfigObserver.PATH_SAVE).appendQueryParameter(BeautyConfigObserver.PARAM_NAME, name).build();
            resolver.notifyChange(uri, null);
        }

        private Notifier() {
        }

        public final Uri getBaseUri() {
            return (new Uri.Builder()).scheme("content").authority(BeautyConfigObserver.AUTHORITY).build();
        }

    }
}
