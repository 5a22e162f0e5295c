/*
 * Tests BasePermissionActivity's camera permission flow on a minimal screen. answer() simulates
 * the system's reply, and tapInDialog() drives the app's own dialog. A first request goes straight
 * to the system and is remembered in AgreementStore. Once the permission has been asked for, the
 * app shows its dialog first. When Android gives no rationale after an earlier request, confirming
 * opens the app's settings page instead of reporting a result.
 */
package com.dx.wmx.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.FrameLayout;

import com.midebex.pretty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AgreementStore;

/** checkPermission hands Android's answer to the caller, directly the first time, then through its dialog. */
@RunWith(RobolectricTestRunner.class)
public class BasePermissionActivityTest {

    private static final String CAMERA = Manifest.permission.CAMERA;

    public static class Screen extends BasePermissionActivity {
        @Override
        protected void initView() {
            setContentView(new FrameLayout(this));
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test gets a freshly built screen.
     */
    private final Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
    private final List<Boolean> results = new ArrayList<>();

    /** The system's permission dialog answers. */
    private void answer(int grantResult) {
        // Checks that the request asked for the camera alone and grants it in the shadow app only
        // on a grant. It then delivers the result and runs the looper so that callbacks posted to
        // the main thread run.
        PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{CAMERA}, request.requestedPermissions);
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            shadowOf(screen.getApplication()).grantPermissions(CAMERA);
        }
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grantResult});
        ShadowLooper.idleMainLooper();
    }

    private void tapInDialog(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void firstAskGoesStraightToTheSystemAndReportsItsAnswer() {
        screen.checkPermission(CAMERA, results::add);
        // No app dialog appears the first time, and the request is recorded as prompted.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(AgreementStore.hasPromptedPermission(CAMERA));
        answer(PackageManager.PERMISSION_DENIED);
        assertEquals(Arrays.asList(false), results);

        // Once the permission is granted, askPermission calls back true at once without any
        // dialog.
        shadowOf(screen.getApplication()).grantPermissions(CAMERA);
        screen.askPermission(CAMERA, results::add);
        assertEquals(Arrays.asList(false, true), results);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void laterAsksGoThroughTheDialog() {
        AgreementStore.markPermissionRequested(CAMERA);
        // A rationale marks the permission as askable again; the last test leaves it false, which
        // the screen reads as a permanent denial.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);

        screen.checkPermission(CAMERA, results::add);
        tapInDialog(R.id.cancel_button);
        assertEquals(Arrays.asList(false), results);

        // requestPermission also shows the dialog first, and confirming passes the request on to
        // the system.
        screen.requestPermission(CAMERA, results::add);
        tapInDialog(R.id.confirm_button);
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals(Arrays.asList(false, true), results);
    }

    @Test
    public void permanentDenialOpensSettingsWithoutAnswer() {
        AgreementStore.markPermissionRequested(CAMERA);

        screen.checkPermission(CAMERA, results::add);
        tapInDialog(R.id.confirm_button);

        // There is no callback at all: the app's settings screen is opened and the dialog is
        // closed.
        assertTrue(results.isEmpty());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
