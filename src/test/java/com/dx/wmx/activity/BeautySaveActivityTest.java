/*
 * Tests drive BeautySaveActivity in Robolectric, handing it a picture file as the intent's data
 * URI with is_from_camera set. setUp empties the save directory, grants storage management and
 * starts LocalBackend. tearDown closes the controllers that open recorded and stops the backend.
 * The save test writes a plain blue 300 by 400 JPEG and adds one sticker. It records where the
 * sticker's point (32, 32) lands on screen, then checks the saved file's size and its colour at
 * that point scaled to the photo. The helpers idle, run, until, toastShown and assertColour are
 * reused from BeautyCameraActivityTest.
 */
package com.dx.wmx.activity;

import static com.dx.wmx.activity.BeautyCameraActivityTest.assertColour;
import static com.dx.wmx.activity.BeautyCameraActivityTest.idle;
import static com.dx.wmx.activity.BeautyCameraActivityTest.run;
import static com.dx.wmx.activity.BeautyCameraActivityTest.tapFirstSticker;
import static com.dx.wmx.activity.BeautyCameraActivityTest.toastShown;
import static com.dx.wmx.activity.BeautyCameraActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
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
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.nio.file.Files;

/** Beautify a picked photo: its panels and stickers, save at the photo's size, back, a file that is no picture. */
@RunWith(RobolectricTestRunner.class)
public class BeautySaveActivityTest {

    @Before
    public void setUp() throws Exception {
        // Emptying SAVE_DIR first is what lets the save test expect exactly one file in it
        // afterwards.
        FileUtils.deleteAllInDir(StoragePaths.SAVE_DIR);
        shadowOf(BaseApp.getInstance()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // The port comes from the api_base_url resource, so the backend listens at the address the
        // app is built to call.
        LocalBackend.start(Uri.parse(BaseApp.getInstance().getString(R.string.api_base_url)).getPort());
    }

    /**
     * Every controller built by open, kept so tearDown can close the ones still alive even when a
     * test fails partway.
     */
    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    @After
    public void tearDown() {
        for (org.robolectric.android.controller.ActivityController<?> c : opened) {
            // Only activities not yet destroyed are closed.
            if (!c.get().isDestroyed()) c.close();
        }
        LocalBackend.stop();
    }

    private BeautySaveActivity open(File picture) throws InterruptedException {
        Intent intent = new Intent(BaseApp.getInstance(), BeautySaveActivity.class)
                .setData(Uri.fromFile(picture)).putExtra("is_from_camera", true);
        org.robolectric.android.controller.ActivityController<BeautySaveActivity> c =
                Robolectric.buildActivity(BeautySaveActivity.class, intent).setup();
        opened.add(c);
        // Gives the activity 200 ms of start-up work through idle before any view is read.
        idle(200);
        return c.get();
    }

    @Test
    public void savesThePhotoAtItsSizeWithTheStickerThenGoesBack() throws Exception {
        Bitmap blue = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        // A single flat colour means any pixel the sticker does not cover should still read
        // 0x3366CC.
        blue.eraseColor(0xFF3366CC);
        File photo = new File(BaseApp.getInstance().getCacheDir(), "picked.jpg");
        ImageUtils.save(blue, photo, Bitmap.CompressFormat.JPEG);
        BeautySaveActivity activity = open(photo);

        FrameLayout stickers = activity.findViewById(R.id.fl_sticker);
        tapFirstSticker(activity.findViewById(R.id.label_two), activity.findViewById(R.id.save_controller));
        until(() -> stickers.getChildCount() == 1);
        // (32, 32) is a point in the sticker's own bitmap, mapped in place through its bitmap
        // matrix to screen coordinates inside fl_sticker.
        float[] centre = {32, 32};
        ((ImageSticker) stickers.getChildAt(0)).getBitmapMatrix().mapPoints(centre);

        TextView save = activity.findViewById(R.id.label_four);
        save.performClick();
        until(() -> toastShown("保存成功"));
        // After saving, the save button's own text is expected to match the toast text.
        assertEquals("保存成功", save.getText().toString());
        File[] saved = new File(StoragePaths.SAVE_DIR).listFiles();
        assertEquals(1, saved.length);
        Bitmap result = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(300, result.getWidth());
        assertEquals(400, result.getHeight());
        // Photo width over frame width converts screen positions to photo pixels. For example, a
        // 600-pixel-wide frame gives a scale of 0.5, so a mapped point at (200, 240) is read at
        // pixel (100, 120).
        float scale = 300f / stickers.getWidth();
        assertColour(0xE57373, result.getPixel((int) (centre[0] * scale), (int) (centre[1] * scale)));
        // The corner pixel (5, 5) must keep the photo's blue, so the sticker did not cover the
        // whole picture.
        assertColour(0x3366CC, result.getPixel(5, 5));

        // saved once: another tap does nothing; two seconds later the screen goes back
        save.performClick();
        idle(200);
        // Still a single file: the second tap wrote nothing.
        assertEquals(1, new File(StoragePaths.SAVE_DIR).listFiles().length);
        // Advances the main looper two seconds so the delayed return can run.
        run(2000);
        assertTrue(activity.isFinishing());
        // Saving must leave the picked source file in place.
        assertTrue(photo.exists());
    }

    @Test
    public void backLeavesThePickedFile() throws Exception {
        File photo = new File(BaseApp.getInstance().getCacheDir(), "picked.png");
        // A blank 40 by 30 PNG is enough, because this test never looks at the pixels.
        ImageUtils.save(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), photo, Bitmap.CompressFormat.PNG);
        BeautySaveActivity activity = open(photo);
        activity.findViewById(R.id.save_iv_back).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(photo.exists());
    }

    @Test
    public void aFileThatIsNoPictureClosesWithAMessage() throws Exception {
        // With invalid image data not allowed, Robolectric's BitmapFactory cannot decode the text
        // file, so the activity meets a picture it cannot read.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File text = new File(BaseApp.getInstance().getCacheDir(), "picked.jpg");
        // The name ends in .jpg while the contents are text, so only decoding, not the extension,
        // can reject it.
        Files.write(text.toPath(), "not a picture".getBytes());
        BeautySaveActivity activity = open(text);
        assertTrue(toastShown("获取图片出错，请重试"));
        assertTrue(activity.isFinishing());
    }
}
