/*
 * Shows a popup with a remaining-count figure that is kept in AgreementStore and lowered on each
 * show by a random step that grows with the time since the previous show. BindingDialog.onCreate
 * inflates the layout through createBinding, then setupViews sizes the root, wires confirm to the
 * shared callback and close to dismiss, and last calls updateActivateCount. updateActivateCount
 * reads the stored count and timestamp, writes the new values back and renders the styled text
 * into countText.
 */
package com.dx.wmx.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.dx.wmx.databinding.DialogFuckBinding;

import java.util.Random;

import app.core.AgreementStore;
import com.blankj.utilcode.util.ScreenUtils;

public class ActivateCountDialog extends BindingDialog<ActivateCountDialog, DialogFuckBinding> {
    public ActivateCountDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Folds nextInt(max) into a span of max - min + 1 values; for (200, 250) nextInt gives 0..249,
     * modulo 51 gives 0..50, plus 200 gives 200..250. max must be positive or nextInt throws.
     */
    private int randomInRange(int min, int max) {
        return new Random().nextInt(max) % (max - min + 1) + min;
    }

    private void updateActivateCount() {
        int curCount = AgreementStore.getStorage().getInt("FuckDialogContentNum", 0);
        long now = System.currentTimeMillis();
        // With no stored time the default is now, so the first show gets interval 0 and lands in
        // the smallest tier.
        long lastDemandTime = AgreementStore.getStorage().getLong("FuckDialogContentNum_demandTime", now);

        // The new timestamp is stored before the step is chosen, so the next show measures its gap
        // from this show.
        AgreementStore.getStorage().putLong("FuckDialogContentNum_demandTime", now);
        long interval = now - lastDemandTime;
        // Example: a stored 230 with the last show 3 hours ago fails the one-hour test, passes the
        // six-hour test and leaves 220..225.
        if (interval <= (60 * 60) * 1000L) {
            curCount -= randomInRange(1, 3);
        } else if (interval <= (6 * 60 * 60) * 1000L) {
            curCount -= randomInRange(5, 10);
        } else if (interval <= (24 * 60 * 60) * 1000L) {
            curCount -= randomInRange(20, 40);
        } else {
            curCount -= randomInRange(50, 100);
        }

        // A count that drops to 10 or below, including from the first-show default 0, is reset to
        // 200..250, so the shown count never goes negative.
        if (curCount <= 10) {
            curCount = randomInRange(200, 250);
        }

        AgreementStore.getStorage().putInt("FuckDialogContentNum", curCount);
        SpanUtils.with(binding.countText)
                .append("激活名额500人\n")
                .append("当前仅剩")
                .append(curCount + "")
                .setFontSize(17, true)
                .setForegroundColor(0xFFF3DA7F)
                .append("人")
                .create();
    }

    @Override
    protected void setupViews() {
        // Root width is 216/360 of the screen width, e.g. 432 px on a 720 px screen.
        binding.getRoot().getLayoutParams().width = ScreenUtils.getScreenWidth() * 216 / 360;
        // Confirm is wired only if setCallback ran before the first show; null means there is no
        // cancel button.
        this.setClickListeners(binding.confirmButton, null);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivateCountDialog.this.dismiss();
            }
        });
        updateActivateCount();
    }

    @Override
    protected DialogFuckBinding createBinding() {
        return DialogFuckBinding.inflate(LayoutInflater.from(getContext()));
    }
}
