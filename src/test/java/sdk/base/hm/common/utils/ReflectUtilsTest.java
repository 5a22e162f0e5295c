/*
 * Checks ReflectUtils against a JDK class and against a small nested subclass of ArrayList<String>
 * that also implements Comparable.
 */
package sdk.base.hm.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

/** A static method runs by class and method name; generic arguments and interfaces are read from a class. */
public class ReflectUtilsTest {

    /**
     * The class extends ArrayList<String> so the superclass has a type argument to read back, and
     * it implements Comparable so there is exactly one interface of its own.
     */
    static class Names extends ArrayList<String> implements Comparable<Names> {
        @Override public int compareTo(Names o) { return 0; }
    }

    @Test
    public void invokesByNameAndReadsTypeArguments() {
        assertEquals(42, ReflectUtils.invokeMethodByName("java.lang.Integer", "parseInt", new Class<?>[]{String.class}, "42"));
        // An unknown method name gives null instead of an exception.
        assertNull(ReflectUtils.invokeMethodByName("java.lang.Integer", "noSuchMethod", new Class<?>[0]));
        assertEquals(String.class, ReflectUtils.getGenericSuperclassArg(Names.class));
        // Interface names come back without their package, and only the class's own interfaces are
        // listed, not the ones ArrayList implements.
        assertEquals(Collections.singletonList("Comparable"), ReflectUtils.getInterfaceNames(Names.class));
        // The superclass name, by contrast, is fully qualified.
        assertEquals("java.util.ArrayList", ReflectUtils.getSuperclassName(Names.class));
    }
}
