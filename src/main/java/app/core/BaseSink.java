package app.core;

/**
 * Parent type of the sinks (see Sink).
 */
public interface BaseSink {
}
