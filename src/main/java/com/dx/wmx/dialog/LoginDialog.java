/*
 * Bottom-anchored login dialog that switches between code login, local-phone login and phone
 * binding by mode, collects a phone number and verification code, and reports taps to the shared
 * callback as CLICK_* flags. setupViews picks the final mode and calls refreshViewsForMode, which
 * sets layouts, texts and window placement. Agreement state lives in agreed, and isAgreedOrShowTip
 * lets callers gate an action on it while fading in a reminder when it is false. startCountdown
 * drives a java.util.Timer that ticks countdownSeconds down and posts each label update through
 * BackgroundExecutor; dismiss cancels that timer.
 */
package com.dx.wmx.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.dx.wmx.databinding.DialogLoginBinding;
import com.dx.wmx.tool.common.BackgroundExecutor;
import com.dx.wmx.tool.common.CommonUtils;
import com.dx.wmx.tool.login.LocalPhoneLoginManager;
import com.midebex.pretty.R;

import java.util.Timer;
import java.util.TimerTask;

import com.blankj.utilcode.util.ScreenUtils;

public class LoginDialog extends BindingDialog<LoginDialog, DialogLoginBinding> {
    /**
     * Flags that tell the caller which control fired; CLICK_USER_AGREEMENT and
     * CLICK_PRIVACY_POLICY come from the spans in the agreement text rather than from buttons.
     */
    public static final int CLICK_LOGIN = 1000;
    public static final int CLICK_CLEAR_PHONE = 1001;
    public static final int CLICK_SEND_CODE = 1002;
    public static final int CLICK_USER_AGREEMENT = 1003;
    public static final int CLICK_PRIVACY_POLICY = 1004;
    public static final int CLICK_FORGET = 1005;

    /**
     * 登录 输入手机号和验证码
     */
    public static final int MODE_LOGIN = 1;
    /**
     * 绑定手机号 输入手机号和验证码
     */
    public static final int MODE_BIND_PHONE = 2; // 绑定手机号 输入手机号和验证码

    /**
     * 本机号码登录
     */
    public static final int MODE_LOCAL_PHONE_LOGIN = 3;


    private final Activity activity;
    /**
     * Public and writable, but the views only follow a change made through setMode, which compares
     * before refreshing; setupViews may rewrite MODE_LOGIN to MODE_LOCAL_PHONE_LOGIN.
     */
    public int mode;
    /**
     * Kept in step with the checkbox image by setAgreed; MODE_BIND_PHONE resets it to false.
     */
    private boolean agreed;
    /**
     * Decremented on the Timer thread and read by the posted update; a value of zero or below ends
     * the countdown.
     */
    private int countdownSeconds;
    private Timer verifyTimer;
    private ObjectAnimator tipAnimator;

    public LoginDialog(@NonNull Activity context, int type) {
        super(context, R.style.theme_dialog_login);
        this.mode = type;
        this.activity = context;
    }

    /**
     * Each tap flips the stored value and redraws the checkbox image through setAgreed.
     */
    private void onAgreeCheckClick(View v) {
        agreed = !agreed;
        setAgreed(agreed);
    }

    private void hideTipDelayed() {
        animateTip(true);
    }

    private void onUserAgreementClick(View view) {
        if (callback != null) callback.onClick(view, CLICK_USER_AGREEMENT, this);
    }

    private void onPrivacyPolicyClick(View view) {
        if (callback != null) callback.onClick(view, CLICK_PRIVACY_POLICY, this);
    }

    /**
     * Lazily builds a single alpha animator on agreeTip, from 0 to 1 over 100 ms; start fades in
     * and reverse fades out. A call that arrives while it is running is dropped, so a fade-out
     * requested mid fade-in does not happen.
     */
    private void animateTip(boolean reverse) {
        if (tipAnimator == null) {
            tipAnimator = ObjectAnimator.ofFloat(binding.agreeTip, "alpha", 0f, 1f).setDuration(100);
        }
        if (tipAnimator.isRunning()) {
            return;
        }
        if (reverse) {
            tipAnimator.reverse();
        } else {
            tipAnimator.start();
        }
    }

    /**
     * Acts only when the tip is fully hidden (alpha exactly 0), so repeated checks during the 5000
     * ms display don't restart it; it fades in, then schedules the fade-out on the view itself.
     */
    private void showTipIfNeeded() {
        if (binding.agreeTip.getAlpha() != 0) return;
        animateTip(false);
        binding.agreeTip.postDelayed(this::hideTipDelayed, 5000);
    }

    /**
     * Replaces any running timer, then ticks first after 100 ms and every 1000 ms after that.
     * Example: startCountdown(60) shows 59s almost at once and 58s a second later; at 0 the
     * send-code label returns and the button is re-enabled.
     */
    private void runCountdownTimer() {
        if (verifyTimer != null) verifyTimer.cancel();
        verifyTimer = new Timer("verify");
        verifyTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdownSeconds--;
                BackgroundExecutor.post(this::updateCountdownText);
            }

            private void updateCountdownText() {
                updateCountdown(countdownSeconds);
            }
        }, 100, 1000);
    }

    private void setAgreed(boolean selected) {
        this.agreed = selected;
        binding.agreeCheck.setImageResource(selected ? R.drawable.ic_login_tip_selected : R.drawable.shape_login_tip_check_box_normal);
    }

    /**
     * Besides per-mode visibility and texts, this pins the window to the bottom at full screen
     * width with wrap-content height, so the layout is reapplied on setup and on every mode
     * switch. An unrecognised mode leaves the views alone but still rebuilds the agreement text
     * and window.
     */
    private void refreshViewsForMode() {
        if (this.mode == MODE_LOGIN) {
            binding.localPhoneLayout.setVisibility(View.GONE);
            binding.inputLayout.setVisibility(View.VISIBLE);
            binding.loginOnlyLayout.setVisibility(View.VISIBLE);
            binding.titleText.setText(R.string.hello);
            binding.loginButton.setText(R.string.login);
            binding.descText.setText(R.string.login_title_desc);
            binding.sendCodeButton.setText("获取验证码");
            binding.codeInput.setMidText("");
            binding.forgetButton.setVisibility(View.GONE);
            binding.localPhoneHint.setVisibility(View.GONE);
        } else if (this.mode == MODE_LOCAL_PHONE_LOGIN) {
            binding.localPhoneLayout.setVisibility(View.VISIBLE);
            binding.inputLayout.setVisibility(View.GONE);
            binding.loginOnlyLayout.setVisibility(View.VISIBLE);
            binding.titleText.setText(R.string.hello);
            binding.loginButton.setText(R.string.local_phone_num_login);
            binding.descText.setText(R.string.login_title_desc);
            binding.forgetButton.setVisibility(View.VISIBLE);
            binding.localPhoneHint.setVisibility(View.VISIBLE);
        } else if (this.mode == MODE_BIND_PHONE) {
            binding.localPhoneLayout.setVisibility(View.GONE);
            binding.inputLayout.setVisibility(View.VISIBLE);
            binding.titleText.setText(R.string.bind_phone_num);
            binding.loginButton.setText(R.string.bind_phone);
            binding.descText.setText(R.string.security_account);
            binding.sendCodeButton.setText(R.string.get_verify);
            binding.loginOnlyLayout.setVisibility(View.GONE);
            // Binding always starts with the agreement unchecked, whatever was tapped before.
            setAgreed(false);
            com.blankj.utilcode.util.LogUtils.d(agreed);
        }

        // The two bracketed titles are click spans routed to onUserAgreementClick and
        // onPrivacyPolicyClick, which forward to callback only when it is set.
        SpanUtils.with(binding.agreementText)
                .append("同意")
                .append("《服务协议》").setClickSpan(0xFF33D6DC, false, this::onUserAgreementClick)
                .append("及")
                .append("《隐私协议》")
                .setClickSpan(0xFF33D6DC, false, this::onPrivacyPolicyClick)
                .create();

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.login_dialog_style);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ScreenUtils.getScreenWidth();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    /**
     * Runs on each tick with the decremented value; at zero or below it cancels verifyTimer,
     * restores the send-code label and re-enables the button, otherwise it shows the remaining
     * seconds followed by s.
     */
    private void updateCountdown(int seconds) {
        if (seconds <= 0) {
            verifyTimer.cancel();
            binding.sendCodeButton.setText("获取验证码");
            setSendCodeEnabled(true);
        } else {
            binding.sendCodeButton.setText(countdownSeconds + "s");
        }
    }

    public String getPhoneNumber() {
        return binding.phoneInput.getMidText();
    }

    public String getVerifyCode() {
        return binding.codeInput.getMidText();
    }

    public void setSendCodeEnabled(boolean enabled) {
        binding.sendCodeButton.setEnabled(enabled);
    }

    /**
     * Only the end of the countdown re-enables the send-code button; this method does not disable
     * it at the start.
     */
    public void startCountdown(int seconds) {
        countdownSeconds = seconds;
        runCountdownTimer();
    }

    public void setLoginEnabled(boolean enabled) {
        binding.submitButton.setEnabled(enabled);
    }

    /**
     * Views are rebuilt only on a real switch; passing the current mode does nothing.
     */
    public void setMode(int mode) {
        if (mode != this.mode) {
            this.mode = mode;
            refreshViewsForMode();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the send-code countdown so no tick touches the dismissed views.
        if (verifyTimer != null) verifyTimer.cancel();
    }

    @Override
    protected void setupViews() {
        // A plain login request becomes local-phone login when LocalPhoneLoginManager reports phoneBound.
        // Other modes are kept as passed in.
        if (mode == MODE_LOGIN) {
            mode = LocalPhoneLoginManager.getInstance().phoneBound ? MODE_LOCAL_PHONE_LOGIN : MODE_LOGIN;
        }
        refreshViewsForMode();
        // No confirm view is passed, so only closeButton goes through setClickListeners.
        setClickListeners(null, binding.closeButton);
        setFlagClickListener(binding.loginButton, CLICK_LOGIN);
        setFlagClickListener(binding.sendCodeButton, CLICK_SEND_CODE);
        setFlagClickListener(binding.submitButton, CLICK_CLEAR_PHONE);
        setFlagClickListener(binding.forgetButton, CLICK_FORGET);

        // The tip must start fully transparent, because showTipIfNeeded fades it in only from
        // alpha 0.
        binding.agreeTip.setAlpha(0);
        binding.agreeCheck.setOnClickListener(this::onAgreeCheckClick);
        CommonUtils.applyTextShadow(binding.loginButton);
    }

    @Override
    protected DialogLoginBinding createBinding() {
        return DialogLoginBinding.inflate(LayoutInflater.from(getContext()));
    }

    /**
     * Returns the current agreement state; when false it also shows the reminder tip, so one call
     * both checks and prompts.
     */
    public boolean isAgreedOrShowTip() {
        if (!agreed) {
            showTipIfNeeded();
        }
        return agreed;
    }

    public Activity getActivity() {
        return activity;
    }
}
