// Stand-in for the face-beauty renderer SDK (not available here): the props (stickers, filter
// bundles) drawn over each frame.
package com.faceunity.core.model.prop;

import java.util.ArrayList;
import java.util.List;

public final class PropContainer {

    private final List<Prop> props = new ArrayList<>();

    public void add(Prop prop) {
        props.add(prop);
    }

    public void remove(Prop prop) {
        props.remove(prop);
    }

    /** Removes every prop. */
    public void f() {
        props.clear();
    }

    public List<Prop> getProps() {
        return props;
    }
}
