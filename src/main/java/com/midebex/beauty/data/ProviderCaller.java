/*
 * Sends a ContentResolver call to the URI taken from the given companion and returns the
 * provider's Bundle as it comes back.
 */
package com.midebex.beauty.data;

import android.content.ContentResolver;
import android.os.Bundle;

public class ProviderCaller {
    public static Bundle callProvider(BeautyContentProvider.Companion ext, ContentResolver resolver, String method, String arg, Bundle extras) {
        return resolver.call(ext.getURI(), method, arg, extras);
    }
}
