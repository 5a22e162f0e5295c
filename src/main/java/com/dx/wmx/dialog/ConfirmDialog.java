/*
 * Fills the shared common dialog layout with the confirmation texts and hides its tip. It also
 * sets the dialog's width and leaves click handling to BindingDialog.setClickListeners.
 * createBinding inflates that layout with no parent.
 */
package com.dx.wmx.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.dx.wmx.databinding.DialogCommonBinding;
import com.midebex.pretty.R;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * Asks once more before the user gives up the VIP offer. Confirm reports 1 and cancel 0 to the
 * callback, which dismisses the dialog.
 */
public class ConfirmDialog extends BindingDialog<ConfirmDialog, DialogCommonBinding> {
    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void setupViews() {
        // Sets the width to 282/360 of the screen width, multiplying first so integer division
        // keeps the precision. A 1080 px screen gives 1080 * 282 / 360 = 846 px; dividing first
        // would give 0.
        binding.getRoot().getLayoutParams().width = ScreenUtils.getScreenWidth() * 282 / 360;
        binding.titleLabel.setText(R.string.tip_title);
        binding.contentLabel.setText(R.string.confirm_dialog_content);
        binding.tipLabel.setVisibility(View.GONE);
        binding.confirmLabel.setText(R.string.confirm_dialog_confirm);
        binding.cancelLabel.setText(R.string.confirm_dialog_cancel);
        setClickListeners(binding.confirmButton, binding.cancelButton);
    }

    @Override
    protected DialogCommonBinding createBinding() {
        return DialogCommonBinding.inflate(LayoutInflater.from(getContext()));
    }
}
