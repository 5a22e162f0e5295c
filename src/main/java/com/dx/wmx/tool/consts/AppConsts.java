package com.dx.wmx.tool.consts;

import android.content.Context;

import com.dx.wmx.BaseApp;

import java.io.File;

/** The app's working folders, under its external files folder. */
public final class AppConsts {

    /** The app's root folder, ending in "/". */
    public static String ROOT_PATH = rootPath();

    /** The virtual engine's data folder, emptied when WeChat is repaired. */
    public static String DIR = ROOT_PATH + "virtual/";

    private AppConsts() {
    }

    /** Makes sure the folders exist. */
    public static void initPaths() {
        ROOT_PATH = rootPath();
        DIR = ROOT_PATH + "virtual/";
        new File(DIR).mkdirs();
    }

    private static String rootPath() {
        Context context = BaseApp.getInstance();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        return dir.getAbsolutePath() + "/";
    }
}
