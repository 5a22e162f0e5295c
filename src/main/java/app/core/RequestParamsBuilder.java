/*
 * createHeadersWith copies the caller's entries into a TreeMap, overwrites x-timestamp and
 * x-package, and signs the sorted map. createSecureHeadersWith first adds a random UUID as x-nonce
 * and then takes the same path, so the nonce is covered by the signature. The plain variants pass
 * null extras. The context argument is not read by any method here.
 */
package app.core;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Builds the signed header map of a request: the caller's entries, the request time, the package
 * and a SHA-256 signature over all of them (keys sorted, lower case). The secure set adds a nonce.
 */
public class RequestParamsBuilder {

    public static final String TIMESTAMP = "x-timestamp";
    public static final String PACKAGE = "x-package";
    public static final String NONCE = "x-nonce";
    public static final String SIGN = "x-sign";

    private final String packageName;

    RequestParamsBuilder(String packageName) {
        this.packageName = packageName;
    }

    public Map<String, String> createHeaders(Context context, long timestamp) {
        return createHeadersWith(context, null, timestamp);
    }

    public Map<String, String> createHeadersWith(Context context, Map<String, String> extra, long timestamp) {
        // The TreeMap keeps keys sorted, which sign relies on; extra entries named x-timestamp or
        // x-package are replaced on the next lines.
        TreeMap<String, String> headers = new TreeMap<>();
        if (extra != null) {
            headers.putAll(extra);
        }
        headers.put(TIMESTAMP, String.valueOf(timestamp));
        headers.put(PACKAGE, packageName);
        // The signature is stored after it is computed, and sign skips x-sign, so an x-sign passed
        // in extra is neither signed nor kept.
        headers.put(SIGN, sign(headers));
        return headers;
    }

    public Map<String, String> createSecureHeaders(Context context, long timestamp) {
        return createSecureHeadersWith(context, null, timestamp);
    }

    public Map<String, String> createSecureHeadersWith(Context context, Map<String, String> extra, long timestamp) {
        TreeMap<String, String> headers = new TreeMap<>();
        if (extra != null) {
            headers.putAll(extra);
        }
        // A fresh UUID on each call, so two secure sets with the same timestamp still get
        // different signatures.
        headers.put(NONCE, UUID.randomUUID().toString());
        return createHeadersWith(context, headers, timestamp);
    }

    public String summary() {
        return packageName;
    }

    /** SHA-256 (hex) of "k1=v1&k2=v2…" over the entries in key order, the signature left out. */
    static String sign(TreeMap<String, String> headers) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // For example, {x-package=p, x-timestamp=5} gives "x-package=p&x-timestamp=5".
            if (SIGN.equals(entry.getKey())) continue;
            if (text.length() > 0) text.append('&');
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, so the 32-byte digest gives 64
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide SHA-256, so this is not expected in practice.
            throw new IllegalStateException(e);
        }
    }
}
