// Stand-in for the face-beauty renderer SDK (not available here): a bundle of an avatar or scene,
// known to the avatar controller by its path.
package com.faceunity.core.entity;

public class AvatarBundle extends BundleData {

    public AvatarBundle(String path) {
        super(path);
    }

    public String getId() {
        return path();
    }
}
