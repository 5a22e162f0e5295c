/*
 * Shows a logout confirmation inflated from DialogLogoutBinding, whose confirm and cancel buttons
 * are registered through setClickListeners from BindingDialog when its views are set up.
 */
package com.dx.wmx.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.dx.wmx.databinding.DialogLogoutBinding;

public class LogoutDialog extends BindingDialog<LogoutDialog, DialogLogoutBinding> {
    public LogoutDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void setupViews() {
        setClickListeners(binding.confirmButton, binding.cancelButton);
    }

    @Override
    protected DialogLogoutBinding createBinding() {
        return DialogLogoutBinding.inflate(LayoutInflater.from(getContext()));
    }
}
