/*
 * A debug screen for beauty settings. A toggle button slides a settings panel in and out with one
 * shared animator, and a switch turns the panel's beauty effect on and off. A start button resets
 * client state and calls the launch manager. Three onboarding tips are shown from AgreementStore
 * flags; each is faded out once the user acts on it, and its flag is cleared so it stays hidden
 * later. Analytics events are logged at each interaction. inflateBinding must set binding before
 * the other hooks read it, and initViews must assign the two image views before bindListeners
 * attaches clicks to them.
 */
package com.dx.wmx.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.core.AgreementStore;
import app.core.Analytics;
import com.dx.wmx.databinding.ActivityBeautyTestLayoutBinding;
import com.dx.wmx.http.WxHttpClient;
import com.dx.wmx.tool.luncher.LunchWXManager;
import com.midebex.pretty.R;

public class BeautyTestActivity extends BeautyActivity {
    /**
     * Shared by showPanel and reversePanel and created by whichever runs first. It animates
     * translationY from the panel's height, read once at creation, to 0: start brings the panel up
     * into place and reverse pushes it back down by that height.
     */
    private ObjectAnimator panelAnimator;
    private LunchWXManager wxManager;

    private ImageView beautyShowView, startWxView;

    private ActivityBeautyTestLayoutBinding binding;

    /**
     * Mirrors the beauty switch; each tap flips it and picks the matching icon.
     */
    private boolean beautyEnabled = true;

    // 切换面板的显示与隐藏
    private void togglePanel() {
        // Taps are ignored mid-animation, so the visibility of startWxView and the panel's
        // position cannot drift out of step.
        if (panelAnimator != null && panelAnimator.isRunning()) {
            return;
        }
        // startWxView's visibility doubles as the open/closed state of the panel; visible means
        // open.
        if (startWxView.getVisibility() == View.VISIBLE) {
            startWxView.setVisibility(View.GONE);
            reversePanel();
            beautyShowView.setSelected(false);
        } else {
            startWxView.setVisibility(View.VISIBLE);
            showPanel();
            beautyShowView.setSelected(true);
        }
    }

    // 反向播放面板动画
    private void reversePanel() {
        if (panelAnimator == null) {
            FrameLayout panel = binding.beautySettingLayout;
            panelAnimator = ObjectAnimator.ofFloat(panel, "translationY", panel.getHeight(), 0f);
            panelAnimator.setDuration(250);
        }
        if (panelAnimator != null && !panelAnimator.isRunning()) {
            // On an animator that has never started, reverse plays from end to start, so the panel
            // moves from 0 to its full height.
            panelAnimator.reverse();
        }
    }

    // 根据保存的标记决定各提示是否显示
    private void refreshVisibility() {
        binding.flGuideStep1.setVisibility(AgreementStore.shouldShowTabTip() ? View.VISIBLE : View.GONE);
        if(AgreementStore.shouldShowSwitchTip()) {
            // The second and third tips each pair a frame with a highlight view, and the two are
            // always shown or hidden together.
            binding.flGuideStep2.setVisibility(View.VISIBLE);
            binding.vGuideBeautySwitch.setVisibility(View.VISIBLE);
        } else {
            binding.flGuideStep2.setVisibility(View.GONE);
            binding.vGuideBeautySwitch.setVisibility(View.GONE);
        }
        if(AgreementStore.shouldShowApplyTip()) {
            binding.flGuideStep3.setVisibility(View.VISIBLE);
            binding.vGuideStartWx.setVisibility(View.VISIBLE);
        } else {
            binding.flGuideStep3.setVisibility(View.GONE);
            binding.vGuideStartWx.setVisibility(View.GONE);
        }
    }

    // 面板标签点击的处理
    private Object onCommonTouch(Integer tab) {
        // Any tab tap can start the timed hide of the first tip.
        scheduleHintHide();
        //埋点
        if (tab == 1) {
            Analytics.onEvent("100602","调试效果_点击【美肤】功能");
        } else if (tab == 2) {
            Analytics.onEvent("100601","调试效果_点击【美颜】功能");
        } else if (tab == 3) {
            Analytics.onEvent("100604","调试效果_点击【滤镜】功能");
        } else if(tab == 0) {
            Analytics.onEvent("100605","调试效果_点击【风格】功能");
        }
        return null;
    }

    private void onBeautyShowClick(View v) {
        togglePanel();
    }

    private void onStartWxClick(View v) {
        Analytics.onEvent("100600","调试效果_点击【应用到微信】");
        resetWxState();
        wxManager.launchWeChat();
        hideApplyTip();
    }

    private void onBeautySwitchClick(View v) {
        // The state is flipped first, so the enable or disable call and the icon both follow the
        // new value.
        beautyEnabled = !beautyEnabled;
        if (beautyEnabled) {
            binding.beautySettingLayout.enableBeauty(v);
        } else {
            binding.beautySettingLayout.disableBeauty(v);
        }
        binding.ivBeautySwitch.setImageResource(beautyEnabled ? R.drawable.camera_start_beauty : R.drawable.camera_close_beauty);
        hideSwitchTip();
        Analytics.onEvent("100606","调试效果_点击美颜开关");
    }

    private void onApplyTipClick(View v) {
        hideApplyTip();
    }

    private void hideTabTip() {
        fadeOut(binding.flGuideStep1);
    }
    // 定时隐藏提示
    private void scheduleHintHide() {
        // The flag is cleared when the hide is scheduled, not when it runs, so later taps return
        // here and only one delayed hide is posted. For example, a tap at 0 s posts a hide for 5
        // s, and a second tap at 2 s stops at this check.
        if (!AgreementStore.shouldShowTabTip()) {
            return;
        }
        if (binding.flGuideStep1.getVisibility() == View.VISIBLE) {
            AgreementStore.setShowTabTip(false);
            binding.flGuideStep1.postDelayed(() -> hideTabTip(), 5000L);
        }
    }
    // 隐藏第一组
    private void hideSwitchTip() {
        // Returns only when both views are already hidden; if either is visible, the flag is
        // cleared and both views fade.
        if (binding.flGuideStep2.getVisibility() != View.VISIBLE && binding.vGuideBeautySwitch.getVisibility() != View.VISIBLE) {
            return;
        }
        AgreementStore.setShowSwitchTip(false);
        fadeOut(binding.flGuideStep2);
        fadeOut(binding.vGuideBeautySwitch);
    }
    // 隐藏第二组
    private void hideApplyTip() {
        if (binding.flGuideStep3.getVisibility() != View.VISIBLE && binding.vGuideStartWx.getVisibility() != View.VISIBLE) {
            return;
        }
        AgreementStore.setShowApplyTip(false);
        fadeOut(binding.flGuideStep3);
        fadeOut(binding.vGuideStartWx);
    }

    private void showPanel() {
        if (panelAnimator == null) {
            FrameLayout panel = binding.beautySettingLayout;
            panelAnimator = ObjectAnimator.ofFloat(panel, "translationY", panel.getHeight(), 0f);
            panelAnimator.setDuration(250);
        }
        // Plays the panel from its height up to 0, the opposite of reversePanel.
        if (!panelAnimator.isRunning()) {
            panelAnimator.start();
        }
    }

    private void resetWxState() {
        WxHttpClient.resetState();
    }

    // 渐变消失
    private void fadeOut(final View view) {
        // The fade runs 100 ms from alpha 1 to 0. The view is set to GONE only when the fade ends,
        // so it keeps its layout space while fading, and its alpha stays at 0 afterwards.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(100);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    @Override
    protected void initTabs() {
        binding.beautySettingLayout.setOnCommonTouchListener(tab -> onCommonTouch(tab));
        wxManager = new LunchWXManager(this);
        // Tab 1 is the one logged as the skin tab in onCommonTouch.
        binding.beautySettingLayout.setCurrentSelectedTab(1);
    }

    @Override
    protected void bindListeners() {
        beautyShowView.setOnClickListener(v -> onBeautyShowClick(v));
        startWxView.setOnClickListener(v -> onStartWxClick(v));
        binding.flGuideStep3.setOnClickListener(v -> onPlaceholderClick(v));
        binding.ivBeautySwitch.setOnClickListener(v -> onBeautySwitchClick(v));
        // This replaces the listener set on flGuideStep3 above, so a tap on it hides the apply tip.
        binding.flGuideStep3.setOnClickListener(v -> onApplyTipClick(v));
    }

    @Override
    protected void initViews() {
        Analytics.onEvent("100603","展现-调试页面");
        beautyShowView = findViewById(R.id.beauty_show);
        // Starts selected, the state togglePanel sets when it opens the panel.
        beautyShowView.setSelected(true);
        startWxView = findViewById(R.id.start_wx);
        refreshVisibility();
        setupPlaceholder();
    }

    @Override
    protected void inflateBinding() {
        binding = ActivityBeautyTestLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_beauty_test_layout;
    }

    private void setupPlaceholder() {
    }

    private static void onPlaceholderClick(View v) {
        // intentionally empty
    }

}
