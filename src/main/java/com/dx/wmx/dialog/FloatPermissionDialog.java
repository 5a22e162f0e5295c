/*
 * Two-button dialog built from a fixed layout resource rather than a binding; it forwards clicks
 * to the callback given in the constructor, with 0 for cancel and 1 for confirm.
 */
package com.dx.wmx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.midebex.pretty.R;

import app.core.DialogCallback;

public class FloatPermissionDialog extends Dialog {

    private Button cancelButton;
    private Button confirmButton;
    /**
     * May be null; both handlers check it, and then a click does nothing, since neither handler
     * dismisses the dialog.
     */
    private DialogCallback<FloatPermissionDialog> callback;

    public FloatPermissionDialog(@NonNull Context context, DialogCallback<FloatPermissionDialog> callback) {
        super(context, R.style.theme_dialog_1);
        this.callback = callback;
    }

    private void onCancelClick(View view) {
        if (callback != null)
            callback.onClick(view, 0, this);
    }

    private void onConfirmClick(View view) {
        // Dismissing on either button is left to the callback.
        if (callback != null)
            callback.onClick(view, 1, this);

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_float_permission_request);
        // Lookups must follow setContentView; an id absent from the layout gives null and the
        // listener setup below throws.
        this.cancelButton = this.findViewById(R.id.cancle);
        this.confirmButton = this.findViewById(R.id.confirm);
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FloatPermissionDialog.this.onCancelClick(v);
            }
        });
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FloatPermissionDialog.this.onConfirmClick(v);
            }
        });
    }
}
