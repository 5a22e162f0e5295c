/*
 * Three-page pager guide that back and outside touches cannot close; only the button on the last
 * page ends it. Page changes relabel the button, and a click either moves forward one page or, on
 * the last page, calls the finish listener, clears the stored guide flag in AgreementStore and
 * dismisses.
 */
package com.dx.wmx.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.dx.wmx.databinding.DialogGuideWxBinding;
import com.midebex.beauty.ui.base.MBaseAdapter;
import com.midebex.pretty.R;

import java.util.ArrayList;
import java.util.List;

import app.core.AgreementStore;
import com.blankj.utilcode.util.ScreenUtils;

public class GuideWXDialog extends BindingDialog<GuideWXDialog, DialogGuideWxBinding> {
    private GuideFinishListener finishListener;

    public GuideWXDialog(@NonNull Context context) {
        super(context);
    }

    private void onNextClick(View view) {
        // The branch follows the label that onPageSelected sets, so both places must use the same
        // label text.
        if (binding.nextButton.getText().equals("下一步")) {
            int currentItem = binding.viewPager.getCurrentItem();
            binding.viewPager.setCurrentItem(currentItem + 1);
        } else {
            if (finishListener != null) {
                finishListener.onGuideFinish();
            }
            // The flag is cleared only on this finish path; closing by any other means leaves it
            // set.
            AgreementStore.setShowWxGuide(false);
            this.dismiss();
        }
    }

    @Override
    protected void setupViews() {
        // Not cancelable by back or outside touch, so the button flow is the only way out.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.login_dialog_style);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width; setupViews runs after BindingDialog's size step, so this replaces its
        // WRAP_CONTENT width.
        params.width = ScreenUtils.getScreenWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position 2 is the last of the three pages.
                binding.nextButton.setText(position == 2 ? "开始使用" : "下一步");
            }
        });
        binding.nextButton.setOnClickListener(v -> onNextClick(v));
        MBaseAdapter<String> adapter = new GuideWXDialogAdapter(getContext());
        // The strings only set the page count to 3; onBindItem picks content by position and never
        // reads them.
        List<String> dataSource = new ArrayList<>(3);
        for (int i = 0; i < 3; i++) {
            dataSource.add(String.valueOf(i));
        }
        adapter.setData(dataSource);
        binding.viewPager.setAdapter(adapter);
    }

    @Override
    protected DialogGuideWxBinding createBinding() {
        return DialogGuideWxBinding.inflate(LayoutInflater.from(getContext()));
    }

    public void setGuideFinishListener(GuideFinishListener listener) {
        this.finishListener = listener;
    }

    public interface GuideFinishListener {
        void onGuideFinish();
    }
}
