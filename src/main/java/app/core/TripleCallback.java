package app.core;

/** A two-argument callback that gives back a result (three type parameters). */
public interface TripleCallback<A, B, R> {
    R invoke(A a, B b);
}
