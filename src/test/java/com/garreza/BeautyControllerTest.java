/*
 * Checks how BeautyController turns panel names and values into what the renderer models hold.
 * Face values are expected back scaled, and filter display names are expected back as different
 * renderer names. A makeup "none" entry must zero only its own part. Copying the assets and
 * loading the models must point the renderer at bundles under the app's files directory. The
 * models are reached through e.q.a(), which setUp calls into before each test.
 */
package com.garreza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.faceunity.core.faceunity.e;
import com.faceunity.core.model.makeup.a;
import com.midebex.beauty.data.preset.BeautyAssets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import color.RgbaColor;

/** The rules by which beauty values reach the renderer stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BeautyControllerTest {

    /**
     * Each test gets a new controller, because JUnit creates a new instance of the class for every
     * test method.
     */
    private final BeautyController controller = new BeautyController();

    @Before
    public void setUp() {
        e.q.a().y();
    }

    @Test
    public void panelValuesAreScaledForTheRenderer() {
        controller.setFaceBeautyValue("磨皮", 0.5);
        controller.setFaceBeautyValue("小脸", 0.8);
        controller.setFaceBeautyValue("窄脸", 0.6);
        controller.setFaceBeautyValue("大眼", 0.7);
        // A name with no matching entry is passed as well. The assertions below require only that
        // it neither throws nor disturbs the other values.
        controller.setFaceBeautyValue("不存在", 0.9);
        controller.setFilter("回忆2", 0.3);
        com.faceunity.core.model.facebeauty.a model = e.q.a().l();
        // The expected values show the scaling: 0.5 comes back as 3.0, 0.8 as 0.4 and 0.6 as 0.3,
        // while 0.7 arrives unchanged.
        assertEquals(3.0, model.x(), 1e-9);
        assertEquals(0.4, model.H(), 1e-9);
        assertEquals(0.3, model.E(), 1e-9);
        assertEquals(0.7, model.S(), 1e-9);
        // The display name 回忆2 reaches the renderer as heibai2, and its intensity of 0.3 is kept
        // as given.
        assertEquals("heibai2", model.Z());
        assertEquals(0.3, model.Y(), 1e-9);
        controller.setFilter("无滤镜", 0.5);
        // The model captured earlier is read again and shows origin for 无滤镜, so the change is made
        // on the same object rather than by replacing it.
        assertEquals("origin", model.Z());
    }

    @Test
    public void aMakeupNoneEntryOnlyZeroesItsPart() {
        controller.setLip("柚木玫瑰红", 0.6);
        controller.setEyebrow("韩系眉", 0.5);
        a makeup = (a) e.q.a().q();
        assertEquals(0.6, (Double) makeup.get("lipIntensity"), 1e-9);
        // 柚木玫瑰红 sets lip type 2 and a colour with channels on a 0–255 scale and alpha 255.
        assertEquals(2, makeup.get("lipType"));
        assertEquals(new RgbaColor(153.0, 28.05, 58.65, 255.0), makeup.get("lipColor"));
        assertEquals(1, makeup.get("browWarpType"));

        // The 无 entries are chosen with 0.9, yet their intensities must come out as 0.
        controller.setLip("无口红", 0.9);
        controller.setEyebrow("无眉毛", 0.9);
        assertEquals(0.0, (Double) makeup.get("lipIntensity"), 1e-9);
        // The lip colour from the earlier choice is still there, so only the intensity was zeroed.
        assertEquals(new RgbaColor(153.0, 28.05, 58.65, 255.0), makeup.get("lipColor"));
        assertEquals(0.0, (Double) makeup.get("eyeBrowIntensity"), 1e-9);
        // For the brow, the none entry also turns brow warping off.
        assertEquals(false, makeup.get("enableBrowWarp"));
    }

    @Test
    public void startCopiesTheBundlesAndGoesOnWhenTheLicenceIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        // The copy has finished by the time this call returns, since the initializer reports
        // itself initialized on the very next line.
        BeautyAssets.doCopyAndInitRunnable(app);
        assertTrue(BeautyController.initializer.isInitialized().get());

        String path = BeautyAssets.getBundle("face_makeup.bundle").getPath();
        // Bundles are copied into the mmp folder under the app's files directory, and the copied
        // file must not be empty.
        assertEquals(new File(app.getFilesDir(), "mmp/face_makeup.bundle").getAbsolutePath(), path);
        assertTrue(new File(path).length() > 0);
        // An unknown bundle name gives a null path rather than an exception.
        assertNull(BeautyAssets.getBundle("unknown.bundle").getPath());

        // After initModels, the face-beauty model points at the copied face_beautification.bundle
        // and the model list is not empty.
        controller.initModels(app);
        assertEquals(new File(app.getFilesDir(), "mmp/face_beautification.bundle").getAbsolutePath(),
                e.q.a().l().j().getPath());
        assertFalse(com.faceunity.core.faceunity.a.f.a().getModels().isEmpty());
    }
}
