package com.dx.wmx.tool.common;

import android.os.Environment;

/** Where saved photos go: a folder of the public Pictures directory, so the gallery shows them. */
public final class StoragePaths {

    public static final String SAVE_DIR = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/pretty/";

    private StoragePaths() {
    }
}
