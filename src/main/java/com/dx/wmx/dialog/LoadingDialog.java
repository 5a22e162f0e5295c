/*
 * Loading dialog from a fixed layout that ignores outside touches, with a counter callers raise
 * and lower around pending work. isIdle is true when the count is 0 or less. The counter neither
 * shows nor hides the dialog; acting on isIdle is left to the caller.
 */
package com.dx.wmx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midebex.pretty.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        this(context, R.style.public_loading_dialog);
    }

    /**
     * Not clamped: extra decreaseCount calls push it below 0, and isIdle still returns true then.
     */
    private int count = 0;

    public void increaseCount() {
        count++;
    }

    public boolean isIdle() {
        return count <= 0;
    }

    public void decreaseCount() {
        count--;
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LoadingDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_loading);
        // Only outside touches are blocked; setCancelable is not called, so back still cancels by
        // default.
        this.setCanceledOnTouchOutside(false);
    }
}
