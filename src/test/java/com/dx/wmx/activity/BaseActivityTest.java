/*
 * Checks BaseActivity's setup sequence with two screens. BindingScreen overrides every hook to
 * record its name and sets its own content tree in initView. The test then checks the hook order
 * and that this tree is the single one shown. LayoutScreen only names a layout and looks a view up
 * in initView, which shows the layout was inflated once, before initView.
 */
package com.dx.wmx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.midebex.pretty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Every hook name a screen uses runs once, in one order, on the one content tree on screen. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** Sets a "binding" root in initView, as the camera and home screens do. */
    public static class BindingScreen extends BaseActivity {
        /**
         * Hook names in the order BaseActivity calls them.
         */
        final List<String> hooks = new ArrayList<>();
        View boundTopBar;
        View root;

        /**
         * A layout id is given even though initView sets its own content; the test checks that
         * only the initView tree ends up in the content frame.
         */
        @Override protected int getLayoutId() { return R.layout.activity_about; }
        @Override protected void inflateLayout() { hooks.add("inflateLayout"); }
        @Override protected void inflateBinding() { hooks.add("inflateBinding"); }
        @Override protected void initContentView() { hooks.add("initContentView"); }

        @Override
        protected void initView() {
            hooks.add("initView");
            FrameLayout layout = new FrameLayout(this);
            View topBar = new View(this);
            topBar.setId(R.id.top_bar);
            layout.addView(topBar);
            root = layout;
            setContentView(layout);
        }

        @Override
        protected void initBeforeViews() {
            hooks.add("initBeforeViews");
            // This runs after initView, so the lookup must find top_bar in the tree just set.
            boundTopBar = findViewById(R.id.top_bar);
        }

        @Override protected void initViews() { hooks.add("initViews"); }
        @Override protected void initTabs() { hooks.add("initTabs"); }
        @Override protected void initImmersionBar() { hooks.add("initImmersionBar"); }
        @Override protected void initData() { hooks.add("initData"); }
        @Override protected void initStatusBar() { hooks.add("initStatusBar"); }
        @Override protected void loadData() { hooks.add("loadData"); }
        @Override protected void bindEvents() { hooks.add("bindEvents"); }
        @Override protected void bindListeners() { hooks.add("bindListeners"); }
        @Override protected void initListener() { hooks.add("initListener"); }
    }

    /** Only names its layout, and looks a view up in initView, as the about screen does. */
    public static class LayoutScreen extends BaseActivity {
        View backInInitView;

        @Override protected int getLayoutId() { return R.layout.activity_about; }

        @Override
        protected void initView() {
            // This lookup only succeeds if the layout was already inflated when initView runs.
            backInInitView = findViewById(R.id.iamge_back);
        }
    }

    /**
     * The frame that the activity's content views are added to.
     */
    private static ViewGroup content(BaseActivity activity) {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void hooksRunInOrderOnTheBindingShown() {
        BindingScreen screen = Robolectric.buildActivity(BindingScreen.class).setup().get();

        assertEquals(Arrays.asList("inflateLayout", "inflateBinding", "initContentView", "initView",
                "initBeforeViews", "initViews", "initTabs", "initImmersionBar", "initData", "initStatusBar",
                "loadData", "bindEvents", "bindListeners", "initListener"), screen.hooks);
        // Exactly one child, and it is the initView tree, so no layout was added after it.
        assertEquals(1, content(screen).getChildCount());
        assertSame(screen.root, content(screen).getChildAt(0));
        // The view bound in initBeforeViews belongs to the tree on screen.
        assertSame(screen.root.findViewById(R.id.top_bar), screen.boundTopBar);
    }

    @Test
    public void layoutIdIsInflatedOnceWhenNoHookSetsContent() {
        LayoutScreen screen = Robolectric.buildActivity(LayoutScreen.class).setup().get();

        assertNotNull(screen.backInInitView);
        // One child, and the same back view before and after setup: the layout was inflated once
        // and not replaced.
        assertEquals(1, content(screen).getChildCount());
        assertSame(screen.backInInitView, screen.findViewById(R.id.iamge_back));
    }
}
