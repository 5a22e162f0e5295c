/*
 * Base for dialogs whose content comes from a ViewBinding. onCreate requires createBinding to
 * return non-null, installs its root as content, applies the optional animation and size from
 * getWindowAnimations and getDialogSize, and only then calls setupViews, so subclasses can use
 * binding there. Button clicks go to one shared callback with flag 1 for confirm, 0 for cancel or
 * a custom flag. Those listeners are attached only when setCallback was called before onCreate
 * runs, that is before the first show.
 */
package com.dx.wmx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.viewbinding.ViewBinding;

import com.midebex.pretty.R;

import app.core.DialogCallback;

/**
 * 通用Dialog封装, 通过ViewBinding + Dialog(...)的模式, 减少基本的UI适配代码、设计一致性
 * 添加确定和取消按钮, setCallback来实现回调
 *
 * @param <D> 回调中传回的Dialog类型
 * @param <B> ViewBinding
 */
public abstract class BindingDialog<D extends Dialog, B extends ViewBinding> extends Dialog {
    /**
     * Handlers pass this dialog to onClick through a raw cast, so the callback receives it typed
     * as D.
     */
    protected DialogCallback<D> callback;
    protected B binding;

    /**
     * Set only in onCreate; bindButtons depends on it.
     */
    private View rootView;

    /**
     * 必须实现该方法
     *
     * @return 设定dialog的内容布局ViewBinding
     */
    protected abstract B createBinding();

    /**
     * 在内容布局设置完成后调用, 如果要添加确定和取消按钮的点击事件, 在此调用 {@link #bindButtons(int, int)}或者{@link #setClickListeners(View, View)}
     */
    protected abstract void setupViews();

    /**
     * 设置Dialog的宽高, 为0时使用wrap_content
     *
     * @return 宽和高
     */
    protected int[] getDialogSize() {
        // Zero in either slot becomes WRAP_CONTENT in applyWindowAttributes; subclasses override
        // to return pixel sizes.
        int[] size = new int[2];
        size[0] = 0;
        size[1] = 0;
        return size;
    }

    /**
     * Dialog 设置窗口动画, 返回0则不设置
     */
    @StyleRes
    protected int getWindowAnimations() {
        return 0;
    }

    public BindingDialog(@NonNull Context context) {
        super(context, R.style.theme_dialog_new);
    }

    public BindingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = createBinding();
        // A null binding stops creation here, before setContentView could receive a null view.
        if (binding == null) {
            throw new RuntimeException("must return binding");
        }
        rootView = binding.getRoot();
        setContentView(rootView);
        // Window attributes are applied before setupViews, so a subclass that changes the window
        // in setupViews, as GuideWXDialog does, overrides these values.
        applyWindowAttributes();
        setupViews();
    }


    private void applyWindowAttributes() {
        Window window = getWindow();
        int anim = getWindowAnimations();
        if (anim != 0) {
            window.setWindowAnimations(anim);
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        int[] size = getDialogSize();
        // Only 0 maps to WRAP_CONTENT; any other value, including MATCH_PARENT (-1), is passed
        // through unchanged.
        attributes.width = size[0] == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : size[0];
        attributes.height = size[1] == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : size[1];
        window.setAttributes(attributes);
    }

    public B getBinding() {
        return binding;
    }

    protected void bindButtons(int confirmBtnId, int cancelBtnId) {
        // rootView exists only after onCreate, so calling this earlier throws.
        if (rootView == null) {
            throw new RuntimeException("please return visible rootView by contentView()");
        }
        // findViewById gives null for an id not in the layout, and setClickListeners then skips
        // that button.
        setClickListeners(rootView.findViewById(confirmBtnId), rootView.findViewById(cancelBtnId));
    }

    protected void setClickListeners(View confirmButton, View cancelButton) {
        // The callback is checked once here; a callback set after setupViews ran leaves these
        // buttons without listeners.
        if (callback != null) {
            if (confirmButton != null) {
                confirmButton.setOnClickListener(v -> onConfirmClick(v));
            }
            if (cancelButton != null) {
                cancelButton.setOnClickListener(v -> onCancelClick(v));
            }
        }
    }

    private void onConfirmClick(View view) {
        ((DialogCallback) callback).onClick(view, 1, this);
    }

    private void onCancelClick(View view) {
        ((DialogCallback) callback).onClick(view, 0, this);
    }

    /**
     * Lets subclasses report extra buttons; flags other than 0 and 1 keep them apart from confirm
     * and cancel.
     */
    private void onFlagClick(int flag, View view) {
        ((DialogCallback) callback).onClick(view, flag, this);
    }

    public void setCallback(DialogCallback<D> dialogCallback) {
        this.callback = dialogCallback;
    }

    /**
     * Same rule as setClickListeners: the callback must already be set when this runs.
     */
    protected void setFlagClickListener(View button, int flag) {
        if (callback != null) {
            if (button != null) {
                button.setOnClickListener(v -> onFlagClick(flag, v));
            }
        }
    }
}
