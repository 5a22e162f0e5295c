// Stand-in for the face-beauty renderer SDK (not available here): the render kit, holding the
// face-beauty model, the makeup model and the props that each rendered frame would apply.
package com.faceunity.core.faceunity;

import com.faceunity.core.model.prop.PropContainer;

public final class e {

    public static final Companion q = new Companion();

    private static final e INSTANCE = new e();

    private com.faceunity.core.model.facebeauty.a faceBeauty;
    private com.faceunity.core.model.a makeup;
    private final PropContainer props = new PropContainer();

    public static final class Companion {
        private Companion() {
        }

        public e a() {
            return INSTANCE;
        }
    }

    public static e n() {
        return INSTANCE;
    }

    /** The face-beauty model, or null when none is set. */
    public com.faceunity.core.model.facebeauty.a l() {
        return faceBeauty;
    }

    public void F(com.faceunity.core.model.facebeauty.a model) {
        faceBeauty = model;
    }

    /** The makeup model, or null when none is set. */
    public com.faceunity.core.model.a q() {
        return makeup;
    }

    public void I(com.faceunity.core.model.makeup.a model) {
        makeup = model;
    }

    public PropContainer t() {
        return props;
    }

    /** Releases everything: no model and no prop is left. */
    public void y() {
        faceBeauty = null;
        makeup = null;
        props.f();
    }
}
