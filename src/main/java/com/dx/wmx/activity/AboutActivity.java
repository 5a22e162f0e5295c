/*
 * Shows an about screen with the app name, the version prefixed with "V", and an update entry that
 * becomes visible when the stored version info reports a newer version code. It relies on
 * BaseActivity's onCreate order: initView binds the four views before loadData fills them and
 * bindEvents attaches the clicks, so moving view work into an earlier hook would meet null fields.
 * Tapping the update entry opens UpdateDialog with the stored version info, flagged as an update.
 */
package com.dx.wmx.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.dx.wmx.BaseApp;
import com.dx.wmx.data.AppDataManager;
import com.dx.wmx.data.bean.VersionInfo;
import com.dx.wmx.dialog.UpdateDialog;
import com.dx.wmx.tool.common.CommonUtils;
import com.midebex.pretty.R;
import com.gyf.immersionbar.ImmersionBar;

import app.core.ResourceUtils;

public class AboutActivity extends BaseActivity {

    private ImageView backButton;
    private TextView appNameView;
    private TextView appVersionView;

    private TextView tvUpdate;


    /**
     * Sets isUpdate to 1 on the VersionInfo returned by AppDataManager before handing that object
     * to UpdateDialog; unlike loadData, no try block surrounds the read.
     */
    private void showUpdateDialog(View view) {
        VersionInfo versionInfo = AppDataManager.getInstance().getVersionInfo();
        versionInfo.isUpdate = 1;
        new UpdateDialog(this, versionInfo).show();
    }

    private void openUserAgreement() {
        CommonUtils.openAgreementPage(ResourceUtils.getString(R.string.user_agreement));
    }

    private void openPrivacyPolicy() {
        CommonUtils.openAgreementPage(ResourceUtils.getString(R.string.privacy_policy));
    }

    /**
     * Launches this screen with an explicit intent carrying no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void loadData() {
        appNameView.setText(R.string.splt_app_name);
        // The version name gets a "V" prefix, so "1.2.0" is shown as "V1.2.0".
        String versionName = "V" + BaseApp.getInstance().getVersionName();
        appVersionView.setText(versionName);
        appVersionView.setTextColor(ContextCompat.getColor(this, R.color.gray));
        VersionInfo versionInfo = AppDataManager.getInstance().getVersionInfo();
        // A null VersionInfo, or a null or non-numeric versionCode, throws here and is caught. The
        // update entry then keeps its layout visibility. It is made visible only when the parsed
        // code is strictly greater than the app's version code.
        try {
            if (Long.parseLong(versionInfo.versionCode) > AppUtils.getAppVersionCode()) {
                tvUpdate.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void bindEvents() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The method reference fits View.OnClickListener because showUpdateDialog takes the
        // clicked View.
        tvUpdate.setOnClickListener(this::showUpdateDialog);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The id iamge_back is used as it stands in the layout resources.
        backButton = findViewById(R.id.iamge_back);
        appNameView = findViewById(R.id.about_app_name);
        appVersionView = findViewById(R.id.about_app_version);
        tvUpdate = findViewById(R.id.tv_update);
    }
}
