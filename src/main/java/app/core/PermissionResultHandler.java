package app.core;

import com.dx.wmx.activity.PermissionSetActivity;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/** Hands a permission answer back to the permission settings screen, which then refreshes its rows. */
public class PermissionResultHandler implements OnPermissionCallback {
    private final PermissionSetActivity activity;

    public PermissionResultHandler(PermissionSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        PermissionSetActivity.dispatchPermissionsResult(activity, permissions, all);
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        PermissionSetActivity.dispatchPermissionsResult(activity, permissions, false);
    }
}
