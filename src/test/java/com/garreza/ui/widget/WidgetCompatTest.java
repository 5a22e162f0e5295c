/*
 * Drives WidgetCompat on a TextView inside a FrameLayout. Attachment is reported false until the
 * parent becomes the content view of a set-up activity. A ripple set as background is the very
 * object the view returns. The hotspot bounds and first baseline are set through the helpers and
 * read back from the platform classes.
 */
package com.garreza.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A ripple background goes on a view with its hotspot inset by an eighth of the width; attachment is reported. */
@RunWith(RobolectricTestRunner.class)
public class WidgetCompatTest {

    @Test
    public void rippleBackgroundHotspotAndAttachment() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        TextView view = new TextView(activity);
        parent.addView(view);
        // Before setContentView the parent is in no window, so both checks report false.
        assertFalse(WidgetCompat.isAttachedCompat(view));
        assertFalse(WidgetCompat.isParentAttachedCompat(view.getParent()));
        activity.setContentView(parent);
        assertTrue(WidgetCompat.isAttachedCompat(view));
        assertTrue(WidgetCompat.isParentAttachedCompat(view.getParent()));

        Drawable ripple = WidgetCompat.createRippleDrawable(ColorStateList.valueOf(0x40000000));
        WidgetCompat.setBackgroundCompat(view, ripple);
        assertSame(ripple, view.getBackground());
        WidgetCompat.setRippleColor(ripple, ColorStateList.valueOf(0x4000FF00));

        // The 80 by 40 box is inset by an eighth of its width, 10, on every side, which gives
        // 10,10,70,30. The vertical inset is therefore also taken from the width, not from the
        // height (40/8 would be 5).
        WidgetCompat.setHotspotBoundsCompat(ripple, 0, 0, 80, 40);
        Rect hotspot = new Rect();
        ((RippleDrawable) ripple).getHotspotBounds(hotspot);
        assertEquals(new Rect(10, 10, 70, 30), hotspot);

        // The value is read back through the platform getter, so the helper must set the
        // first-baseline-to-top height.
        WidgetCompat.setFirstBaselineCompat(view, 50);
        assertEquals(50, view.getFirstBaselineToTopHeight());
    }
}
