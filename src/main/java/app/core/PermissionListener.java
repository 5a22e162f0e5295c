package app.core;

import com.hjq.permissions.OnPermissionCallback;

/** The app's name for XXPermissions' result callback. */
public interface PermissionListener extends OnPermissionCallback {
}
