/*
 * Chainable contract for putting named values singly or from a map, and for testing containment.
 */
package app.core;

import java.util.Map;

public interface ValueWrapper {

    boolean contains(Object o);

    ValueWrapper put(String name, Object value);

    ValueWrapper putAll(Map<String, Object> values);

}
