package com.dx.wmx.tool.virtual;

/** A one-value result callback (granted or not, a path, ...). */
public interface PermissionCallback<T> {
    void onResult(T result);
}
