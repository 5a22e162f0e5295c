/*
 * Checks StatusBarUtils. It covers the colour-alpha arithmetic and setting the window's status bar
 * colour on a set-up activity. It also covers making room for the status bar: a fixed-height view
 * is grown, while a MATCH_PARENT view is only padded.
 */
package sdk.base.hm.common.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The status bar gets the colour with the alpha applied; a top view is pushed down by the status bar height. */
@RunWith(RobolectricTestRunner.class)
public class StatusBarUtilsTest {

    @Test
    public void coloursStatusBarAndMakesRoomForIt() {
        // A colour alpha of 0x80 (128) times 0.5 gives 0x40 (64). A zero alpha gives 0x7F (127),
        // as if it were taken as 255 before scaling.
        assertEquals(0x7F123456, StatusBarUtils.calculateColorWithAlpha(0x00123456, 0.5f));
        assertEquals(0x40123456, StatusBarUtils.calculateColorWithAlpha(0x80123456, 0.5f));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatusBarUtils.setStatusBarColor(activity, 0xFF336699, 1f);
        // With a factor of 1 the opaque colour is set unchanged.
        assertEquals(0xFF336699, activity.getWindow().getStatusBarColor());

        View top = new View(activity);
        top.setLayoutParams(new FrameLayout.LayoutParams(10, 100));
        int height = StatusBarUtils.getStatusBarHeight(activity);
        // A fixed 100 px height grows by the status bar height, and the same amount becomes top
        // padding, so the content ends up below the bar.
        StatusBarUtils.setHeightAndPaddingForStatusBar(activity, top);
        assertEquals(100 + height, top.getLayoutParams().height);
        assertEquals(height, top.getPaddingTop());
    }

    @Test
    public void matchParentViewKeepsItsHeightAndGetsThePadding() {
        View top = new View(RuntimeEnvironment.getApplication());
        top.setLayoutParams(new FrameLayout.LayoutParams(10, ViewGroup.LayoutParams.MATCH_PARENT));
        // A MATCH_PARENT height is left as it is, and only the top padding is added.
        StatusBarUtils.adjustViewHeightForStatusBar(top.getContext(), top);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, top.getLayoutParams().height);
        assertEquals(StatusBarUtils.getStatusBarHeight(top.getContext()), top.getPaddingTop());
    }
}
