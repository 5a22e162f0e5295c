// Stand-in for the face-beauty renderer SDK (not available here): the values the native layer
// would hold per item handle, kept so that they can be read back.
package com.faceunity.core.support;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class HandleState {

    private final Map<Integer, Map<String, Object>> values = new HashMap<>();

    synchronized void put(int handle, String key, Object value) {
        values.computeIfAbsent(handle, h -> new HashMap<>()).put(key, value);
    }

    synchronized Object get(int handle, String key) {
        Map<String, Object> map = values.get(handle);
        return map == null ? null : map.get(key);
    }

    @SuppressWarnings("unchecked")
    synchronized void bind(int handle, String key, int[] items, boolean bind) {
        List<Integer> list = (List<Integer>) values.computeIfAbsent(handle, h -> new HashMap<>())
                .computeIfAbsent(key, k -> new ArrayList<Integer>());
        for (int item : items) {
            if (bind && !list.contains(item)) list.add(item);
            if (!bind) list.remove((Integer) item);
        }
    }

    synchronized void clear(int handle) {
        values.remove(handle);
    }
}
