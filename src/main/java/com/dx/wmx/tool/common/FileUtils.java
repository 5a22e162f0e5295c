package com.dx.wmx.tool.common;

import com.blankj.utilcode.util.FileIOUtils;

public final class FileUtils {

    private FileUtils() {
    }

    /** Writes text to the file, creating it and its folders; false on failure. */
    public static boolean writeText(String path, String text, boolean append) {
        return FileIOUtils.writeFileFromString(path, text, append);
    }
}
