/*
 * Contract for objects that can be told to finish.
 */
package app.core;

public interface Finishable {

    void finish();

}
