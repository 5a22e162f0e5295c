// Stand-in for the face-beauty renderer SDK (not available here): the base of its models. A model
// keeps every value set on it, so the values can be read back.
package com.faceunity.core.model;

import com.faceunity.core.entity.FUBundleData;

import java.util.HashMap;
import java.util.Map;

public class a {

    private final FUBundleData controlBundle;
    private boolean enable = true;
    private final Map<String, Object> values = new HashMap<>();

    public a(FUBundleData controlBundle) {
        this.controlBundle = controlBundle;
    }

    public FUBundleData j() {
        return controlBundle;
    }

    /** Turns the model's effect on or off. */
    public void o(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    protected void set(String name, Object value) {
        values.put(name, value);
    }

    /** The value last set under that name, or null. */
    public Object get(String name) {
        return values.get(name);
    }

    protected double number(String name) {
        Object value = values.get(name);
        return value == null ? 0.0 : ((Number) value).doubleValue();
    }
}
