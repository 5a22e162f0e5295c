// Stand-in for the face-beauty renderer SDK (not available here): a resource bundle file by path.
package com.faceunity.core.entity;

public class FUBundleData {

    private final String path;

    /** The path may be null when the bundle was never copied out of the assets. */
    public FUBundleData(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
