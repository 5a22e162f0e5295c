/*
 * Supplies the three guide pages from one item layout, choosing content by position rather than by
 * data. MBaseAdapter calls onCreateItemView to inflate, onCreateViewHolder to wrap the view in an
 * ItemHolder that binds once, and onBindItem to fill each page. Every page shows numbered steps
 * whose text SpanUtils builds in two colors.
 */
package com.dx.wmx.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.dx.wmx.databinding.ItemDialogGuideWxBinding;
import com.midebex.beauty.ui.base.MBaseAdapter;
import com.midebex.pretty.R;

import java.util.List;

public class GuideWXDialogAdapter extends MBaseAdapter<String> {

    public GuideWXDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view, int viewType) {
        return new ItemHolder(view);
    }

    @Override
    public View onCreateItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_dialog_guide_wx, parent, false);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int pos, List<String> data) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Visibility is set for every position before the content branches, so a recycled holder
        // never keeps another page's state: header only on page 0, and on page 1 the second step
        // gives way to the verify tip.
        itemHolder.binding.headerView.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        itemHolder.binding.secondStep.getRoot().setVisibility(pos == 1 ? View.GONE : View.VISIBLE);
        itemHolder.binding.verifyTipView.setVisibility(pos == 1 ? View.VISIBLE : View.GONE);
        // Step numbers run 1–2, 3, then 4–5 across the pages, and pageText shows the position out
        // of 3.
        if (pos == 0) {
            itemHolder.binding.firstStep.stepNumber.setText("1");
            itemHolder.binding.secondStep.stepNumber.setText("2");
            itemHolder.binding.pageText.setText("1/3");
            // In each chain setForegroundColor colors the segment appended just before it; pink
            // 0xFFFF5C92 marks the stressed part, grey 0xFF666666 the rest.
            SpanUtils.with(itemHolder.binding.firstStep.stepText).append("微微美颜效果仅会在软件内置的微信中生效，").setForegroundColor(0xFFFF5C92).append("使用您手机中的微信并不会有美颜效果").setForegroundColor(0xFF666666).create();
            SpanUtils.with(itemHolder.binding.secondStep.stepText).append("【微微美颜】相当于一个新的设备环境，").setForegroundColor(0xFF666666).append("首次使用时会触发微信的新设备登录验证").setForegroundColor(0xFFFF5C92).create();
        } else if (pos == 1) {
            itemHolder.binding.firstStep.stepNumber.setText("3");
            itemHolder.binding.pageText.setText("2/3");
            SpanUtils.with(itemHolder.binding.firstStep.stepText)
                    .append("登录微信时验证身份建议选择")
                    .setForegroundColor(0xFF666666)
                    .append("手机短信验证，这样更便捷，当然也可以选择其他验证方式")
                    .setForegroundColor(0xFFFF5C92)
                    .create();
        } else if (pos == 2) {
            itemHolder.binding.firstStep.stepNumber.setText("4");
            itemHolder.binding.secondStep.stepNumber.setText("5");
            itemHolder.binding.pageText.setText("3/3");
            SpanUtils.with(itemHolder.binding.firstStep.stepText)
                    .append("验证成功再确认登陆后如出现回到微信登录首页，")
                    .setForegroundColor(0xFF666666)
                    .append("等待一段时间后即可登录成功，请勿重复登录")
                    .setForegroundColor(0xFFFF5C92)
                    .create();
            SpanUtils.with(itemHolder.binding.secondStep.stepText)
                    .append("微微美颜已接受应用市场安全检测，不会存在任何账号风险。如需在后台接受微信消息提示，")
                    .setForegroundColor(0xFF666666)
                    .append("在权限设置中开启消息相关权限即可")
                    .setForegroundColor(0xFFFF5C92)
                    .create();
        }
    }

    /**
     * Binds the item views once per holder, so onBindItem reuses them without fresh lookups.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        ItemDialogGuideWxBinding binding;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemDialogGuideWxBinding.bind(itemView);
        }
    }
}
