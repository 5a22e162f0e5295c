package com.dx.wmx.tool.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.dx.wmx.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher shortcut to WeChat with beauty. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutUtilsTest {

    @Test
    public void createPinsTheShortcutThatOpensTheShortcutScreen() {
        String id = "com.tencent.mm@SPLTMY0";
        assertFalse(ShortcutUtils.isShortcutExists(id));

        ShortcutUtils.create(BaseApp.getInstance());

        assertTrue(ShortcutUtils.isShortcutExists(id));
        ShortcutInfo pinned = BaseApp.getInstance().getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals("com.dx.wmx.activity.ShortCutFirstActivity", pinned.getIntent().getComponent().getClassName());
    }
}
