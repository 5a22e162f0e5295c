/*
 * Immutable holder of one log line's priority, tag and message, all fixed at construction.
 */
package app.core;

/**
 * One buffered log line (see LogBuffer).
 */
public class LogRecord {

    public final int priority;
    public final String tag;
    public final String message;

    public LogRecord(int priority, String tag, String message) {
        this.priority = priority;
        this.tag = tag;
        this.message = message;
    }
}
