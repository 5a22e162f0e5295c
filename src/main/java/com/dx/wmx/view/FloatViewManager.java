/*
 * Keeps one pair of overlay windows above other apps: a draggable floating button and a settings
 * panel pinned to the bottom of the screen. Both windows are added hidden during construction, and
 * show and hide toggle their visibility. A tap on the button slides the panel in or out with one
 * translationY animator. While the panel opens, the update listener also pushes the button upward
 * by the panel's height. The fields expanded, isReversing, lastAnimatedValue and floatYDistance
 * carry the state of the current run, and the end listener resets the last two.
 */
package com.dx.wmx.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.SizeUtils;
import com.midebex.beauty.view.BeautySettingLayout;
import com.lody.virtual.client.core.VirtualCore;

import com.blankj.utilcode.util.ScreenUtils;

public class FloatViewManager {

    private BeautyFloatView floatView;
    private BeautySettingLayout settingLayout;
    private WindowManager windowManager;
    private WindowManager.LayoutParams floatParams;
    private WindowManager.LayoutParams settingParams;
    private ObjectAnimator animator;
    /**
     * Flipped on each accepted tap, after the animator starts, and read by show, onMove and the
     * end listener to decide the panel's final visibility and the button's drag limit.
     */
    private boolean expanded = false;
    private static FloatViewManager instance;
    private static final Object lock = new Object();
    /**
     * Set before the animator starts or reverses, so frames of a closing run leave the button
     * where it is.
     */
    private boolean isReversing;

    public FloatViewManager() {
        init();
    }

    /**
     * Creates the manager under the lock on first call, which also adds both windows, and returns
     * that same instance on later calls.
     */
    public static FloatViewManager getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new FloatViewManager();
            }
            return instance;
        }
    }

    /**
     * -1 means no frame has been seen in the current run; translationY only runs between 0 and
     * startY, so it can never equal -1.
     */
    float lastAnimatedValue = -1;
    /**
     * Any value of 0 or below makes moveFloat measure the distance again; it starts at 0 and the
     * end listener sets it to -1.
     */
    float floatYDistance = 0;

    private void reverseAnimation() {
        if (animator != null && !animator.isRunning()) {
            isReversing = true;
            animator.reverse();
        }
    }

    private void init() {
        floatView = new BeautyFloatView(VirtualCore.get().getContext());
        windowManager = (WindowManager) VirtualCore.get().getContext().getSystemService(Context.WINDOW_SERVICE);
        floatParams = new WindowManager.LayoutParams();
        floatParams.type = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        floatParams.format = PixelFormat.TRANSLUCENT;
        // The window takes no key focus, so key input keeps going to the window underneath.
        floatParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        floatParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        floatParams.alpha = 1.0f;
        // The button is added before the panel exists, but its tap handler reads the panel and
        // animator only when tapped, after init has finished.
        addFloatView();

        settingLayout = new BeautySettingLayout(VirtualCore.get().getContext());
        settingParams = new WindowManager.LayoutParams();
        settingParams.type = Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 ? WindowManager.LayoutParams.TYPE_PHONE : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        settingParams.format = PixelFormat.TRANSLUCENT;
        settingParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        settingParams.gravity = Gravity.BOTTOM;
        settingParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        settingParams.alpha = 1.0f;
        // Creates the animator; startAnimation dereferences it without a null check.
        showSettingPanel();
    }

    /**
     * 隐藏
     */
    public void hide() {
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
        if (settingLayout != null) {
            settingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示
     */
    public void show() {
        if (floatView != null) {
            floatView.setVisibility(View.VISIBLE);
        }
        if (settingLayout != null) {
            // The panel comes back only if it was open, so a closed panel stays hidden.
            if (expanded) {
                settingLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void startAnimation() {
        if (!animator.isRunning()) {
            isReversing = false;
            animator.start();
        }
    }

    /**
     * Per frame, moves the button up by the same fraction of floatYDistance that step is of the
     * full travel. With 570 px travel, a 57 px frame and a 300 px distance, y drops by 30. Summed
     * over the run, the button rises by about floatYDistance. A button already at or above the
     * limit is not moved.
     */
    private void moveFloat(float travel, float step) {
        // Target button y when the panel is open, measured from the screen centre. At 2000 px
        // height and density 3: (2000 - 120) / 2 - 630 = 310.
        int bottomHeight = (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(40.0F)) / 2 - SizeUtils.dp2px(210.0F);
        int top = floatParams.y;
        // Checks for both 0 and -1, so the distance is taken once per run, from where the button
        // is on its first frame.
        if (floatYDistance <= 0) {
            floatYDistance = top - bottomHeight;
        }
        Log.d("ykTest", "moveFloat: floatYDistance = " + floatYDistance + ", abs =" + step);
        if (floatYDistance <= 0) {
            return;
        }
        floatParams.y -= (int) (floatYDistance * (step / travel));
        windowManager.updateViewLayout(floatView, floatParams);
    }


    private void showSettingPanel() {
        // Returns early if the panel is already attached; without this guard a second window and a
        // second animator would be created.
        if (settingLayout.getParent() != null) {
            return;
        }
        settingParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        settingParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // If addView throws, for example when overlay permission is missing, the trace is printed
        // and the animator is still set up.
        try {
            windowManager.addView(settingLayout, settingParams);
            settingLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final int startY = SizeUtils.dp2px(190.0F);
        // The panel starts 190 dp below its resting place and slides up to 0. Because startY is
        // also passed to moveFloat as travel, the frame steps add up to the whole travel, and
        // their fractions add up to 1.
        animator = ObjectAnimator.ofFloat(settingLayout, "translationY", startY, 0.0f);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float translationY = (float) animation.getAnimatedValue();
                if (lastAnimatedValue == -1) {
                    lastAnimatedValue = translationY;
                }
                // A closing run still seeds lastAnimatedValue on its first frame, but it never
                // moves the button back down.
                if (isReversing) {
                    return;
                }
                moveFloat(startY, Math.abs(translationY - lastAnimatedValue));
                lastAnimatedValue = translationY;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // By the time the run ends, onClick has already flipped expanded. So true means an
                // opening run has finished, and the button is clamped above the panel.
                if (expanded) {
                    settingLayout.setVisibility(View.VISIBLE);
                    adjustFloatPosition();
                } else {
                    settingLayout.setVisibility(View.GONE);
                }
                // Resets both sentinels so the next run measures the distance and its first frame
                // again.
                floatYDistance = -1;
                lastAnimatedValue = -1;
            }
        });
    }

    public void addFloatView() {
        if (floatView.getParent() != null) {
            return;
        }
        floatParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        floatParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The bounds in onMove treat x and y as offsets from the screen centre. This starting x
        // puts the button half of (width − 40 dp) to the right of the centre.
        floatParams.x = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40.0F)) / 2;
        floatParams.y = 0;
        try {
            windowManager.addView(floatView, floatParams);
            // The button is added hidden and appears only after show is called.
            floatView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        floatView.setTouchProxy(new BeautyFloatView.TouchProxy() {
            @Override
            public void onMove(int dx, int dy) {
                Log.d("ykTest", "move: x = " + dx + " y = " + dy);
                int newX = floatParams.x + dx;
                int newY = floatParams.y + dy;

                // With the panel open, the button may go no lower than the panel's top limit (310
                // in the example above). With it closed, the limit is half of (height − 40 dp),
                // 940 at that size.
                int topMax = expanded ? (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(40.0F)) / 2 - SizeUtils.dp2px(210.0F) : (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(40.0F)) / 2;

                // A move is taken only if it stays strictly inside the bounds; otherwise that axis
                // keeps its old value, so the button stops at the edge and does not jump.
                if (newX >= 0 && newX < (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40.0F)) / 2) {
                    floatParams.x = newX;
                } else if (newX < 0 && newX > -((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40.0F)) / 2)) {
                    floatParams.x = newX;
                }

                if (newY >= 0 && newY < topMax) {
                    floatParams.y = newY;
                } else if (newY < 0 && newY > -((ScreenUtils.getScreenHeight() - SizeUtils.dp2px(40.0F)) / 2)) {
                    floatParams.y = newY;
                }

                Log.d("ykTest", "move: mFloatParams.x = " + floatParams.x + " mFloatParams.y = " + floatParams.y);
                windowManager.updateViewLayout(floatView, floatParams);
            }

            @Override
            public void onClick() {
                // A tap while the panel is still moving is dropped, so expanded keeps to the panel.
                if (animator != null && animator.isRunning()) {
                    return;
                }
                // Made visible before either run starts, so the slide-in can be seen and the panel
                // stays visible while it slides out; the end listener hides it.
                settingLayout.setVisibility(View.VISIBLE);
                if (expanded) {
                    reverseAnimation();
                } else {
                    startAnimation();
                }
                expanded = !expanded;
                // Swaps the button image to match the new state.
                floatView.setImageStatus(expanded);
            }
        });
    }

    private void adjustFloatPosition() {
        int topMax = (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(40.0F)) / 2 - SizeUtils.dp2px(210.0F);
        // Only a button below both the centre and the limit is pulled up. With a limit of 310, y
        // 500 becomes 310, while y 200 or -50 is left alone.
        if (floatParams.y >= 0 && topMax < floatParams.y) {
            floatParams.y = topMax;
            windowManager.updateViewLayout(floatView, floatParams);
        }
    }

}
