/*
 * Shows the user's continuous monthly subscription and lets them either cancel it or go back to
 * buy one. initView draws the empty state first. loadData then fetches the subscription and fills
 * the detail rows only when its status is 100. A single action button changes meaning with its own
 * label: cancel when a subscription is shown, otherwise return RESULT_OK to the caller to start
 * payment. agreementNo, saved from the fetch, is what the cancel request sends.
 */
package com.dx.wmx.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.dx.wmx.data.bean.Subscription;
import com.dx.wmx.databinding.ActivitySubscriptionBinding;
import com.dx.wmx.http.ApiCallback;
import com.dx.wmx.http.VipHttp;
import com.midebex.pretty.R;
import com.gyf.immersionbar.ImmersionBar;

import app.core.Analytics;

public class SubscriptionActivity extends BaseActivity {

    /**
     * Set only when a status-100 subscription is shown, and the cancel label appears only in that
     * state, so it is filled before cancelSubscription can run.
     */
    private String agreementNo;

    private ActivitySubscriptionBinding binding;

    /**
     * Writes a label and its value on one line, six spaces apart, each in its own fixed color.
     */
    private void applySpanText(TextView textView, String title, String content) {
        SpanUtils.with(textView)
                .append(title).setForegroundColor(-6118750)
                .append("      ")
                .append(content).setForegroundColor(-10066330)
                .create();
    }

    private void onActionClicked(View view) {
        // The button text acts as the mode switch, so this literal must match the one set in
        // showSubscriptionState.
        if (binding.tvAction.getText().equals("取消订阅")) {
            Analytics.onEvent("100812", "取消续订点击");
            cancelSubscription();
        } else {
            Analytics.onEvent("100816", "订阅页面点击支付");
            // Returns the original intent with RESULT_OK and closes; the caller decides what
            // paying means.
            setResult(Activity.RESULT_OK, getIntent());
            finish();
        }
    }

    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * Null means nothing to show: the empty layout appears and the button offers a monthly
     * membership. Otherwise the detail rows are filled and the button offers cancellation.
     */
    private void showSubscriptionState(@Nullable Subscription subscriptionInfo) {
        if (subscriptionInfo == null) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.clContent.setVisibility(View.GONE);
            binding.tvAction.setText("开通连续包月会员");
        } else {
            binding.llEmpty.setVisibility(View.GONE);
            binding.clContent.setVisibility(View.VISIBLE);
            binding.tvAction.setText("取消订阅");
            applySpanText(binding.tvPackageType, "套餐类型", subscriptionInfo.goodsType);
            // The yuan sign is appended, so a price of 30 shows as 30元.
            applySpanText(binding.tvPackagePrice, "套餐价格", subscriptionInfo.price + "元");
            applySpanText(binding.tvPayWay, "支付方式", subscriptionInfo.payPlatform);
            applySpanText(binding.tvRenewalTime, "续费时间", subscriptionInfo.getTime());
            applySpanText(binding.tvDebitMethod, "扣款方式", subscriptionInfo.deductionStyle);
        }
    }

    private void bindActionListener() {
        binding.tvAction.setOnClickListener(this::onActionClicked);
    }

    /**
     * On failure only the loading view is hidden and the details stay on screen. On success the
     * screen falls back to the empty state and RESULT_OK tells the caller that the subscription
     * changed.
     */
    private void cancelSubscription() {
        startLoadingAnimation();
        VipHttp.cancelSign(agreementNo, new ApiCallback<String>() {
            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                showSubscriptionState(null);
                // The result is set but the screen stays open; the caller receives it when the
                // user closes the screen.
                setResult(Activity.RESULT_OK, getIntent());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscription;
    }

    @Override
    protected void loadData() {
        startLoadingAnimation();
        VipHttp.getSubscription(new ApiCallback<Subscription>() {
            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                showSubscriptionState(null);
            }

            @Override
            public void onSuccess(Subscription subscription) {
                hideLoading();
                // Only status 100 counts as an active subscription; any other status is shown the
                // same as having none.
                if (subscription.status == 100) {
                    showSubscriptionState(subscription);
                    agreementNo = subscription.agreementNo;
                } else {
                    showSubscriptionState(null);
                }
            }
        });
    }

    @Override
    protected void bindEvents() {
        binding.iamgeBack.setOnClickListener(this::onCloseClicked);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        showSubscriptionState(null);
        bindActionListener();
    }

    @Override
    protected void inflateLayout() {
        super.inflateLayout();
        // The binding root becomes the content view, so the views reached through binding are the
        // ones displayed.
        binding = ActivitySubscriptionBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }
}
