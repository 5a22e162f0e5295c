/*
 * Holds one of three integer modes: 0 none, 1 first, 2 second. The Mode annotation lets lint check
 * arguments at build time, while the constructor accepts any int.
 */
package app.core;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Priority {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            MODE_NONE,
            MODE_FIRST,
            MODE_SECOND
    })

    public @interface Mode {
    }

    public static final int MODE_NONE = 0;
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;

    private final int mode;

    public Priority(@Priority.Mode int mode) {
        this.mode = mode;
    }

    @Priority.Mode
    public int getMode() {
        return mode;
    }

}
