package com.midebex.beauty.ui.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.midebex.beauty.databinding.LayoutBeautySaveControllerBinding;

/**
 * The photo screen's bottom bar: the tabs 美颜 (1) and 贴纸 (2) that open the panels added for them,
 * and the save button, whose text also tells that the picture was saved.
 */
public class BeautySaveControllerView extends FrameLayout {

    private final LayoutBeautySaveControllerBinding binding;
    private final PanelSwitcher panels;

    public BeautySaveControllerView(Context context) {
        this(context, null);
    }

    public BeautySaveControllerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutBeautySaveControllerBinding.inflate(LayoutInflater.from(context), this, true);
        panels = new PanelSwitcher(binding.frameContainer, binding.labelThree, binding.icon);
        panels.addTab(1, binding.labelOne);
        panels.addTab(2, binding.labelTwo);
        binding.icon.setOnClickListener(v -> binding.labelThree.performClick());
    }

    /** The save button. */
    public TextView getTakeBtn() {
        return binding.labelThree;
    }

    /** Adds a panel shown by tab tabIndex, heightPx high; showTakeBtn: the save button stays while it is open. */
    public void addPanelView(View panel, int heightPx, int tabIndex, boolean showTakeBtn) {
        panels.addPanel(panel, heightPx, tabIndex, showTakeBtn);
    }
}
