package com.dx.wmx.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dx.wmx.dialog.LoadingDialog;
import com.dx.wmx.tool.login.LoginManager;
import com.midebex.pretty.R;
import com.gyf.immersionbar.h;

import org.greenrobot.eventbus.c;
import org.greenrobot.eventbus.k;
import org.greenrobot.eventbus.o;

import app.core.AgreementStore;

/**
 * onCreate fixes the hook order: setContentView, inflateLayout, initBeforeViews, initView,
 * initData, loadData, bindEvents. Subclasses must not touch views or data in an earlier hook than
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
        // The layout is set before any hook runs, so every hook, including initBeforeViews, can
        // already call findViewById.
        super.setContentView(getLayoutId());
        inflateLayout();
        h.Y2(this).O2(R.id.top_bar).P0();
        c.f().v(this);
        initBeforeViews(); // 在控件实例化之前调用的方法
        initView(); // 实例化控件
        initData(); // 初始化数据
        loadData(); // 加载数据
        bindEvents(); // 设置监听事件
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before super.onDestroy so it is not left showing on a
        // finishing activity. The reference is dropped, so a later showLoading builds a new one.
        dismissLoading();
        loadingDialog = null;
        super.onDestroy();
        c.f().A(this);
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
    protected abstract int getLayoutId();

    /**
     * 设置布局后调用
     */
    protected void inflateLayout() {
    }

    /**
     * view加载之后实例化数据
     */
    protected abstract void initView();

    /**
     * 加载数据.
     */
    protected abstract void loadData();

    /**
     * 绑定ｖｉｅｗ的事件
     */
    protected abstract void bindEvents();

    /**
     * 加载数据
     */
    protected void initData() {

    }

    /**
     * 接受到消息
     **/

    @k(threadMode = o.MAIN)
    public void onMessageEvent(String eventBusConfig) {
    }

}
