// Stand-in for the face-beauty renderer SDK (not available here): the AI kit that loads the
// face-detection model. It records what it was asked to load.
package com.faceunity.core.faceunity;

import com.faceunity.core.enumeration.d;

import java.util.LinkedHashMap;
import java.util.Map;

public final class a {

    public static final Companion f = new Companion();

    private static final a INSTANCE = new a();

    private final Map<d, String> models = new LinkedHashMap<>();
    private int maxFaces = 1;

    public static final class Companion {
        private Companion() {
        }

        public a a() {
            return INSTANCE;
        }
    }

    /** Loads the AI model of that type from the bundle at path (null when it was not copied). */
    public void J(String path, d type) {
        models.put(type, path);
    }

    /** Sets how many faces are tracked. */
    public void M(int faces) {
        maxFaces = faces;
    }

    public Map<d, String> getModels() {
        return models;
    }

    public int getMaxFaces() {
        return maxFaces;
    }
}
