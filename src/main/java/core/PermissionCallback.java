package core;

import com.hjq.permissions.OnPermissionCallback;

/** Another name the app uses for XXPermissions' result callback. */
public interface PermissionCallback extends OnPermissionCallback {
}
