package sdk.base.hm;

/**
 * Hidden-string lookup. The encoded texts are not restored: each call hands back its argument.
 */
public final class Lookup {

    private Lookup() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String lookup(String value) {
        return value;
    }
}
