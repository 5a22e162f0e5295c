/*
 * Tests build PermissionSetActivity in Robolectric and read each PermissionSetView row's status,
 * where 0 is checked before a grant and 1 after. The camera test answers the recorded request by
 * hand: it grants the permission in the app shadow, calls onRequestPermissionsResult with the
 * request's code, then idles the main looper before reading the rows. The overlay and notification
 * rows are checked by the settings action of the intent each one starts.
 */
package com.dx.wmx.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.dx.wmx.widget.PermissionSetView;
import com.midebex.pretty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLooper;

/** Each row shows its permission's state, asks for it when off, and shows the answer. */
@RunWith(RobolectricTestRunner.class)
public class PermissionSetActivityTest {

    /**
     * JUnit makes a new test object for each test, so each test gets a newly built screen.
     */
    private final PermissionSetActivity screen = Robolectric.buildActivity(PermissionSetActivity.class).setup().get();

    private PermissionSetView row(int id) {
        return screen.findViewById(id);
    }

    @Test
    public void cameraRowAsksAndRefreshesAfterTheAnswer() {
        assertEquals(0, row(R.id.psv_camera).getStatus());
        row(R.id.psv_camera).performClick();

        PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // Granted in the app shadow before the result is delivered, so any check of the real
        // permission state agrees with the answer.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs the work posted by the result handler, so the row refresh happens before the status
        // is read.
        ShadowLooper.idleMainLooper();

        assertEquals(1, row(R.id.psv_camera).getStatus());
        // Only the camera row changed; the phone row still reads 0.
        assertEquals(0, row(R.id.psv_phone).getStatus());
    }

    @Test
    public void grantedRowDoesNotAskAgain() {
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A new activity is built because the grant must already hold when the row first reads its
        // state; screen was built before it.
        PermissionSetActivity fresh = Robolectric.buildActivity(PermissionSetActivity.class).setup().get();
        fresh.findViewById(R.id.psv_phone).performClick();
        assertEquals(1, ((PermissionSetView) fresh.findViewById(R.id.psv_phone)).getStatus());
        // No request was recorded, so the row did not ask again.
        assertNull(shadowOf(fresh).getLastRequestedPermission());
    }

    @Test
    public void overlayAndNotificationRowsOpenTheirSettings() {
        row(R.id.psv_float).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).getNextStartedActivity().getAction());
        row(R.id.psv_sys_msg).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
