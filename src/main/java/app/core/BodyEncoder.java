package app.core;

import android.content.Context;

import sdk.base.hm.common.encrypt.Crypto;

/**
 * Encrypts a request body with the key of its request time and package (both sent as signed
 * headers, so the server can build the same key).
 */
public class BodyEncoder {

    public String encode(Context context, String text, long timestamp) {
        return Crypto.encrypt(Crypto.buildKey((int) timestamp, context.getPackageName()), text);
    }

    public String emptyBody() {
        return "";
    }
}
