/*
 * Contract for components that report readiness and can release themselves.
 */
package app.core;

public interface Controllable {

    boolean isReady();

    void release();

}
