/*
 * General dialog with title, content, tip and two buttons. Chainable setters collect text into a
 * Content holder, and setupViews copies it into the views at the first show, so setters called
 * after that change the holder but not the screen. Confirm reports 1 and cancel 0 through
 * BindingDialog's callback.
 */
package com.dx.wmx.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.dx.wmx.databinding.DialogCommonBinding;

import com.blankj.utilcode.util.ScreenUtils;
import org.jetbrains.annotations.NotNull;

public class CommonDialog extends BindingDialog<CommonDialog, DialogCommonBinding> {

    /**
     * Holds the texts until the views exist in setupViews.
     */
    private Content data = new Content();

    public CommonDialog(@NonNull @NotNull Context context) {
        super(context);
    }

    @Override
    protected void setupViews() {
        // Root width is 282/360 of the screen width.
        binding.getRoot().getLayoutParams().width = ScreenUtils.getScreenWidth() * 282 / 360;
        // White shadow with a 1 dp radius and 1 dp x and y offsets.
        binding.confirmLabel.setShadowLayer(SizeUtils.dp2px(1.0F), SizeUtils.dp2px(1.0F), SizeUtils.dp2px(1.0F), Color.WHITE);
        this.setClickListeners(binding.confirmButton, binding.cancelButton);
        binding.titleLabel.setText(this.data.title);
        binding.contentLabel.setText(this.data.content);
        binding.tipLabel.setText(this.data.tip);
        // A null or empty text keeps the label's text from the layout.
        if (!TextUtils.isEmpty(this.data.cancelText)) {
            binding.cancelLabel.setText(this.data.cancelText);
        }
        if (!TextUtils.isEmpty(this.data.confirmText)) {
            binding.confirmLabel.setText(this.data.confirmText);
        }
    }

    @Override
    protected DialogCommonBinding createBinding() {
        return DialogCommonBinding.inflate(LayoutInflater.from(getContext()));
    }

    public CommonDialog setCancelText(String text) {
        this.data.cancelText = text;
        return this;
    }

    public CommonDialog setConfirmText(String text) {
        this.data.confirmText = text;
        return this;
    }

    public CommonDialog setContent(String text) {
        this.data.content = text;
        return this;
    }

    /**
     * binding is null until onCreate, so this view is usable only after the dialog is shown.
     */
    public TextView getContentView() {
        return binding.contentLabel;
    }

    public CommonDialog setTip(String text) {
        this.data.tip = text;
        return this;
    }

    /**
     * Takes String, so a String argument picks this overload over Dialog.setTitle(CharSequence);
     * it only stores the text.
     */
    public CommonDialog setTitle(String text) {
        this.data.title = text;
        return this;
    }

    public static class Content {
        public String title;
        public String content;
        public String tip;
        public String confirmText;
        public String cancelText;
    }
}
