/*
 * Non-cancelable consent dialog asking the user to accept the service agreement and the privacy
 * policy, each linked inline to CommonUtils.openAgreementPage with a value from a string resource.
 * Views are built in onCreate through initViews. Either button reports to the optional callback
 * and then dismisses; refuse first runs PermissionHelper.handleRefuse.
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

public class PolicyDialog extends Dialog {
    private PolicyCallback callback;

    public PolicyDialog(Context context, PolicyCallback callback) {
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
        setContentView(R.layout.dialog_policy);
        TextView contentView = findViewById(R.id.content);
        TextView btnUnAgree = findViewById(R.id.btn_unagree);
        TextView btnAgree = findViewById(R.id.btn_agree);

        // 设置点击超链接
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // Each bracketed title gets its own click span, which covers only the segment appended
        // just before setClickSpan.
        SpanUtils.with(contentView)
                .append("欢迎使用微微美颜！微微美颜非常重视您的隐私和个人信息保护。在您使用微微美颜前，请认真阅读")
                .append("《服务协议》").setClickSpan(0xFFFF5C92, false, new View.OnClickListener() {
                    public void onClick(View v) {
                        CommonUtils.openAgreementPage(ResourceUtils.getString(R.string.user_agreement));
                    }
                })
                .append("和").append("《隐私政策》").setClickSpan(0xFFFF5C92, false, new View.OnClickListener() {
                    public void onClick(View v) {
                        CommonUtils.openAgreementPage(ResourceUtils.getString(R.string.privacy_policy));
                    }
                })
                .append("，您同意并接受全部条款后方可开始使用微微美颜。")
                .create();

        // 监听点击不同意
        btnUnAgree.setOnClickListener(new View.OnClickListener() {
            // handleRefuse runs before onRefuse and before dismiss; the dialog closes even when no
            // callback was given.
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
            // Agree does not touch PermissionHelper; it only notifies the callback and closes.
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
        // requestWindowFeature has to come before setContentView, which initViews calls, so this
        // order must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews();
    }

    public interface PolicyCallback {
        void onAgree();
        void onRefuse();
    }
}
