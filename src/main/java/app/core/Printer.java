package app.core;

/**
 * Writes one log message, with an optional comment and version line.
 */
public interface Printer {

    void print(int priority, String tag, String message, String logComment, String versionName, Boolean isVip);
}
