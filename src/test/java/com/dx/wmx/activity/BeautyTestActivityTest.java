/*
 * Tests drive BeautyTestActivity, the live preview screen, with camera permission granted, and
 * pass the shared faceBeauty model to com.faceunity.core.faceunity.e.n().F before each opening.
 * Clicks on iv_beauty_switch are checked by the model's isEnable() and by the drawable resource
 * the switch icon was created from. The first test walks through the three guide tips, the panel
 * toggle, the switch, camera facing and close. The second test shows that the tips stay hidden on
 * a second opening, and that once the activity is paused a click leaves the model unchanged.
 * stopCommands closes the controllers still alive and unregisters the app from
 * BeautyConfigObserver.NOTIFIER.
 */
package com.dx.wmx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.dx.wmx.BaseApp;
import com.faceunity.core.entity.FUBundleData;
import com.garreza.BeautyConfigObserver;
import com.faceunity.core.enumeration.a;
import com.midebex.pretty.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** 调试效果: the live preview with the beauty panel, its switches, the guide tips, close and switch camera. */
@RunWith(RobolectricTestRunner.class)
public class BeautyTestActivityTest {

    /**
     * Built on an FUBundleData created with a null argument; a new instance per test, and its
     * isEnable() is what the switch assertions read.
     */
    private final com.faceunity.core.model.facebeauty.a faceBeauty =
            new com.faceunity.core.model.facebeauty.a(new FUBundleData(null));

    /**
     * Controllers built by open, kept so stopCommands can close any that are not yet destroyed.
     */
    private final java.util.List<ActivityController<?>> opened = new java.util.ArrayList<>();

    @After
    public void stopCommands() {
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) c.close();
        }
        // The app's registration with BeautyConfigObserver.NOTIFIER is removed after each test,
        // whatever the test left behind.
        BeautyConfigObserver.NOTIFIER.unregister(BaseApp.getInstance());
    }

    private static void run(long ms) {
        // Moves the main looper's clock forward by ms and runs what falls due, so animations and
        // delayed commands finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private ActivityController<BeautyTestActivity> open() throws InterruptedException {
        ActivityController<BeautyTestActivity> c = Robolectric.buildActivity(BeautyTestActivity.class).setup();
        opened.add(c);
        // Waits 200 ms through the save test's idle helper before views are read.
        BeautyCameraActivityTest.idle(200);
        return c;
    }

    private static int icon(BeautyTestActivity activity) {
        ImageView v = activity.findViewById(R.id.iv_beauty_switch);
        // getCreatedFromResId gives the resource id the ImageView's drawable was loaded from, so
        // the icon is compared by resource rather than by pixels.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void livePreviewPanelBeautySwitchTipsSwitchCameraAndClose() throws Exception {
        shadowOf(BaseApp.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        com.faceunity.core.faceunity.e.n().F(faceBeauty);
        BeautyTestActivity activity = open().get();
        View tabTip = activity.findViewById(R.id.fl_guide_step_1);
        View switchTip = activity.findViewById(R.id.fl_guide_step_2);
        View applyTip = activity.findViewById(R.id.fl_guide_step_3);
        // On a first opening all three guide tips are visible.
        assertEquals(View.VISIBLE, tabTip.getVisibility());
        assertEquals(View.VISIBLE, switchTip.getVisibility());
        assertEquals(View.VISIBLE, applyTip.getVisibility());

        // the panel slides away and back with the apply button
        View panel = activity.findViewById(R.id.bsl);
        View startWx = activity.findViewById(R.id.start_wx);
        activity.findViewById(R.id.beauty_show).performClick();
        run(300);
        assertEquals(View.GONE, startWx.getVisibility());
        // After 300 ms the panel has moved down by its own height, within half a pixel, while
        // start_wx is hidden; the second tap brings both back.
        assertEquals(panel.getHeight(), panel.getTranslationY(), 0.5f);
        activity.findViewById(R.id.beauty_show).performClick();
        run(300);
        assertEquals(View.VISIBLE, startWx.getVisibility());
        assertEquals(0f, panel.getTranslationY(), 0.5f);

        // the switch reaches the renderer's model while the preview runs, and swaps the icon
        activity.findViewById(R.id.iv_beauty_switch).performClick();
        run(200);
        // Turning the switch off disables the model, swaps to the closed icon and hides the second
        // tip.
        assertFalse(faceBeauty.isEnable());
        assertEquals(R.drawable.camera_close_beauty, icon(activity));
        assertEquals(View.GONE, switchTip.getVisibility());
        activity.findViewById(R.id.iv_beauty_switch).performClick();
        run(200);
        assertTrue(faceBeauty.isEnable());
        assertEquals(R.drawable.camera_start_beauty, icon(activity));

        activity.findViewById(R.id.camera_switch).performClick();
        // A single tap is expected to leave the camera facing back.
        assertEquals(a.CAMERA_BACK, com.faceunity.core.camera.b.N().getFacing());
        activity.findViewById(R.id.camera_switch).performClick();

        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guideTipsShowOnceAndCommandsStopWithThePreview() throws Exception {
        shadowOf(BaseApp.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        com.faceunity.core.faceunity.e.n().F(faceBeauty);
        ActivityController<BeautyTestActivity> first = open();
        assertEquals(View.VISIBLE, first.get().findViewById(R.id.fl_guide_step_1).getVisibility());
        first.get().findViewById(R.id.iv_beauty_switch).performClick();
        // Using the switch and tapping the third tip in the first session is what the second
        // opening is expected to remember.
        first.get().findViewById(R.id.fl_guide_step_3).performClick();
        run(200);
        // The first activity goes all the way to destroy before the second one is built.
        first.pause().stop().destroy();
        // The model is called with o(true) between sessions; the final assertion expects
        // isEnable() to stay true after a click made while paused.
        faceBeauty.o(true);

        ActivityController<BeautyTestActivity> again = open();
        BeautyTestActivity second = again.get();
        assertEquals(View.GONE, second.findViewById(R.id.fl_guide_step_2).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.fl_guide_step_3).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.fl_guide_step_1).getVisibility());

        // once the preview has stopped, the beauty commands no longer reach the renderer
        again.pause();
        second.findViewById(R.id.iv_beauty_switch).performClick();
        run(200);
        assertTrue(faceBeauty.isEnable());
    }
}
