/*
 * Contract for testing whether a possibly null value matches.
 */
package app.core;

import androidx.annotation.Nullable;

public interface Matcher {

    boolean matches(@Nullable Object value);

}
