/*
 * Copies a fixed list of beauty bundle files from the "mmp/" asset folder into a folder of the
 * same name under the app's files directory, then initializes BeautyController. doCopyAndInit runs
 * this work on a ThreadUtils IO thread, while doCopyAndInitRunnable runs it on the calling thread.
 * Each bundle that opens and copies without an IOException gets its absolute path recorded in
 * PATHS. PATHS is the state shared with getBundle, which wraps a recorded path in an FUBundleData,
 * so getBundle only yields a path after the copy loop has handled that name.
 */
package com.midebex.beauty.data.preset;

import android.content.Context;

import com.blankj.utilcode.util.ThreadUtils;
import com.faceunity.core.entity.FUBundleData;
import com.garreza.BeautyController;
import com.lody.virtual.client.core.VirtualCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 配置 模板 文件位置和启动
 */
public final class BeautyAssets {

    /**
     * Used both as the asset subfolder and as the folder name under getFilesDir(). The trailing
     * slash lets FOLDER + name form an asset path such as "mmp/face_makeup.bundle".
     */
    @NotNull
    private static final String FOLDER = "mmp/";

    /**
     * Sets the copy order for doCopyAndInitRunnable: fifteen file names taken from the nested
     * classes below. A name missing from this array is never copied, so getBundle finds no path
     * for it.
     */
    @NotNull
    private static final String[] BUNDLES = new String[]{
            Ai.BUNDLE, Face.BUNDLE,
            Makeup.BUNDLE,
            Makeup.Foundation.NAME1,
            Makeup.Blusher.NAME1, Makeup.Blusher.NAME2, Makeup.Blusher.NAME3, Makeup.Blusher.NAME4,
            Makeup.Eyebrow.NAME1,
            Makeup.Eyeshadow.NAME1, Makeup.Eyeshadow.NAME2, Makeup.Eyeshadow.NAME3,
            Makeup.Eyeshadow.NAME4, Makeup.Eyeshadow.NAME5, Makeup.Eyeshadow.NAME6,
    };

    @NotNull
    public static final BeautyAssets INSTANCE = new BeautyAssets();

    private BeautyAssets() {
    }

    /**
     * Returns at once, and both the copy and the BeautyController initialization run later on an
     * IO pool thread. The empty onSuccess means the caller gets no signal when they finish.
     */
    public static void doCopyAndInit(@NotNull Context context) {

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                doCopyAndInitRunnable(context);
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }
        });
    }

    public static final class Ai {

        private Ai() {
        }

        @NotNull
        public static final String BUNDLE = "ai_face_processor_lite.bundle";

        @NotNull
        public static final Ai INSTANCE = new Ai();
    }

    public static final class Face {

        private Face() {
        }

        @NotNull
        public static final String BUNDLE = "face_beautification.bundle";

        @NotNull
        public static final Face INSTANCE = new Face();
    }

    public static final class Makeup {

        private Makeup() {
        }

        @NotNull
        public static final String BUNDLE = "face_makeup.bundle";

        @NotNull
        public static final Makeup INSTANCE = new Makeup();

        public static final class Foundation {

            private Foundation() {
            }

            @NotNull
            public static final String NAME1 = "mu_style_foundation_01.bundle";

            @NotNull
            public static final Foundation INSTANCE = new Foundation();
        }

        public static final class Eyebrow {

            private Eyebrow() {
            }

            @NotNull
            public static final String NAME1 = "mu_style_eyebrow_01.bundle";

            @NotNull
            public static final Eyebrow INSTANCE = new Eyebrow();
        }

        public static final class Eyeshadow {

            private Eyeshadow() {
            }

            @NotNull
            public static final String NAME1 = "mu_style_eyeshadow_01.bundle";
            @NotNull
            public static final String NAME2 = "mu_style_eyeshadow_02.bundle";
            @NotNull
            public static final String NAME3 = "mu_style_eyeshadow_03.bundle";
            @NotNull
            public static final String NAME4 = "mu_style_eyeshadow_04.bundle";
            @NotNull
            public static final String NAME5 = "mu_style_eyeshadow_05.bundle";
            @NotNull
            public static final String NAME6 = "mu_style_eyeshadow_06.bundle";

            @NotNull
            public static final Eyeshadow INSTANCE = new Eyeshadow();
        }

        public static final class Blusher {

            private Blusher() {
            }

            @NotNull
            public static final String NAME1 = "mu_style_blush_01.bundle";
            @NotNull
            public static final String NAME2 = "mu_style_blush_02.bundle";
            @NotNull
            public static final String NAME3 = "mu_style_blush_03.bundle";
            @NotNull
            public static final String NAME4 = "mu_style_blush_04.bundle";

            @NotNull
            public static final Blusher INSTANCE = new Blusher();
        }
    }

    /**
     * Keyed by bundle file name as it appears in BUNDLES, with the absolute path of the copy under
     * files/mmp as the value. A second run puts the same keys again instead of adding new ones.
     */
    @NotNull
    private static final Map<String,String> PATHS = new LinkedHashMap<>();

    /**
     * PATHS has no entry before the copy has run, for a name not in BUNDLES, or when opening or
     * copying that bundle threw. In those cases null is passed to the FUBundleData constructor.
     */
    public static @NotNull FUBundleData getBundle(@NotNull String name) {

        return new FUBundleData(PATHS.get(name));
    }

    public static void doCopyAndInitRunnable(Context context) {
        // The target is getFilesDir() plus "mmp/". If a plain file of that name exists, mkdirs
        // fails, every output stream then throws, and the catch below handles each bundle in turn.
        File filesDir = new File(context.getFilesDir(), FOLDER);
        if (!filesDir.exists() || !filesDir.isDirectory()) {
            filesDir.mkdirs();
        }

        // Assets are read from the VirtualCore context when it is non-null and from the caller's
        // context otherwise. The copies always land in the caller's files directory.
        Context assetContext = VirtualCore.get().getContext();
        if(assetContext == null) {
            assetContext = context;
        }

        File file;
        for (String bundle : BUNDLES) {
            file = new File(filesDir, bundle);
            try (InputStream inputStream = assetContext.getAssets().open(FOLDER + bundle)) {
                // The file is rewritten when it is missing, when it is not a regular file, or when
                // its length differs from available() on the freshly opened asset stream. An
                // existing file of equal length is kept without comparing its bytes.
                if (!file.exists() || !file.isFile() || file.length() != inputStream.available()) {
                    try (OutputStream out = new FileOutputStream(file)) {
                        copyStream(inputStream, out);
                    }
                }

                // Stored whether or not a copy happened. A read or write error in copyStream
                // skips this, so no path is stored for a bundle whose copy stopped early.
                PATHS.put(bundle, file.getAbsolutePath());
            } catch (IOException e) {
                // A missing asset or a failed write is printed and skipped, and the loop goes on
                // with the next name.
                e.printStackTrace();
            }
        }

        // Reached once the loop ends, however many bundles failed, and given the caller's context
        // rather than the asset context.
        BeautyController
                .initializer
                .initialize(context);
    }

    /**
     * Copies until read returns -1 and returns the number of bytes written. An IOException is
     * printed and thrown on to the caller. bufferSize must be greater than zero.
     */
    public static long copyWithBuffer(@NotNull InputStream input, @NotNull OutputStream out, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        long byteCount = 0L;

        try {
            int bytesRead;
            // A read may fill less than the buffer, so only bytesRead bytes are written, and a
            // return of 0 writes nothing and reads again. For example, with 8192 bytes, a
            // 20000-byte stream read in full chunks gives 8192, 8192, 3616 and then -1, so the
            // method returns 20000.
            for (bytesRead = input.read(buffer); bytesRead >= 0; bytesRead = input.read(buffer)) {
                out.write(buffer, 0, bytesRead);
                byteCount += bytesRead;
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }

        return byteCount;
    }

    public static long copyStream(@NotNull InputStream input, @NotNull OutputStream out) throws IOException {
        // The fixed 8192-byte buffer meets copyWithBuffer's rule that the size be positive.
        return copyWithBuffer(input, out, 8192);
    }


}
