/*
 * Close-only dialog at 246/360 of the screen width whose close button dismisses it; it attaches no
 * callback listeners, so setCallback has no effect on it.
 */
package com.dx.wmx.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.dx.wmx.databinding.DialogGrabBinding;

import com.blankj.utilcode.util.ScreenUtils;

public class GrabDialog extends BindingDialog<GrabDialog, DialogGrabBinding> {
    public GrabDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void setupViews() {
        binding.getRoot().getLayoutParams().width = ScreenUtils.getScreenWidth() * 246 / 360;
        binding.closeButton.setOnClickListener(v -> onCloseClick(v));
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    protected DialogGrabBinding createBinding() {
        return DialogGrabBinding.inflate(LayoutInflater.from(getContext()));
    }
}
