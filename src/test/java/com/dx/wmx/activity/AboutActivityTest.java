/*
 * Builds the about screen with a stored VersionInfo and checks the shown app version. It also
 * checks whether the update link appears and whether it opens UpdateDialog. The stored info lives
 * in the AppDataManager singleton, so each test sets it before building the activity and it is
 * cleared after each test.
 */
package com.dx.wmx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dx.wmx.data.AppDataManager;
import com.dx.wmx.data.bean.VersionInfo;
import com.dx.wmx.dialog.UpdateDialog;
import com.midebex.pretty.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** About shows the app and offers the update only when the stored version is newer than the app (1). */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private static VersionInfo version(String code) {
        VersionInfo info = new VersionInfo();
        info.versionCode = code;
        info.versionName = "2.0.0";
        info.downUrl = "http://127.0.0.1:18090/download/app.apk";
        return info;
    }

    @After
    public void clear() {
        // Resets the shared singleton so that one test's version can't reach the next test.
        AppDataManager.getInstance().setVersionInfo(null);
    }

    @Test
    public void newerVersionShowsTheUpdateLinkWhichOpensUpdateDialog() {
        // Code "2" is above the app's 1, so the link must show.
        AppDataManager.getInstance().setVersionInfo(version("2"));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        // The screen shows the app's own version with a V prefix.
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.about_app_version)).getText().toString());
        View update = about.findViewById(R.id.tv_update);
        assertEquals(View.VISIBLE, update.getVisibility());
        update.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sameOrMissingVersionHidesTheUpdateLink() {
        // Code "1" equals the app's version, and null means no info; both hide the link.
        AppDataManager.getInstance().setVersionInfo(version("1"));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(View.GONE, about.findViewById(R.id.tv_update).getVisibility());

        AppDataManager.getInstance().setVersionInfo(null);
        about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(View.GONE, about.findViewById(R.id.tv_update).getVisibility());
    }
}
