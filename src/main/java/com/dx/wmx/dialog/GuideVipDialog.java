/*
 * Two-button dialog that builds its ViewBinding directly instead of extending BindingDialog.
 * Cancel reports 0 and confirm 1 to the callback, and the showTip flag from the constructor
 * decides whether the tip view is shown or removed from layout.
 */
package com.dx.wmx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.dx.wmx.databinding.DialogGuideVipBinding;
import com.midebex.pretty.R;

import app.core.DialogCallback;

public class GuideVipDialog extends Dialog {
    /**
     * Checked at click time, so unlike BindingDialog subclasses the callback may be set after
     * show.
     */
    private DialogCallback<GuideVipDialog> callback;
    private boolean showTip;
    private DialogGuideVipBinding binding;

    public GuideVipDialog(@NonNull Context context, boolean showTip) {
        super(context, R.style.theme_dialog_new);
        this.showTip = showTip;
    }

    private void onCancelClick(View view) {
        if (this.callback != null) {
            this.callback.onClick(view, 0, this);
        }
    }

    private void onConfirmClick(View view) {
        if (this.callback != null) {
            this.callback.onClick(view, 1, this);
        }
    }

    public void setCallback(DialogCallback<GuideVipDialog> callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogGuideVipBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // The background is set in code on the inflated root, replacing any background the layout
        // gives it.
        binding.getRoot().setBackgroundResource(R.drawable.bg_dialog_float);
        binding.cancelButton.setOnClickListener(v -> onCancelClick(v));
        binding.confirmButton.setOnClickListener(v -> onConfirmClick(v));
        // GONE also frees the tip's space, so the dialog shrinks when showTip is false.
        binding.tipView.setVisibility(showTip ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show() {
        super.show();
    }
}
