// Stand-in for the face-beauty renderer SDK (not available here): an avatar component bundle by path.
package com.faceunity.core.entity;

public class BundleData {

    private final String path;

    public BundleData(String path) {
        this.path = path;
    }

    public String path() {
        return path;
    }
}
