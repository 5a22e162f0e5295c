/*
 * Non-cancelable dialog shown after a permission refusal, repeating that the named permission is
 * needed for the app to work. The message is built in initViews from permissionName passed to the
 * constructor. Either button notifies the optional callback and dismisses; refuse first runs
 * PermissionHelper.handleRefuse.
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

public class RefusePermissionDialog extends Dialog {
    private RefusePermissionCallback callback;
    private String permissionName;

    public RefusePermissionDialog(Context context, String permissionName, RefusePermissionCallback callback) {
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
        setContentView(R.layout.dialog_refuse_permission);
        TextView contentView = findViewById(R.id.content);
        TextView btnUnAgree = findViewById(R.id.btn_unagree);
        TextView btnAgree = findViewById(R.id.btn_agree);

        // 设置点击超链接
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        // The permission name sits between a fixed lead-in and a closing warning; the text is
        // fixed at creation because nothing rebuilds it later.
        SpanUtils.with(contentView)
                .append("您需要同意并授权")
                .append(permissionName)
                .append("后，才可保证微微美颜正常使用，如您不同意该权限，很遗憾我们将无法为您提供服务！")
                .create();

        // 监听点击不同意
        btnUnAgree.setOnClickListener(new View.OnClickListener() {
            // The dialog is dismissed after handleRefuse and onRefuse, even when callback is null.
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
            // Agree skips PermissionHelper entirely and only notifies the callback before closing.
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
        // requestWindowFeature must precede setContentView inside initViews, so it has to stay
        // ahead of that call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews();
    }

    public interface RefusePermissionCallback {
        void onAgree();
        void onRefuse();
    }
}
