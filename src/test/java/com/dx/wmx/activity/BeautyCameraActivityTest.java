/*
 * Runs the beauty camera screen end to end under Robolectric against a local backend on the API
 * port. Real sleeps let the renderer's GL thread and the loader threads work between main-looper
 * runs. @Before empties the save folder and the take_pic cache so that file counts start at zero.
 * @After closes a live activity and stops the backend. The tests cover saving, retaking, stickers
 * placed and dragged into the photo, sticker download failures and caching, gallery picks and a
 * denied camera permission.
 */
package com.dx.wmx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        // Both folders are emptied so that saved() and takePhoto() can count files exactly.
        com.blankj.utilcode.util.FileUtils.deleteAllInDir(StoragePaths.SAVE_DIR);
        com.blankj.utilcode.util.FileUtils.deleteAllInDir(com.blankj.utilcode.util.PathUtils.getExternalAppCachePath() + "/take_pic");
        LocalBackend.start(Uri.parse(BaseApp.getInstance().getString(R.string.api_base_url)).getPort());
    }

    @After
    public void stopBackend() {
        // controller stays null in a test that never opened the screen, and an activity that is
        // already destroyed isn't closed again.
        if (controller != null && !activity.isDestroyed()) {
            controller.close();
        }
        LocalBackend.stop();
    }

    /** Lets the renderer's GL thread work for ms, running what it posts to the main thread. */
    static void idle(long ms) throws InterruptedException {
        // Sleeps in 20 ms steps and runs the looper for the same span after each one, so idle(200)
        // is ten steps; a value that isn't a multiple of 20 rounds up.
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(20);
            run(20);
        }
    }

    static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper (frames, the app's posts) until done holds, allowing loader threads time. */
    static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 40 ms looper time and 10 ms real sleep, which is 20 s of looper
        // time and at least 5 s of real time; then it fails if done still doesn't hold.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            run(40);
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Whether a toast with this text was shown (plain, or in the custom view the app's toasts use). */
    static boolean toastShown(String text) {
        for (Toast toast : shadowOf(BaseApp.getInstance()).getShownToasts()) {
            // Plain toasts keep their text in the shadow's text field; toasts with a custom view
            // are searched through their view tree.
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
        // The instanceof test in the condition ends the loop at once for a view that isn't a
        // group.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private void open(boolean cameraGranted) throws InterruptedException {
        // The grant comes before the screen is built; open(false) is how the last test makes the
        // screen ask for it.
        if (cameraGranted) {
            shadowOf(BaseApp.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        }
        controller = Robolectric.buildActivity(BeautyCameraActivity.class).setup();
        activity = controller.get();
        idle(200);
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private static File[] saved() {
        File[] files = new File(StoragePaths.SAVE_DIR).listFiles();
        // listFiles returns null for a missing folder, and that counts as nothing saved.
        return files == null ? new File[0] : files;
    }

    /** The photo just taken, as the preview screen holds it. */
    private File takePhoto() throws InterruptedException {
        // icon_one takes the photo; the preview panel must then appear with iv_preview gone.
        view(R.id.icon_one).performClick();
        until(() -> view(R.id.cl_pre).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.iv_preview).getVisibility());
        File[] temp = new File(com.blankj.utilcode.util.PathUtils.getExternalAppCachePath(), "take_pic").listFiles();
        // @Before emptied take_pic and a retake deletes the photo, so exactly one file means that
        // only this shot was written.
        assertEquals(1, temp.length);
        return temp[0];
    }

    private static int pixel(File photo, int x, int y) {
        return BitmapFactory.decodeFile(photo.getPath()).getPixel(x, y);
    }

    /** Near the colour, whatever JPEG did to it. */
    static void assertColour(int expected, int actual) {
        // Compares blue, green and red (shifts 0, 8 and 16), each within 23, and ignores alpha:
        // expected E8B89A and actual E0B0A0 differ by 8, 8 and 6, so they pass.
        for (int shift = 0; shift <= 16; shift += 8) {
            int d = Math.abs((expected >> shift & 0xff) - (actual >> shift & 0xff));
            assertTrue(String.format("%08x vs %08x", expected, actual), d < 24);
        }
    }

    /** Opens the sticker tab and taps the first sticker once the list has come from the backend. */
    static void tapFirstSticker(View controllerTab, View root) throws InterruptedException {
        controllerTab.performClick();
        // The array lets the lambda keep the list it found; the first child is tapped only once
        // the list has items.
        RecyclerView[] list = new RecyclerView[1];
        until(() -> (list[0] = find(root, RecyclerView.class)) != null && list[0].getChildCount() > 0);
        list[0].getChildAt(0).performClick();
    }

    static <T> T find(View v, Class<T> type) {
        // isShown skips lists in hidden tabs, so the first visible match in depth-first order is
        // returned.
        if (type.isInstance(v) && v.isShown()) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void drag(View v, float x, float y, float dx, float dy) {
        // One press, one move by (dx, dy) and one release, 10 ms apart, all sharing the same event
        // start time t.
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void takePhotoThenSaveWritesItToTheGallery() throws Exception {
        open(true);
        File temp = takePhoto();
        assertEquals(View.GONE, view(R.id.camera_switch).getVisibility());
        // the front camera's picture, upright: bright at the top, darker below
        assertColour(0xE8B89A, pixel(temp, 360, 0));

        shadowOf(BaseApp.getInstance()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        view(R.id.iv_save_pic).performClick();
        assertTrue(toastShown("保存成功"));
        File[] files = saved();
        // One saved file of 720 by 1280, and the first broadcast asks the media scanner to scan
        // it.
        assertEquals(1, files.length);
        Bitmap photo = BitmapFactory.decodeFile(files[0].getPath());
        assertEquals(720, photo.getWidth());
        assertEquals(1280, photo.getHeight());
        Intent scan = shadowOf(BaseApp.getInstance()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        run(600);
        assertEquals(View.GONE, view(R.id.cl_pre).getVisibility());
        assertFalse(temp.exists());
    }

    @Test
    public void retakeDiscardsThePhoto() throws Exception {
        open(true);
        File temp = takePhoto();
        view(R.id.tv_retake_pic).performClick();
        assertEquals(View.GONE, view(R.id.cl_pre).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.camera_switch).getVisibility());
        assertFalse(temp.exists());
        assertEquals(0, saved().length);
    }

    @Test
    public void stickerIsPlacedMovedInThePhotoAndDeleted() throws Exception {
        open(true);
        FrameLayout stickers = view(R.id.fl_sticker);
        tapFirstSticker(view(R.id.label_three), view(R.id.beauty_camera_controller));
        until(() -> stickers.getChildCount() == 1);
        ImageSticker sticker = (ImageSticker) stickers.getChildAt(0);
        // The bitmap point (32, 32), mapped through the sticker's matrix, gives its place on
        // screen; the sticker starts at the container's horizontal centre, within one pixel.
        float[] centre = {32, 32};
        sticker.getBitmapMatrix().mapPoints(centre);
        assertEquals(stickers.getWidth() / 2f, centre[0], 1);

        // Dragging from that point by (50, 40) must move it 50 px to the right.
        drag(sticker, centre[0], centre[1], 50, 40);
        centre = new float[] {32, 32};
        sticker.getBitmapMatrix().mapPoints(centre);
        assertEquals(stickers.getWidth() / 2f + 50, centre[0], 1);

        // the photo is 720 wide over the screen's width: the sticker lands where it is shown
        float scale = 720f / stickers.getWidth();
        File withSticker = takePhoto();
        // With a container 360 wide, scale is 2, so a point at x 230 is read at x 460 in the
        // photo; y uses the same ratio. E57373 is the colour expected under the sticker.
        assertColour(0xE57373, pixel(withSticker, (int) (centre[0] * scale), (int) (centre[1] * scale)));
        // Retake deletes this photo, which keeps takePhoto()'s one-file check true for the next
        // shot.
        view(R.id.tv_retake_pic).performClick();

        sticker.findViewById(R.id.sticker_delete).performClick();
        assertEquals(0, stickers.getChildCount());
        File without = takePhoto();
        int at = pixel(without, (int) (centre[0] * scale), (int) (centre[1] * scale));
        // Without the sticker, the same point must differ from E57373 by more than 24 in red or in
        // green.
        assertTrue(Math.abs((at >> 16 & 0xff) - 0xe5) > 24 || Math.abs((at >> 8 & 0xff) - 0x73) > 24);
    }

    @Test
    public void stickerNotDownloadedSaysSo() throws Exception {
        // A text file is recorded in the sticker cache as the download for the URL the test
        // expects the first sticker to have, so the sticker counts as downloaded but can't be
        // decoded.
        File notAnImage = new File(BaseApp.getInstance().getCacheDir(), "sticker.txt");
        java.nio.file.Files.write(notAnImage.toPath(), "no picture".getBytes());
        String url = BaseApp.getInstance().getString(R.string.api_base_url) + "stickers/100.png";
        app.core.AgreementStore.saveStickCache(new java.util.HashMap<>(java.util.Map.of(url, notAnImage.getPath())));
        // Makes Robolectric's BitmapFactory return null for data that isn't an image, instead of a
        // placeholder bitmap.
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
        open(true);
        tapFirstSticker(view(R.id.label_three), view(R.id.beauty_camera_controller));
        run(50);
        assertTrue(toastShown("贴纸未下载，请点击下载重试"));
        assertEquals(0, ((FrameLayout) view(R.id.fl_sticker)).getChildCount());
    }

    @Test
    public void stickerDownloadEndingAfterATabSwitchIsCachedForTheTappedSticker() throws Exception {
        open(true);
        tapFirstSticker(view(R.id.label_three), view(R.id.beauty_camera_controller));
        ((com.google.android.material.tabs.TabLayout) view(R.id.tab_layout)).getTabAt(1).select();
        // The tab was switched right after the tap, so the download ends while another tab shows;
        // the cache must still hold only that sticker's URL.
        until(() -> !app.core.AgreementStore.getStickCache().isEmpty());
        String url = BaseApp.getInstance().getString(R.string.api_base_url) + "stickers/100.png";
        assertEquals(java.util.Set.of(url), app.core.AgreementStore.getStickCache().keySet());
    }

    @Test
    public void galleryPickOpensTheBeautifyScreenAndRefusesOtherFiles() throws Exception {
        open(true);
        shadowOf(BaseApp.getInstance()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        view(R.id.icon_two).performClick();
        // icon_two opens the system picker for a result, and the two results below are fed back to
        // this same request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File text = new File(BaseApp.getInstance().getCacheDir(), "notes.txt");
        java.nio.file.Files.write(text.toPath(), "x".getBytes());
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        assertTrue(toastShown("请选择图片文件"));
        assertFalse(activity.isFinishing());

        File photo = new File(BaseApp.getInstance().getCacheDir(), "photo.jpg");
        // A real 30 by 40 JPEG passes the check: the beautify screen gets its Uri and the camera
        // screen finishes.
        ImageUtils.save(Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888), photo, Bitmap.CompressFormat.JPEG);
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BeautySaveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.fromFile(photo), next.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraPermissionDeniedLeaves() throws Exception {
        open(false);
        // Without the grant, the screen asks the system for the camera permission.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The denial is delivered by hand, since no system dialog exists here.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        run(50);
        assertTrue(activity.isFinishing());
        // without the permission the camera gives no picture: nothing can be taken
        view(R.id.icon_one).performClick();
        idle(200);
        assertEquals(View.GONE, view(R.id.cl_pre).getVisibility());
    }
}
