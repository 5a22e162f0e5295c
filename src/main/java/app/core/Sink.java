/*
 * Consumer contract that accepts int values and extends BaseSink.
 */
package app.core;

public interface Sink extends BaseSink {

    void accept(int value);

}
