package app.core;

/** A one-argument callback that gives back a result. */
public interface ResultCallback<P, R> {
    R invoke(P p);
}
