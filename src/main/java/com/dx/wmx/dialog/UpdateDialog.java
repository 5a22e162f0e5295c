/*
 * Fills the shared common dialog layout from a VersionInfo and wires its two buttons directly with
 * setOnClickListener. Confirm starts an ACTION_VIEW intent on the download link and then
 * dismisses; cancel only dismisses. versionInfo is read in setupViews and again on click, so it
 * must be non-null.
 */
package com.dx.wmx.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.dx.wmx.data.bean.VersionInfo;
import com.dx.wmx.databinding.DialogCommonBinding;
import com.midebex.pretty.R;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * Tells of a new app version: its name and what changed. "Update now" opens the version's
 * download link (VersionInfo.downUrl); "later" closes the dialog.
 */
public class UpdateDialog extends BindingDialog<UpdateDialog, DialogCommonBinding> {
    private final VersionInfo versionInfo;

    public UpdateDialog(@NonNull Context context, VersionInfo versionInfo) {
        super(context);
        this.versionInfo = versionInfo;
    }

    @Override
    protected void setupViews() {
        // 282/360 of the screen width, multiplied before dividing so integer math keeps the
        // result. For example, 720 px gives 720 * 282 / 360 = 564 px.
        binding.getRoot().getLayoutParams().width = ScreenUtils.getScreenWidth() * 282 / 360;
        binding.titleLabel.setText(getContext().getString(R.string.update_title) + " V" + versionInfo.versionName);
        binding.contentLabel.setText(versionInfo.des);
        binding.tipLabel.setVisibility(View.GONE);
        binding.confirmLabel.setText(R.string.update_now);
        binding.cancelLabel.setText(R.string.update_later);
        binding.confirmButton.setOnClickListener(this::onUpdateClick);
        binding.cancelButton.setOnClickListener(v -> dismiss());
    }

    private void onUpdateClick(View view) {
        // dismiss runs only after startActivity returns, so if the start throws, the dialog stays
        // open.
        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo.downUrl)));
        dismiss();
    }

    @Override
    protected DialogCommonBinding createBinding() {
        return DialogCommonBinding.inflate(LayoutInflater.from(getContext()));
    }
}
