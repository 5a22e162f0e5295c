/*
 * Holder class with no members; the private constructor blocks instantiation.
 */
package app.core;

public final class Utils {

    private Utils() {
    }

}
