package sdk.base.hm;

/**
 * Hidden-string decoder. The encoded texts are not restored: each call hands back its argument.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
