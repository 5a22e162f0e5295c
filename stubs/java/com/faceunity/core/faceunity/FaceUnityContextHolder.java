// Stand-in for the face-beauty renderer SDK (not available here): the context the SDK works in,
// the running application.
package com.faceunity.core.faceunity;

import android.content.Context;

public final class FaceUnityContextHolder {

    private static Context context;

    private FaceUnityContextHolder() {
    }

    public static Context get() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no context", e);
            }
        }
        return context;
    }
}
