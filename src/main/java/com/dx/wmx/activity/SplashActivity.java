/*
 * Launch screen that gates entry to the app on privacy consent. onCreate closes at once when the
 * task is only being brought back to the front. Otherwise it goes fullscreen, starts a spinning
 * loading icon, and then either opens the main screen (if consent was stored earlier) or shows the
 * consent panel. Agreeing, in the panel or in the follow-up refusal dialog, stores consent and
 * opens the main screen; refusing in that dialog stores the refusal and just closes.
 * shouldOpenMain and timer are the state shared by creation, the exit path and onDestroy.
 */
package com.dx.wmx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.dx.wmx.dialog.RefusePolicyDialog;
import com.dx.wmx.tool.common.CommonUtils;
import com.dx.wmx.tool.common.BackgroundExecutor;
import com.midebex.pretty.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Timer;
import java.util.TimerTask;

import app.core.AgreementStore;
import app.core.Analytics;
import app.core.ResourceUtils;

public class SplashActivity extends BaseActivity {
    /**
     * Read by openMainAndFinish and cleared only on the brought-to-front path, so a later exit
     * from that path cannot launch the main screen.
     */
    private boolean shouldOpenMain = true;

    /**
     * Drives the loading spinner; it stays null when onCreate returns early, which is why
     * onDestroy checks it.
     */
    private Timer timer;

    /**
     * Hides the panel and switches the status-bar icons back to light, undoing the dark setting
     * from showPrivacyPolicy, before it stores consent, logs the event and leaves.
     */
    private void onAgreePrivacy(ConstraintLayout agreePrivacyLayout, View view) {
        agreePrivacyLayout.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        AgreementStore.setPrivacyAgreed(true);
        Analytics.onEvent("100101", "隐私政策对话框_点击_同意");
        openMainAndFinish();
    }
    /**
     * Refusing from the panel does not exit yet. A second dialog offers one more choice: its agree
     * branch mirrors onAgreePrivacy without the analytics event, and its refuse branch stores
     * false and closes without starting the main screen.
     */
    private void onRefusePrivacy(ConstraintLayout agreePrivacyLayout, View view) {
        new RefusePolicyDialog(this, new RefusePolicyDialog.RefusePolicyCallback() {
            @Override
            public void onAgree() {
                agreePrivacyLayout.setVisibility(View.GONE);
                ImmersionBar.with(SplashActivity.this).statusBarDarkFont(false).init();
                AgreementStore.setPrivacyAgreed(true);
                openMainAndFinish();
            }

            @Override
            public void onRefuse() {
                AgreementStore.setPrivacyAgreed(false);
                finish();
            }
        }).show();
    }

    /**
     * The link target comes from a string resource; the View parameter exists only to fit the
     * click-span callback.
     */
    private static void onPrivacyPolicyClicked(View view) {
        CommonUtils.openUrl(ResourceUtils.getString(R.string.privacy_policy));
    }
    private static void onUserAgreementClicked(View view) {
        CommonUtils.openUrl(ResourceUtils.getString(R.string.user_agreement));
    }

    /**
     * Shows the consent panel with dark status-bar icons; the two bracketed titles in the text
     * become clickable spans for the privacy policy and the user agreement.
     */
    public void showPrivacyPolicy() {
        ConstraintLayout agreePrivacyLayout = findViewById(R.id.cl_policy);
        TextView tvPolicyContent = findViewById(R.id.tv_policy_content);
        TextView agreePrivacy = findViewById(R.id.tv_agree);
        TextView refusePrivacy = findViewById(R.id.tv_not_agree);
        
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        agreePrivacyLayout.setVisibility(View.VISIBLE);
        SpanUtils.with(tvPolicyContent)
                .append("我们非常重视您的个人隐私保护。在您使用微微美颜前，请您认真阅读")
                .append("《隐私协议》").setClickSpan(-46446, false, SplashActivity::onPrivacyPolicyClicked)
                .append("及").append("《服务协议》").setClickSpan(-46446, false, SplashActivity::onUserAgreementClicked)
                .append("内容，您同意并接受全部条款后才能继续使用微微美颜！")
                .create();
        // The panel is passed into both handlers so they can hide it without looking it up again.
        agreePrivacy.setOnClickListener(v -> onAgreePrivacy(agreePrivacyLayout, v));
        refusePrivacy.setOnClickListener(v -> onRefusePrivacy(agreePrivacyLayout, v));
    }

    /**
     * Single exit for every consent path. finish always runs, and the main screen starts only
     * while shouldOpenMain is still true.
     */
    public void openMainAndFinish() {
        if (shouldOpenMain) {
            MainActivity.start(this);
        }
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Launched again while the task already exists: just close this splash
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            // Cleared right after finish so that any later openMainAndFinish call only closes the
            // activity.
            shouldOpenMain = false;
            return;
        }

        ImmersionBar.with(this).fullScreen(true).statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();

        // The spinner starts before the consent check, so it also runs behind the consent panel;
        // on the direct path the activity finishes at once and onDestroy cancels the timer.
        startLoadingAnimation();
        if (AgreementStore.isPrivacyAgreed()) {
            openMainAndFinish();
        } else {
            showPrivacyPolicy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops further ticks from posting rotations while the activity is being torn
        // down.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void startLoadingAnimation() {
        ImageView loadingImage = findViewById(R.id.iv_loading);

        // Fires first after 100 ms, then every 100 ms, adding 45 degrees each time. After one
        // second, about ten ticks give 450 degrees, which looks the same as 90.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            // Lives in the task so it accumulates across ticks; nothing resets it.
            int rotation = 0;

            private void rotateIcon(ImageView loadingImage) {
                loadingImage.setRotation(rotation);
            }

            @Override
            public void run() {
                rotation += 45;
                // The timer runs on its own background thread, so the view update is handed to
                // BackgroundExecutor rather than done here.
                BackgroundExecutor.post(() -> rotateIcon(loadingImage));
            }
        }, 100, 100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_layout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void bindEvents() {

    }
}
