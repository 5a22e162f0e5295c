/*
 * Dialog at 279/360 of the screen width with a confirm button reported through BindingDialog's
 * callback as 1 and a close button that dismisses; confirm responds only if the callback was set
 * before the first show.
 */
package com.dx.wmx.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.dx.wmx.databinding.DialogHomeBinding;

import com.blankj.utilcode.util.ScreenUtils;

public class HomeDialog extends BindingDialog<HomeDialog, DialogHomeBinding> {
    public HomeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void setupViews() {
        binding.getRoot().getLayoutParams().width = ScreenUtils.getScreenWidth() * 279 / 360;
        // Null cancel: this layout's only other button is close, handled below.
        this.setClickListeners(binding.confirmButton, null);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeDialog.this.dismiss();
            }
        });
    }


    @Override
    protected DialogHomeBinding createBinding() {
        return DialogHomeBinding.inflate(LayoutInflater.from(getContext()));
    }
}
