package com.dx.wmx.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dx.wmx.dialog.LoadingDialog;
import com.dx.wmx.tool.login.LoginManager;
import com.midebex.pretty.R;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AgreementStore;

/**
 * onCreate fixes the hook order. First the hooks that may set a binding's root as the content:
 * inflateLayout, inflateBinding, initContentView, initView; a screen that sets none gets
 * getLayoutId() at its first findViewById or right after them, so each layout is inflated once
 * and the views bound later are the ones on screen. Then initBeforeViews, initViews, initTabs,
 * initImmersionBar, initData, initStatusBar, loadData, and the listener hooks bindEvents,
 * bindListeners, initListener. Subclasses must not touch views or data in an earlier hook than
 * the one that prepares them.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private LoadingDialog loadingDialog;

    /**
     * 是否登录
     *
     * @return 是否登录
     */
    protected boolean isLoggedIn() {
        return LoginManager.getInstance().isLoggedIn();
    }

    /**
     * 隐藏loading
     */
    public void dismissLoading() {
        // Safe to call when showLoading was never called or the dialog is already hidden.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout();
        inflateBinding();
        initContentView();
        initView(); // 实例化控件
        ensureContentView();
        ImmersionBar.with(this).titleBar(R.id.top_bar).init();
        EventBus.getDefault().register(this);
        initBeforeViews(); // 在控件设置数据之前调用的方法
        initViews();
        initTabs();
        initImmersionBar();
        initData(); // 初始化数据
        initStatusBar();
        loadData(); // 加载数据
        bindEvents(); // 设置监听事件
        bindListeners();
        initListener();
    }

    /** Sets getLayoutId() as the content unless a hook has already set one. */
    private void ensureContentView() {
        ViewGroup content = super.findViewById(android.R.id.content);
        if (content.getChildCount() == 0) {
            super.setContentView(getLayoutId());
        }
    }

    @Override
    public <T extends View> T findViewById(int id) {
        ensureContentView();
        return super.findViewById(id);
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before super.onDestroy so it is not left showing on a
        // finishing activity. The reference is dropped, so a later showLoading builds a new one.
        dismissLoading();
        loadingDialog = null;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 是否同意隐私政策
     *
     * @return 是否同意隐私政策
     */
    public boolean isPrivacyAgreed() {
        return AgreementStore.isPrivacyAgreed();
    }

    /**
     * 是否同意用户协议
     *
     * @return 是否同意用户协议
     */
    public boolean isUserAgreed() {
        return AgreementStore.isUserAgreed();
    }

    /**
     * 是否接收营销信息
     *
     * @return 是否接收营销信息
     */
    public boolean isMarketingAgreed() {
        return AgreementStore.isMarketingAgreed();
    }

    /**
     * 显示loading,默认实现
     */
    public void showLoading() {
        // One dialog is created lazily per activity and reused. Repeated calls while it is showing
        // do nothing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void startLoadingAnimation() {
        showLoading();
    }

    public void hideLoading() {
        dismissLoading();
    }

    /**
     * 初始化view的其它信息
     */
    protected void initBeforeViews() {

    }


    /**
     * view的资源id
     *
     * @return view layoutId
     */
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    /**
     * 设置布局: a screen that shows a binding sets its root as the content here (or in
     * inflateBinding / initContentView / initView).
     */
    protected void inflateLayout() {
    }

    protected void inflateBinding() {
    }

    protected void initContentView() {
    }

    /**
     * view加载之后实例化数据
     */
    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initTabs() {
    }

    protected void initImmersionBar() {
    }

    protected void initStatusBar() {
    }

    /**
     * 加载数据.
     */
    protected void loadData() {
    }

    /**
     * 绑定ｖｉｅｗ的事件
     */
    protected void bindEvents() {
    }

    protected void bindListeners() {
    }

    protected void initListener() {
    }

    /**
     * 加载数据
     */
    protected void initData() {

    }

    /**
     * 接受到消息
     **/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
    }

}
