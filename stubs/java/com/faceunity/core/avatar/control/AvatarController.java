// Stand-in for the face-beauty renderer SDK (not available here): the avatar controller. It loads
// bundles by path into handles, gives each avatar and scene id a handle and runs the callbacks with
// it; there is no GL thread, so scheduled work runs at once, and no animation is played.
package com.faceunity.core.avatar.control;

import com.faceunity.core.support.NativeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import model.AnimationData;

public class AvatarController {

    /** The loaded bundles, by path. */
    public static final class BundleManager {
        private final Map<String, Integer> handles = new HashMap<>();

        synchronized int load(String path) {
            Integer handle = handles.get(path);
            if (handle == null) {
                handle = handles.size() + 2;
                handles.put(path, handle);
            }
            return handle;
        }

        /** The handle of the bundle loaded from this path, 0 when it is not loaded. */
        public synchronized int getHandle(String path) {
            Integer handle = handles.get(path);
            return handle == null ? 0 : handle;
        }

        /** The handle of the bundle with this id, 0 when it is not loaded. */
        public int indexOf(String id) {
            return getHandle(id);
        }
    }

    private static final int CONTROLLER_HANDLE = 1;

    private final BundleManager bundleManager = new BundleManager();
    private final ArrayList<String> bundlePaths = new ArrayList<>();
    private final Map<Long, Integer> avatars = new HashMap<>();
    private final Map<Long, Integer> scenes = new HashMap<>();

    public BundleManager bundleManager() {
        return bundleManager;
    }

    public int handle() {
        return CONTROLLER_HANDLE;
    }

    public ArrayList<String> bundlePaths() {
        return bundlePaths;
    }

    public void addBundlePath(ArrayList<String> paths, String path) {
        if (!paths.contains(path)) paths.add(path);
    }

    public void loadBundle(String path) {
        bundleManager.load(path);
    }

    public void loadPath(String path) {
        bundleManager.load(path);
    }

    public void bindBundle(int controller, String id) {
        NativeController.bindHandles(controller, new int[]{bundleManager.load(id)});
    }

    public void unbindBundle(int controller, String id) {
        NativeController.unbindHandles(controller, new int[]{bundleManager.getHandle(id)});
    }

    /** Bundles are never unloaded by the stand-in, so marks are not counted. */
    public void markBundle(String id) {
    }

    public void unmarkBundle(String id) {
    }

    private synchronized int handleOf(Map<Long, Integer> map, long id) {
        Integer handle = map.get(id);
        if (handle == null) {
            handle = bundleManager.load("#" + (map == avatars ? "avatar" : "scene") + id);
            map.put(id, handle);
        }
        return handle;
    }

    public void forAvatar(long avatarId, Function1<? super Integer, Unit> action) {
        action.invoke(handleOf(avatars, avatarId));
    }

    public void withAvatarHandle(long avatarId, Function1<? super Integer, Unit> action) {
        action.invoke(handleOf(avatars, avatarId));
    }

    public void forScene(long sceneId, Function1<? super Integer, Unit> action) {
        action.invoke(handleOf(scenes, sceneId));
    }

    public void withSceneHandle(long sceneId, Function1<? super Integer, Unit> action) {
        action.invoke(handleOf(scenes, sceneId));
    }

    public void schedule(Function0<Unit> action) {
        action.invoke();
    }

    /** No animation exists in the stand-in: the lists stay empty and nothing is bound. */
    public void collectAnimations(AnimationData data, ArrayList<Long> props, ArrayList<Long> animations) {
    }

    public void removeAnimations(ArrayList<Long> props, ArrayList<Long> animations) {
    }

    public void applyAnimationData(int avatar, AnimationData data) {
    }

    public void applyAnimationLists(int avatar, ArrayList<Long> props, ArrayList<Long> animations) {
    }

    public void applySceneAnimationData(int scene, AnimationData data) {
    }

    public void applySceneAnimationLists(int scene, ArrayList<Long> props, ArrayList<Long> animations) {
    }

    public void parseAnimationData(AnimationData data, ArrayList<Object> props, ArrayList<Object> animations) {
    }

    public void loadAnimationBundles(ArrayList<Object> props, ArrayList<Object> animations) {
    }

    public void bindAvatarAnimation(int avatar, ArrayList<Object> props, ArrayList<Object> animations, Boolean loop) {
    }

    public void bindSceneAnimation(int scene, ArrayList<Object> props, ArrayList<Object> animations, Boolean loop) {
    }
}
