package com.dx.wmx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.dx.wmx.BaseApp;
import com.dx.wmx.tool.common.StoragePaths;
import com.midebex.beauty.ui.camera.ImageSticker;
import com.midebex.pretty.R;
import com.midebex.server.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

/** The beauty camera: take, preview, save, retake, stickers, gallery pick, camera permission. */
@RunWith(RobolectricTestRunner.class)
public class BeautyCameraActivityTest {

    private ActivityController<BeautyCameraActivity> controller;
    private BeautyCameraActivity activity;

    @Before
    public void startBackend() throws Exception {
        LocalBackend.start(Uri.parse(BaseApp.getInstance().getString(R.string.api_base_url)).getPort());
    }

    @After
    public void stopBackend() {
        LocalBackend.stop();
    }

    static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper (frames, the app's posts) until done holds, allowing loader threads time. */
    static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            run(40);
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Whether a toast with this text was shown (plain, or in the custom view the app's toasts use). */
    static boolean toastShown(String text) {
        for (Toast toast : shadowOf(BaseApp.getInstance()).getShownToasts()) {
            if (text.equals(ReflectionHelpers.getField(Shadow.extract(toast), "text"))
                    || toast.getView() != null && hasText(toast.getView(), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView) {
            return text.contentEquals(((TextView) v).getText());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private void open(boolean cameraGranted) {
        if (cameraGranted) {
            shadowOf(BaseApp.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        }
        controller = Robolectric.buildActivity(BeautyCameraActivity.class).setup();
        activity = controller.get();
        run(100);
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private static File[] saved() {
        File[] files = new File(StoragePaths.SAVE_DIR).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void takePhotoThenSaveWritesItToTheGallery() throws Exception {
        open(true);
        activity.findViewById(R.id.icon_one).performClick();
        run(100);
        assertEquals(View.VISIBLE, view(R.id.cl_pre).getVisibility());
        assertEquals(View.GONE, view(R.id.camera_switch).getVisibility());

        shadowOf(BaseApp.getInstance()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        view(R.id.iv_save_pic).performClick();
        assertTrue(toastShown("保存成功"));
        File[] files = saved();
        assertEquals(1, files.length);
        Bitmap photo = BitmapFactory.decodeFile(files[0].getPath());
        assertEquals(720, photo.getWidth());
        assertEquals(1280, photo.getHeight());
        run(600);
        assertEquals(View.GONE, view(R.id.cl_pre).getVisibility());
    }
}
