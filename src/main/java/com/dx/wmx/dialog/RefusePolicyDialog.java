/*
 * Non-cancelable dialog shown after the user declines the policies, stating that both agreements
 * must be accepted to keep using the app. Each agreement title is an inline link to
 * CommonUtils.openAgreementPage with a value from a string resource. Either button notifies the
 * optional callback and dismisses; refuse first runs PermissionHelper.handleRefuse. Views are
 * built in onCreate through initViews.
 */
package com.dx.wmx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.dx.wmx.tool.common.CommonUtils;
import com.midebex.pretty.R;

import app.core.PermissionHelper;
import app.core.ResourceUtils;

public class RefusePolicyDialog extends Dialog {
    private RefusePolicyCallback callback;

    public RefusePolicyDialog(Context context, RefusePolicyCallback callback) {
        super(context, R.style.bbq_common_dialog);
        this.callback = callback;
    }

    private void setFullScreen() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;  //高度
            dialogWindow.setAttributes(lp);
        }
    }

    private void initViews() {
        setContentView(R.layout.dialog_refuse_policy);
        TextView contentView = findViewById(R.id.content);
        TextView btnUnAgree = findViewById(R.id.btn_unagree);
        TextView btnAgree = findViewById(R.id.btn_agree);

        // 设置点击超链接
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        // The privacy link comes first here, then the service agreement, each opening the page for
        // its own string resource; the closing text adds a blank line before the final warning.
        SpanUtils.with(contentView)
                .append("您需要同意").append("《隐私协议》")
                .setClickSpan(0xFFFF5C92, false, new View.OnClickListener() {
                    public void onClick(View v) {
                        CommonUtils.openAgreementPage(ResourceUtils.getString(R.string.privacy_policy));
                    }
                })
                .append("和").append("《服务协议》")
                .setClickSpan(0xFFFF5C92, false, new View.OnClickListener() {
                    public void onClick(View v) {
                        CommonUtils.openAgreementPage(ResourceUtils.getString(R.string.user_agreement));
                    }
                })
                .append("全部条款后才能继续使用微微美颜！\n\n如您不同意相关条款，很遗憾我们将无法为您提供服务！")
                .create();

        // 监听点击不同意
        btnUnAgree.setOnClickListener(new View.OnClickListener() {
            // handleRefuse runs before the callback and before dismiss, so the dialog closes in
            // every case.
            public void onClick(View v) {
                PermissionHelper.handleRefuse();
                if(null != callback) {
                    callback.onRefuse();
                }
                dismiss();
            }
        });

        // 监听点击同意
        btnAgree.setOnClickListener(new View.OnClickListener() {
            // Agree only notifies the callback and closes; it does not call PermissionHelper.
            public void onClick(View v) {
                if(null != callback) {
                    callback.onAgree();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        // requestWindowFeature must come before setContentView, which initViews calls, so the
        // order of these calls matters.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews();
    }

    public interface RefusePolicyCallback {
        void onAgree();
        void onRefuse();
    }
}
