/*
 * Shows a message with its middle characters enlarged and a live countdown until it expires. The
 * constructor stores content and the remaining seconds; showContent renders both and, while time
 * remains, starts a java.util.Timer that decrements remainingSeconds once per second and posts
 * each redraw through BackgroundExecutor. When the count passes zero the timer cancels itself and
 * posts dismiss, and an earlier dismiss cancels the timer.
 */
package com.dx.wmx.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dx.wmx.databinding.DialogPayStayBinding;
import com.dx.wmx.tool.common.BackgroundExecutor;
import com.dx.wmx.tool.common.CommonUtils;
import com.midebex.pretty.R;

import java.util.Timer;
import java.util.TimerTask;

public class PayStayDialog extends BindingDialog<PayStayDialog, DialogPayStayBinding> {
    /**
     * Shared between the Timer thread, which decrements it, and the posted redraw that reads it.
     */
    private long remainingSeconds;
    private Timer timer;
    private String content;

    public PayStayDialog(@NonNull Context context, String content, long expireSeconds) {
        super(context);
        remainingSeconds = expireSeconds;
        this.content = content;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (timer != null) timer.cancel();
    }

    @Override
    protected void setupViews() {
        setClickListeners(binding.confirmButton, binding.cancelButton);
    }

    @Override
    protected int[] getDialogSize() {
        return new int[]{SizeUtils.dp2px(246.0F), SizeUtils.dp2px(397.0F)};
    }

    @Override
    protected DialogPayStayBinding createBinding() {
        return DialogPayStayBinding.inflate(LayoutInflater.from(getContext()));
    }

    /**
     * Reads binding, so the dialog views must exist first. Content shorter than 5 chars is shown
     * plain; longer content is split at 2 and 5, so "ABCDEFGH" gives "AB", then "CDE" at size 28,
     * then "FGH". Null or empty content leaves the text untouched.
     */
    public void showContent() {
        if (!TextUtils.isEmpty(content)) {
            if (content.length() < 5) {
                binding.contentText.setText(content);
            } else {
                String head = content.substring(0, 2);
                String highlight = content.substring(2, 5);
                String tail = content.substring(5);

                // SpanUtils.create below replaces this text with the full spanned string.
                binding.contentText.setText(tail);

                SpanUtils.with(binding.contentText)
                        .append(head)
                        .append(highlight)
                        .setFontSize(28, true)
                        .append(tail)
                        .create();
            }
        }
        updateRemainingTime(remainingSeconds);
        // With zero or a negative time no timer starts and only the initial value is shown.
        // Example with 2: shows 2, then 1 after one second and 0 after two; at three seconds the
        // count reaches -1, so the timer stops and dismiss is posted, and 0 stays visible for a
        // full second.
        if (remainingSeconds > 0) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    remainingSeconds--;
                                    if (remainingSeconds < 0) {
                                        timer.cancel();
                                        BackgroundExecutor.post(this::dismissWhenFinished);
                                        return;
                                    }
                                    BackgroundExecutor.post(this::refreshRemainingTime);
                                }

                                private void refreshRemainingTime() {
                                    updateRemainingTime(remainingSeconds);
                                }

                                private void dismissWhenFinished() {
                                    dismiss();
                                }
                           },
                    1000, 1000);
        }
    }


    /**
     * Rebuilds the whole countdown line on each call: the icon, the label, the value from
     * CommonUtils.formatDuration enlarged with setFontSize, then the trailing word.
     */
    public void updateRemainingTime(long time) {
        SpanUtils.with(binding.countdownText)
                .appendImage(R.mipmap.ic_biao, SpanUtils.ALIGN_BASELINE)
                .append(" 还有：")
                .append(CommonUtils.formatDuration(time))
                .setFontSize(20, true)
                .append(" 失效")
                .create();
    }
}
