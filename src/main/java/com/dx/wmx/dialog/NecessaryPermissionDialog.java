/*
 * Non-cancelable dialog stating that the named permission must be granted for the app to work,
 * with agree and refuse buttons. The constructor only stores permissionName and callback; onCreate
 * builds the views, and the message is then built from permissionName. Agree calls onAgree and
 * dismisses; refuse calls PermissionHelper.handleRefuse, then onRefuse, and leaves the dialog
 * open.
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
import com.midebex.pretty.R;

import app.core.PermissionHelper;

public class NecessaryPermissionDialog extends Dialog {
    private PermissionCallback callback;
    private String permissionName;
    private TextView contentView;

    public NecessaryPermissionDialog(Context context, String permissionName, PermissionCallback callback) {
        super(context, R.style.bbq_common_dialog);
        this.callback = callback;
        this.permissionName = permissionName;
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
        setContentView(R.layout.dialog_necessary_permission);
        contentView = findViewById(R.id.content);
        TextView btnUnAgree = findViewById(R.id.btn_unagree);
        TextView btnAgree = findViewById(R.id.btn_agree);

        // With both outside touches and the back key disabled, the two buttons are the only
        // in-dialog exits.
        setCanceledOnTouchOutside(false);

        // 设置点击超链接
        setCancelable(false);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        setContentText(permissionName);

        // 监听点击不同意
        btnUnAgree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PermissionHelper.handleRefuse();
                if(null != callback) {
                    NecessaryPermissionDialog.this.callback.onRefuse();
                }
            }
        });

        // 监听点击同意
        btnAgree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(null != callback) {
                    callback.onAgree();
                }
                dismiss();
            }
        });
    }

    /**
     * Does nothing until initViews has assigned contentView, so a call before onCreate is ignored
     * and the text is then built from permissionName instead; it does not update permissionName.
     */
    public void setContentText(String contentText){
        if(null != contentView) {
            SpanUtils.with(contentView)
                    .append("您需要同意并授权")
                    .append(contentText)
                    .append("后，才可保证微微美颜正常使用，如您不同意该权限，很遗憾我们将无法为您提供服务！")
                    .create();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        // requestWindowFeature must run before any content view is set, so it precedes initViews,
        // which calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews();
    }

    public interface PermissionCallback {
        void onAgree();
        void onRefuse();
    }
}
