package com.dx.wmx.tool.shortcut;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dx.wmx.activity.ShortCutFirstActivity;
import com.lody.virtual.os.b;
import com.midebex.pretty.R;

/** The launcher shortcut that opens WeChat in the virtual engine (through ShortCutFirstActivity). */
public final class ShortcutUtils {

    private ShortcutUtils() {
    }

    /** The shortcut's id for the current virtual user. */
    private static String shortcutId() {
        return "com.tencent.mm@SPLTMY" + b.b().i();
    }

    /** Asks the launcher to pin the shortcut. */
    public static void create(Context context) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            ToastUtils.showShort(R.string.shortcut_not_supported);
            return;
        }
        Intent intent = new Intent(context, ShortCutFirstActivity.class).setAction(Intent.ACTION_VIEW);
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, shortcutId())
                .setShortLabel(context.getString(R.string.shortcut_wx_label))
                .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_shortcut_wx))
                .setIntent(intent)
                .build();
        ShortcutManagerCompat.requestPinShortcut(context, info, null);
    }

    /** Whether the launcher has the pinned shortcut with this id. */
    public static boolean isShortcutExists(String id) {
        for (ShortcutInfoCompat info : ShortcutManagerCompat.getShortcuts(Utils.getApp(),
                ShortcutManagerCompat.FLAG_MATCH_PINNED)) {
            if (info.getId().equals(id)) return true;
        }
        return false;
    }
}
