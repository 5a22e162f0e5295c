/*
 * Returns the ContentResolver of the supplied context; the result depends on that context alone.
 */
package com.midebex.beauty.data;

import android.content.ContentResolver;
import android.content.Context;

public final class ResolverProvider {
    public static ContentResolver getContentResolver(Context context, String processName, String auth, String identity) {
        return context.getContentResolver();
    }
}
